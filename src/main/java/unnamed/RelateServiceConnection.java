/*
 * Bridges service binding callbacks to one of two owners, chosen by mode. In mode 0 it asks the
 * bound service for a single yes/no answer and hands it to the main thread, while each failure
 * callback releases the checker with false. In other modes each callback becomes a ServiceEvent
 * code for a SetupServiceProvider: 4 on connect with a binder, 5 on connect with a null binder or
 * on disconnect, 6 on null binding, and 7 when the binding dies.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Handler;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;
import android.os.Parcel;
import android.os.RemoteException;

public final class RelateServiceConnection implements ServiceConnection {
    // 0 reports to a RelateAvailabilityChecker; any other value reports to a SetupServiceProvider.
    private final int mode;
    /**
     * Its runtime type must match mode, or the casts in the callbacks throw ClassCastException.
     */
    public final Object callback;

    public RelateServiceConnection(Object callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override // android.content.ServiceConnection
    public final void onNullBinding(ComponentName componentName) {
        if (this.mode == 0) {
            ((RelateAvailabilityChecker) this.callback).release(false);
            return;
        }
        ServiceEvent event = new ServiceEvent(6);
        ((SetupServiceProvider) this.callback).onServiceEvent(event);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        int eventCode;
        if (this.mode == 0) {
            Parcel data = Parcel.obtain();
            Parcel reply = Parcel.obtain();
            try {
                boolean isAvailable = false;
                if (iBinder != null) {
                    // Transaction code 1 is sent with an empty parcel and flag 0, so the call
                    // waits for the reply, whose first boolean is the answer; a null binder leaves
                    // the answer false.
                    iBinder.transact(1, data, reply, 0);
                    isAvailable = reply.readBoolean();
                }
                RelateAvailabilityChecker.logger.atInfo()
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/language/RelateAvailabilityChecker$1", "onServiceConnected", 45, "RelateAvailabilityChecker.java")
                        .log("isRelateAvailable=%b", isAvailable);
                // Posting to the main looper delivers the result on the main thread, whichever
                // thread runs this callback.
                new Handler(Looper.getMainLooper()).post(new ConditionalRunnable(this, isAvailable, 2));
                return;
            } catch (RemoteException e) {
                // A failed transaction is reported as unavailable.
                new Handler(Looper.getMainLooper()).post(new ConditionalRunnable(this, false, 2));
                return;
            } finally {
                // This runs after either return, giving the pooled parcels back once the answer
                // has been read.
                data.recycle();
                reply.recycle();
            }
        }
        if (iBinder != null) {
            eventCode = 4;
        } else {
            SetupServiceProvider.logger.warn("Binder is null when onServiceConnected was called!");
            eventCode = 5;
        }
        SetupCompatServiceProxy service;
        if (iBinder == null) {
            service = null;
        } else {
            // A binder from the same process yields its local interface directly; otherwise the
            // binder is wrapped in a new proxy.
            IInterface localInterface = iBinder.queryLocalInterface("com.google.android.setupcompat.ISetupCompatService");
            service = localInterface instanceof SetupCompatServiceProxy
                    ? (SetupCompatServiceProxy) localInterface
                    : new SetupCompatServiceProxy(iBinder);
        }
        ((SetupServiceProvider) this.callback).onServiceEvent(new ServiceEvent(eventCode, service));
    }

    @Override // android.content.ServiceConnection
    public final void onBindingDied(ComponentName componentName) {
        if (this.mode == 0) {
            ((RelateAvailabilityChecker) this.callback).release(false);
            return;
        }
        ServiceEvent event = new ServiceEvent(7);
        ((SetupServiceProvider) this.callback).onServiceEvent(event);
    }

    @Override // android.content.ServiceConnection
    public final void onServiceDisconnected(ComponentName componentName) {
        if (this.mode == 0) {
            ((RelateAvailabilityChecker) this.callback).release(false);
            return;
        }
        ServiceEvent event = new ServiceEvent(5);
        ((SetupServiceProvider) this.callback).onServiceEvent(event);
    }
}
