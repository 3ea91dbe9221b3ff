/*
 * Collects usage metrics for the accessibility service in one process-wide instance. Each log
 * method fills a ScribeEvent builder, and enqueue wraps it in an EventLog stamped with
 * descriptors. flushEvents then attaches the shared SessionInfo and sends the queue either at once
 * or through the logger's executor. Most of the methods that queue an event also hand a matching
 * metric event to countEvent. Session timing comes from startSession, updateState, setRecording
 * and finishSession, which add elapsed spans into the active, inactive, recorded, idle and pending
 * durations. initializeInstance must run before getInstance.
 */
package unnamed;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import java.util.Optional;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ScheduledExecutorService;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.Duration;
import org.joda.time.Instant;

/**
 * Logger class for Accessibility Service.
 */
public final class AccessibilityMetrics extends BaseMetricsLogger implements StringEventSink {
    /**
     * Set once by initializeInstance and returned by getInstance; the Context of the first call is
     * the one kept.
     */
    private static AccessibilityMetrics instance;
    public static final Duration MAX_SEARCH_GAP = Duration.standardMinutes(15L);
    public static final Duration MIN_SEARCH_GAP = Duration.standardSeconds(14L);
    public static final Duration MIN_DURATION = Duration.standardSeconds(1L);
    public static final Duration MAX_DURATION = Duration.standardMinutes(30L);
    public int searchCount;
    public int errorCount;
    /**
     * Destination for every event; while it is null, enqueue drops events and flushEvents leaves
     * the queue as it is.
     */
    public ScribeEventLogger speechLogger;
    /**
     * State whose time trackDuration credits on the next updateState; 0 means no state yet, so
     * nothing is credited.
     */
    public int lastState;
    /**
     * Marks the start of the recording span not yet added to pendingDuration; only meaningful
     * while isRecording is true.
     */
    private Instant pendingStart;
    private boolean isRecording;
    /**
     * Copied into each queued EventLog's h while enabled; replaced with a fresh gjn.d() on reset.
     */
    private giv sessionDescriptor;
    /**
     * State requested while paused, for startSession to replay; 0 means none is waiting.
     */
    private int pendingState;
    /**
     * Set together with searchStart by startSession; currentDurationDelta measures from
     * activeStart, and accumulate measures from searchStart.
     */
    public Instant activeStart;
    public Instant searchStart;
    public Duration totalActive;
    public Duration totalInactive;
    /**
     * Gates session timing and state tracking, and decides whether enqueue holds events for a
     * later flushEvents or flushes each one at once.
     */
    public boolean enabled;
    /**
     * Picks which of totalActive and totalInactive a finished session is added to, the route of
     * one event case in flushEvents, and the fixed ASR type in logRecognitionService.
     */
    public boolean offline;
    /**
     * Set by finishSession and cleared by startSession; while it is set, updateState defers and
     * setRecording does nothing.
     */
    public boolean paused;
    public Duration recordedDuration;
    public Duration idleDuration;
    public int startCount;
    public int endCount;
    public int cancelCount;
    public boolean hasResult;
    public int partialCount;
    public int finalCount;
    public Duration pendingDuration;
    /**
     * Held by startSession and finishSession so that a resume and a pause cannot interleave.
     */
    public final Object lock = new Object();
    public Optional lastRecognitionService = Optional.empty();
    public Optional lastServiceChange = Optional.empty();
    public boolean ready = false;
    /**
     * Per-MetricType tallies kept by incrementMetricCount and cleared on reset.
     */
    public final Map eventCounts = new EnumMap<>(MetricType.class);
    private boolean searchActive = false;
    public final RecognitionResultListener resultListener = new MetricsResultListener(this);
    public final RecognitionStateListener stateListener = new MetricsStateListener(this);
    public final RecognitionErrorListener errorListener = new MetricsErrorListener(this);
    public final Observer startObserver = new MetricsObserver(this, 0);
    public final Observer stopObserver = new MetricsObserver(this, 2);
    public int state = 3;
    public final LanguageListener languageListener = new MetricsLanguageListener(this, 1);
    /**
     * EventLog builders waiting for flushEvents, which moves each one into uploadNow or
     * uploadLater and empties all three lists.
     */
    private final List pendingEvents = new ArrayList<>();
    private final List uploadNow = new ArrayList<>();
    private final List uploadLater = new ArrayList<>();
    /**
     * Written by setDualScreenState and logRecognitionService; flushEvents attaches the
     * SessionInfo built from it to every queued event.
     */
    public final ggo sessionInfoBuilder = SessionInfo.DEFAULT_INSTANCE.m();
    public Optional lastServiceOptional = Optional.empty();
    public final Application.ActivityLifecycleCallbacks lifecycleCallbacks = new MetricsLifecycleCallbacks(this);
    public final Context context;

