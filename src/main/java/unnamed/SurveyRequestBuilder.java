/*
 * Holds the mutable fields for a survey request; only the listener setter checks its input,
 * throwing NullPointerException on null.
 */
package unnamed;

import android.app.Activity;

public final class SurveyRequestBuilder {
    public Activity activity;
    public String triggerId;
    public String apiKey;
    public int parentResId;
    public SurveyEventListener surveyEventListener;
    public byte enableProofMode;

    public final void setSurveyEventListener(SurveyEventListener surveyEventListener) {
        if (surveyEventListener == null) {
            throw new NullPointerException("Null surveyEventListener");
        }
        this.surveyEventListener = surveyEventListener;
    }
}
