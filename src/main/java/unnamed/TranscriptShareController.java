/*
 * Runs transcript sharing off the main thread and ties it to an activity's lifecycle. The
 * constructor registers an activity-result launcher and observes the share status. A share run
 * starts on creation and again whenever a launched activity returns, and each run is submitted to
 * a private single-thread executor that onDestroy shuts down. shareAll builds a separate
 * full-transcript export on the text selection's own executor and hands any resulting runnable
 * back to the main thread.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Optional;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.collect.Range;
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
        // registerForActivityResult must run before the activity is started, so this controller
        // has to be built during activity setup; the controller itself is the result callback.
        this.activityLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), this);
        // Observation is bound to the activity's lifecycle, so updates stop when the activity is
        // destroyed.
        this.shareStatus.observe(activity, new ObserverDispatch(this, 9));
    }

    @Override
    public void onActivityResult(Object result) {
        ActivityResult activityResult = (ActivityResult) result;
        // The returned result is not read; any return simply starts another share run.
        shareTranscript();
    }

    public void shareTranscript() {
        ActionRunnable actionRunnable = new ActionRunnable(this, 0);
        // A single thread runs share runs one at a time in submission order. Once onDestroy has
        // shut the executor down, a further submit is rejected with RejectedExecutionException.
        executor.submit(actionRunnable);
    }

    /**
     * Shares the whole transcript (the app bar's share): every row with text is exported to a file
     * named after today, and the share step offers it on the main thread.
     */
    public void shareAll() {
        // A new handler is created for each call.
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // The export's callback posts through the handler, so the share step runs on the main
        // thread even though the export runs on a worker; an empty Optional posts nothing.
        TranscriptShareHandler shareHandler = new TranscriptShareHandler(this,
                result -> ((Optional<Runnable>) result).ifPresent(mainHandler::post));
        // The date is formatted with the device's default locale as six digits: day, then month,
        // then two-digit year.
        String fileName = String.format("LiveTranscribe_Transcript_%s",
                TextFlowUtils.formatDate(new SimpleDateFormat("ddMMyy", Locale.getDefault()), LocalDate.now()));
        TextSelectionController selection = scrollLayout.textFlow.overlayHelper;
        LinkedHashMap rows = new LinkedHashMap<>();
        // Example: rows of lengths 5, 0 and 12 yield keys 0 and 2 with closed ranges 0..5 and
        // 0..12. The insertion-ordered map keeps rows in transcript order, and empty rows are left
        // out.
        for (int i = 0; i < selection.textLayout.size(); i++) {
            int length = TextSelectionController.textLengthOf(selection.textLayout.get(i));
            if (length != 0) {
                rows.put(i, new ValidationResult(true, com.google.common.base.Optional.of(Range.closed(0, length))));
            }
        }
        // The row map is built on the calling thread and then handed, together with the export
        // request, to the selection's executor.
        selection.executor.submit(new SwitchRunnable2(selection, rows, new ExportRequest(shareHandler, appContext, fileName), 2));
    }

    @Override
    public void onCreate(LifecycleOwner owner) {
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
        // Runs already submitted still finish; shutdown only refuses new submissions.
        executor.shutdown();
    }
}
