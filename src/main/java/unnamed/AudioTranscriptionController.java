/*
 * Builds and wires every transcript session of the screen and keeps the direction those sessions
 * share. Each audio source gets a view model and a hold: its listener, a kind-8 router, feeds the
 * hold, which forwards to an AudioSourceTranscriptionListener that posts to the main thread.
 * Keyboard, sign, introduction and listening input each run a router, then a hold, then a second
 * router that updates the session and the sink. The routers and the source listeners read
 * currentDirection, and resetSessions returns it to NONE. Lifecycle callbacks commit the startup
 * line and run a pending stop.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.Temporal;
import java.util.Collections;
import java.util.Optional;

import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AppCompatActivity;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;
import androidx.lifecycle.DefaultLifecycleObserver;

public final class AudioTranscriptionController implements DefaultLifecycleObserver {
  /**
   * Keyed by source and filled in the constructor. getSession, resetSessions, setLayout and
   * setBufferLimit read it; viewModels below is this same map object.
   */
  public final Map<AudioSource, TranscriptViewModel> sourceControllers = new EnumMap<>(AudioSource.class);
  /**
   * Holds only the sources' holds. startHolds, endHolds and resetHolds loop over this map, so
   * those methods do not touch the four direction holds.
   */
  public final Map<AudioSource, HoldTranscriptionController> holdControllers = new EnumMap<>(AudioSource.class);
  private final Map<AudioSource, TranscriptionListener> listenerMap = new EnumMap<>(AudioSource.class);
  private final ScribeAudioEngine sharedState;
  /**
   * AudioSourceTranscriptionListener reads this count: nonzero sends device-default updates as
   * DIRECTION_1, and zero sends them as NONE.
   */
  public final AtomicInteger pendingCount = new AtomicInteger(0);
  public final TranscriptStore transcriptCache;
  public final Runnable onDirectionChange;
  public final Observer lifecycleObserver = new ObserverDispatch(this, 7);
  public TtsController transcriber;
  private final AtomicBoolean firstStart = new AtomicBoolean(true);
  public final Context context;
  public final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * AudioSourceTranscriptionListener posts its update tasks to this handler, so they run on the
   * main looper.
   */
  public final Handler postHandler = new Handler(Looper.getMainLooper());
  public ScrollTextFlowLayout textLayout;
  public boolean restoredFromState = false;
  /**
   * onStop removes this runnable from mainHandler's queue, runs it at once, then clears the field.
   */
  public Runnable pendingStop;
  public boolean finalized = false;
  public static final Duration HOLD_TIMEOUT = Duration.ofSeconds(10L);
  public TranscriptionSink callback;
  public TranscriptViewModel signSession;
  public TranscriptViewModel listeningSession;
  private TranscriptionListener signListener;
  private TranscriptionListener listeningListener;
  /**
   * Volatile, so a direction written on one thread is visible on others. Routers of kinds 0 and 6
   * set it, and resetSessions sets NONE.
   */
  public volatile PromptState currentDirection = PromptState.NONE;
  public TranscriptViewModel keyboardSession;
  private TranscriptionListener defaultListener;
  public HoldTranscriptionController signHold;
  public HoldTranscriptionController listeningHold;
  public TranscriptViewModel introSession;
  private TranscriptionListener introListener;
  public HoldTranscriptionController introHold;
  public HoldTranscriptionController mainHold;
  // The names the transcription screen uses: the per-source view models, the text-to-speech
  // controller, the observer of the microphone direction, and whether the startup message was
  // shown.
  public final Map<AudioSource, TranscriptViewModel> viewModels = sourceControllers;
  /**
   * Both stay null when channelCount is too small: primary needs at least 1 channel and secondary
   * at least 2.
   */
  public final TranscriptViewModel primaryViewModel;
  public final TranscriptViewModel secondaryViewModel;
  public final TtsController ttsController;
  public final Observer holdStateObserver = lifecycleObserver;
  public boolean hasStarted;
  public TranscriptionCallback transcriptionCallback;

  public AudioTranscriptionController(int channelCount, AppCompatActivity activity,
                                      int transcriptionMode, Runnable onDirectionChange, ScrollTextFlowLayout textLayout,
                                      TranscriptSearchViewModel searchModel, boolean includeHistory,
                                      SnackbarManager2 snackbarManager) {
    // Throws IllegalArgumentException when channelCount is larger than the number of AudioSource
    // constants.
    Preconditions.checkArgument(AudioSource.values().length >= channelCount,
        "The number of audio sources must be at least the number of channels.");
    context = activity.getApplicationContext();
    this.onDirectionChange = onDirectionChange;
    this.textLayout = textLayout;

    sharedState = ScribeAudioEngine.getInstance(context);
    transcriptCache =
        new TranscriptStore(context);
    TtsManager manager = new TtsManager(activity);
    transcriber = new TtsController(activity, manager, sharedState, snackbarManager, textLayout);

    activity.getLifecycle().addObserver(transcriber);
    ttsController = transcriber;

    // Index 0 becomes the device-default source and every later index becomes TOP. A repeated put
    // replaces the earlier TOP entries, so each map holds at most two sources.
    for (int ii = 0; ii < channelCount; ii++) {
      AudioSource source = ii == 0 ? AudioSource.DEVICE_DEFAULT : AudioSource.TOP;
      HoldTranscriptionController manager2 =
          new HoldTranscriptionController(new AudioSourceTranscriptionListener(this, source));
      holdControllers.put(source, manager2);
      // The source's entry point: a kind-8 router that calls this hold's receiveUpdate. The hold
      // in turn forwards to the AudioSourceTranscriptionListener for the same source.
      listenerMap.put(source, new TranscriptionUpdateRouter(manager2, 8));
      TranscriptionSessionBuilder strategy = createBuilder(activity, transcriptionMode,
          searchModel, includeHistory, "AUDIO_SOURCE_" + source.name());
      strategy.transcriptStore = transcriptCache;
      TranscriptViewModel queue = strategy.build();
      sourceControllers.put(source, queue);

      activity.getLifecycle().addObserver(queue);
    }

    // Keyboard chain: defaultListener (kind 5) feeds mainHold. mainHold's listener (kind 0)
    // switches the direction to keyboard input and updates keyboardSession.
    mainHold = new HoldTranscriptionController(new TranscriptionUpdateRouter(this, 0));
    defaultListener = new TranscriptionUpdateRouter(this, 5);
    // Text input
    TranscriptionSessionBuilder builder =
        createBuilder(
            activity,
            transcriptionMode,
            searchModel,
            includeHistory,
            "DIRECTION_" + PromptState.KEYBOARD_INPUT.name());
    builder.transcriptStore = this.transcriptCache;
    // The keyboard and sign builders are sealed and share transcriptCache. The introduction and
    // listening builders below are not sealed, leave transcriptStore unset, and set mode 1 and 2
    // instead.
    builder.seal();
    keyboardSession = builder.build();
    // Sign chain: signListener (kind 7) feeds signHold, whose router (kind 6) switches the
    // direction to sign language and updates signSession.
    signHold = new HoldTranscriptionController(new TranscriptionUpdateRouter(this, 6));
    signListener = new TranscriptionUpdateRouter(this, 7);
    // Sign language input
    TranscriptionSessionBuilder builder2 =
        createBuilder(
            activity,
            transcriptionMode,
            searchModel,
            includeHistory,
            "DIRECTION_" + PromptState.SIGN_LANGUAGE.name());
    builder2.transcriptStore = this.transcriptCache;
    builder2.seal();
    signSession = builder2.build();

    // Typed and signed lines can be spoken again from their rows, as their saved rows can
    // (TranscriptObserver marks those dirty).
    keyboardSession.enableLiveMarker();
    signSession.enableLiveMarker();
    activity.getLifecycle().addObserver(keyboardSession);
    activity.getLifecycle().addObserver(signSession);

    // Introduction chain: introListener (kind 2) feeds introHold, whose router (kind 9, the
    // default branch) updates introSession.
    introHold = new HoldTranscriptionController(new TranscriptionUpdateRouter(this, 9));
    introListener = new TranscriptionUpdateRouter(this, 2);

    // Introduction
    TranscriptionSessionBuilder builder3 =
        createBuilder(
            activity,
            transcriptionMode,
            searchModel,
            includeHistory,
            "DIRECTION_" + PromptState.INTRODUCTION.name());
    builder3.mode = 1;
    introSession = builder3.build();

    activity.getLifecycle().addObserver(introSession);

    // Listening chain: listeningListener (kind 4) feeds listeningHold, whose router (kind 3)
    // updates listeningSession.
    listeningHold = new HoldTranscriptionController(new TranscriptionUpdateRouter(this, 3));
    listeningListener = new TranscriptionUpdateRouter(this, 4);

    // Listening
    TranscriptionSessionBuilder builder4 =
        createBuilder(
            activity,
            transcriptionMode,
            searchModel,
            includeHistory,
            "DIRECTION_" + PromptState.LISTENING.name());
    builder4.mode = 2;
    listeningSession = builder4.build();

    activity.getLifecycle().addObserver(listeningSession);
    primaryViewModel = sourceControllers.get(AudioSource.DEVICE_DEFAULT);
    secondaryViewModel = sourceControllers.get(AudioSource.TOP);

    applyTextStyle();
  }

  /**
   * Gives the layout a style object bound to this controller. A null layout, which setLayout(null)
   * can leave, is skipped.
   */
  private void applyTextStyle() {
    ScrollTextFlowLayout layout = textLayout;
    if (layout != null) {
      layout.setTextStyle(new ActivityHolder(this, null));
    }
  }

  /**
   * Fills in the settings every session shares: a minimum length of 10000, thresholds of 40
   * seconds and 20 milliseconds, the layout, the search model and the history flag. The tag names
   * the source or direction, e.g. "AUDIO_SOURCE_TOP". build() rejects a null layout or search
   * model, so the constructor fails if textLayout or searchModel is null.
   */
  private TranscriptionSessionBuilder createBuilder(AppCompatActivity activity,
                                             int transcriptionMode, TranscriptSearchViewModel searchModel,
                                             boolean includeHistory, String transcriptionTag) {

    TranscriptionSessionBuilder builder =
        new TranscriptionSessionBuilder();
    builder.context = activity;
    SegmentThresholds strategy = new SegmentThresholds();
    strategy.minLength = 10000;
    strategy.firstThreshold = org.joda.time.Duration.standardSeconds(40L);
    strategy.secondThreshold = org.joda.time.Duration.millis(20L);
    builder.bufferConfig =
        new SegmentCounter(
            strategy,
            transcriptionMode);
    builder.task = new ActionRunnable(this, 1);
    builder.layout = this.textLayout;
    builder.cache = searchModel;
    builder.isFinal = includeHistory;
    builder.tag = transcriptionTag;
    return builder;
  }

  public TranscriptionListener getListener(AudioSource source) {
    return listenerMap.get(source);
  }

  /** The listener of each audio source, to register with the audio engine. */
  public Map<AudioSource, TranscriptionListener> getTranscriptionListeners() {
    return Collections.unmodifiableMap(listenerMap);
  }

  public TranscriptionListener getTranscriptionListener(AudioSource source) {
    return getListener(source);
  }

  /**
   * true returns the entry of the sign chain (kind 7, then signHold, then kind 6); false returns
   * the keyboard chain (kind 5, then mainHold, then kind 0).
   */
  public TranscriptionListener getDirectionListener(boolean isSign) {
    return isSign ? signListener : defaultListener;
  }

  /**
   * Selects by ordinal: 0 and 1 give the device-default session, 2 the TOP session, 3 to 6 the
   * sign, keyboard, introduction and listening sessions. Any other ordinal throws, and null
   * returns null.
   */
  public TranscriptViewModel getSession(PromptState mode) {
    if (mode == null) {
      return null;
    }
    switch (mode.ordinal()) {
      case 0:
      case 1:
        return sourceControllers.get(AudioSource.DEVICE_DEFAULT);
      case 2:
        return sourceControllers.get(AudioSource.TOP);
      case 3:
        return signSession;
      case 4:
        return keyboardSession;
      case 5:
        return introSession;
      case 6:
        return listeningSession;
      default:
        throw new RuntimeException(null, null);
    }
  }

  public Map<AudioSource, TranscriptViewModel> getChannelMap() {
    return Collections.unmodifiableMap(sourceControllers);
  }

  /**
   * With no recording callback the blocked flag reads false, and the method goes on. Otherwise it
   * resets the scroll, optionally queues a clear of the layout, resets the listening hold and
   * session, and sets the layout to LISTENING. It then sends the text as one finalized item
   * through the listening chain and sets finalized. textLayout must be non-null here.
   */
  public void commitText(String text, boolean isClear) {
    RecordingStateCallback consent = sharedState.recordingCallback;
    Optional<Boolean> val = consent == null ? Optional.of(Boolean.FALSE) : consent.getValue();
    boolean isAudioRecordingBlocked = (boolean) val.orElse(Boolean.FALSE);
    if (isAudioRecordingBlocked) {
      return;
    }
    textLayout.resetPosition();
    if (isClear) {
      ScrollTextFlowLayout view = textLayout;
      TextFlowController controller = view.controller;
      view.runOnMainThread(new SwitchRunnable(controller, 10));
    }
    listeningHold.reset();
    listeningSession.resetState();
    textLayout.setMode(PromptState.LISTENING);
    TextResult item = new TextResult(text);
    listeningListener.onTranscriptionUpdate(ImmutableList.of(item),
        TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    finalized = true;
  }

  /**
   * Sessions are suppressed before their empty TRANSCRIPT_CLEARED updates are sent. Cleared
   * updates pass routers 0 and 6 without a takeover, so currentDirection stays NONE. The closing
   * commitText only sets the layout mode to LISTENING, and does nothing while recording is
   * blocked.
   */
  public void resetSessions() {
    ScrollTextFlowLayout expandedLayout = textLayout;
    TextFlowController controller = expandedLayout.controller;
    expandedLayout.runOnMainThread(new SwitchRunnable(controller, 14));

    currentDirection = PromptState.NONE;
    for (Map.Entry<AudioSource, TranscriptViewModel> entry : sourceControllers.entrySet()) {
      TranscriptViewModel session = entry.getValue();
      AudioSource key = entry.getKey();
      SourceStateMap sourceStates = sharedState.sourceStates;
      SourceState sourceState;
      // A source is suppressed only when the engine has a state for it and that state is muted.
      // With sourceStates null, or no entry for TOP, the TOP session is unsuppressed.
      boolean suppressed = true;
      if (sourceStates == null
          || (sourceState = (SourceState) sourceStates.states.get(key)) == null
          || !sourceState.isMuted()) {
        suppressed = false;
      }
      session.setSuppressed(suppressed);
    }
    keyboardSession.setSuppressed(true);
    defaultListener.onTranscriptionUpdate(
        ImmutableList.of(new TextResult("")),
        TranscriptUpdateType.TRANSCRIPT_CLEARED);
    signSession.setSuppressed(true);
    signListener.onTranscriptionUpdate(
        ImmutableList.of(new TextResult("")),
        TranscriptUpdateType.TRANSCRIPT_CLEARED);
    introSession.setSuppressed(true);
    introListener.onTranscriptionUpdate(
        ImmutableList.of(new TextResult("")),
        TranscriptUpdateType.TRANSCRIPT_CLEARED);

    onDirectionChange.run();
    commitText("", true);
  }

  /** The message shown when transcription starts: an empty finalized entry on a cleared layout. */
  public void showStartupMessage(String text, boolean isClear) {
    // hasStarted is set even when commitText returns early because recording is blocked.
    hasStarted = true;
    commitText(text, isClear);
  }

  /** Clearing does nothing while the consent state reports recording blocked, as commitText. */
  public boolean isClearDisabled() {
    RecordingStateCallback consent = sharedState.recordingCallback;
    Optional<Boolean> val = consent == null ? Optional.of(Boolean.FALSE) : consent.getValue();
    return (boolean) val.orElse(Boolean.FALSE);
  }

  /** Clears the transcript: every session goes back to its starting state. */
  public void clear() {
    resetSessions();
  }

  /** After a clear, the holds forget what they kept. */
  public void resetState() {
    resetHolds();
  }

  /**
   * Pauses the transcript by holding every source's updates. Reason 1 (the hold button) makes
   * the holds directional; reason 2 is a touch or a search.
   */
  public void pause(int reason) {
    startHolds(reason);
  }

  /** Lays the transcript out again in the current text style. */
  public void refreshDisplay() {
    applyTextStyle();
  }

  /** The display mode decides how many segments each source's transcript keeps. */
  public void setDisplayMode(int mode) {
    setBufferLimit(mode);
  }

  /** Told about the state of the transcription; null detaches it. */
  public void setTranscriptionCallback(TranscriptionCallback callback) {
    transcriptionCallback = callback;
  }

  /**
   * Resets only the source holds. reset() leaves active unchanged, so a running hold stays on with
   * an empty buffer.
   */
  public void resetHolds() {
    for (HoldTranscriptionController manager : holdControllers.values()) {
      manager.reset();
    }
  }

  /**
   * Each hold is ended under its own lock, so receiveUpdate on that hold waits until its replay is
   * done.
   */
  public void endHolds() {
    for (HoldTranscriptionController manager : holdControllers.values()) {
      synchronized (manager.lock) {
        manager.holdPending = false;
        android.os.Process.myTid();
        UpdatableTextBuffer buffer = manager.holdBuffer;
        Object entries = buffer.value;
        buffer.clear();
        // Replay the updates that were buffered while the hold was active.
        for (Iterator iterator = ((List) entries).iterator(); iterator.hasNext();) {
          UpdatableTextBuffer entry = (UpdatableTextBuffer) iterator.next();
          // The replay calls the hold's listener directly, not receiveUpdate, so the updates are
          // not buffered again even though active is still true at this point.
          manager.listener.onTranscriptionUpdate(
              ImmutableList.of(new TextResult(entry.text)),
              (TranscriptUpdateType) entry.value);
        }
        manager.lastText.setText("");
        manager.active = false;
        // Only a hold with a recorded start is logged. Its usage event carries the time from
        // holdStart to now; e.g. a hold started 7 seconds earlier logs a duration of 7 seconds.
        // Clearing holdStart lets the next startHolds record a new start.
        if (manager.holdStart.isPresent()) {
          AsrEventLogger.getInstance().logEvent(13);
          AsrEventLogger eventLogger = AsrEventLogger.getInstance();
          Object start = manager.holdStart.get();
          Duration duration = Duration.between((Temporal) start, Instant.now());
          ProtoBuilder builder = UsageEvent.DEFAULT_INSTANCE.createBuilder();
          DurationProto durationProto = DurationProtos.toProto(duration);
          builder.copyOnWrite();
          UsageEvent usageEvent = (UsageEvent) builder.instance;
          durationProto.getClass();
          usageEvent.value = durationProto;
          usageEvent.valueCase = 25;
          eventLogger.enqueueEvent(builder);
          manager.holdStart = Optional.empty();
        }
      }
    }
  }

  /**
   * Does nothing while transcriber is null.
   */
  public void setLocale(Locale locale, int type) {
    TtsController t = transcriber;
    if (t != null) {
      t.setActiveLanguage(locale, type);
    }
  }

  /**
   * Detaches the style from the old layout, styles the new one, and points every session's
   * textFlowLayout at it. The direction sessions are null-checked.
   */
  public void setLayout(ScrollTextFlowLayout layout) {
    ScrollTextFlowLayout last = this.textLayout;
    if (last != null) {
      last.setTextStyle(null);
    }
    this.textLayout = layout;
    applyTextStyle();
    for (TranscriptViewModel task : sourceControllers.values()) {
      task.textFlowLayout = layout;
    }
    TranscriptViewModel task2 = keyboardSession;
    if (task2 != null) {
      task2.textFlowLayout = layout;
    }
    TranscriptViewModel task3 = signSession;
    if (task3 != null) {
      task3.textFlowLayout = layout;
    }
    TranscriptViewModel task4 = introSession;
    if (task4 != null) {
      task4.textFlowLayout = layout;
    }
    TranscriptViewModel task5 = listeningSession;
    if (task5 != null) {
      task5.textFlowLayout = layout;
    }
  }

  /**
   * Returns false when there is no device-default hold, e.g. with channelCount 0.
   */
  public boolean isDeviceDefaultActive() {
    HoldTranscriptionController manager = holdControllers.get(AudioSource.DEVICE_DEFAULT);
    return manager != null && manager.isActive();
  }

  /**
   * Starts only the source holds, each under its lock.
   */
  public void startHolds(int holdDirectionMode) {
    for (HoldTranscriptionController manager : holdControllers.values()) {
      synchronized (manager.lock) {
        android.os.Process.myTid();
        manager.holdPending = false;
        // hadUpdate is cleared only when the hold was off, so pausing again keeps the record of
        // updates already buffered.
        if (!manager.isActive()) {
          manager.hadUpdate = false;
        }
        manager.active = true;
        // Only mode 1 makes the hold directional. On the first buffered change, a directional hold
        // sends one TRANSCRIPT_UPDATED with the text last passed through. Any other mode, such as
        // 2, buffers silently.
        manager.directional = holdDirectionMode == 1;
        AsrEventLogger.getInstance().logEvent(12);
        // Repeated calls keep the earliest start, so endHolds measures from the first pause. Event
        // 12 is logged on every call, once per source hold.
        if (manager.holdStart.isEmpty()) {
          Instant now = Instant.now();
          manager.holdStart = Optional.of(now);
        }
      }
    }
  }

  /**
   * Sets the limit on each source session's segment counter under that counter's lock. The
   * keyboard, sign, introduction and listening sessions keep their own limits.
   */
  public void setBufferLimit(int limit) {
    for (TranscriptViewModel queue : sourceControllers.values()) {
      SegmentCounter bufferConfig = queue.segmentCounter;
      synchronized (bufferConfig.lock) {
        bufferConfig.limit = limit;
      }
    }
  }

  public void setUpdateCallback(ActivityHolder callback) {
    TtsController t = transcriber;
    if (t != null) {
      t.progressListener = callback;
    }
  }

  @Override
  public void onCreate(LifecycleOwner owner) {
  }

  @Override
  public void onDestroy(LifecycleOwner owner) {
  }

  @Override
  public void onPause(LifecycleOwner owner) {
  }

  @Override
  public void onResume(LifecycleOwner owner) {
  }

  @Override
  public void onStart(LifecycleOwner owner) {
    // getAndSet makes this run on the first start only. It is skipped after a restore from saved
    // state, or when RECORD_AUDIO is not granted.
    if (firstStart.getAndSet(false) && !restoredFromState
        && PermissionChecker.holdsAll(context,
        new String[]{"android.permission.RECORD_AUDIO"})) {
      hasStarted = true;
      commitText("", true);
    }
  }

  @Override
  public void onStop(LifecycleOwner owner) {
    // Removes the pending stop from mainHandler so it cannot run a second time, then runs it now.
    Runnable runnable = pendingStop;
    if (runnable != null) {
      mainHandler.removeCallbacks(runnable);
      pendingStop.run();
      pendingStop = null;
    }
  }

  /** Hands the primary language (type 0) and, when set, the secondary one (type 1) on. */
  public void updateLocales(Locale primary, Locale secondary) {
    setLocale(primary, 0);
    if (secondary != null) {
      setLocale(secondary, 1);
    }
  }

  /** Whether the device-default source is held (the hold the screen's hold button starts). */
  public boolean isActive() {
    return isDeviceDefaultActive();
  }

  /** Ends the holds; their buffered updates are replayed. */
  public void stop() {
    endHolds();
  }
}
