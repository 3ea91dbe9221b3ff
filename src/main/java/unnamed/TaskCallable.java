/*
 * Runs one of several unrelated small actions as a Callable, picked by an integer kind that is
 * fixed at construction. call() casts the shared input field to the type that kind expects and
 * acts on it. Kinds 8 and 9 mark a DeferredExecutor ready, and 10 finishes a broadcast's pending
 * result. Kinds 11 and 12 return external storage directories. Kind 14 gathers stored log files
 * into one batch, sends it and clears them. Kinds 15 and 16 read or record heartbeats under the
 * source's monitor; any other kind returns null.
 */
package unnamed;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ResolveInfo;
import android.os.Binder;
import android.os.UserHandle;
import android.util.Base64OutputStream;

import androidx.work.impl.WorkDatabase;

import com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut.ClearcutLoggerSystem$SendLogsWorker;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.zip.GZIPOutputStream;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import com.google.common.flogger.GoogleLogger;
import com.google.common.base.Preconditions;
import androidx.work.WorkInfo;
import androidx.work.impl.model.WorkSpec;
import androidx.work.impl.model.WorkSpecDao;
import androidx.work.ListenableWorker;

/**
 * The caller must pair input with a matching kind: a mismatch surfaces only when call() runs, as a
 * ClassCastException from the cast.
 */
public final class TaskCallable implements Callable {
    /**
     * Chooses the switch branch in call(); no value is rejected, and unmatched values fall to the
     * default.
     */
    private final int kind;
    public final Object input;

