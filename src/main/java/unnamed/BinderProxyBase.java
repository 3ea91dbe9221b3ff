/*
 * Base for Binder client proxies. It stamps each outgoing request with the interface descriptor
 * and wraps three transaction styles: reply returned, reply checked and discarded, and one-way.
 * Each transaction method recycles the request parcel in a finally block. Callers build a request
 * with newParcel, fill it, and must not touch it after the call.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public class BinderProxyBase implements IInterface {
    public final IBinder remote;
    private final String descriptor;

    protected BinderProxyBase(IBinder remote, String descriptor) {
        this.remote = remote;
        this.descriptor = descriptor;
    }

    /**
     * Callers write their arguments after this token; a receiving stub such as InterfaceBinderStub
     * checks the token against its own descriptor.
     */
    public final Parcel newParcel() {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken(this.descriptor);
        return obtain;
    }

    @Override
    public final IBinder asBinder() {
        return this.remote;
    }

    /**
     * readException rethrows any exception the remote side wrote into the reply; on success the
     * caller owns the returned reply and must recycle it.
     */
    public final Parcel transactAndReadReply(int what, Parcel request) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(what, request, obtain, 0);
                obtain.readException();
                return obtain;
            } catch (RuntimeException e) {
                obtain.recycle();
                throw e;
            } finally {
                request.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    public final void transactAndCheck(int what, Parcel request) {
        try {
            Parcel obtain = Parcel.obtain();
            try {
                this.remote.transact(what, request, obtain, 0);
                obtain.readException();
            } finally {
                request.recycle();
                obtain.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Flag 1 is FLAG_ONEWAY: the call returns without waiting, so there is no reply parcel.
     */
    public final void transactOneway(int what, Parcel request) {
        try {
            try {
                this.remote.transact(what, request, null, 1);
            } finally {
                request.recycle();
            }
        } catch (Throwable th) {
            throw sneakyThrow(th);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without declaring it; the return type only
     * lets callers write throw.
     */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t) throws T {
        throw (T) t;
    }
}
