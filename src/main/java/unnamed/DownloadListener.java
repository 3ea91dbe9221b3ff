package unnamed;

/**
 * Download events per model id. onDownloadCompleted is called for every progress event.
 */
public interface DownloadListener {
    void onDownloadCompleted(String str, int i, long j);

    void onDownloadFailed(String str, DownloadFailureReason downloadFailureReason);

    void onDownloadProgress(String str, long j);

    void onDownloadStarted(String str);
}
