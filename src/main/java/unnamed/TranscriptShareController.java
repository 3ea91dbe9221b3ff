package unnamed;

import android.content.Context;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.LiveData;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

/**
 * Controller for sharing the transcript.
 */
public final class TranscriptShareController implements DefaultLifecycleObserver, ActivityResultCallback {

    public final Context appContext;

    public final LiveData shareStatus;

    public final ScrollTextFlowLayout scrollLayout;

    public final ActivityResultLauncher activityLauncher;

    public static final GoogleLogger logger =
            GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/transcript/TranscriptShareController");

    /**
     * A single worker thread runs share work off the main thread, one task at a time and in the
     * order it was submitted.
     */
    private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();

    /**
     * @param activity        The activity.
     * @param shareStatus     The share status.
     * @param scrollLayout the transcript layout.
     */
    public TranscriptShareController(
            AppCompatActivity activity,
            LiveData shareStatus,
            ScrollTextFlowLayout scrollLayout) {
        this.appContext = activity.getApplicationContext();
        this.shareStatus = shareStatus;
        this.scrollLayout = scrollLayout;
        // The launcher's result is delivered to onActivityResult on this controller. Registration
        // happens here, while the controller is being built.
        this.activityLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
        this.shareStatus.observe(activity, new ControllerObserver(this, 9));
    }

    /**
     * Every result, whatever it holds, starts another share attempt.
     */
    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        shareTranscript();
    }

    public void shareTranscript() {
        ActionRunnable actionRunnable = new ActionRunnable(this, 0);
        executor.submit(actionRunnable);
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
        // Sharing starts as soon as the observed owner is created.
        shareTranscript();
    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(LifecycleOwner owner) {

    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(LifecycleOwner owner) {

    }
}
