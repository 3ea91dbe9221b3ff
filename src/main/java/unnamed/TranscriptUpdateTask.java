package unnamed;

/**
 * Posted transcript updates: TranscriptListener's (kind 6, with the target, the transcript and its
 * update type) and AudioSourceTranscriptionListener's (kind 3, with the controller, the mode, the
 * event, the source and a copy of the items). Kind 6's body is not in the tree.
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
            case 3:
                showSourceUpdate();
                return;
            default:
                return;
        }
    }

    /**
     * A source's update on the main looper, as the keyboard and sign routes (TranscriptionUpdateRouter
     * kinds 0 and 6) do theirs: a switch to the source's direction suppresses the previous source
     * session or clears the previous input session, then the source's session shows the update and
     * the callback hears of it.
     */
    private void showSourceUpdate() {
        AudioTranscriptionController controller = (AudioTranscriptionController) owner;
        PromptState mode = (PromptState) first;
        TranscriptUpdateType event = (TranscriptUpdateType) second;
        java.util.List list = (java.util.List) items;
        TranscriptViewModel session = controller.getSession(mode);
        PromptState previousMode = controller.currentDirection;
        if (previousMode != mode && event != TranscriptUpdateType.TRANSCRIPT_CLEARED) {
            TranscriptViewModel previous = controller.getSession(previousMode);
            if (previous != null && previous != session) {
                if (previousMode == PromptState.NONE || previousMode == PromptState.DIRECTION_1
                        || previousMode == PromptState.DIRECTION_2) {
                    previous.setSuppressed(true);
                } else {
                    previous.clearTranscript();
                }
            }
            controller.currentDirection = mode;
        }
        controller.textLayout.setMode(mode);
        session.onTranscriptChanged(list, event, mode);
        TranscriptionSink sink = controller.callback;
        if (sink != null) {
            sink.onSourceTranscription((AudioSource) source, list, event);
        }
    }
}
