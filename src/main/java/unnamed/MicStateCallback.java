package unnamed;

/**
 * Told when the available microphones change (MicrophoneInformationProvider's listeners): the
 * main screen then hands the engine the microphone to use, the settings screen refreshes its list.
 */
public interface MicStateCallback extends BluetoothListener {
}
