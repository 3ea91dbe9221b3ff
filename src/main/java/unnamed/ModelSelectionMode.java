package unnamed;

/** How the recognizer picks between the on-device and the cloud model; number is the proto value. */
public enum ModelSelectionMode {
  AUTO(0),
  CLOUD_ONLY(1),
  ON_DEVICE_ONLY(2);

  public final int number;

  ModelSelectionMode(int number) {
    this.number = number;
  }
}
