/*
 * Mutable holder for the values of a layout pass: flags, counters, offsets and two direction
 * fields.
 */
package unnamed;

public final class LayoutState
{
    public boolean preLayout;
    public boolean infinite;
    public int available;
    public int flexLinePosition;
    public int position;
    public int offset;
    public int scrollingOffset;
    public int lastScrollDelta;
    public int itemDirection;
    public int layoutDirection;
    
    public LayoutState() {
        super();
        // Both directions start at 1, while all other fields keep the Java defaults of 0 or false.
        this.itemDirection = 1;
        this.layoutDirection = 1;
    }
    
    /**
     * Static helper that puts itemDirection back to 1 and leaves layoutDirection untouched.
     */
    public static void resetItemDirection(final LayoutState layoutState) {
        layoutState.itemDirection = 1;
    }
    
    @Override
    public String toString() {
        return "LayoutState{mAvailable=" + this.available + ", mFlexLinePosition=" + this.flexLinePosition + ", mPosition=" + this.position + ", mOffset=" + this.offset + ", mScrollingOffset=" + this.scrollingOffset + ", mLastScrollDelta=" + this.lastScrollDelta + ", mItemDirection=" + this.itemDirection + ", mLayoutDirection=" + this.layoutDirection + '}';
    }
}
