package unnamed;

/**
 * A microphone-list listener that names its callback onMicrophoneChanged; it registers with
 * MicrophoneInformationProvider as a BluetoothListener.
 */
public interface MicrophoneListener extends BluetoothListener {
  void onMicrophoneChanged();

  @Override
  default void onMicrophonesChanged() {
    onMicrophoneChanged();
  }
}