    /**
     * Private so that only initializeInstance creates an instance; reset supplies the starting
     * counters and durations.
     */
    private AccessibilityMetrics(Context context) {
        super(context);
        this.context = context;
        reset();
    }

    /**
     * Time since activeStart plus totalDuration, less the time already credited as recorded or
     * idle. Example: activeStart 10 s ago, totalDuration 5 s, recorded 3 s and idle 2 s give 10 +
     * 5 - 3 - 2 = 10 s.
     */
    private final Duration currentDurationDelta() {
        return new Duration(this.activeStart, new Instant()).plus(this.totalDuration()).minus(this.recordedDuration).minus(this.idleDuration);
    }

    /**
     * Adds the open span to pendingDuration and restarts it at now, so a second call adds only the
     * time since the first.
     */
    private final void flushPendingDuration() {
        if (this.isRecording) {
            this.pendingDuration = this.pendingDuration.plus(new Duration(this.pendingStart, new Instant()));
            this.pendingStart = new Instant();
        }
    }

    /**
     * Reports the stored using_search_count as one IntMetricEvent, skipping values of 0 or less,
     * and deletes the key either way. commit writes synchronously, so a read that follows sees the
     * key gone.
     */
    private final void migrateLegacySearchCount() {
        SharedPreferences preferences = AppPreferences.c(this.context);
        if (preferences.contains("using_search_count")) {
            int searchCount = preferences.getInt("using_search_count", 0);
            if (searchCount > 0) {
                this.countEvent(new IntMetricEvent(searchCount, 4));
            }
            preferences.edit().remove("using_search_count").commit();
        }
    }

    /**
     * Builds each queued EventLog builder with m() and adds the results to one EventLogBatch in
     * list order.
     */
    private static final EventLogBatch buildEventList(List list) {
        ggo batchBuilder = EventLogBatch.DEFAULT_INSTANCE.m();
        for (ggo eventBuilder : (List<ggo>) list) {
            if (!batchBuilder.b.B()) {
                batchBuilder.p();
            }
            EventLogBatch batch = (EventLogBatch) batchBuilder.b;
            EventLog event = (EventLog) eventBuilder.m();
            // getClass works as a null check here: a null event throws NullPointerException before
            // it is added.
            event.getClass();
            batch.ensureEventsIsMutable();
            batch.b.add(event);
        }
        return (EventLogBatch) batchBuilder.m();
    }

