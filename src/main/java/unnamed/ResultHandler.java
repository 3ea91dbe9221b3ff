package unnamed;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.common.util.concurrent.FutureCallback;

/**
 * Kind 2 is MainActivity's activity-result callback for a language-pack download request. Kind 0
 * is the FutureCallback JoinBroadcastActivity puts on its camera-binding future.
 */
public final class ResultHandler implements ActivityResultCallback, FutureCallback {
    private final int kind;
    public final Object target;

    public ResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (kind) {
            case 2: {
                ActivityResult result = (ActivityResult) object;
                // -1 is Activity.RESULT_OK; a cancelled request changes nothing.
                if (result.getResultCode() != -1) {
                    return;
                }
                Intent data = result.getData();
                if (data == null) {
                    return;
                }
                String locale = data.getStringExtra("request_download_locale");
                MainActivity activity = (MainActivity) target;
                // A locale that cannot be downloaded shows the warning and logs nothing.
                if (!activity.offlineSettingsManager.canDownload(locale)) {
                    activity.snackbarQueue.show(activity.getString(2131952537), 1);
                    return;
                }
                AsrEventLogger.getInstance().logSession(locale, activity.offlineSettingsManager.getLanguageInfo(locale).version, 2);
                return;
            }
            default:
                return;
        }
    }

    @Override
    public final void onSuccess(Object result) {
        // Kind 0: the camera binding needs nothing more once the provider is bound.
    }

    @Override
    public final void onFailure(Throwable t) {
        // Kind 0: what the activity does when binding fails is not in the tree.
    }
}
