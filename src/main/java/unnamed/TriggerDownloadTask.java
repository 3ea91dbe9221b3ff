package unnamed;

/**
 * TtsModelManager's main-thread report of a triggered model download (kind 6). Its body is not in
 * the tree.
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
            default:
                return;
        }
    }
}
