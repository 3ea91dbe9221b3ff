package unnamed;

/** Collects the parts of a SegmentFactors; all three must be set. */
public final class SegmentFactorsBuilder {
    public CharSequence formattedResult;
    public Object updateType;
    public Object updateConversationTimeConsumed;

    public SegmentFactorsBuilder(Object unused) {
    }

    public final void setUpdateType(TranscriptUpdateType updateType) {
        if (updateType == null) {
            throw new NullPointerException("Null updateType");
        }
        this.updateType = updateType;
    }
}
