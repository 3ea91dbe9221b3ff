package unnamed;

/**
 * A recognizer that can run on the cloud or on the device. Its model config carries both the
 * detection settings (given to the detector) and the ASR settings (given to the service switcher
 * and to the holder the next session is made from).
 */
public abstract class HybridRecognizer implements SessionFactory {
  public ModelConfig config = ModelConfig.defaultInstance;
  public final DetectionAware detector;
  public final ServiceSwitcher serviceSwitcher = new ServiceSwitcher();
  public final RecognizerHolder holder = new RecognizerHolder();

  protected HybridRecognizer(DetectionAware detector) {
    this.detector = detector;
  }
}