    /**
     * Throws IllegalStateException until initializeInstance has run.
     */
    public static AccessibilityMetrics getInstance() {
        AccessibilityMetrics accessibilityMetrics = AccessibilityMetrics.instance;
        if (accessibilityMetrics == null) {
            throw new IllegalStateException("You forget to call initializeInstance()!");
        }
        return accessibilityMetrics;
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; later calls ignore
     * their Context.
     */
    public static synchronized AccessibilityMetrics initializeInstance(Context context) {
        if (AccessibilityMetrics.instance == null) {
            AccessibilityMetrics.instance = new AccessibilityMetrics(context);
        }
        return AccessibilityMetrics.instance;
    }

    /**
     * Stores the audio source's proto number in the ScribeEvent under case 19, queues it, and
     * counts a SimpleMetricEvent.
     */
    public final void logAudioSource(int i) {
        ggo eventBuilder = ScribeEvent.DEFAULT_INSTANCE.m();
        if (!eventBuilder.b.B()) {
            eventBuilder.p();
        }
        ScribeEvent event = (ScribeEvent) eventBuilder.b;
        event.c = ProtoEnums.audioSourceNumber(i);
        event.b = 19;
        this.enqueue(eventBuilder);
        this.countEvent(new SimpleMetricEvent(0));
    }

    /**
     * Stores a recognizer option and its value in RecognizerOptions, each minus one (d with bit 2,
     * c with bit 1), inside case 3. Example: option 2 and value 3 store d = 1 and c = 2, while the
     * counted IntPairMetricEvent keeps 2 and 3.
     */
    public final void logSearchOption(int option, int value) {
        ggo eventBuilder = ScribeEvent.DEFAULT_INSTANCE.m();
        ggo noticeConfigInfoBuilder = RecognizerOptions.DEFAULT_INSTANCE.m();
        if (!noticeConfigInfoBuilder.b.B()) {
            noticeConfigInfoBuilder.p();
        }
        ggt optionsMessage = noticeConfigInfoBuilder.b;
        RecognizerOptions b = (RecognizerOptions) optionsMessage;
        int optionNumber = option - 1;
        // Option 0 throws NullPointerException.
        if (option == 0) {
            throw null;
        }
        b.d = optionNumber;
        b.b |= 2;
        if (!optionsMessage.B()) {
            noticeConfigInfoBuilder.p();
        }
        RecognizerOptions b2 = (RecognizerOptions) noticeConfigInfoBuilder.b;
        // value gets no zero check, so 0 is stored as -1.
        b2.c = value - 1;
        b2.b |= 1;
        if (!eventBuilder.b.B()) {
            eventBuilder.p();
        }
        ScribeEvent b3 = (ScribeEvent) eventBuilder.b;
        RecognizerOptions infoProto = (RecognizerOptions) noticeConfigInfoBuilder.m();
        infoProto.getClass();
        b3.c = infoProto;
        b3.b = 3;
        this.enqueue(eventBuilder);
        this.countEvent(new IntPairMetricEvent(option, value, 2));
    }

    /**
     * Credits the time since the last credit to the outgoing state, then switches to the new one;
     * does nothing when disabled.
     */
    public final void updateState(int targetState) {
        if (!this.enabled) {
            return;
        }
        // While paused, the change is applied once the session resumes.
        if (this.paused) {
            // A later request while paused overwrites an earlier one.
            this.pendingState = targetState;
            return;
        }
        // The outgoing state is passed, so the span that ends now goes to it before lastState
        // changes.
        this.trackDuration(this.lastState);
        this.lastState = targetState;
    }

    /**
     * Stores the state minus one in SessionInfo d with bit 2 and logs its label; 0 throws
     * NullPointerException. Example: 1 gives UNSPECIFIED_DUAL_SCREEN_STATE, 2 gives
     * DUAL_SCREEN_STATE_ON, and 3 or any other value gives DUAL_SCREEN_STATE_OFF.
     */
    public final void setDualScreenState(int i) {
        ggo builder = this.sessionInfoBuilder;
        if (!builder.b.B()) {
            builder.p();
        }
        SessionInfo info = (SessionInfo) builder.b;
        int stateNumber = i - 1;
        if (i == 0) {
            throw null;
        }
        info.d = stateNumber;
        info.b |= 2;
        this.logString("dual_screen_state",
                i != 1 ? i != 2 ? "DUAL_SCREEN_STATE_OFF" : "DUAL_SCREEN_STATE_ON" : "UNSPECIFIED_DUAL_SCREEN_STATE");
    }

    /** Logs a word list change count (entry type, action code, count); see logScribeSound. */
    public final void logCount(int type, int action, int count) {
        logScribeSound(type, action, count);
    }

    /**
     * Builds a CustomEntryEvent and queues it as case 27: c holds the MetricType number for i, d =
     * i2 - 1 and e = j, with bits 1, 2 and 4. Nothing is counted here. Example: i = 1 maps to
     * CUSTOM_WORD, while i = 0 throws NullPointerException in toMetricType.
     */
    public final void logScribeSound(int i, int i2, int j) {
        ggo entryBuilder = CustomEntryEvent.DEFAULT_INSTANCE.m();
        MetricType metricType = LogUtils.toMetricType(i);
        if (!entryBuilder.b.B()) {
            entryBuilder.p();
        }
        ggt entryMessage = entryBuilder.b;
        CustomEntryEvent entry = (CustomEntryEvent) entryMessage;
        entry.c = metricType.number;
        entry.b |= 0x1;
        if (!entryMessage.B()) {
            entryBuilder.p();
        }
        ggt entryMessage2 = entryBuilder.b;
        CustomEntryEvent entry2 = (CustomEntryEvent) entryMessage2;
        entry2.d = i2 - 1;
        entry2.b |= 0x2;
        if (!entryMessage2.B()) {
            entryBuilder.p();
        }
        CustomEntryEvent entry3 = (CustomEntryEvent) entryBuilder.b;
        entry3.b |= 0x4;
        entry3.e = j;
        CustomEntryEvent builtEntry = (CustomEntryEvent) entryBuilder.m();
        ggo eventBuilder = ScribeEvent.DEFAULT_INSTANCE.m();
        if (!eventBuilder.b.B()) {
            eventBuilder.p();
        }
        ScribeEvent event = (ScribeEvent) eventBuilder.b;
        builtEntry.getClass();
        event.c = builtEntry;
        event.b = 27;
        this.enqueue(eventBuilder);
    }

    /**
     * Wraps the built ScribeEvent in an EventLog started from speechLogger's template, with g set
     * to a fresh gjn.d() and d set to the event, then queues it.
     */
    public final void enqueue(ggo builder) {
        ScribeEventLogger speechLogger = this.speechLogger;
        // Without a speechLogger the event is discarded, not kept for later.
        if (speechLogger == null) {
            return;
        }
        ggt template = speechLogger.logTemplate;
        ggo eventLog = (ggo) template.a(5, null);
        eventLog.r(template);
        giv descriptor = gjn.d();
        if (!eventLog.b.B()) {
            eventLog.p();
        }
        EventLog var8 = (EventLog) eventLog.b;
        descriptor.getClass();
        var8.g = descriptor;
        var8.b |= 0x10;
        if (!eventLog.b.B()) {
            eventLog.p();
        }
        EventLog var10 = (EventLog) eventLog.b;
        ScribeEvent var13 = (ScribeEvent) builder.m();
        var13.getClass();
        var10.d = var13;
        var10.b |= 0x2;
        giv sessionTime;
        // h gets the session descriptor while enabled; otherwise it repeats the descriptor just
        // stored in g, or giv.a if g is null.
        if (this.enabled) {
            sessionTime = this.sessionDescriptor;
        } else {
            sessionTime = ((EventLog) eventLog.b).g;
            if (sessionTime == null) {
                sessionTime = giv.a;
            }
        }
        if (!eventLog.b.B()) {
            eventLog.p();
        }
        EventLog var17 = (EventLog) eventLog.b;
        sessionTime.getClass();
        var17.h = sessionTime;
        var17.b |= 0x20;
        // While enabled, events pile up here until flushEvents; when disabled, each one is sent
        // straight away.
        this.pendingEvents.add(eventLog);
        if (!this.enabled) {
            this.flushEvents();
        }
    }

    /**
     * Only counts the string; no ScribeEvent is queued.
     */
    @Override
    public final void recordStringMetric(String s) {
        this.countEvent(new StringMetricEvent(s, 14));
    }

    /**
     * Queues the string as case 17 and counts it; a null string throws NullPointerException at the
     * getClass check.
     */
    @Override
    public final void logStringEvent(String s) {
        ggo logBuilder = ScribeEvent.DEFAULT_INSTANCE.m();
        if (!logBuilder.b.B()) {
            logBuilder.p();
        }
        ScribeEvent clearLog = (ScribeEvent) logBuilder.b;
        s.getClass();
        clearLog.b = 17;
        clearLog.c = s;
        this.enqueue(logBuilder);
        this.countEvent(new StringMetricEvent(s, 15));
    }

    /**
     * The sum of the session spans that accumulate has added, which currentDurationDelta builds
     * on.
     */
    public final Duration totalDuration() {
        return this.totalActive.plus(this.totalInactive);
    }

    /**
     * A false-to-true change stamps pendingStart, a true-to-false change adds the span to
     * pendingDuration, and a repeat of the current value changes nothing. When disabled or paused
     * the call is ignored, so isRecording keeps its old value.
     */
    public final void setRecording(boolean state) {
        if (this.enabled && !this.paused) {
            boolean wasRecording = this.isRecording;
            if (state) {
                if (!wasRecording) {
                    this.pendingStart = new Instant();
                }
            } else if (wasRecording) {
                this.flushPendingDuration();
            }
            this.isRecording = state;
        }
    }

    /**
     * Tracks search use in shared preferences. Example: with a stored count of 4, the first true
     * reports 4, deletes it and stores 0 + 1 = 1. A second true stores 2, and false then reports 2
     * and deletes it.
     */
    public final void setSearching(boolean v) {
        if (v) {
            SharedPreferences sharedPreferences = AppPreferences.c(this.context);
            if (!this.searchActive && sharedPreferences.contains("using_search_count")) {
                this.migrateLegacySearchCount();
            }
            DateTime begin = new DateTime();
            // Report the time elapsed since the previously stored search.
            if (sharedPreferences.contains("using_search_time") && sharedPreferences.contains("using_search_time_zone")) {
                // The stored zone does not change the gap, because the Duration is the millisecond
                // difference of the two instants.
                DateTimeZone zone = DateTimeZone.forID(sharedPreferences.getString("using_search_time_zone", DateTimeZone.getDefault().getID()));
                long lastTime = sharedPreferences.getLong("using_search_time", 0L);
                Instant lastInstant = new Instant(lastTime);
                DateTime lastSearch = new DateTime(lastInstant, zone);
                Duration gap = new Duration(lastSearch, begin);
                this.countEvent(new DurationMetricEvent(gap, 1));
            }
            // Reads 0 when migrateLegacySearchCount has just deleted the key, so the count
            // restarts at 1.
            int count = sharedPreferences.getInt("using_search_count", 0);
            sharedPreferences.edit().putInt("using_search_count", count + 1).putLong("using_search_time", begin.getMillis())
                    .putString("using_search_time_zone", begin.getZone().getID()).commit();
        } else if (this.searchActive) {
            this.migrateLegacySearchCount();
        }
        this.searchActive = v;
    }

    /**
     * Under lock, adds the session span to the total chosen by offline, pauses, and closes any
     * open recording span. A second call while paused adds nothing, and the call does nothing when
     * disabled.
     */
    public final void finishSession() {
        synchronized (this.lock) {
            if (!this.enabled) {
                return;
            }
            if (!this.paused) {
                this.accumulate(this.offline);
            }
            this.paused = true;
            this.flushPendingDuration();
        }
    }

    /**
     * Restores the starting counters, durations, states and session descriptor, and disables
     * tracking. paused, offline, searchActive, the event lists, speechLogger and the session info
     * builder keep their values.
     */
    public final void reset() {
        this.activeStart = null;
        this.searchStart = null;
        this.totalInactive = this.totalActive = Duration.ZERO;
        this.enabled = false;
        this.lastRecognitionService = Optional.empty();
        this.startCount = 0;
        this.endCount = 0;
        this.cancelCount = 0;
        this.lastServiceChange = Optional.empty();
        this.partialCount = 0;
        this.finalCount = 0;
        this.sessionDescriptor = gjn.d();
        this.lastState = 0;
        Duration none = Duration.ZERO;
        this.recordedDuration = none;
        this.idleDuration = none;
        this.pendingState = 0;
        this.pendingDuration = none;
        this.ready = false;
        this.isRecording = false;
        this.searchCount = 0;
        this.errorCount = 0;
        this.eventCounts.clear();
    }

    /**
     * Under lock, resumes timing: both start instants become now, and any state deferred while
     * paused is applied.
     */
    public final void startSession() {
        synchronized (this.lock) {
            if (!this.enabled) {
                return;
            }
            // Cleared before the replay so that updateState applies the state instead of deferring
            // it again.
            this.paused = false;
            this.searchStart = this.activeStart = new Instant();
            int pending = this.pendingState;
            if (pending != 0) {
                this.updateState(pending);
                this.pendingState = 0;
            }
        }
    }

    /**
     * Sends every queued event. Each one gets the current SessionInfo, may have its language
     * masked, and goes either to a batch logged at once or to one run on the executor. Does
     * nothing while speechLogger is null, so the events stay queued.
     */
    public final void flushEvents() {
        if (this.speechLogger == null) {
            return;
        }
        SessionInfo sessionInfoProto = (SessionInfo) this.sessionInfoBuilder.m();
        Iterator iterator = this.pendingEvents.iterator();
        while (iterator.hasNext()) {
            ggo eventBuilder = (ggo) iterator.next();
            if (!eventBuilder.b.B()) {
                eventBuilder.p();
            }
            EventLog var13 = (EventLog) eventBuilder.b;
            sessionInfoProto.getClass();
            var13.c = sessionInfoProto;
            var13.b |= 0x1;
            ScribeEvent log = ((EventLog) eventBuilder.b).d;
            if (log == null) {
                log = ScribeEvent.DEFAULT_INSTANCE;
            }
            // A case number of 0 throws NullPointerException; events not yet reached stay in
            // pendingEvents.
            int eventCase = ProtoEnums.eventCaseOf(log.b);
            if (eventCase == 0) {
                throw null;
            }
            switch (--eventCase) {
                // These four event cases keep their session's language; the others get it masked.
                case 13:
                case 14:
                case 16:
                case 17:
                    break;
                default:
                    // Masking happens only while enabled and online; otherwise the language string
                    // is left as it is.
                    if (this.enabled && !this.offline) {
                        SessionInfo sessionInfo = ((EventLog) eventBuilder.b).c;
                        if (sessionInfo == null) {
                            sessionInfo = SessionInfo.DEFAULT_INSTANCE;
                        }
                        ggo sessionBuilder = (ggo) sessionInfo.a(5, null);
                        sessionBuilder.r(sessionInfo);
                        if (!sessionBuilder.b.B()) {
                            sessionBuilder.p();
                        }
                        SessionInfo var6 = (SessionInfo) sessionBuilder.b;
                        var6.b |= 0x1;
                        var6.c = "UNSPECIFIED_LANGUAGE_OF_SODA";
                        if (!eventBuilder.b.B()) {
                            eventBuilder.p();
                        }
                        EventLog var10 = (EventLog) eventBuilder.b;
                        SessionInfo builtSessionInfo = (SessionInfo) sessionBuilder.m();
                        builtSessionInfo.getClass();
                        var10.c = builtSessionInfo;
                        var10.b |= 0x1;
                    }
                    break;
            }
            ScribeEvent event = ((EventLog) eventBuilder.b).d;
            if (event == null) {
                event = ScribeEvent.DEFAULT_INSTANCE;
            }
            int caseNumber = ProtoEnums.eventCaseOf(event.b);
            // The case is read again after masking. Index 13 goes to the executor when online and
            // out at once when offline. 14 and 17 always go to the executor, and every other index
            // is sent at once.
            int index = caseNumber - 1;
            if (caseNumber == 0) {
                throw null;
            }
            // Some event kinds are uploaded on the executor, the rest right away.
            ((index != 13 ? index == 14 || index == 17 : !this.offline) ? this.uploadLater : this.uploadNow).add(eventBuilder);
            // Each event is removed once it has been routed, so pendingEvents empties as the loop
            // runs.
            iterator.remove();
        }
        // The immediate batch is logged through eventLogger on the calling thread.
        if (!this.uploadNow.isEmpty()) {
            ScribeEventLogger speechLogger = this.speechLogger;
            EventLogBatch batch = buildEventList(this.uploadNow);
            speechLogger.eventLogger.newEvent(batch, speechLogger.logSource).log();
            this.uploadNow.clear();
        }
        // This batch is built before it goes to the executor as an UploadTask, so clearing the
        // list afterwards does not affect it.
        if (!this.uploadLater.isEmpty()) {
            ScribeEventLogger speechLogger = this.speechLogger;
            List list = this.uploadLater;
            ScheduledExecutorService executor = speechLogger.executor;
            EventLogBatch batch = buildEventList(list);
            executor.submit(new UploadTask(speechLogger, batch));
            this.uploadLater.clear();
        }
        // Reached on every flush while speechLogger is set, even when the queue was empty.
        ggo builder = this.sessionInfoBuilder;
        if (builder.a.B()) {
            throw new IllegalArgumentException("Default instance must be immutable.");
        }
        builder.b = builder.l();
    }

    public final void logString(String key, String value) {
        this.countEvent(new KeyValueMetricEvent(key, value, 3));
    }

    /**
     * Maps the recognition service to an ASR type number and stores it minus one as c. The service
     * package's version name is added unless the type is 2. The result goes into SessionInfo e
     * with bit 4, and the type label and version are logged. Example: online with ordinal 2 gives
     * type 3, stored as c = 2 and labelled SODA_AIAI.
     */
    public final void logRecognitionService(SpeechConfig service) {
        this.lastServiceOptional = Optional.of(service);
        int v0;
        // Offline always gives type 2, whatever the service; otherwise ordinals 1 to 4 give 4, 3,
        // 5 and 6, and any other ordinal gives 1.
        if (this.offline) {
            v0 = 2;
        } else {
            int ordinal = service.ordinal();
            if (ordinal != 1) {
                if (ordinal != 2) {
                    if (ordinal != 3) {
                        if (ordinal != 4) {
                            v0 = 1;
                        } else {
                            v0 = 6;
                        }
                    } else {
                        v0 = 5;
                    }
                } else {
                    v0 = 3;
                }
            } else {
                v0 = 4;
            }
        }
        ggo eventBuilder = AsrServiceInfo.DEFAULT_INSTANCE.m();
        if (!eventBuilder.b.B()) {
            eventBuilder.p();
        }
        AsrServiceInfo var5 = (AsrServiceInfo) eventBuilder.b;
        var5.c = v0 - 1;
        var5.b |= 0x1;
        // The version name stays empty when the component cannot be found, the package is missing,
        // or its versionName is empty.
        if (v0 != 2) {
            Context context = this.context;
            Optional component = Optional.ofNullable(RecognizerUtils.getRecognitionServiceComponent(context, service));
            boolean empty = component.isEmpty();
            String versionName = "";
            if (empty) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) LogUtils.logger.atInfo())
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/Utils",
                        "getRecognitionServiceVersionName", 71, "Utils.java"))
                        .log("Failed to get asr service component name.");
            } else {
                try {
                    String packageVersionName = context.getPackageManager()
                            .getPackageInfo(((ComponentName) component.get()).getPackageName(), 0).versionName;
                    if (!TextUtils.isEmpty(packageVersionName)) {
                        versionName = packageVersionName;
                    }
                } catch (PackageManager.NameNotFoundException e) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LogUtils.logger.atWarning()).withCause(e))
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/Utils",
                            "getRecognitionServiceVersionName", 85, "Utils.java"))
                            .log("Failed to get asr service version name.");
                }
            }
            if (!eventBuilder.b.B()) {
                eventBuilder.p();
            }
            AsrServiceInfo info = (AsrServiceInfo) eventBuilder.b;
            versionName.getClass();
            info.b |= 0x2;
            info.d = versionName;
        }
        ggo sessionBuilder = this.sessionInfoBuilder;
        if (!sessionBuilder.b.B()) {
            sessionBuilder.p();
        }
        SessionInfo sessionInfo = (SessionInfo) sessionBuilder.b;
        AsrServiceInfo builtInfo = (AsrServiceInfo) eventBuilder.m();
        builtInfo.getClass();
        sessionInfo.e = builtInfo;
        sessionInfo.b |= 4;
        // Labels: type 1 UNSPECIFIED_ASR_TYPE, 2 CLOUD_STT, 3 SODA_AIAI, 5 SODA_AGSA; types 4 and
        // 6 get an empty label.
        this.logString("",
                v0 != 1
                ? v0 != 2 ? v0 != 3 ? v0 != 4 ? v0 != 5 ? "" : "SODA_AGSA" : "" : "SODA_AIAI"
                : "CLOUD_STT" : "UNSPECIFIED_ASR_TYPE");
        // Bit 2 is set whenever the type is not 2, so the version is logged even when it is empty.
        AsrServiceInfo current = (AsrServiceInfo) eventBuilder.b;
        if ((current.b & 2) != 0) {
            this.logString("asr_service_version_name", current.d);
        }
    }

    /**
     * Adds the time since searchStart to totalActive when the flag is true, otherwise to
     * totalInactive. Example: startSession 90 s ago with a false flag adds 90 s to totalInactive.
     */
    public final void accumulate(boolean accessibility) {
        Duration duration = new Duration(this.searchStart, new Instant());
        if (accessibility) {
            this.totalActive = this.totalActive.plus(duration);
            return;
        }
        this.totalInactive = this.totalInactive.plus(duration);
    }

    /**
     * Increments the tally for the mapped MetricType, starting at 1 on its first use; 0 throws
     * NullPointerException in toMetricType.
     */
    public final void incrementMetricCount(int i) {
        MetricType metricType = LogUtils.toMetricType(i);
        if (this.eventCounts.containsKey(metricType)) {
            this.eventCounts.put(metricType, Integer.valueOf(((Integer) this.eventCounts.get(metricType)).intValue() + 1));
            return;
        }
        this.eventCounts.put(metricType, Integer.valueOf(1));
    }

    /**
     * Credits currentDurationDelta to idleDuration for state 2 and to recordedDuration for state
     * 3; any other state, or lastState 0, credits nothing. Example: lastState 3 with a delta of 10
     * s adds 10 s to recordedDuration. updateState passes lastState, so activeState is never 0
     * once past the first check.
     */
    public final void trackDuration(int activeState) {
        if (this.lastState != 0) {
            int index = activeState - 1;
            if (activeState == 0) {
                throw null;
            }
            if (index == 1) {
                this.idleDuration = this.idleDuration.plus(this.currentDurationDelta());
                return;
            }
            if (index == 2) {
                this.recordedDuration = this.recordedDuration.plus(this.currentDurationDelta());
                return;
            }
        }
    }

    /**
     * Queues the state's proto number in a ScribeStateEvent (e with bit 4) as case 16 and counts
     * the raw state.
     */
    public final void logScribeState(int state) {
        ggo eventBuilder = ScribeEvent.DEFAULT_INSTANCE.m();
        ggo elementCol = ScribeStateEvent.DEFAULT_INSTANCE.m();
        if (!elementCol.b.B()) {
            elementCol.p();
        }
        ScribeStateEvent stateEvent = (ScribeStateEvent) elementCol.b;
        stateEvent.e = ProtoEnums.scribeStateNumber(state);
        stateEvent.b |= 4;
        if (!eventBuilder.b.B()) {
            eventBuilder.p();
        }
        ScribeEvent event = (ScribeEvent) eventBuilder.b;
        ScribeStateEvent builtState = (ScribeStateEvent) elementCol.m();
        builtState.getClass();
        event.c = builtState;
        event.b = 16;
        this.enqueue(eventBuilder);
        this.countEvent(new IntMetricEvent(state, 15));
    }

    /**
     * Stores id minus one as case 12 with no zero check, so 0 becomes -1; the counted event keeps
     * id.
     */
    public final void logEventType(int id) {
        ggo eventBuilder = ScribeEvent.DEFAULT_INSTANCE.m();
        if (!eventBuilder.b.B()) {
            eventBuilder.p();
        }
        ScribeEvent event = (ScribeEvent) eventBuilder.b;
        event.c = id - 1;
        event.b = 12;
        this.enqueue(eventBuilder);
        this.countEvent(new IntMetricEvent(id, 16));
    }

    /**
     * Stores the type minus one as case 1; 0 throws NullPointerException.
     */
    public final void logSetType(int i) {
        ggo eventBuilder = ScribeEvent.DEFAULT_INSTANCE.m();
        if (!eventBuilder.b.B()) {
            eventBuilder.p();
        }
        ScribeEvent event = (ScribeEvent) eventBuilder.b;
        int typeNumber = i - 1;
        if (i == 0) {
            throw null;
        }
        event.c = typeNumber;
        event.b = 1;
        this.enqueue(eventBuilder);
        this.countEvent(new IntMetricEvent(i, 11));
    }

    /**
     * Only counts; nothing is queued.
     */
    public final void logCustomEvent(String name, int i, int j) {
        this.countEvent(new CustomMetricEvent(name, i, j));
    }

    /**
     * Stores i minus one as case 11 and counts i.
     */
    public final void logEnumEvent(int i) {
        ggo eventBuilder = ScribeEvent.DEFAULT_INSTANCE.m();
        if (!eventBuilder.b.B()) {
            eventBuilder.p();
        }
        ScribeEvent event = (ScribeEvent) eventBuilder.b;
        event.c = i - 1;
        event.b = 11;
        this.enqueue(eventBuilder);
        this.countEvent(new IntMetricEvent(i, 6));
    }

    /**
     * Counts i without queuing anything; recordAlternateIntMetric differs only in passing 9
     * instead of 10.
     */
    public final void recordIntMetric(int i) {
        this.countEvent(new IntMetricEvent(i, 10));
    }

    public final void recordAlternateIntMetric(int i) {
        this.countEvent(new IntMetricEvent(i, 9));
    }

    /** Hands an event to every registered logger, as countEvent does. */
    public final void logEvent(ResultCallback2 event) {
        countEvent(event);
    }

    /**
     * Records a tap or long press on a type-back or speak control (interactions 65 to 77), logged as
     * an enum event.
     */
    public final void recordInteraction(int interaction) {
        // Reaches the ScribeEvent as interaction - 1 under case 11.
        logEnumEvent(interaction);
    }

    /** Records the use of a feature: its number is logged as an event type. */
    public final void recordFeatureUse(int feature) {
        // Stored as feature - 1 under case 12.
        logEventType(feature);
    }

    /** Whether the user has started typing since the type-back field took focus. */
    public boolean typingStarted;

    /**
     * Only sets the flag; nothing is logged.
     */
    public final void setTypingStarted(boolean started) {
        this.typingStarted = started;
    }

    /** Records a named session parameter (such as use_tts); see logString. */
    public final void setParameter(String key, String value) {
        // Counted only; no ScribeEvent is queued.
        logString(key, value);
    }

    /** Sends a speech event built by the caller (a ScribeEvent-level builder); see enqueue. */
    public final void recordSpeechEvent(ggo builder) {
        // enqueue casts the built result to ScribeEvent, so a builder of any other message fails
        // with ClassCastException.
        enqueue(builder);
    }
}
