/*
 * Coordinates voice model downloads and reports their outcome to listeners on the main thread.
 * triggerTtsModelDownload reserves a fresh token per model id in pendingDownloads and
 * downloadTokens. It then sends a download request through downloadClient, with a
 * ModelDownloadCallback holding that token. That callback calls back into releaseDownloadToken and
 * notifyDownloadFailed, and the locale check callback calls triggerTtsModelDownload. Recoverable
 * failures are persisted as a PausedDownload in a static field and in SharedPreferences, while
 * other failures clear it. The availability, size and pending maps are static, so every instance
 * shares them.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.ConcurrentHashMap;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import com.google.common.flogger.GoogleLogger;

public final class TtsModelManager {
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager");
    /**
     * Locale-to-Boolean results written by LocaleModelCheckCallback; the whole map is cleared, not
     * one locale, whenever a download succeeds or fails unrecoverably.
     */
    public static final ConcurrentHashMap availabilityByLocale = new ConcurrentHashMap();
    /**
     * In-memory copy of the persisted paused download; volatile so readers on other threads see
     * the latest assignment.
     */
    public static volatile PausedDownload pausedDownload = null;
    /**
     * Set true by setPausedDownload, and by clearPausedDownload only when that call is given a
     * context.
     */
    public static volatile boolean pausedDownloadLoaded = false;
    /**
     * Model id to total bytes; only positive sizes are stored, and failure handling reads a
     * missing entry as 0.
     */
    public static final ConcurrentHashMap modelSizes = new ConcurrentHashMap();
    /**
     * Model id to the token of the download in flight; because the map is static, putIfAbsent
     * allows one token per id across all manager instances.
     */
    public static final ConcurrentHashMap pendingDownloads = new ConcurrentHashMap();
    public final RecognitionEngine downloadClient;
    /**
     * Locale to pending check future; LocaleModelCheckCallback removes an entry only while it
     * still maps to its own future.
     */
    public final ConcurrentHashMap localeRequests = new ConcurrentHashMap();
    /**
     * Copy-on-write, so dispatch iterates a snapshot and listeners may be added or removed during
     * it.
     */
    public final Set listeners = new CopyOnWriteArraySet();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Per-instance mirror of pendingDownloads, released together with it by releaseDownloadToken.
     */
    public final ConcurrentHashMap downloadTokens = new ConcurrentHashMap();
    /**
     * Once true, new download triggers are ignored and stream callbacks stop updating state.
     */
    public volatile boolean shutdown = false;
    final ExecutorService executorService = Executors.newSingleThreadExecutor();
    final ScheduledExecutorService scheduledExecutorService = Executors.newScheduledThreadPool(5);
    public final Context context;

    public TtsModelManager(Context context) {
        this.context = context.getApplicationContext();
        this.downloadClient = SpeechServiceClients.create(context, this.scheduledExecutorService, this.executorService);
    }

    public static void clearAvailabilityCache() {
        availabilityByLocale.clear();
    }

    public static void clearPausedDownload(Context context) {
        pausedDownload = null;
        // The in-memory state is cleared either way, but it is marked loaded only when a context
        // is given.
        pausedDownloadLoaded = context != null;
        try {
            SharedPreferences preferences = getPreferences(context);
            if (preferences != null) {
                // clear() empties the whole tts_model_download_state file, and apply writes it
                // asynchronously.
                preferences.edit().clear().apply();
            }
        } catch (RuntimeException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager", "clearPausedDownload", 377, "TtsModelManager.java")).log("Failed to clear paused download info from preferences.");
        }
    }

    public static SharedPreferences getPreferences(Context context) {
        // A null context yields null, and callers then skip persistence.
        if (context == null) {
            return null;
        }
        Context applicationContext = context.getApplicationContext();
        if (applicationContext == null) {
            applicationContext = context;
        }
        return applicationContext.getSharedPreferences("tts_model_download_state", 0);
    }

    /**
     * True only when the type's category is 15 or 14; category 0 or any other value gives false.
     */
    public static boolean isVoiceDmType(ModelInfo modelInfo) {
        int i = modelInfo.type;
        int category = ClientConnector.getCategory(i);
        if (category != 0 && category == 15) {
            return true;
        }
        int category2 = ClientConnector.getCategory(i);
        return (category2 == 0 || category2 != 14) ? false : true;
    }

    public static void setPausedDownload(Context context, String str, DownloadFailureReason downloadFailureReason, long j) {
        // Drops the pending entry whatever token it holds, so a later trigger for this id can
        // start afresh.
        pendingDownloads.remove(str);
        pausedDownload = new PausedDownload(str, downloadFailureReason, j);
        pausedDownloadLoaded = true;
        try {
            SharedPreferences preferences = getPreferences(context);
            if (preferences != null) {
                // The reason is stored by its enum name, together with the id and size, under
                // three fixed keys.
                preferences.edit().putString("paused_model_id", str).putString("paused_reason", downloadFailureReason.name()).putLong("paused_total_size", j).apply();
            }
        } catch (RuntimeException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager", "setPausedDownload", 363, "TtsModelManager.java")).log("Failed to save paused download info to preferences.");
        }
    }

    public final void notifyDownloadFailed(String str, DownloadFailureReason downloadFailureReason) {
        ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager", "notifyDownloadFailed", 427, "TtsModelManager.java")).log("TTS model download failed with reason: %s", downloadFailureReason);
        // Recoverable reasons are persisted as paused with the cached size, or 0 when it is
        // unknown; other reasons drop the paused state and the size.
        if (downloadFailureReason.isRecoverable()) {
            setPausedDownload(this.context, str, downloadFailureReason, ((Long) modelSizes.getOrDefault(str, 0L)).longValue());
        } else {
            clearPausedDownload(this.context);
            modelSizes.remove(str);
        }
        // The failure is handed to the main thread as an EventDispatchTask built from this
        // manager, the id and the reason.
        this.mainHandler.post(new EventDispatchTask((Object) this, (Object) str, (Object) downloadFailureReason, 16, (byte[]) null));
    }

    /**
     * Each two-argument remove drops an entry only while it still holds this token; the result
     * reflects pendingDownloads alone.
     */
    public final boolean releaseDownloadToken(String str, Object obj) {
        this.downloadTokens.remove(str, obj);
        return pendingDownloads.remove(str, obj);
    }

    public final void triggerTtsModelDownload(String str, long j) {
        // A null or empty id, or a shut-down manager, starts nothing and reports nothing.
        if (this.shutdown || str == null || str.isEmpty()) {
            return;
        }
        // The size is cached before the duplicate check, so a repeated trigger still refreshes the
        // known size.
        if (j > 0) {
            modelSizes.put(str, Long.valueOf(j));
        }
        Object obj2 = new Object();
        // A download already pending for this id wins, and this call then posts and sends nothing.
        if (pendingDownloads.putIfAbsent(str, obj2) != null) {
            return;
        }
        this.downloadTokens.put(str, obj2);
        // Posted before the request is built, so it is queued even when building or sending then
        // throws.
        this.mainHandler.post(new TriggerDownloadTask(this, str, j, 6));
        try {
            ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager", "triggerTtsModelDownload", 487, "TtsModelManager.java")).log("Trigger voice DM download request size: %d bytes", j);
            // The request carries the app's package name, the model id, type 9 and enabled set to
            // true.
            ExtendableMessageBuilder createBuilder = (ExtendableMessageBuilder) ConfigMessage.DEFAULT_INSTANCE.createBuilder();
            MessageBuilder createBuilder2 = EmbeddedMessage.DEFAULT_INSTANCE.createBuilder();
            String packageName = this.context.getPackageName();
            createBuilder2.copyOnWrite();
            EmbeddedMessage embeddedMessage = (EmbeddedMessage) createBuilder2.instance;
            packageName.getClass();
            embeddedMessage.bitField0_ |= 1;
            embeddedMessage.packageName_ = packageName;
            createBuilder.copyOnWrite();
            ConfigMessage configMessage = (ConfigMessage) createBuilder.instance;
            EmbeddedMessage embeddedMessage2 = (EmbeddedMessage) createBuilder2.build();
            embeddedMessage2.getClass();
            configMessage.embedded_ = embeddedMessage2;
            configMessage.bitField0_ |= 16;
            MessageBuilder createBuilder3 = OptionProto.DEFAULT_INSTANCE.createBuilder();
            createBuilder3.copyOnWrite();
            OptionProto optionProto = (OptionProto) createBuilder3.instance;
            optionProto.bitField0_ |= 1;
            optionProto.modelId_ = str;
            createBuilder.copyOnWrite();
            ConfigMessage configMessage2 = (ConfigMessage) createBuilder.instance;
            OptionProto optionProto2 = (OptionProto) createBuilder3.build();
            optionProto2.getClass();
            configMessage2.option_ = optionProto2;
            configMessage2.type_ = 9;
            createBuilder.copyOnWrite();
            ConfigMessage configMessage3 = (ConfigMessage) createBuilder.instance;
            configMessage3.bitField0_ |= 8;
            configMessage3.enabled_ = true;
            // The callback keeps the same token and releases it when the stream ends.
            this.downloadClient.sendRequest((ConfigMessage) createBuilder.build(), new ModelDownloadCallback(this, str, obj2));
        } catch (RuntimeException e) {
            // A failure to build or send releases the token before reporting UNKNOWN; that reason
            // is not recoverable, so the paused state and the cached size are cleared too.
            clearAvailabilityCache();
            releaseDownloadToken(str, obj2);
            ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atSevere()).withCause(e)).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/TtsModelManager", "triggerTtsModelDownload", 585, "TtsModelManager.java")).log("Failed to initiate download invocation for TTS model: %s", str);
            notifyDownloadFailed(str, DownloadFailureReason.UNKNOWN);
        }
    }
}
