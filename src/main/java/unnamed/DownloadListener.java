package unnamed;

/**
 * Download events per model id. onDownloadCompleted is called for every progress event.
 */
public interface DownloadListener {
    void onDownloadCompleted(String str, int i, long j);

    void onDownloadFailed(String str, DownloadFailureReason downloadFailureReason);

    void onDownloadProgress(String str, long j);

    void onDownloadStarted(String str);

    /** A download of the model was triggered; totalBytes is its size when known. */
    default void onDownloadTriggered(String id, long totalBytes) {}

    /** Progress of the model's download (the same event onDownloadCompleted reports). */
    default void onDownloadProgress(String id, int progress, long totalBytes) {}
}
