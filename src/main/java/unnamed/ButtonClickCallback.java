package unnamed;

/**
 * Button callback of CustomSoundsFragment (kind 9). The button's listener type and the body are
 * not in the tree.
 */
public final class ButtonClickCallback {
    private final int kind;
    public final Object owner;

    public ButtonClickCallback(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
