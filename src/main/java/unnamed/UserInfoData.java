/*
 * Mutable parcelable holding two strings, two lists and a ParcelableInfo, written as safe-parcel
 * fields 1 to 5.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class UserInfoData extends ParcelableModel {
    public static final Parcelable.Creator<UserInfoData> CREATOR = new ParcelCreatorFactory(18);
    public String primaryValue;
    public String secondaryValue;
    public List primaryList;
    public List secondaryList;
    public ParcelableInfo info;

    /**
     * Values are stored as given; nulls are accepted and passed to the writer unchanged.
     */
    public UserInfoData(String str, String str2, List list, List list2, ParcelableInfo parcelableInfo) {
        this.primaryValue = str;
        this.secondaryValue = str2;
        this.primaryList = list;
        this.secondaryList = list2;
        this.info = parcelableInfo;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        int x = ClientConnector.beginHeader(parcel, 20293);
        ClientConnector.writeString(parcel, 1, this.primaryValue);
        ClientConnector.writeString(parcel, 2, this.secondaryValue);
        ClientConnector.writeList(parcel, 3, this.primaryList);
        ClientConnector.writeList(parcel, 4, this.secondaryList);
        ClientConnector.writeParcelable(parcel, 5, this.info, i);
        ClientConnector.finishHeader(parcel, x);
    }

    /**
     * Leaves every field null until it is assigned.
     */
    public UserInfoData() {
    }

    /**
     * Also leaves every field null; the int is ignored, and 0 goes to the ParcelableModel
     * constructor instead.
     */
    public UserInfoData(int i) {
        super(0);
    }
}
