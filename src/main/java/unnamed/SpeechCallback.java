package unnamed;

/**
 * What RecognitionBarController is to the type-back controller: its delegate, which the type-back
 * bar's buttons (ActionClickListener4 kinds 4 to 8) call back into.
 */
public interface SpeechCallback {
}
