/*
 * Holds a DEFAULT_FLAGS constant of zero; loading the class reads three system properties and
 * looks up a logger for this class.
 */
package unnamed;

import java.util.logging.Logger;

final class RuntimeInfo {
  public static final int DEFAULT_FLAGS = 0;

  static {
    System.getProperty("java.specification.version");
    final var string = System.getProperty("com.google.appengine.runtime.version");
    final var string2 = System.getProperty("org.eclipse.jetty.util.log.class");
    final var logger = Logger.getLogger(RuntimeInfo.class.getName());
  }

}
