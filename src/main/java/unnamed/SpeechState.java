package unnamed;

/**
 * The dual-display (second screen) state the recognition bar consults (DualDisplayController):
 * while it is active the bar stays collapsed.
 */
public interface SpeechState {
    boolean isActive();
}
