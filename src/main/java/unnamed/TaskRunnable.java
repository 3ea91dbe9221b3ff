package unnamed;

import android.os.Bundle;

import com.android.settingslib.widget.SelectorWithWidgetPreference;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;

import java.util.Objects;
import java.util.Optional;

import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Future;
import java.util.logging.Level;
import com.google.common.flogger.GoogleLogger;

/**
 * One runnable for several tasks. Each constructor places its arguments into the four slots in its
 * own order, and run() reads the slots by caseId, so a caseId works only with the constructor
 * whose layout it expects.
 */
public final class TaskRunnable implements Runnable {
  private final int caseId;
  public final Object first;
  public final Object second;
  public final Object third;
  public final Object fourth;

  public TaskRunnable(SoundEventHandler owner, Bundle postedDetections, String sessionId, EventInfo eventInfo, int i) {
    caseId = i;
    first = owner;
    second = postedDetections;
    third = sessionId;
    fourth = eventInfo;
  }

  @Override
  public final void run() {
    switch (caseId) {
      // Cases 0 and 2 expect the layout of the constructor taking a ScribeSettingsMessage, which
      // puts it in third.
      case 0:
        String soundName = ((ScribeSettingsMessage) third).name;
        EventInfo eventInfo = (EventInfo) fourth;
        ((SoundEventHandler) first).postSoundEvent(soundName, (Bundle) second, eventInfo);
        break;
      case 1:
        // Expects the Level/Throwable constructor: level in first, cause in fourth, message in
        // second, arguments in third.
        GoogleLogger.Api logCall =
            (GoogleLogger.Api)
                ((GoogleLogger.Api)
                        PhenotypeLogger.logger.at((Level) first).withCause((Throwable) fourth))
                    .withInjectedLogSite(
                        "com/google/android/libraries/phenotype/client/Phlogger",
                        "logInternal",
                        44,
                        "Phlogger.java");
        logCall.logVarargs((String) second, (Object[]) third);
        break;
      case 2:
        String soundName2 = ((ScribeSettingsMessage) third).name;
        EventInfo eventInfo2 = (EventInfo) fourth;
        ((SoundEventHandler) first)
            .postSoundEvent(
                soundName2,
                (Bundle) second,
                eventInfo2);
        break;
      case 3:
        Bundle bundle = (Bundle) second;
        bundle.putString("recording_sound_event_id", (String) third);
        DolphinForegroundService service = ((SoundEventHandler) first).service;
        service
            .notificationHelper
            .updateNotification(
                bundle,
                (EventInfo) fourth);
        break;
      case 4:
        VoiceSettingsFragment voiceSettingsFragment = (VoiceSettingsFragment) fourth;
        // Pending preview callbacks are cancelled in every case. The fallback plays only if the
        // key and preference are still the current preview, so a stale task does nothing more.
        voiceSettingsFragment.cancelPreviewCallbacks();
        String previewKey = voiceSettingsFragment.previewKey;
        Object value = first;
        if (Objects.equals(value, previewKey)) {
          Object preference = second;
          if (Objects.equals(voiceSettingsFragment.previewPreference, preference)) {
            String fallbackText = (String) third;
            voiceSettingsFragment.playPreviewFallback(
                fallbackText, (String) value, (SelectorWithWidgetPreference) preference);
            break;
          }
        }
        break;
      case 5:
        // The session id comes first; a pending recording id is added and then cleared on the
        // detector.
        List recordingIds = ListUtils.newArrayList(new String[] {(String) third});
        Optional optional = (Optional) first;
        if (optional.isPresent()) {
          recordingIds.add((String) optional.get());
          ((CustomSoundsDetector) second).setRecordingId(null);
        }
        ((CustomSoundsDetector) second).saveRecordings(recordingIds, (RecordingSaver) fourth, CustomSoundsDetector.DETECTION_TIMEOUT, CustomSoundsDetector.RETRY_INTERVAL);
        ((CustomSoundsDetector) second).activeSessions.remove(third);
        break;
      case 6:
        DatabaseRepo repo = ((RepoOperation) second).repo;
        CompletionListener listener = (CompletionListener) ((ListenerHolder) first).listener;
        DebugLogger operationLogger = repo.operationLogger;
        boolean logOperations = operationLogger.isEnabled();
        DataPath path = ((PathOperation) second).path;
        if (logOperations) {
          String pathString = String.valueOf(String.valueOf(path));
          operationLogger.log("update: ".concat(pathString), null, new Object[0]);
        }
        Object values = third;
        DebugLogger dataLogger = repo.dataLogger;
        if (dataLogger.isEnabled()) {
          dataLogger.log("update: " + path + " " + values, null);
        }
        ChildWrites writes = (ChildWrites) fourth;
        // An empty update writes nothing but still completes the listener.
        if (writes.isEmpty()) {
          if (operationLogger.isEnabled()) {
            operationLogger.log("update called with no changes. No-op", null);
          }
          repo.callOnComplete(listener, null, path);
          break;
        }
        Map serverValues = ServerValues.generateServerValues(repo.serverClock);
        ChildWrites resolvedWrites =
            ServerValues.resolveDeferredValues(writes, repo.syncTree, path, serverValues);
        long writeId = repo.nextWriteId;
        // Each write takes the current id and advances the counter, so ids increase by one per
        // update.
        repo.nextWriteId = 1L + writeId;
        // The merge is applied locally and its events posted before it is sent to the connection.
        repo.postEvents(repo.syncTree.applyUserMerge(path, resolvedWrites, writeId, true));
        repo.connection.merge(
            "m", path.toSegments(), values, null, new MergeCallback(repo, path, writeId, listener));
        for (Map.Entry entry : (Iterable<Map.Entry>) writes) {
          DataPath childPath = path.child((DataPath) entry.getKey());
          DataPath affectedPath = repo.findTransactionNode(childPath).getPath();
          if (repo.transactionLogger.isEnabled()) {
            operationLogger.log(
                "Aborting transactions for path: " + childPath.toString() + ". Affected: " + affectedPath,
                null);
          }
          TransactionNode node = repo.transactionQueueTree.subTree(childPath);
          // Transactions are aborted on every ancestor, on the node itself and on its descendants,
          // then rerun from the affected path.
          for (TransactionNode parent = node.parent; parent != null; parent = parent.parent) {
            repo.abortTransactionsAtNode(parent);
          }
          repo.abortTransactionsAtNode(node);
          node.forEachDescendant(new AbortVisitor(repo, 2), false);
          repo.rerunTransactions(affectedPath);
        }
        break;
      case 7:
        List streams = (List) first;
        Object status = second;
        StreamTransport transport = (StreamTransport) fourth;
        int size = streams.size();
        for (int i = 0; i < size; i++) {
          PendingStream stream = (PendingStream) streams.get(i);
          // Each stream is cancelled under its own lock, with the same status as both arguments.
          synchronized (stream) {
            stream.cancel((CallStatus) status, (CallStatus) status, false);
          }
        }
        List futures = (List) third;
        int size2 = futures.size();
        for (int i2 = 0; i2 < size2; i2++) {
          ((Future) futures.get(i2)).cancel(false);
        }
        synchronized (transport) {
          transport.shutdownLocked();
        }
        // Called after the transport lock is released.
        transport.notifyTerminated();
        break;
      case 8:
        ((StreamListenerRelay) first).closed((CallStatus) fourth, (RpcState) third, (Headers) second);
        break;
      case 9:
        ListenerStream listenerStream = (ListenerStream) third;
        listenerStream.listener.closed((CallStatus) fourth, (RpcState) first, (Headers) second);
        break;
      case 10:
        ManagedStream managedStream = (ManagedStream) third;
        // Marked closed before the listener is notified.
        ManagedStream.markClosed(managedStream);
        managedStream.listener.closed((CallStatus) fourth, (RpcState) first, (Headers) second);
        break;
      default:
        synchronized (first) {
          // If the resource was acquired again before this task ran, its count is non-zero and it
          // is kept.
          if (((ResourceEntry) second).refCount != 0) {
            return;
          }
          SharedResources sharedResources = (SharedResources) first;
          IdentityHashMap instances = sharedResources.instances;
          instances.remove(fourth);
          // The destroyer is shut down and dropped only when the last instance is removed.
          if (instances.isEmpty()) {
            sharedResources.destroyer.shutdown();
            sharedResources.destroyer = null;
          }
        }
        ((ResourceFactory) fourth).close(third);
        break;
    }
  }

