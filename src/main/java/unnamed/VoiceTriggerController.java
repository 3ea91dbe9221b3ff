package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The transcription screen's dual-display controller under the name MainActivity gives it
 * (DualDisplayController): the activity builds this one and hands it to the recognition bar (its
 * speechState), the signboard (its inputSource), the type-back panel and the tutorial. Its active
 * state is the second screen's; it is ready when a second display can start. It also keeps the
 * session state the activity reads when the transcript is cleared, and stops the second screen
 * when the screen goes away.
 */
public final class VoiceTriggerController extends DualDisplayController
    implements DefaultLifecycleObserver {
  /** Told when the voice trigger fires. */
  public interface Callback {
    void onVoiceTriggered();
  }

  /** One listening session of the trigger. */
  public interface Session {
    void stopListening();

    void release();
  }

  public final Callback callback;
  public final AtomicBoolean stopRequested = new AtomicBoolean(false);
  public Session session;
  public final MutableLiveData<Boolean> listening = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Object> results = new MutableLiveData<>();
  public final MutableLiveData<Object> events = new MutableLiveData<>();
  public final MutableLiveData<Object> errors = new MutableLiveData<>();
  private boolean paused;

  public VoiceTriggerController(AppCompatActivity activity, Callback callback, int channelCount,
      TranscriptSearchViewModel searchViewModel, SnackbarManager2 snackbarManager) {
    super(activity, channelCount, searchViewModel, snackbarManager);
    this.callback = callback;
  }

  /** Whether the second screen shows (DualDisplayController.activeState). */
  public void observeActive(LifecycleOwner owner, Observer observer) {
    activeState.observe(owner, observer);
  }

  public void observeResults(LifecycleOwner owner, Observer observer) {
    results.observe(owner, observer);
  }

  public void observeEvents(LifecycleOwner owner, Observer observer) {
    events.observe(owner, observer);
  }

  public void observeErrors(LifecycleOwner owner, Observer observer) {
    errors.observe(owner, observer);
  }

  /** Whether dual display can be started: a second display is there and nothing shows on it. */
  public boolean isReady() {
    return isReadyToStart();
  }

  /** The tutorial is for a second screen that shows and has not been used yet. */
  public boolean shouldShowTutorial() {
    return isActive() && session == null;
  }

  /** Stops listening but stays active, so the next screen can resume. */
  public void pause() {
    paused = true;
    stopSession();
  }

  private void stopSession() {
    Session current = session;
    if (current != null && Boolean.TRUE.equals(listening.getValue())) {
      current.stopListening();
      current.release();
    }
    session = null;
    listening.setValue(Boolean.FALSE);
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
    if (!paused) {
      stop();
    }
    stopSession();
  }
}
