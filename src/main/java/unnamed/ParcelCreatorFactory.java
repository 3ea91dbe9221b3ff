/*
 * Rebuilds safe-parcelable objects from a Parcel for one class per instance, chosen by the kind
 * fixed at construction. createFromParcel reads the object header to learn where the object's data
 * ends, then reads field headers until that position. It stores each known field by its number,
 * skips the rest, and checks that reading stopped exactly at the end before it calls the class's
 * constructor. newArray uses the same kind to pick the type of array it makes.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;
import java.util.List;

/**
 * Parcelable.Creator of several safe-parcelable classes, picked by kind: 11 EmptyParcelable,
 * 16 LongPair, 17 SignInRequest, 18 UserInfoData, 19 PasskeyList. Each reads back the fields its
 * class's writeToParcel writes, by the same field numbers; unknown fields are skipped. Lists are
 * read as the plain Parcel lists ClientConnector.writeList writes.
 */
public final class ParcelCreatorFactory implements Parcelable.Creator {
    /**
     * Any value other than 16 to 19 falls to the EmptyParcelable branch in both methods, not only
     * 11.
     */
    private final int kind;

    public ParcelCreatorFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // The returned position is where this object's data ends; every field loop below stops
        // there.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        // Used by readList to load the classes of list elements it unparcels.
        ClassLoader loader = ParcelCreatorFactory.class.getClassLoader();
        switch (kind) {
            case 16: {
                // A field missing from the parcel leaves its long at 0.
                long first = 0L;
                long second = 0L;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    // getFieldId takes the field number out of the header; for example, a header
                    // for field 2 sends its long into second.
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            first = SafeParcelReader.readLong(parcel, header);
                            break;
                        case 2:
                            second = SafeParcelReader.readLong(parcel, header);
                            break;
                        default:
                            // Skipping by the size the header gives leaves the position at the
                            // next field's header, so fields this reader does not know are passed
                            // over.
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                // Throws if reading ended anywhere but exactly at end, which marks the data as
                // malformed.
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new LongPair(first, second);
            }
            case 17: {
                // Lists start empty rather than null, so a missing field 1 or 6 gives an empty
                // list, while the objects and the string stay null when absent.
                List primaryList = new ArrayList();
                UserInfoData userInfo = null;
                String identifier = null;
                ParcelableMetadata metadata = null;
                ParcelableInfo info = null;
                List secondaryList = new ArrayList();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            SafeParcelReader.readList(parcel, header, primaryList, loader);
                            break;
                        case 2:
                            // Each nested object is read with its own class's CREATOR.
                            userInfo = SafeParcelReader.createParcelable(parcel, header, UserInfoData.CREATOR);
                            break;
                        case 3:
                            identifier = SafeParcelReader.createString(parcel, header);
                            break;
                        case 4:
                            metadata = (ParcelableMetadata) SafeParcelReader.createParcelable(parcel, header, ParcelableMetadata.CREATOR);
                            break;
                        case 5:
                            info = (ParcelableInfo) SafeParcelReader.createParcelable(parcel, header, ParcelableInfo.CREATOR);
                            break;
                        case 6:
                            SafeParcelReader.readList(parcel, header, secondaryList, loader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Fields 1 to 6 go to the constructor in field-number order.
                return new SignInRequest(primaryList, userInfo, identifier, metadata, info, secondaryList);
            }
            case 18: {
                String primaryValue = null;
                String secondaryValue = null;
                List primaryList = new ArrayList();
                List secondaryList = new ArrayList();
                ParcelableInfo info = null;
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            primaryValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 2:
                            secondaryValue = SafeParcelReader.createString(parcel, header);
                            break;
                        case 3:
                            SafeParcelReader.readList(parcel, header, primaryList, loader);
                            break;
                        case 4:
                            SafeParcelReader.readList(parcel, header, secondaryList, loader);
                            break;
                        case 5:
                            info = (ParcelableInfo) SafeParcelReader.createParcelable(parcel, header, ParcelableInfo.CREATOR);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // Both strings come before both lists, matching field numbers 1 to 4, and the info
                // object from field 5 is last.
                return new UserInfoData(primaryValue, secondaryValue, primaryList, secondaryList, info);
            }
            case 19: {
                List primaryList = new ArrayList();
                List secondaryList = new ArrayList();
                while (parcel.dataPosition() < end) {
                    int header = SafeParcelReader.readHeader(parcel);
                    switch (SafeParcelReader.getFieldId(header)) {
                        case 1:
                            SafeParcelReader.readList(parcel, header, primaryList, loader);
                            break;
                        case 2:
                            SafeParcelReader.readList(parcel, header, secondaryList, loader);
                            break;
                        default:
                            SafeParcelReader.skipUnknownField(parcel, header);
                    }
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                // A missing field leaves its list empty.
                return new PasskeyList(primaryList, secondaryList);
            }
            default: {
                // Kind 11: EmptyParcelable has no fields.
                while (parcel.dataPosition() < end) {
                    // Each field is skipped, but the loop still moves the position up to end so
                    // that ensureAtEnd passes.
                    SafeParcelReader.skipUnknownField(parcel, SafeParcelReader.readHeader(parcel));
                }
                SafeParcelReader.ensureAtEnd(parcel, end);
                return new EmptyParcelable();
            }
        }
    }

    @Override
    public final Object[] newArray(int size) {
        // Must pick the same class as createFromParcel for the same kind; for example, kind 16
        // gives LongPair[size], and any unknown kind gives an EmptyParcelable array.
        switch (kind) {
            case 16:
                return new LongPair[size];
            case 17:
                return new SignInRequest[size];
            case 18:
                return new UserInfoData[size];
            case 19:
                return new PasskeyList[size];
            default:
                return new EmptyParcelable[size];
        }
    }
}
