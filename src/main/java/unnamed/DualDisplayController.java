package unnamed;

import android.app.Presentation;
import android.content.Context;
import android.hardware.display.DisplayManager;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.widget.ListView;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import com.google.common.flogger.GoogleLogger;
import java.time.Duration;
import java.time.Instant;
import java.util.Optional;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Shows the live transcript on a second display (the rear or outer screen of a foldable) through a
 * {@link Presentation} holding a {@link DualDisplayView}. TutorialHelper and DualDisplayHelper
 * start and stop it; TranscriptListener feeds it transcript updates; TaggedConsumer kinds 18 and
 * the default kind report sensor availability and window-area changes into its fields. The
 * transcription screen builds it as its VoiceTriggerController.
 */
public class DualDisplayController implements TutorialCondition, SpeechState {
  public static final GoogleLogger logger = GoogleLogger.forEnclosingClass();

  /** The least time between two refreshes of the second screen posted by TranscriptListener. */
  public static final Duration QUERY_INTERVAL = Duration.ofSeconds(1L);

  public final Context context;
  /**
   * The activity and what it builds its own transcription controller with, for the second
   * screen's: the number of audio channels, the saved transcripts and the snackbars.
   */
  public final AppCompatActivity activity;
  public final int channelCount;
  public final TranscriptSearchViewModel searchViewModel;
  public final SnackbarManager2 snackbarManager;
  /** Hands the device recognizer's transcript to the second screen while it shows. */
  public final TranscriptListener transcriptListener = new TranscriptListener(this, 5);
  public final Handler handler = new Handler(Looper.getMainLooper());
  public final AsrEventLogger eventLogger;

  /** Set while updates are held back; TranscriptListener clears it when the transcript is cleared. */
  public final AtomicBoolean suppressed = new AtomicBoolean(false);

  /** The caption state of the second screen; null while nothing is shown there. */
  public PhenotypeFlagStore phenotypeStore;

  public final SessionRef sessionRef = new SessionRef();
  public Instant lastQuery = Instant.EPOCH;
  public final PresentationView view = new PresentationView();

  /** Whether the device has the sensor that tells whether the second screen is in use. */
  public boolean hasSensor;
  public Optional availableItems = Optional.empty();
  public Optional<Boolean> itemAvailable = Optional.empty();
  public Optional windowArea = Optional.empty();

  public final MutableLiveData sensorAvailability = new MutableLiveData();
  // TaggedConsumer unboxes this value, so it starts with one.
  public final MutableLiveData primaryActive = new MutableLiveData(Boolean.FALSE);
  public final MutableLiveData windowAreaStatus = new MutableLiveData(ConnectionState.UNSUPPORTED);

  private Presentation presentation;

  /**
   * The view shown on the second screen and the controller that feeds its text flow, set while it
   * shows; the type-back commits its text to both (CommitClickListener).
   */
  public DualDisplayView overlay;
  public AudioTranscriptionController transcriptionController;

  /** True while the transcript is shown on the second display; the type-back panel follows it. */
  public final MutableLiveData activeState = new MutableLiveData(Boolean.FALSE);

  /**
   * Whether the type-back panel of the second screen may show, the type-back's last visibility
   * state and the panel's default text (ValueChangeObserver kinds 8 and 9).
   */
  public boolean visible;
  public TypeBackVisibilityState visibilityState;
  public String defaultText;

  /** Dual display is on (the transcript is shown on the second display). */
  public boolean isActive() {
    return isRunning();
  }

  public AudioTranscriptionController getController() {
    return transcriptionController;
  }

  /** Observes whether dual display is on, for as long as the owner lives. */
  public void observe(androidx.lifecycle.LifecycleOwner owner, Observer observer) {
    activeState.observe(owner, observer);
  }

  /** {@code context} is the activity: a Presentation needs an activity's window token. */
  public DualDisplayController(AppCompatActivity activity, int channelCount,
      TranscriptSearchViewModel searchViewModel, SnackbarManager2 snackbarManager) {
    this.context = activity;
    this.activity = activity;
    this.channelCount = channelCount;
    this.searchViewModel = searchViewModel;
    this.snackbarManager = snackbarManager;
    this.eventLogger = AsrEventLogger.getInstance();
  }

  /** Keeps the dialog informed of sensor availability for as long as the dialog lives. */
  public void attachDialog(DialogFragment dialog, Observer observer) {
    sensorAvailability.observe(dialog, observer);
  }

  /** A second display is there and nothing is shown on it yet. */
  public boolean isReadyToStart() {
    return !isRunning() && findDisplay() != null;
  }

  /**
   * The tutorial's dismiss task (TutorialHelper): once the tutorial is gone, dual display starts if
   * a second display is ready. True when it started; the task then saves the choice and counts the
   * use, as toggling it on does.
   */
  @Override
  public boolean isEligible() {
    if (!isReadyToStart()) {
      return false;
    }
    start();
    return isRunning();
  }

