package unnamed;

public final class Attributes {
    /**
     * One entry, so index 0 of an attribute array obtained with these ids holds progress_loading.
     */
    public static final int[] ATTRIBUTE_IDS = {R.attr.progress_loading};
}
