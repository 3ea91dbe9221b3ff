package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Parcelable.Creator of saved view states, picked by kind. Kind 6 rebuilds a SavedState2 with its
 * Parcel constructor.
 */
public final class SavedStateCreator implements Parcelable.Creator {
    private final int kind;

    public SavedStateCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel source) {
        switch (kind) {
            default:
                return new SavedState2(source);
        }
    }

    @Override
    public final Object[] newArray(int size) {
        switch (kind) {
            default:
                return new SavedState2[size];
        }
    }
}
