package unnamed;

/**
 * Key order defines the index selectName returns.
 */
public final class StrokeKeys {
    public static final JsonOptions nameKey = JsonOptions.of("a");
    public static final JsonOptions strokeKeys = JsonOptions.of("fc", "sc", "sw", "t");
}
