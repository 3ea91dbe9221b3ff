/*
 * Reacts to speech-detection updates by queuing or cancelling one shared runnable on a handler
 * bound to the creating thread's looper. When speech stops, the runnable is posted for the next
 * loop turn unless it is already queued; when speech resumes before it runs, it is removed.
 * onPause also removes it, so nothing queued fires while paused.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;

public final class SurveyController implements DefaultLifecycleObserver, BooleanListener {
    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/SurveyController");
    /**
     * One instance for the life of the controller, so hasCallbacks and removeCallbacks can find
     * the queued post.
     */
    private final Runnable delayedStopRunnable = new DispatchTask(this, 9);
    public final AppCompatActivity host;
    /**
     * Built from Looper.myLooper(), so the controller must be created on a thread with a looper,
     * and posts run there.
     */
    private final Handler handler;

    public SurveyController(AppCompatActivity host) {
        this.host = host;
        handler = new Handler(Looper.myLooper());
    }

    @Override
    public final void onChanged(boolean speaking) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) LOG.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/SurveyController",
                "onSpeechDetectionUpdated", 48, "SurveyController.java")).log("Currently is speech: %b", speaking);
        Handler handler = this.handler;
        if (speaking) {
            Runnable stopRunnable = this.delayedStopRunnable;
            // Handler.hasCallbacks needs API level 29 or later.
            if (handler.hasCallbacks(stopRunnable)) {
                handler.removeCallbacks(stopRunnable);
                return;
            }
        } else {
            Runnable stopRunnable = this.delayedStopRunnable;
            // The check keeps repeated non-speech updates from queuing the runnable more than
            // once.
            if (!handler.hasCallbacks(stopRunnable)) {
                handler.post(stopRunnable);
            }
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {}

    @Override
    public final void onDestroy(LifecycleOwner owner) {}

    @Override
    public final void onPause(LifecycleOwner owner) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) LOG.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/SurveyController", "onPause", 77,
                "SurveyController.java")).log("onPause");
        Handler handler = this.handler;
        Runnable stopRunnable = this.delayedStopRunnable;
        if (handler.hasCallbacks(stopRunnable)) {
            handler.removeCallbacks(stopRunnable);
        }
    }

    @Override
    public final void onResume(LifecycleOwner owner) {}

    @Override
    public final void onStart(LifecycleOwner owner) {}

    @Override
    public final void onStop(LifecycleOwner owner) {}
}
