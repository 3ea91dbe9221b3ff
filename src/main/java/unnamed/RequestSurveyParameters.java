/*
 * Carries the activity, trigger id, API key, parent resource id, listener and proof-mode flag of a
 * survey request as one immutable value, with field-by-field equals, hashCode and toString.
 */
package unnamed;

import android.app.Activity;

public final class RequestSurveyParameters {
    public final Activity activity;
    public final int parentResId;
    public final boolean enableProofMode;
    public final String triggerId;
    public final String apiKey;
    public final SurveyEventListener surveyEventListener;

    public RequestSurveyParameters(Activity activity, String triggerId, String apiKey, int parentResId, SurveyEventListener surveyEventListener, boolean enableProofMode) {
        this.activity = activity;
        this.triggerId = triggerId;
        this.apiKey = apiKey;
        this.parentResId = parentResId;
        this.surveyEventListener = surveyEventListener;
        this.enableProofMode = enableProofMode;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof RequestSurveyParameters)) {
            return false;
        }
        RequestSurveyParameters requestSurveyParameters = (RequestSurveyParameters) obj;
        // Compares all six fields; the object fields are dereferenced directly, so this expects
        // none of them to be null.
        return this.activity.equals(requestSurveyParameters.activity) && this.triggerId.equals(requestSurveyParameters.triggerId) && this.apiKey.equals(requestSurveyParameters.apiKey) && this.parentResId == requestSurveyParameters.parentResId && this.surveyEventListener.equals(requestSurveyParameters.surveyEventListener) && this.enableProofMode == requestSurveyParameters.enableProofMode;
    }

    @Override
    public final int hashCode() {
        // Each step XORs in one field's hash and multiplies by 1000003, so field order matters.
        // The boolean contributes 1231 for true and 1237 for false, the same values
        // Boolean.hashCode uses.
        return ((((((((((this.activity.hashCode() ^ 1000003) * 1000003) ^ this.triggerId.hashCode()) * 1000003) ^ this.apiKey.hashCode()) * 1000003) ^ this.parentResId) * 1000003) ^ this.surveyEventListener.hashCode()) * 1000003) ^ (true != this.enableProofMode ? 1237 : 1231);
    }

    @Override
    public final String toString() {
        SurveyEventListener surveyEventListener = this.surveyEventListener;
        // String.valueOf prints null for a missing activity or listener instead of throwing.
        return "RequestSurveyParameters{activity=" + String.valueOf(this.activity) + ", triggerId=" + this.triggerId + ", apiKey=" + this.apiKey + ", parentResId=" + this.parentResId + ", surveyEventListener=" + String.valueOf(surveyEventListener) + ", enableProofMode=" + this.enableProofMode + "}";
    }

    public RequestSurveyParameters() {
        // throw null raises a NullPointerException, so this constructor can never produce an
        // instance; only the six-argument one can.
        throw null;
    }
}
