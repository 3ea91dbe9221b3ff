/*
 * Binder proxy that passes the given IBinder and the advertising-ID service interface descriptor
 * to ProxyBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AdIdServiceProxy extends ProxyBase implements IInterface {
    public AdIdServiceProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.ads.identifier.internal.IAdvertisingIdService");
    }
}
