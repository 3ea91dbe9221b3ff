/*
 * A parcelable with no fields, created through a shared creator factory.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

public final class EmptyParcelable extends AbstractSafeParcelable {
  public static final Parcelable.Creator<EmptyParcelable> CREATOR = new ParcelCreatorFactory(11);

  public EmptyParcelable() {}

  @Override
  public final void writeToParcel(Parcel parcel, int i) {
    // The header is opened and closed at once, so the parcel records an object with nothing inside
    // it.
    int headerPosition = ClientConnector.beginHeader(parcel, 20293);
    ClientConnector.finishHeader(parcel, headerPosition);
  }

  public EmptyParcelable(int i) {
    super(0);
  }
}
