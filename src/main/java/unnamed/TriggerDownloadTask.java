package unnamed;

/**
 * TtsModelManager's main-thread report of a triggered model download (kind 6): each download
 * listener hears the model id and its size.
 */
public final class TriggerDownloadTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object name;
    public final Object size;

    public TriggerDownloadTask(Object owner, Object name, Object size, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.name = name;
        this.size = size;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 6:
                // onDownloadProgress(String, long) is the listeners' trigger report.
                for (Object listener : ((TtsModelManager) owner).listeners) {
                    ((DownloadListener) listener).onDownloadProgress((String) name, (Long) size);
                }
                return;
            default:
                return;
        }
    }
}
