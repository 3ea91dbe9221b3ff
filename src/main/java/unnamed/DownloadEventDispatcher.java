/*
 * Runnable that ModelDownloadCallback posts to the main-thread handler for each progress message;
 * when run, it passes the model id, int code and byte total to onDownloadCompleted of every
 * listener in the manager's set.
 */
package unnamed;

import java.util.Iterator;

public final class DownloadEventDispatcher implements Runnable {
    public final TtsModelManager manager;
    public final String modelId;
    public final int code;
    public final long totalBytes;

    public DownloadEventDispatcher(TtsModelManager ttsModelManager, String str, int i, long j) {
        this.manager = ttsModelManager;
        this.modelId = str;
        this.code = i;
        this.totalBytes = j;
    }

    @Override
    public final void run() {
        Iterator it = this.manager.listeners.iterator();
        while (it.hasNext()) {
            ((DownloadListener) it.next()).onDownloadCompleted(this.modelId, this.code, this.totalBytes);
        }
    }
}
