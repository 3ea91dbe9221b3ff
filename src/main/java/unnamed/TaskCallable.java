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
 * One Callable serving many unrelated tasks. The kind value picks the branch, and input must have
 * the type that branch casts it to, or call throws ClassCastException. Any kind above 16 runs the
 * intent-resolution branch.
 */
public final class TaskCallable implements Callable {
    private final int kind;
    public final Object input;

    public TaskCallable(Worker worker, int kind) {
        this.kind = kind;
        this.input = worker;
    }

    @Override
    public final Object call() throws IOException, JSONException, ServiceException {
        switch (kind) {
            case 0: {
                WorkSpec spec = ((WorkHolder) input).spec;
                // TRUE means the work should not run now. That is the case when it is not
                // enqueued, or when it is periodic or backed off and its next run time is still
                // ahead.
                if (spec.state != WorkInfo.State.ENQUEUED) {
                    String tag = LogTags.TAG;
                    Logger.get().debug(tag, String.valueOf(spec.id).concat(" is not in ENQUEUED state. Nothing more to do"));
                    return Boolean.TRUE;
                }
                // Work that is neither periodic nor backed off always runs at once. Otherwise it
                // runs once the clock reaches nextRunTime.
                if (!spec.isPeriodic() && !spec.isBackedOff() || System.currentTimeMillis() >= spec.calculateNextRunTime()) {
                    return Boolean.FALSE;
                }
                Logger.get().debug(LogTags.TAG,
                        "Delaying execution for " + spec.id + " because it is being executed before schedule.");
                return Boolean.TRUE;
            }
            case 1: {
                Worker worker = (Worker) input;
                // Set before doInBackground, so the flag is already true if that call throws.
                worker.invoked.set(true);
                Object result = null;
                try {
                    // 10: background thread priority
                    android.os.Process.setThreadPriority(10);
                    result = worker.doInBackground();
                    Binder.flushPendingCommands();
                } catch (Throwable throwable) {
                    // A failure marks the worker cancelled and is rethrown. The finally block
                    // still posts the result, which is then null.
                    worker.cancelled.set(true);
                    throw throwable;
                } finally {
                    worker.postResult(result);
                }
                return result;
            }
            case 2: {
                WorkHolder holder = (WorkHolder) input;
                String workId = holder.workId;
                WorkSpecDao dao = holder.dao;
                boolean started = true;
                // Only an ENQUEUED spec moves to RUNNING, with its attempt count bumped and its
                // stop reason set. Any other state is left untouched and false is returned.
                if (dao.getState(workId) == WorkInfo.State.ENQUEUED) {
                    dao.setState(WorkInfo.State.RUNNING, workId);
                    dao.incrementWorkSpecRunAttemptCount(workId);
                    dao.setStopReason(workId, -256);
                } else {
                    started = false;
                }
                return started;
            }
            case 3: {
                WorkDatabase database = (WorkDatabase) ((IdGenerator) input).database;
                // With no stored preference, ids start at 0. The cast to int keeps only the low 32
                // bits of the long.
                Long stored = database.preferenceDao().getLongValue("next_job_scheduler_id");
                int current;
                if (stored != null) {
                    current = (int) stored.longValue();
                } else {
                    current = 0;
                }
                // The following id is saved before this one is returned, and it wraps from
                // Integer.MAX_VALUE to 0. For example, stored 5 returns 5 and saves 6.
                WorkHelpers.setNextJobSchedulerId(database, current == Integer.MAX_VALUE ? 0 : current + 1);
                int id = 0;
                // A negative stored value returns 0 and saves 1, overwriting the value just
                // written. For example, stored -3 first saves -2, then 1.
                if (current < 0) {
                    WorkHelpers.setNextJobSchedulerId(database, 1);
                } else {
                    id = current;
                }
                return id;
            }
            case 4:
                return StreamParser.parse((InputStream) input, null);
            case 5:
                return new PayloadResult(((ResultSource) input).payload);
            case 6: {
                ResultConfig config = ((ResultSource) input).config;
                return new ConfigResult(config);
            }
            case 7:
                return new BufferResult(((BufferSource) input).buffer);
            case 8:
                ((PendingTask) input).runPending();
                return null;
            case 9:
                ((PendingTask) input).runPending();
                return null;
            case 10:
                ((BroadcastReceiver.PendingResult) input).finish();
                return null;
            case 11: {
                int sdkVersion = SdkInfo.version;
                return ((Context) input).getExternalFilesDirs(null);
            }
            case 12: {
                int sdkVersion = SdkInfo.version;
                return ((Context) input).getExternalCacheDirs();
            }
            case 13: {
                Session session = (Session) input;
                // Takes the owner's lock so the reset is ordered with other code that synchronizes
                // on it.
                synchronized (session.owner.lock) {
                    session.cache = null;
                }
                return null;
            }
            case 14: {
                Context context = ((ClearcutLoggerSystem$SendLogsWorker) input).context;
                ClearcutConstants clearcut = ClearcutConstants.create(context, "SCRIBE_ANDROID");
                try {
                    SharedPreferences preferences = AppPreferences.get(context);
                    List<LogEntry> entries = new ArrayList<>();
                    // Each index up to the count maps to a preference key holding a file path.
                    // Missing keys and null paths are skipped.
                    int count = preferences.getInt(context.getString(2131952884), 0);
                    for (int index = 0; index < count; index++) {
                        String key = context.getString(2131952883, Integer.valueOf(index));
                        if (!preferences.contains(key)) {
                            continue;
                        }
                        String path = preferences.getString(key, null);
                        if (path == null) {
                            continue;
                        }
                        // A file that fails to open or read is logged and skipped, and the other
                        // entries are still sent.
                        try (FileInputStream stream = new FileInputStream(path)) {
                            ProtoExtensions registry = ProtoExtensions.emptyRegistry();
                            entries.add((LogEntry) ProtoMessage.parseFrom(LogEntry.DEFAULT_INSTANCE, stream, registry));
                        } catch (IOException e) {
                            Logging.logger.atWarning().withCause(e)
                                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker",
                                            "loadDeidentifiedLogExtension", 191, "ClearcutLoggerSystem.java")
                                    .log("Failed to load log.");
                        }
                    }
                    ProtoBuilder builder = LogBatch.DEFAULT_INSTANCE.createBuilder();
                    builder.copyOnWrite();
                    LogBatch pending = (LogBatch) builder.instance;
                    pending.ensureEntriesMutable();
                    ProtoLists.addAll(entries, pending.entries);
                    LogBatch batch = (LogBatch) builder.build();
                    // An empty batch sends nothing but still returns success.
                    if (batch.entries.size() > 0) {
                        clearcut.newEvent(batch, LogContexts.create(context, new LogOptions(null))).log();
                        GoogleLogger.Api api = Logging.logger.atInfo()
                                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker",
                                        "sendDeidentifiedLogExtension", 208, "ClearcutLoggerSystem.java");
                        // Only the first entry's timestamp is reported. An unset one falls back to
                        // the default instance.
                        ProtoTimestamp timestamp = ((LogEntry) batch.entries.get(0)).timestamp;
                        api.log("Logs from %s to now are sent.",
                                TimestampFormat.format(timestamp == null ? ProtoTimestamp.DEFAULT_INSTANCE : timestamp));
                    }
                    return ListenableWorker.Result.success();
                } catch (RuntimeException e) {
                    Logging.logger.atWarning().withCause(e)
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker",
                                    "sendDeidentifiedLogExtension", 213, "ClearcutLoggerSystem.java")
                            .log("Failed to send logs.");
                    return ListenableWorker.Result.failure();
                } finally {
                    // Stored logs are cleared on every path: sent, failed, or empty. So a batch
                    // that failed is never sent again.
                    ClearcutLoggerSystem$SendLogsWorker.deleteStoredLogs(context);
                    Logging.logger.atInfo()
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem$SendLogsWorker",
                                    "sendDeidentifiedLogExtension", 217, "ClearcutLoggerSystem.java")
                            .log("Logs cleared.");
                }
            }
            case 15: {
                HeartbeatSource source = (HeartbeatSource) input;
                // Holding the source lock keeps reading and pruning from interleaving with kind 16
                // storing a heartbeat.
                synchronized (source) {
                    HeartbeatStorage storage = (HeartbeatStorage) source.store.get();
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
                    JSONObject payload = new JSONObject();
                    payload.put("heartbeats", array);
                    payload.put("version", "2");
                    // The payload is UTF-8 JSON, gzipped, then base64-encoded. Closing gzip first
                    // pushes its trailer through base64 into out, so out is read only after the
                    // try block ends.
                    ByteArrayOutputStream out = new ByteArrayOutputStream();
                    // 11: NO_PADDING | NO_WRAP | URL_SAFE
                    try (Base64OutputStream base64 = new Base64OutputStream(out, 11);
                         GZIPOutputStream gzip = new GZIPOutputStream(base64)) {
                        gzip.write(payload.toString().getBytes("UTF-8"));
                    }
                    return out.toString("UTF-8");
                }
            }
            case 16: {
                HeartbeatSource source = (HeartbeatSource) input;
                synchronized (source) {
                    // Uses the same lock as kind 15, so a store never lands between that branch's
                    // read and prune.
                    HeartbeatStorage storage = (HeartbeatStorage) source.store.get();
                    long currentTimeMillis = System.currentTimeMillis();
                    String userAgent = ((UserAgentPublisher) source.userAgentProvider.get()).getUserAgent();
                    storage.storeHeartbeat(currentTimeMillis, userAgent);
                }
                return null;
            }
            default: {
                IntentResolver resolver = (IntentResolver) input;
                Intent target = resolver.targetIntent;
                List<ResolveInfo> services = resolver.context.getPackageManager().queryIntentServices(target, 268435456);
                // A null or empty query result is reported as NOT_FOUND.
                if (services == null || services.isEmpty()) {
                    ServiceStatus status = ServiceStatus.NOT_FOUND
                            .withDescription("Service not found for intent ".concat(String.valueOf(String.valueOf(target))));
                    throw new ServiceException(status);
                }
                // Only the action, data and categories of the target are copied.
                Intent intent = new Intent();
                intent.setAction(target.getAction());
                intent.setData(target.getData());
                Set<String> categories = target.getCategories();
                if (categories != null) {
                    for (String category : categories) {
                        intent.addCategory(category);
                    }
                }
                List<AddressGroup> groups = new ArrayList<>();
                for (ResolveInfo info : services) {
                    String packageName = info.serviceInfo.packageName;
                    String name = info.serviceInfo.name;
                    // One intent is reused for every service. cloneFilter takes a copy that
                    // includes the current component, so each address keeps its own service.
                    intent.setComponent(new ComponentName(packageName, name));
                    Intent bindIntent = intent.cloneFilter();
                    UserHandle user = resolver.targetUser;
                    Preconditions.checkArgument(bindIntent != null, "Required property 'bindIntent' unset");
                    ComponentAddress address = new ComponentAddress(bindIntent, user);
                    AddressAttributes attributes = IntentResolver.ADDRESS_ATTRIBUTES;
                    groups.add(new AddressGroup(address, attributes));
                }
                List emptyList = Collections.EMPTY_LIST;
                AddressAttributes emptyAttributes = AddressAttributes.EMPTY;
                AddressList addresses = new AddressList(null, groups);
                // The config is always parsed from an empty map.
                ParsedConfig config = resolver.configParser.parse(MapConstants.EMPTY);
                return new ResolutionResult(addresses, emptyAttributes, config);
            }
        }
    }

    /**
     * General constructor. The Worker constructor above sets the same two fields.
     */
    public TaskCallable(Object input, int kind) {
        this.kind = kind;
        this.input = input;
    }
}
