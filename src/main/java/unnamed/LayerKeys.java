/*
 * Option table of five key names; selectName returns the matched index from zero to four.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

final class LayerKeys {
    public static final JsonReader.Options layerKeys = JsonReader.Options.of("nm", "p", "s", "hd", "d");
}
