package unnamed;

import android.content.Context;
import androidx.lifecycle.Observer;
import java.time.Duration;
import java.time.Instant;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

/**
 * The transcription session logger. It keeps the figures of the running conversation (durations,
 * counts, session tags) under lock, and sends events through EventLoggerBase. One instance serves
 * the process; initialize() gives it the application context.
 */
public final class AsrEventLogger extends EventLoggerBase implements SoundLabelListener {
  /** Speech presence and ratio are reported only for conversations at least this long. */
  public static final org.joda.time.Duration MIN_REPORTED_DURATION = org.joda.time.Duration.standardSeconds(10L);
  /** A conversation at least this long counts as a long conversation. */
  public static final org.joda.time.Duration LONG_CONVERSATION_DURATION = org.joda.time.Duration.standardMinutes(30L);

  private static volatile AsrEventLogger instance;

  public final Object lock = new Object();
  public Context context;
  public WallClock clock = new WallClock();
  public boolean resetClockOnEnd = true;
  public Optional<Instant> conversationStart = Optional.empty();
  public boolean conversationActive;
  /** Set by beginConversation and cleared by resetSession and at the conversation's end. */
  public Object activeConversation;
  /**
   * The number of the logger session the next conversation is logged in: there is one from the
   * start, resetSession opens the next. endConversation requires it or an active conversation.
   */
  public Object pendingConversation = 0;
  public com.google.common.base.Optional taskParams = com.google.common.base.Optional.absent();
  public final Map<String, String> sessionTags = new ConcurrentHashMap<>();
  public final Map recognizerUsage = new ConcurrentHashMap();
  public final List speechSegments = new ArrayList();
  public ProtoBuilder sessionInfoBuilder = SessionLanguageInfo.DEFAULT_INSTANCE.createBuilder();

  public final Timer openingTimer = new Timer();
  public final Timer closingTimer = new Timer();

  public org.joda.time.Duration onDeviceDuration = org.joda.time.Duration.ZERO;
  public org.joda.time.Duration cloudDuration = org.joda.time.Duration.ZERO;
  public org.joda.time.Duration speechDuration = org.joda.time.Duration.ZERO;
  public Duration pausedDuration = Duration.ZERO;
  public Duration firstResultLatency = Duration.ZERO;
  public Duration micFeedDuration = Duration.ZERO;
  public Duration decoderFeedDuration = Duration.ZERO;
  public Duration totalDuration = Duration.ZERO;
  public final List<Duration> latencies = new ArrayList<>();
  /** The three durations that ConfigAction hands to the loggers' logDurations. */
  public Duration firstDuration = Duration.ZERO;
  public Duration secondDuration = Duration.ZERO;
  public Duration thirdDuration = Duration.ZERO;

  public boolean wasInterrupted;
  /** Whether the user touched the signboard during the session (SignboardController). */
  public boolean userTouched;
  /** Set by the audio engine with the model options: true when their sync mode is AUTO. */
  public boolean dualScreenEnabled;
  /** The attempts allowed for the session: 2 while the transcript is on a second screen, else 3. */
  public int attemptLimit = 3;
  public int clearTranscriptCount;
  public int shareCount;
  public int downtimeCount;
  public int asrRestartCount;
  public int asrEventCount;
  public int modelSwitchCount;
  public int transcriptionCount;
  public int resultCount;
  public int errorCount;
  public int retryCount;
  public int timeoutCount;
  public int fallbackCount;
  public int sessionCount;
  public int pendingState;

  public int entryPoint;
  public int screenLayout;
  public int ttsSource;
  public float fontScale;
  public int fontScaleSource;
  public SpeechConfig speechConfig;
  public final Map<Integer, Integer> userActionCounts = new ConcurrentHashMap<>();

  /** Counts each transcription the engine reports. */
  public final Consumer<Object> transcriptStats = result -> transcriptionCount++;
  /** Keeps each latency the engine measures. */
  public final Consumer<Duration> latencyStats = latency -> {
    synchronized (lock) {
      latencies.add(latency);
      if (firstResultLatency.isZero()) {
        firstResultLatency = latency;
      }
    }
  };
  /** Counts each recognition error the engine reports. */
  public final Consumer<Object> errorStats = error -> errorCount++;
  /** Counts the voice trigger's results and events. */
  public final Observer resultObserver = result -> resultCount++;
  public final Observer eventObserver = event -> asrEventCount++;

  /** The clearcut logging system; ScribeApplication attaches it only when its flag is on. */
  public com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut.ClearcutLoggerSystem session;

