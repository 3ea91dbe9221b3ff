package unnamed;

/**
 * One detector of a SpeechDetectorGroup as the sink a recognizer session feeds: every call goes to
 * the detector, and the group knows which of its detectors are running.
 */
public final class SpeechDetectorHandle implements FormatterCallbacks {
  public final SpeechDetectorGroup group;
  public final SpeechDetector detector;

  public SpeechDetectorHandle(SpeechDetectorGroup group, SpeechDetector detector) {
    this.group = group;
    this.detector = detector;
  }

  @Override
  public final int getAvailable() {
    return this.detector.getAvailable();
  }

  @Override
  public final void configure(int channels, int frameSize) {
    this.detector.configure(channels, frameSize);
  }

  @Override
  public final void start() {
    this.group.runningDetectors.add(this.detector);
    this.detector.start();
  }

  @Override
  public final void write(byte[] audio, int length) {
    this.detector.write(audio, length);
  }

  @Override
  public final void stop() {
    this.detector.stop();
    this.group.runningDetectors.remove(this.detector);
  }

  @Override
  public final void start2() {
    this.detector.start2();
  }

  @Override
  public final void stop2() {
    this.detector.stop2();
  }

  @Override
  public final boolean isRunning() {
    return this.detector.isRunning();
  }
}
