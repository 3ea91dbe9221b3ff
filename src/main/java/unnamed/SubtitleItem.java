package unnamed;

/**
 * One search hit shown by SearchBannerController: the uuid of the transcript that holds it, and the
 * hit's character offset within that transcript's text, and the second number of its match range
 * (nothing in this tree reads it yet).
 */
public final class SubtitleItem {
    public final String id;
    public final int offset;
    public final int rangeEnd;

    public SubtitleItem(String id, int offset, int rangeEnd) {
        this.id = id;
        this.offset = offset;
        this.rangeEnd = rangeEnd;
    }
}