  /**
   * ScribeApplication adds this to its SettingsStore for the life of the process. Nothing in the
   * tree shows a setting change being logged, so it logs nothing.
   */
  public final android.content.SharedPreferences.OnSharedPreferenceChangeListener settingsListener =
      (preferences, key) -> {};

  /**
   * ScribeApplication registers these for the life of the process. Nothing in the tree shows what
   * the logger notes about activities, so they note nothing.
   */
  public final android.app.Application.ActivityLifecycleCallbacks lifecycleCallbacks =
      new android.app.Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(android.app.Activity activity, android.os.Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(android.app.Activity activity) {}

        @Override
        public void onActivityResumed(android.app.Activity activity) {}

        @Override
        public void onActivityPaused(android.app.Activity activity) {}

        @Override
        public void onActivityStopped(android.app.Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(android.app.Activity activity, android.os.Bundle outState) {}

        @Override
        public void onActivityDestroyed(android.app.Activity activity) {}
      };

  private AsrEventLogger() {}

  public static AsrEventLogger initialize(Context context) {
    AsrEventLogger logger = getInstance();
    logger.context = context.getApplicationContext();
    return logger;
  }

  public static AsrEventLogger getInstance() {
    if (instance == null) {
      synchronized (AsrEventLogger.class) {
        if (instance == null) {
          instance = new AsrEventLogger();
        }
      }
    }
    return instance;
  }

  /** A stopwatch for one phase of the conversation; stopping adds the elapsed time to total. */
  public static final class Timer {
    public Instant startedAt;
    public Duration total = Duration.ZERO;

    public boolean isRunning() {
      return startedAt != null;
    }
  }

  public void startTimer(Timer timer) {
    timer.startedAt = Instant.now();
  }

  public void stopTimer(Timer timer) {
    if (timer.startedAt != null) {
      timer.total = timer.total.plus(Duration.between(timer.startedAt, Instant.now()));
      timer.startedAt = null;
    }
  }

  /** Stops the running timers, so their time so far is counted. */
  public void flushTimers() {
    stopTimer(openingTimer);
    stopTimer(closingTimer);
  }

  /** Session tags go to the loggers as user properties. An empty value blanks the tag. */
  public void putSessionTag(String key, String value) {
    sessionTags.put(key, value);
    for (ScribeLogger logger : loggers) {
      logger.setUserProperty(key, value);
    }
  }

  /** Forgets the previous conversation and starts a new session. */
  public void resetSession() {
    synchronized (lock) {
      activeConversation = null;
      conversationStart = Optional.empty();
      sessionInfoBuilder = SessionLanguageInfo.DEFAULT_INSTANCE.createBuilder();
      sessionCount++;
      pendingConversation = sessionCount;
    }
  }

  /** Marks the conversation as started; the first call of a conversation sets its start time. */
  public void beginConversation() {
    synchronized (lock) {
      if (!conversationStart.isPresent()) {
        conversationStart = Optional.of(Instant.ofEpochMilli(clock.epochMillis));
      }
      if (activeConversation == null) {
        activeConversation = conversationStart.get();
      }
    }
  }

  /** The time since the conversation started, or zero if none has started. */
  public org.joda.time.Duration getConversationDuration() {
    if (!conversationStart.isPresent()) {
      return org.joda.time.Duration.ZERO;
    }
    long millis = new WallClock().epochMillis - conversationStart.get().toEpochMilli();
    return org.joda.time.Duration.millis(Math.max(0L, millis));
  }

  /** Clears the per-conversation counts and durations. */
  public void resetCounters() {
    synchronized (lock) {
      onDeviceDuration = org.joda.time.Duration.ZERO;
      cloudDuration = org.joda.time.Duration.ZERO;
      speechDuration = org.joda.time.Duration.ZERO;
      firstResultLatency = Duration.ZERO;
      micFeedDuration = Duration.ZERO;
      decoderFeedDuration = Duration.ZERO;
      latencies.clear();
      speechSegments.clear();
      recognizerUsage.clear();
      wasInterrupted = false;
      clearTranscriptCount = 0;
      shareCount = 0;
      downtimeCount = 0;
      asrRestartCount = 0;
      asrEventCount = 0;
      modelSwitchCount = 0;
      transcriptionCount = 0;
      resultCount = 0;
      errorCount = 0;
      activeConversation = null;
      conversationStart = Optional.empty();
    }
  }

  /** Logs the mean of the latencies measured in this conversation, if there were any. */
  public void logLatencyStats() {
    int mean;
    int count;
    synchronized (lock) {
      if (latencies.isEmpty()) {
        return;
      }
      long totalMillis = 0L;
      for (Duration latency : latencies) {
        totalMillis += latency.toMillis();
      }
      count = latencies.size();
      mean = (int) (totalMillis / count);
    }
    for (ScribeLogger logger : loggers) {
      logger.logPairCount("asr_latency_ms", mean, count);
    }
  }

  public void logUserAction(int action) {
    int count = userActionCounts.merge(action, 1, Integer::sum);
    for (ScribeLogger logger : loggers) {
      logger.logPairCount("user_action", action, count);
    }
  }

  public void logErrorCode(int code) {
    errorCount++;
    for (ScribeLogger logger : loggers) {
      logger.logErrorCode(code);
    }
  }

  /** Transcript TTS was stopped. */
  public void logTtsStopped() {
    putSessionTag("tts_state", "stopped");
  }

  /** Transcript TTS paused while speaking the utterance of the given request id. */
  public void logTtsPaused(String utteranceId) {
    putSessionTag("tts_state", "paused");
    putSessionTag("tts_paused_utterance", utteranceId);
  }

  public void logOfflineNotice(int state) {
    putSessionTag("offline_notice", Integer.toString(state));
  }

  /** The dual-screen state as AccessibilityMetrics numbers it: 2 on, 3 off. */
  public void logDualScreenState(int state) {
    putSessionTag("dual_screen_state", Integer.toString(state));
  }

  /** A named state of the session, such as the foldable state. */
  public void logStringEvent(String key, String value) {
    putSessionTag(key, value);
  }

  public void setEntryPoint(int entryPoint) {
    this.entryPoint = entryPoint;
    putSessionTag("entry_point", Integer.toString(entryPoint));
  }

  public void setScreenLayout(int screenLayout) {
    this.screenLayout = screenLayout;
    for (ScribeLogger logger : loggers) {
      logger.logScreenLayout(screenLayout);
    }
  }

  public void setTtsSource(int ttsSource) {
    this.ttsSource = ttsSource;
    putSessionTag("tts_source", Integer.toString(ttsSource));
  }

  public void setFontScale(float fontScale, int source) {
    this.fontScale = fontScale;
    this.fontScaleSource = source;
    for (ScribeLogger logger : loggers) {
      logger.logScale(fontScale);
    }
  }

  public void setSpeechConfig(SpeechConfig speechConfig) {
    this.speechConfig = speechConfig;
    putSessionTag("asr_type", speechConfig.name());
  }

  /** The sound whose information the user opened, logged by its label name. */
  @Override
  public void onSoundInfoShown(String soundLabelName) {
    for (ScribeLogger logger : loggers) {
      logger.logName(soundLabelName);
    }
  }

  public void setSearchActive(boolean active) {
    putSessionTag("search_active", Boolean.toString(active));
  }

  /**
   * Logs a click event: a button, menu item, tile or settings entry the user chose (codes as the
   * loggers' click-event names, e.g. 62 TILE_LAUNCH_SCRIBE_SETTINGS, 51 to 53 the stable-text
   * strategies).
   */
  public void logStateChange(int clickEvent) {
    for (ScribeLogger logger : loggers) {
      logger.logScreenLayout(clickEvent);
    }
  }

  /**
   * Counts a use of a feature (a switch turned on or off, feedback sent, a tile action) in this
   * session. Nothing in the tree names a logger event for these codes, so they are only counted.
   */
  public void logSessionPause(int usage) {
    featureUsageCounts.merge(usage, 1, Integer::sum);
  }

  public final Map<Integer, Integer> featureUsageCounts = new ConcurrentHashMap<>();

  /** Bias word matches (1) and custom word matches (2) found in this session's transcript. */
  public final Map<Integer, Integer> wordMatchCounts = new ConcurrentHashMap<>();

  /** Counts a transcript match of a bias word (1) or of a custom word (2). */
  public void countState(int wordType) {
    int count = wordMatchCounts.merge(wordType, 1, Integer::sum);
    for (ScribeLogger logger : loggers) {
      logger.logPairCount("word_match", wordType, count);
    }
  }

  /**
   * Logs how many words of a type (1 bias, 2 custom) the user edited while the word list was
   * shown: action 2 added, 3 deleted, 4 changed.
   */
  public void logEngineState(int wordType, int action, int count) {
    for (ScribeLogger logger : loggers) {
      logger.logTripleValues(wordType, action, count);
    }
  }

  /** Counts a use of a feature (see logSessionPause); 2 is dual display turned on. */
  public void logFeatureUsage(int feature) {
    logSessionPause(feature);
  }

  /**
   * The last session config the engine-state observer saw (MainActivity.metricsRecorder), which the
   * next config is compared with; empty until the first one.
   */
  public Optional<Object> pendingEvent = Optional.empty();

  /**
   * Ends the pending spoken-utterance event (a TtsUtteranceEvent): it is dropped, since no logger
   * call for it is in the tree. Other pending values are left alone.
   */
  public void flushPendingEvent() {
    synchronized (lock) {
      if (pendingEvent.isPresent() && pendingEvent.get() instanceof TtsUtteranceEvent) {
        pendingEvent = Optional.empty();
      }
    }
  }

  /**
   * An utterance event of the transcript reader: a pending spoken-utterance event of another
   * utterance is flushed first.
   */
  public void recordUtterance(String utteranceId) {
    synchronized (lock) {
      if (pendingEvent.isPresent() && pendingEvent.get() instanceof TtsUtteranceEvent
          && !((TtsUtteranceEvent) pendingEvent.get()).utteranceId.equals(utteranceId)) {
        flushPendingEvent();
      }
    }
  }

  /** Records the default, device and chosen languages with the session. */
  public void recordLanguages(SoftwareLanguages languages) {
    for (ScribeLogger logger : loggers) {
      logger.logFourStrings(
          languages.defaultLanguage,
          languages.deviceLanguages,
          languages.firstLanguage,
          languages.secondLanguage);
    }
  }

  /** Records a change of transcription mode as the session's transcription_mode tag. */
  public void recordMode(int mode) {
    // The names of AppUtils.transcriptionModeName, spelled out so this logger does not depend on
    // AppUtils.
    String name =
        mode == ConversationStats.MODE_CLOUD
            ? "CLOUD"
            : mode == ConversationStats.MODE_ON_DEVICE ? "ON_DEVICE" : "UNSPECIFIED_TRANSCRIPTION_MODE";
    putSessionTag("transcription_mode", name);
  }

  /** Counts and logs a user action (see logUserAction). */
  public void recordAction(int action) {
    logUserAction(action);
  }

  /** Counts and logs a user action (see logUserAction). */
  public void logAction(int action) {
    logUserAction(action);
  }

  /** Counts and logs a user action (see logUserAction). */
  public void recordEvent(int action) {
    logUserAction(action);
  }

  /** Counts and logs a user action (see logUserAction). */
  public void logEvent(int action) {
    logUserAction(action);
  }

  /** Whether the type-back signboard is shown with its slide animation; kept as a session tag. */
  public boolean animated;

  public void setAnimated(boolean animated) {
    this.animated = animated;
    putSessionTag("typeback_animated", Boolean.toString(animated));
  }

  /** Hands each registered logger to the action, which calls the logger method of its kind. */
  public void log(ResultCallback2 action) {
    logEvent(action);
  }

  /** Hands each registered logger to a language pack event action (see log). */
  public void dispatch(ResultCallback2 action) {
    logEvent(action);
  }

  /** Hands each registered logger to a flag-change action (see log). */
  public void recordFlag(ResultCallback2 action) {
    logEvent(action);
  }

  /** Hands each registered logger to the action (see log). */
  public void runAction(ResultCallback2 action) {
    logEvent(action);
  }

  /** Hands each registered logger to the action (see log). */
  public void logAction(ResultCallback2 action) {
    logEvent(action);
  }

  /** Hands each registered logger to the type-back session action (see log). */
  public void logSchedule(ResultCallback2 action) {
    logEvent(action);
  }

  /** Hands each registered logger to the action (see log). */
  public void enqueueAction(ResultCallback2 action) {
    logEvent(action);
  }

  /** Builds the settings message and hands it to every proto sink (see enqueueEvent). */
  public void logEvent(MessageLiteBuilder builder) {
    enqueueEvent(builder);
  }

  /**
   * Where the offline-pack downloads below go: the downloader of the OfflineSettingsManager whose
   * screen started last, the screen the user asks on.
   */
  public OfflineSettingsManager.Downloader packDownloader;

  /**
   * An offline language download the user asked for (source 2 from the main screen, 3 from the
   * settings, 5 from the language list), with the language's pack version: the pack is
   * downloaded.
   */
  public void logSession(String languageTag, long packVersion, int source) {
    OfflineSettingsManager.Downloader downloader = packDownloader;
    if (downloader != null) {
      downloader.download(languageTag);
    }
  }

  /**
   * Logs the type-back layout as it is set up: 2 for the vertical layout, 3 for the two-pane
   * (landscape) one.
   */
  public void logSessionStart(int layout) {
    for (ScribeLogger logger : loggers) {
      logger.logPreference(layout);
    }
  }

  /** Builds the message and hands it to every proto sink. */
  public void enqueueEvent(MessageLiteBuilder builder) {
    Object message = builder.build();
    for (Consumer<Object> sink : protoSinks) {
      sink.accept(message);
    }
  }
}
