package unnamed;

/**
 * Callback DolphinPlaySoundDialogActivity gives its feedback dialog (kind 2). The callback type
 * and body are not in the tree.
 */
public final class FeedbackAction {
    private final int kind;
    public final Object owner;

    public FeedbackAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
