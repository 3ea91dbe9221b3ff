package unnamed;

/** Entry point for a new custom-sounds detector (see DetectionComponent). */
public interface DetectorSource {

  CustomSoundsDetector getDetector();
}
