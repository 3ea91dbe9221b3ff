/*
 * Mutable settings bag read by RecognizerPool's constructor. recognizerCount defaults to 1,
 * options and settings to their default instances, and the rest to null or 0.
 */
package unnamed;

public final class RecognizerConfig {
    public SessionFactory sessionFactory;
    public int sampleRate;
    public NetworkStabilityChecker handlerFactory;
    public ErrorListener errorHandler;
    public ValueHolder listener;
    public FormatterCallbacks storage;
    public AudioSinkWrapper fallback;
    public int recognizerCount = 1;
    public AudioConfig options = AudioConfig.defaultInstance;
    public FormatterConfig settings = FormatterConfig.defaultInstance;
}
