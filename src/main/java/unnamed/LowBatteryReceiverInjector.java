package unnamed;

/**
 * The application component's side of ReceiverInjector: LowBatteryReceiver casts the component to
 * ReceiverInjector to have its notifier injected.
 */
public interface LowBatteryReceiverInjector extends ReceiverInjector {
}
