/*
 * Parcelable pair of longs, written in the safe-parcel field format.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelable;

public final class LongPair implements SafeParcelable {
    public static final Parcelable.Creator<LongPair> CREATOR = new ParcelCreatorFactory(16);
    public final long first;
    public final long second;

    public LongPair(long j, long j2) {
        this.first = j;
        this.second = j2;
    }

    @Override
    public final int describeContents() {
        return 0;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Writes first as field 1 and second as field 2, and finishHeader takes the position that
        // beginHeader returned.
        int x = ClientConnector.beginHeader(parcel, 20293);
        ClientConnector.writeLong(parcel, 1, this.first);
        ClientConnector.writeLong(parcel, 2, this.second);
        ClientConnector.finishHeader(parcel, x);
    }
}
