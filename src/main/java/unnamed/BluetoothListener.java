package unnamed;

/** Told when the list of available microphones changes (a Bluetooth headset comes or goes). */
public interface BluetoothListener {
  void onMicrophonesChanged();
}
