/*
 * Parcelable holder of two lists, written as safe-parcel fields 1 and 2.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

import java.util.ArrayList;
import java.util.List;

public final class PasskeyList extends AbstractSafeParcelable {
    public static final Parcelable.Creator<PasskeyList> CREATOR = new ParcelCreatorFactory(19);
    public final List primaryList;
    public final List secondaryList;

    public PasskeyList(List list, List list2) {
        // Null arguments become empty lists, so the fields are never null and writeToParcel always
        // writes a list; non-null lists are kept as given.
        this.primaryList = list == null ? new ArrayList() : list;
        this.secondaryList = list2 == null ? new ArrayList() : list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        List list = this.primaryList;
        int x = ClientConnector.beginHeader(parcel, 20293);
        ClientConnector.writeList(parcel, 1, list);
        ClientConnector.writeList(parcel, 2, this.secondaryList);
        ClientConnector.finishHeader(parcel, x);
    }
}
