package unnamed;

/**
 * Key order defines the index selectName returns.
 */
final class EffectKeys {
    public static final JsonOptions effectKey = JsonOptions.of("ef");
    public static final JsonOptions typeKeys = JsonOptions.of("ty", "v");
}
