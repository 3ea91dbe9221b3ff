// Stand-in for Phenotype's PhenotypeFlag: a named flag of a config package. Nothing is fetched
// from the Phenotype service here, so a flag's value is the default the code gives (for proto
// flags, the default bytes turned into a message by the flag's parser, once). get(), read(),
// valueFor() and get(context) are the names different callers use for the same read.
package unnamed;

import java.util.function.Function;
import java.util.function.Supplier;

import android.content.Context;

public final class ConfigFlag implements Flag, FlagValue, FlagEntry {
  public final String packageName;
  public final String name;
  private final Supplier<Object> defaultValue;
  private volatile boolean resolved;
  private Object value;

  ConfigFlag(String packageName, String name, Supplier<Object> defaultValue) {
    this.packageName = packageName;
    this.name = name;
    this.defaultValue = defaultValue;
  }

  static ConfigFlag of(String packageName, String name, Object defaultValue) {
    return new ConfigFlag(packageName, name, () -> defaultValue);
  }

  /** A proto flag: the default is base64 (web-safe, unpadded) bytes, read by the parser. */
  static ConfigFlag ofProto(
      String packageName, String name, Function<byte[], ?> parser, String base64Default) {
    return new ConfigFlag(
        packageName,
        name,
        () ->
            parser.apply(
                android.util.Base64.decode(
                    base64Default,
                    android.util.Base64.URL_SAFE
                        | android.util.Base64.NO_WRAP
                        | android.util.Base64.NO_PADDING)));
  }

  @Override
  public Object get() {
    if (!resolved) {
      synchronized (this) {
        if (!resolved) {
          value = defaultValue.get();
          resolved = true;
        }
      }
    }
    return value;
  }

  public Object read(Context context) {
    return get();
  }

  @Override
  public Object valueFor(Context context) {
    return get();
  }

  @Override
  public Object get(Context context) {
    return get();
  }

  @Override
  public String toString() {
    return packageName + "/" + name;
  }
}
