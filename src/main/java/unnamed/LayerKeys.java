package unnamed;

/**
 * Key order defines the index selectName returns.
 */
final class LayerKeys {
    public static final JsonOptions layerKeys = JsonOptions.of("nm", "p", "s", "hd", "d");
}
