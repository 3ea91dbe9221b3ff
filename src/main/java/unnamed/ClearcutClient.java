/*
 * Supplies the service-specific parts that a ServiceClient needs to reach the Clearcut logger
 * service. These are the start action, the interface descriptor, a minimum APK version and the two
 * required features. createServiceInterface turns the binder the service returns into a
 * ClearcutServiceProxy.
 */
package unnamed;

import android.content.Context;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import com.google.android.gms.common.Feature;

/**
 * Client used to connect a ClearcutLogger to the remote Clearcut service API.
 */
public final class ClearcutClient extends ServiceClient {

  public ClearcutClient(
      Context context,
      Looper callbackLooper,
      ClientOptions clientOptions,
      ConnectionListener connectionCallbacks,
      ConnectionFailedListener failedListener) {
    super(
        context, callbackLooper, 40,
        clientOptions, connectionCallbacks, failedListener);
  }

  @Override
  public final int getMinApkVersion() {
    return 11925000;
  }

  @Override
  protected final IInterface createServiceInterface(IBinder binder) {
    // A null binder produces a null interface rather than a proxy.
    if (binder == null) {
      return null;
    }

    // queryLocalInterface returns a non-null object only when the binder lives in this process and
    // implements this descriptor.
    IInterface localInterface =
        binder.queryLocalInterface("com.google.android.gms.clearcut.internal.IClearcutLoggerService");

    // An in-process object that is already a ClearcutServiceProxy is reused, and any other binder
    // is wrapped in a new proxy.
    if (localInterface instanceof ClearcutServiceProxy) {
      return (ClearcutServiceProxy) localInterface;
    } else {
      return new ClearcutServiceProxy(binder);
    }
  }

  @Override
  protected final String getServiceDescriptor() {
    // This is the same descriptor string that createServiceInterface queries and that
    // ClearcutServiceProxy passes to its base class.
    return "com.google.android.gms.clearcut.internal.IClearcutLoggerService";
  }

  @Override
  protected final String getStartServiceAction() {
    return "com.google.android.gms.clearcut.service.START";
  }

  @Override
  public final Feature[] getRequiredFeatures() {
    // The array returns both features, so a connection needs both the logging feature and the
    // extended feature.
    return new Feature[] {ClearcutFeatures.loggingFeature, ClearcutFeatures.extendedFeature};
  }
}