  public boolean isRunning() {
    return presentation != null && presentation.isShowing();
  }

  /**
   * Shows the transcript view on the second display: the device recognizer's captions reach its
   * text flow through the caption state (TranscriptListener), typed lines through its own
   * transcription controller.
   */
  public void start() {
    Display display = findDisplay();
    if (display == null) {
      logger.atWarning().log("No second display to start dual display on.");
      return;
    }
    Presentation shown = new Presentation(context, display);
    DualDisplayView displayView = new DualDisplayView(shown.getContext());
    shown.setContentView(displayView);
    shown.setOnDismissListener(dialog -> onDismissed(shown));
    presentation = shown;
    view.display = displayView;
    overlay = displayView;
    // Captions are drawn in full (not as interim text). The display mode is the default one (1),
    // and the direction changes of typed lines need nothing else done on the second screen.
    phenotypeStore = new PhenotypeFlagStore(context, displayView.textFlowLayout, true);
    transcriptionController = new AudioTranscriptionController(channelCount, activity, 1, () -> {},
        displayView.textFlowLayout, searchViewModel, PreferenceUtils.isSpeakerLabelsEnabled(context),
        snackbarManager);
    // It shows the typed lines it is handed; the main screen's controller saves them.
    transcriptionController.transcriptCache.saving = false;
    ScribeAudioEngine.getInstance(context)
        .addTranscriptionListener(AudioSource.DEVICE_DEFAULT, transcriptListener);
    suppressed.set(false);
    shown.show();
    activeState.setValue(Boolean.TRUE);
    if (windowAreaStatus.getValue() != ConnectionState.UNSUPPORTED) {
      windowAreaStatus.setValue(ConnectionState.ACTIVE);
    }
    logger.atInfo().log("Dual display started on display %d.", display.getDisplayId());
  }

  public void stop() {
    Presentation shown = presentation;
    if (shown != null) {
      shown.dismiss();
      onDismissed(shown);
    }
  }

  private void onDismissed(Presentation shown) {
    if (presentation != shown) {
      return;
    }
    presentation = null;
    ScribeAudioEngine.getInstance(context)
        .removeTranscriptionListener(AudioSource.DEVICE_DEFAULT, transcriptListener);
    view.display = null;
    activeState.setValue(Boolean.FALSE);
    phenotypeStore = null;
    overlay = null;
    transcriptionController = null;
    if (windowAreaStatus.getValue() == ConnectionState.ACTIVE) {
      windowAreaStatus.setValue(ConnectionState.AVAILABLE);
    }
  }

  /** The rear-facing area reports an active primary item (the second screen is in use). */
  public boolean isLruActive() {
    return itemAvailable.orElse(Boolean.FALSE);
  }

  /** The user left dual display switched on and it can start now. */
  public boolean canStartDualDisplay() {
    return isEnabled() && isReadyToStart();
  }

  /**
   * Starts dual display when a second display has come up: always when {@code force} is set (the
   * caller has already checked the user's choice), else only when the user left it switched on.
   */
  public void updateDualDisplay(boolean force) {
    if ((force || isEnabled()) && isReadyToStart()) {
      start();
    }
  }

  /** The stored on/off choice written by DualDisplayHelper.handleDualDisplayToggle. */
  private boolean isEnabled() {
    return PreferenceStore.getSharedPreferences(context)
        .getBoolean(context.getString(R.string.pref_combined_enabled_key), false);
  }

  private Display findDisplay() {
    DisplayManager displays = (DisplayManager) context.getSystemService(Context.DISPLAY_SERVICE);
    if (displays == null) {
      return null;
    }
    for (Display display : displays.getDisplays(DisplayManager.DISPLAY_CATEGORY_PRESENTATION)) {
      if (display.getDisplayId() != Display.DEFAULT_DISPLAY) {
        return display;
      }
    }
    return null;
  }

  /** Tells whether the transcription session feeding the second screen is paused. */
  public interface PausableSession {
    boolean isPaused();
  }

  /** The session whose transcript is mirrored; until one is set it counts as running. */
  public static final class SessionRef {
    public PausableSession session = () -> false;
  }

  /** The view shown on the second display, with the adapter that redraws it. */
  public final class PresentationView {
    public DualDisplayView display;
    public final ListViewHost adapter = new ListViewHost() {
      @Override
      public ListView getListView() {
          // Never asked: the second display draws a DualDisplayView, and no popup wraps it.
        return null;
      }

      @Override
      public void reset() {
        suppressed.set(false);
      }

      /** Records the refresh time (the QUERY_INTERVAL gate) and redraws the second screen. */
      @Override
      public void refresh() {
        lastQuery = Instant.now();
        if (display != null) {
          display.invalidate();
        }
      }

      @Override
      public boolean isActive() {
        return isRunning();
      }
    };
  }
}
