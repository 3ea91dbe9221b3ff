package unnamed;

/** A listener to receive callback for the progress of the playback. */
public interface ProgressListener {
  /**
   * Called when the playback progress is updated.
   *
   * @param progress The progress of the playback ranges from 0 to 1.
   */
  void onProgress(float progress);
}