    @Override
    public final Object call() throws IOException, JSONException {
        switch (kind) {
            // Kinds 0 to 3 were WorkManager and AsyncTask internals (delay check, background
            // call, run-attempt start, job id generation); no caller builds them.
            // Kinds 4 to 7 were Lottie composition-factory internals; no caller builds them.
            case 8:
                ((DeferredExecutor) input).markReady();
                return null;
            case 9:
                ((DeferredExecutor) input).markReady();
                return null;
            case 10:
                ((BroadcastReceiver.PendingResult) input).finish();
                return null;
            case 11: {
                int sdkVersion = android.os.Build.VERSION.SDK_INT;
                // Passing null asks for the root of the app's external files directory on every
                // storage volume, one array element per volume.
                return ((Context) input).getExternalFilesDirs(null);
            }
            case 12: {
                int sdkVersion = android.os.Build.VERSION.SDK_INT;
                return ((Context) input).getExternalCacheDirs();
            }
            // Kind 13's Session (an owner holding a lock, and a cache) is missing from this tree:
            // the tree's Session is a protobuf message with neither, and nothing constructs the kind.
            /*
            case 13: {
                Session session = (Session) input;
                // Takes the owner's lock so the reset is ordered with other code that synchronizes
                // on it.
                synchronized (session.owner.lock) {
                    session.cache = null;
                }
                return null;
            }
            */
            case 14: {
                Context context = ((ClearcutLoggerSystem$SendLogsWorker) input).context;
                // The logger is created before the try block so that the finally block can run
                // even when reading preferences fails.
                ClearcutConstants clearcut = ClearcutConstants.create(context, "SCRIBE_ANDROID");
                try {
                    SharedPreferences preferences = AppPreferences.get(context);
                    List<LogEntry> entries = new ArrayList<>();
                    // The stored count bounds the scan; when the key is absent it defaults to 0
                    // and the loop does nothing, leaving an empty batch.
                    int count = preferences.getInt(context.getString(2131952884), 0);
                    for (int index = 0; index < count; index++) {
                        // Slot keys are built from a format string and the index, so slots with no
                        // key or a null path are skipped instead of ending the scan.
                        String key = context.getString(2131952883, Integer.valueOf(index));
                        if (!preferences.contains(key)) {
                            continue;
                        }
                        String path = preferences.getString(key, null);
                        if (path == null) {
                            continue;
                        }
                        // A file that cannot be opened or parsed is logged and skipped, so one bad
                        // file does not stop the rest of the batch; the stream is closed either
                        // way.
                        try (FileInputStream stream = new FileInputStream(path)) {
                            ProtoExtensions registry = ProtoExtensions.emptyRegistry();
                            entries.add((LogEntry) ProtoMessage.parseFrom(LogEntry.DEFAULT_INSTANCE, stream, registry));
                        } catch (IOException e) {
                            ClearcutLogging.logger.atWarning().withCause(e)
                                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker",
                                            "loadDeidentifiedLogExtension", 191, "ClearcutLoggerSystem.java")
                                    .log("Failed to load log.");
                        }
                    }
                    ProtoBuilder builder = LogBatch.DEFAULT_INSTANCE.createBuilder();
                    // copyOnWrite runs before the builder's instance is touched directly, and
                    // ensureEntriesMutable before the entries are appended to its list.
                    builder.copyOnWrite();
                    LogBatch pending = (LogBatch) builder.instance;
                    pending.ensureEntriesMutable();
                    ProtoLists.addAll(entries, pending.entries);
                    LogBatch batch = (LogBatch) builder.build();
                    // An empty batch sends nothing but still reports success.
                    if (batch.entries.size() > 0) {
                        clearcut.newEvent(batch, LogContexts.create(context, new LogOptions(null))).log();
                        GoogleLogger.Api api = ClearcutLogging.logger.atInfo()
                                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker",
                                        "sendDeidentifiedLogExtension", 208, "ClearcutLoggerSystem.java");
                        // The first entry's timestamp names the start of the sent range; when it
                        // is unset, the default timestamp is formatted instead.
                        ProtoTimestamp timestamp = ((LogEntry) batch.entries.get(0)).timestamp;
                        api.log("Logs from %s to now are sent.",
                                TimestampFormat.format(timestamp == null ? ProtoTimestamp.DEFAULT_INSTANCE : timestamp));
                    }
                    return ListenableWorker.Result.success();
                } catch (RuntimeException e) {
                    ClearcutLogging.logger.atWarning().withCause(e)
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker",
                                    "sendDeidentifiedLogExtension", 213, "ClearcutLoggerSystem.java")
                            .log("Failed to send logs.");
                    return ListenableWorker.Result.failure();
                } finally {
                    // Runs on success and on failure alike, so the stored logs are deleted
                    // whichever result is returned.
                    ClearcutLoggerSystem$SendLogsWorker.deleteStoredLogs(context);
                    ClearcutLogging.logger.atInfo()
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker",
                                    "sendDeidentifiedLogExtension", 217, "ClearcutLoggerSystem.java")
                            .log("Logs cleared.");
                }
            }
            case 15: {
                HeartbeatSource source = (HeartbeatSource) input;
                // Shares the source's monitor with kind 16, so recording a heartbeat cannot
                // interleave with this read, prune and encode sequence.
                synchronized (source) {
                    HeartbeatStorage storage = (HeartbeatStorage) source.store.get();
                    // The list is fetched before prune() is called, and only that fetched list is
                    // encoded.
                    List heartbeats = storage.getHeartbeats();
                    storage.prune();
                    JSONArray array = new JSONArray();
                    for (int i = 0; i < heartbeats.size(); i++) {
                        Heartbeat heartbeat = (Heartbeat) heartbeats.get(i);
                        JSONObject entry = new JSONObject();
                        entry.put("agent", heartbeat.agent);
                        List dates = heartbeat.dates;
                        entry.put("dates", new JSONArray(dates));
                        array.put(entry);
                    }
                    // Produces JSON of the form
                    // {"heartbeats":[{"agent":...,"dates":[...]}],"version":"2"}.
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", array);
                    payload.put("version", "2");
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // 11: NO_PADDING | NO_WRAP | URL_SAFE
                    try (Base64OutputStream base64 = new Base64OutputStream(out, 11);
                         GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
                        // Bytes pass through gzip first and then into the Base64 encoder, so the
                        // result is Base64 text of the compressed JSON.
                        gzip.write(payload.toString().getBytes("UTF-8"));
                    }
                    // This is read only after try-with-resources has closed gzip and then Base64,
                    // which writes the gzip trailer and the final Base64 characters into the
                    // buffer.
                    return out.toString("UTF-8");
                }
            }
            case 16: {
                HeartbeatSource source = (HeartbeatSource) input;
                // Holds the same monitor as kind 15, so a store cannot race with a concurrent read
                // and prune.
                synchronized (source) {
                    HeartbeatStorage storage = (HeartbeatStorage) source.store.get();
                    // Each heartbeat is recorded with the wall-clock time of this call and the
                    // user agent current at that moment.
                    long currentTimeMillis = System.currentTimeMillis();
                    String userAgent = ((UserAgentPublisher) source.userAgentProvider.get()).getUserAgent();
                    storage.storeHeartbeat(currentTimeMillis, userAgent);
                }
                return null;
            }
            // Every kind without its own case ends here and returns null without touching input.
            default:
                // The default was gRPC binder's intent name resolution; no caller builds it.
                return null;
        }
    }

    /**
     * Input comes first and kind second; neither is checked here, so a wrong pairing shows up only
     * later in call().
     */
    public TaskCallable(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }
}
