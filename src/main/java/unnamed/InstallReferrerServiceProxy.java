/*
 * Binder client for the install referrer service interface; it relies on BinderProxyBase for the
 * descriptor token and for transactions.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class InstallReferrerServiceProxy extends BinderProxyBase implements IInterface {
    public InstallReferrerServiceProxy(IBinder proxy) {
        super(proxy, "com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
    }
}
