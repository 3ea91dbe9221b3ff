package unnamed;

/** An audio input device by its address; FilterPredicate kind 10 keeps those with one. */
public final class AudioDevice {
  public final String address;

  public AudioDevice(String address) {
    this.address = address;
  }
}
