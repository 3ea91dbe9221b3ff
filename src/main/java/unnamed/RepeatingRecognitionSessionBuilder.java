package unnamed;

/** What a RepeatingRecognitionSession is built from; the recognizer pool fills it field by field. */
public final class RepeatingRecognitionSessionBuilder {
  public int sampleRate;
  public AudioConfig modelOptions;
  public TranscriptionRequestWorker formatter;
  public NetworkStabilityChecker handlerFactory;
  public ErrorListener errorHandler;
  public ValueHolder listener;
  public SessionFactory sessionFactory;
  /** 1-based: session 1 is DEVICE_DEFAULT. */
  public int sessionNumber;
  public FormatterCallbacks storage = new NoOpAudioCallback();
  public AudioSinkWrapper fallback;
}
