/*
 * Declares a named source of a byte payload, with an enabled flag and keyed callback subscription.
 */
package unnamed;

import java.util.function.Consumer;

public interface SoundModelSource {
  String getName();

  void subscribe(String key, Consumer callback);

  boolean isEnabled();

  byte[] getData();
}
