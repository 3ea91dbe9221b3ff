package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

/**
 * Key order defines the index selectName returns.
 */
public final class StrokeKeys {
    public static final JsonReader.Options nameKey = JsonReader.Options.of("a");
    public static final JsonReader.Options strokeKeys = JsonReader.Options.of("fc", "sc", "sw", "t");
}
