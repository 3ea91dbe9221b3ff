/*
 * Callbacks reporting a string-keyed download's start, progress, finish or cancellation.
 */
package unnamed;

public interface DownloadObserver {
    void onCancelled(String str);

    void onFinished(String str);

    void onProgress(String str, int i);

    void onRangeProgress(String str, int i, int i2);

    void onStarted(String str);
}
