/*
 * Receives binder transactions for the Clearcut logger callback interface and turns each one into
 * a Java call. onTransact picks a branch by transaction code, reads that code's arguments from the
 * incoming parcel, and calls ParcelUtils.finishRead before acting. Codes 1, 8 and 9 call onLogged,
 * onLogEventsUploaded and onLogFailed. The base versions of these three throw
 * UnsupportedOperationException, so a subclass must override each one it expects to receive, as
 * ClearcutCallbackForwarder does for onLogged. Codes 2 to 7 read their arguments and then throw.
 * Any other code returns false.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.clearcut.LogEventParcelable;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.data.DataHolder;

/**
 * Interface for callbacks invoked by the Clearcut SystemLogging service.
 */
public class ClearcutCallbacks extends ParcelableStub implements IInterface {
  public ClearcutCallbacks() {
    // The descriptor string given to the stub names the callback interface that these transactions
    // belong to.
    super("com.google.android.gms.clearcut.internal.IClearcutLoggerCallbacks");
  }

  public void onLogged(Status status) {
    throw new UnsupportedOperationException();
  }

  @Override
  protected final boolean onTransact(int code, Parcel in, Parcel out) {
    // Every branch reads its arguments in full and then calls finishRead before it dispatches or
    // throws, so the parcel has been consumed whichever way the branch ends.
    if (code == 1) {
      Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
      ParcelUtils.finishRead(in);
      this.onLogged(status);
      return true;
    } else if (code == 2) {
      Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
      ParcelUtils.finishRead(in);
      throw new UnsupportedOperationException();
    } else if (code == 3) {
      Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
      // The long is read only to move past it in the parcel, and its value is not used.
      in.readLong();
      ParcelUtils.finishRead(in);
      throw new UnsupportedOperationException();
    } else if (code == 4) {
      Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
      ParcelUtils.finishRead(in);
      throw new UnsupportedOperationException();
    } else if (code == 5) {
      Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
      in.readLong();
      ParcelUtils.finishRead(in);
      throw new UnsupportedOperationException();
    } else if (code == 6) {
      Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
      LogEventParcelable[] events = in.createTypedArray(LogEventParcelable.CREATOR);
      ParcelUtils.finishRead(in);
      throw new UnsupportedOperationException();
    } else if (code == 7) {
      // Code 7 is the only branch whose argument is a DataHolder rather than a Status.
      DataHolder holder = (DataHolder) ParcelUtils.readParcelable(in, DataHolder.CREATOR);
      ParcelUtils.finishRead(in);
      throw new UnsupportedOperationException();
    } else if (code == 8) {
      Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
      ParcelUtils.finishRead(in);
      this.onLogEventsUploaded(status);
      return true;
    } else if (code != 9) {
      // Any code outside 1 to 9, including zero and negative codes, is reported as unhandled.
      return false;
    } else {
      Status status = (Status) ParcelUtils.readParcelable(in, Status.CREATOR);
      ParcelUtils.finishRead(in);
      this.onLogFailed(status);
      return true;
    }
  }

  public void onLogEventsUploaded(Status status) {
    throw new UnsupportedOperationException();
  }

  public void onLogFailed(Status status) {
    throw new UnsupportedOperationException();
  }
}
