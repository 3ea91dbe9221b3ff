package unnamed;

/** A recognizer whose speech detection (endpointing) settings can change while it runs. */
public interface DetectionAware {
  void updateDetectionSettings(DetectionSettings detectionSettings);
}
