package unnamed;

/**
 * A listener AccessibilityMetrics offers for speech recognition result updates. Nothing in the
 * tree calls it, so it declares no methods.
 */
public interface RecognitionResultListener {
}
