package unnamed;

/**
 * What DolphinForegroundService's recording manager is asked by DispatchPredicate kind 3: update
 * the recording of an id, true when it did.
 */
public interface RecordingManager {
  boolean updateRecording(String id);
}
