// Stand-in for kotlinx.atomicfu's TraceBase (the trace an atomic value records its changes to);
// NONE, the only one used, records nothing.
package unnamed;

public class ConfigKey {
  public static final ConfigKey NONE = new ConfigKey();
}
