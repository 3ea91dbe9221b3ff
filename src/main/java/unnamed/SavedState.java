/*
 * Parcelable holder of an anchor position and offset, written and read as two ints in that order.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class SavedState implements Parcelable
{
    public static final Creator<SavedState> CREATOR;
    public int anchorPosition;
    public int anchorOffset;

    public void invalidateAnchor() {
        // Only the position is cleared, and anchorOffset keeps its value.
        this.anchorPosition = -1;
    }

    public boolean isAnchorValid(final int itemCount) {
        // The anchor is valid when 0 <= anchorPosition < itemCount. With itemCount 5, position 4
        // passes while 5 and -1 fail.
        return this.anchorPosition >= 0 && this.anchorPosition < itemCount;
    }
    
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public String toString() {
        return "SavedState{mAnchorPosition=" + this.anchorPosition + ", mAnchorOffset=" + this.anchorOffset + '}';
    }
    
    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeInt(this.anchorPosition);
        dest.writeInt(this.anchorOffset);
    }
    
    public SavedState(final Parcel in) {
        super();
        this.anchorPosition = in.readInt();
        this.anchorOffset = in.readInt();
    }
    
    /**
     * Leaves anchorPosition at 0, not -1, so a fresh instance counts as valid whenever itemCount
     * is positive.
     */
    public SavedState() {
        super();
    }
    
    public SavedState(final SavedState other) {
        super();
        this.anchorPosition = other.anchorPosition;
        this.anchorOffset = other.anchorOffset;
    }

    // The argument is not used.
    public SavedState(final int ignored) {
        super();
    }
    
    static {
        CREATOR = new FlexParcelCreator(5);
    }
}
