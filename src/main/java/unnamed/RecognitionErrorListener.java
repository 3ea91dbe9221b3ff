package unnamed;

/**
 * A listener AccessibilityMetrics offers for speech recognition error updates. Nothing in the
 * tree calls it, so it declares no methods.
 */
public interface RecognitionErrorListener {
}
