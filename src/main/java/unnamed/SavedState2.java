/*
 * Saved view state that adds one checked flag after the superclass state.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;
import android.view.View;

public final class SavedState2 extends View.BaseSavedState {
    public static final Parcelable.Creator<SavedState2> CREATOR = new SavedStateCreator(6);
    boolean checked;

    public SavedState2(Parcel source) {
        super(source);
        // Must mirror writeToParcel: superclass state first, then a single byte where any nonzero
        // value means checked.
        this.checked = source.readByte() != 0;
    }

    public SavedState2(Parcelable superState) {
        super(superState);
    }

    @Override
    public final void writeToParcel(Parcel dest, int i) {
        super.writeToParcel(dest, i);
        dest.writeByte(this.checked ? (byte) 1 : (byte) 0);
    }
}
