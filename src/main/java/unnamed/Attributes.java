package unnamed;

public final class Attributes {
    /**
     * One entry, so index 0 of an attribute array obtained with these ids holds progress_loading.
     */
    public static final int[] ATTRIBUTE_IDS = {R.attr.progress_loading};

    /** Attributes ScrollTextFlowLayout reads from its XML: index 0 is its text colour. */
    public static final int[] SCROLL_TEXT_FLOW_LAYOUT = {android.R.attr.textColor};
}
