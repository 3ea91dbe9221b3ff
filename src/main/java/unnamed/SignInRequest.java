/*
 * Parcelable sign-in request carrying two lists, user info, an identifier, and optional metadata
 * and info, written as safe-parcel fields 1 to 6.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public final class SignInRequest extends ParcelableModel {
    public static final Parcelable.Creator<SignInRequest> CREATOR = new ParcelCreatorFactory(17);
    public final List primaryList;
    public final UserInfoData userInfo;
    public final String identifier;
    public final ParcelableMetadata metadata;
    public final ParcelableInfo info;
    public final List secondaryList;

    public SignInRequest(List list, UserInfoData userInfoData, String str, ParcelableMetadata parcelableMetadata, ParcelableInfo parcelableInfo, List list2) {
        // Both lists and userInfo must be non-null and the identifier non-empty; metadata and info
        // are stored unchecked and may be null.
        ClientConnector.checkNotNull(list);
        this.primaryList = list;
        ClientConnector.checkNotNull(userInfoData);
        this.userInfo = userInfoData;
        ClientConnector.checkNotEmpty(str);
        this.identifier = str;
        this.metadata = parcelableMetadata;
        this.info = parcelableInfo;
        ClientConnector.checkNotNull(list2);
        this.secondaryList = list2;
    }

    @Override
    public final void writeToParcel(Parcel parcel, int i) {
        // Field ids follow constructor order: primaryList 1, userInfo 2, identifier 3, metadata 4,
        // info 5, secondaryList 6; the flags i are passed on to the nested parcelables.
        List list = this.primaryList;
        int x = ClientConnector.beginHeader(parcel, 20293);
        ClientConnector.writeList(parcel, 1, list);
        ClientConnector.writeParcelable(parcel, 2, this.userInfo, i);
        ClientConnector.writeString(parcel, 3, this.identifier);
        ClientConnector.writeParcelable(parcel, 4, this.metadata, i);
        ClientConnector.writeParcelable(parcel, 5, this.info, i);
        ClientConnector.writeList(parcel, 6, this.secondaryList);
        ClientConnector.finishHeader(parcel, x);
    }
}
