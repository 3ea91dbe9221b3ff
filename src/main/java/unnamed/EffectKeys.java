/*
 * Option tables for the Lottie JsonReader; selectName returns the position of the matched key.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

final class EffectKeys {
    public static final JsonReader.Options effectKey = JsonReader.Options.of("ef");
    public static final JsonReader.Options typeKeys = JsonReader.Options.of("ty", "v");
}
