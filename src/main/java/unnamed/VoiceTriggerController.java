package unnamed;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Listens for the voice trigger while the transcription screen runs. Its state is published as
 * live data: whether it is active, whether a session is listening, and the results, events and
 * errors of the sessions. A listening session is stopped when the transcript is cleared or the
 * screen goes away.
 */
public final class VoiceTriggerController implements DefaultLifecycleObserver {
  /** Told when the voice trigger fires. */
  public interface Callback {
    void onVoiceTriggered();
  }

  /** One listening session of the trigger. */
  public interface Session {
    void stopListening();

    void release();
  }

  public final AppCompatActivity activity;
  public final Callback callback;
  public final int channelCount;
  public final TranscriptSearchViewModel searchViewModel;
  public final SnackbarManager2 snackbarManager;
  public final AtomicBoolean stopRequested = new AtomicBoolean(false);
  public Session session;
  public final MutableLiveData<Boolean> listening = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Boolean> active = new MutableLiveData<>(Boolean.FALSE);
  public final MutableLiveData<Object> results = new MutableLiveData<>();
  public final MutableLiveData<Object> events = new MutableLiveData<>();
  public final MutableLiveData<Object> errors = new MutableLiveData<>();
  private boolean paused;

  public VoiceTriggerController(AppCompatActivity activity, Callback callback, int channelCount,
      TranscriptSearchViewModel searchViewModel, SnackbarManager2 snackbarManager) {
    this.activity = activity;
    this.callback = callback;
    this.channelCount = channelCount;
    this.searchViewModel = searchViewModel;
    this.snackbarManager = snackbarManager;
  }

  public void observeActive(LifecycleOwner owner, Observer observer) {
    active.observe(owner, observer);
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

  public boolean isActive() {
    return Boolean.TRUE.equals(active.getValue());
  }

  /** Whether the trigger can be started: it is not active yet. */
  public boolean isReady() {
    return !isActive();
  }

  /** The tutorial is for a trigger that is active and has not been used yet. */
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
      active.setValue(Boolean.FALSE);
    }
    stopSession();
  }
}
