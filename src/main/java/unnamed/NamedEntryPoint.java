package unnamed;

/**
 * The analytics entry point TimelineActivity reports when it was opened for a sound event
 * (kind 1): it carries the sound event's name. The entry-point type Analytics expects is not in
 * the tree.
 */
public final class NamedEntryPoint {
    private final int kind;
    public final String name;

    public NamedEntryPoint(String name, int kind) {
        this.kind = kind;
        this.name = name;
    }
}
