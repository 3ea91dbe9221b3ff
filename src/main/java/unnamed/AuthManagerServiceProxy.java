/*
 * Binder client for the auth manager service interface; descriptor stamping and transactions come
 * from BinderProxyBase.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;

public final class AuthManagerServiceProxy extends BinderProxyBase implements IInterface {
    public AuthManagerServiceProxy(IBinder proxy) {
        super(proxy, "com.google.android.auth.IAuthManagerService");
    }
}
