package unnamed;

/** Told when the device goes online or offline. */
public interface OfflineStateObserver {
  void onNetworkStateChanged(boolean connected);
}
