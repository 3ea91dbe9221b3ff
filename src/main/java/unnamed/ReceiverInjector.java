/*
 * The injection hook that the first broadcast uses to fill in a LowBatteryReceiver's dependencies.
 */
package unnamed;

public interface ReceiverInjector {
  void inject(LowBatteryReceiver receiver);
}
