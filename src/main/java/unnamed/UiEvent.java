package unnamed;

/**
 * UI event recorded with AccessibilityMetrics (survey type, kind 12; locale, kind 7). Which
 * logger call it makes is not in the tree, so nothing is logged yet.
 */
public final class UiEvent implements ResultCallback2 {
    private final int kind;
    public final Object value;

    public UiEvent(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final void onResult(Object logger) {
        switch (kind) {
            default:
                // Kinds 7 and 12: nothing in the build constructs it (its only callers, LocaleChangeListener and SurveyEventAdapter, are kept out).
                return;
        }
    }
}
