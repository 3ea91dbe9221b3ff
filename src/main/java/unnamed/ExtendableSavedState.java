/*
 * Saved view state that adds a map from string keys to Bundles on top of the parent state. The
 * parcel carries the count, then all keys, then all bundles. The parcel constructor reads them
 * back in that same order and refills the map pair by pair.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

public final class ExtendableSavedState extends bhy {
    public static final Parcelable.Creator<ExtendableSavedState> CREATOR = new euu(4);
    public final awy items;

    public ExtendableSavedState(Parcelable parcelable) {
        super(parcelable);
        this.items = new awy(0);
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel parcel, int flags) {
        super.writeToParcel(parcel, flags);
        awy states = this.items;
        int size = states.f;
        parcel.writeInt(size);
        String[] strArr = new String[size];
        Bundle[] bundleArr = new Bundle[size];
        // Keys and values fill parallel arrays, so index i pairs a key with its bundle on both
        // sides of the parcel.
        for (int index = 0; index < size; index++) {
            strArr[index] = (String) states.d(index);
            bundleArr[index] = (Bundle) states.g(index);
        }
        parcel.writeStringArray(strArr);
        parcel.writeTypedArray(bundleArr, 0);
    }

    @Override
    public final String toString() {
        return "ExtendableSavedState{" + Integer.toHexString(System.identityHashCode(this)) + " states=" + this.items.toString() + "}";
    }

    public ExtendableSavedState(Parcel parcel, ClassLoader classLoader) {
        super(parcel, classLoader);
        // The count read here sizes both arrays, matching the writeInt in writeToParcel.
        String[] strArr = new String[parcel.readInt()];
        parcel.readStringArray(strArr);
        Bundle[] bundleArr = new Bundle[strArr.length];
        parcel.readTypedArray(bundleArr, Bundle.CREATOR);
        this.items = new awy(strArr.length);
        for (int i = 0; i < strArr.length; i++) {
            this.items.put(strArr[i], bundleArr[i]);
        }
    }
}
