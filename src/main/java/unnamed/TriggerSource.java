package unnamed;

/**
 * Lists the three recognized trigger sources, with UNKNOWN as fallback.
 */
public enum TriggerSource {
    UNKNOWN,
    ACCESSIBILITY_BUTTON,
    FLOATING_BUTTON
}
