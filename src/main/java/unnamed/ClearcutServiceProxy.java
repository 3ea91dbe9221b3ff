/*
 * Client-side proxy for the Clearcut logger service. sendBatch writes the callback interface and
 * then the batched error parcelable into one parcel, and sends that parcel as one-way transaction
 * 8.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.clearcut.internal.BatchedLogErrorParcelable;

public final class ClearcutServiceProxy extends ProxyBase implements IInterface {

    public ClearcutServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.clearcut.internal.IClearcutLoggerService");
    }

    public final void sendBatch(ClearcutCallbacks callback, BatchedLogErrorParcelable batchedLogRequest) {
        Parcel parcel = obtainParcel();
        ParcelUtils.writeInterface(parcel, callback);
        ParcelUtils.writeParcelable(parcel, batchedLogRequest);
        // The call is one-way, so no reply parcel is read, and any outcome can reach the caller
        // only through the callback written first.
        transactOneWay(8, parcel);
      }

}
