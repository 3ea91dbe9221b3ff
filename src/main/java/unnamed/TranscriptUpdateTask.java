package unnamed;

/**
 * Posted transcript updates: TranscriptListener's (kind 6, with the target, the transcript and its
 * update type) and AudioSourceTranscriptionListener's (kind 3, with the controller, the mode, the
 * event, the source and a copy of the items). Their bodies are not in the tree.
 */
public final class TranscriptUpdateTask implements Runnable {
    private final int kind;
    public final Object owner;
    public final Object first;
    public final Object second;
    public final Object source;
    public final Object items;

    public TranscriptUpdateTask(Object owner, Object transcript, Object updateType, int kind) {
        this(owner, transcript, updateType, null, null, kind);
    }

    public TranscriptUpdateTask(Object owner, Object mode, Object event, Object source, Object items, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.first = mode;
        this.second = event;
        this.source = source;
        this.items = items;
    }

    @Override
    public final void run() {
        switch (kind) {
            default:
                return;
        }
    }
}