  public TaskRunnable(SoundEventHandler owner, ScribeSettingsMessage libraryConfig, Bundle bundle2, EventInfo eventInfo2, int i) {
    caseId = i;
    first = owner;
    third = libraryConfig;
    second = bundle2;
    fourth = eventInfo2;
  }

  public TaskRunnable(CustomSoundsDetector customSoundsDetector, String sessionId, Optional optional, RecordingSaver saver, int i) {
    caseId = i;
    second = customSoundsDetector;
    third = sessionId;
    first = optional;
    fourth = saver;
  }

  public TaskRunnable(RepoOperation operation, ChildWrites writes, ListenerHolder listenerHolder, Map values, int i) {
    caseId = i;
    fourth = writes;
    first = listenerHolder;
    third = values;
    second = operation;
  }

  public TaskRunnable(Object fourthValue, Object firstValue, Object secondValue, Object thirdValue, int i) {
    caseId = i;
    fourth = fourthValue;
    first = firstValue;
    second = secondValue;
    third = thirdValue;
  }

  public TaskRunnable(Object owner, CallStatus status, RpcState state, Headers headers, int i) {
    caseId = i;
    fourth = status;
    first = state;
    second = headers;
    third = owner;
  }

  public TaskRunnable(Level level, Throwable throwable, String message, Object[] args, int i) {
    caseId = i;
    first = level;
    fourth = throwable;
    second = message;
    third = args;
  }

  public TaskRunnable(StreamListenerRelay relay, CallStatus status, RpcState state, Headers headers, int i) {
    caseId = i;
    fourth = status;
    third = state;
    second = headers;
    first = relay;
  }

  public TaskRunnable(SharedResources sharedResources, ResourceEntry entry, ResourceFactory factory, Object instance, int i) {
    caseId = i;
    second = entry;
    fourth = factory;
    third = instance;
    first = sharedResources;
  }
}
