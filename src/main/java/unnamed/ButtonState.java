package unnamed;

/**
 * How ScribeAccessibilityService offers itself. UNKNOWN until the accessibility button's support
 * is resolved; then the system's accessibility button, or the service's own floating button where
 * that button is not supported.
 */
public enum ButtonState {
    UNKNOWN,
    ACCESSIBILITY_BUTTON,
    FLOATING_BUTTON
}
