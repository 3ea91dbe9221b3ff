/*
 * Answers every transaction, whatever its code or data, by writing whether recent access occurred
 * into the reply. It does so only when each package that shares the caller's UID passes
 * AccessChecker.
 */
package unnamed;

import android.os.Binder;
import android.os.Parcel;

import com.google.audio.hearing.visualization.accessibility.scribe.service.RecentAccessCheckService;

public final class RecentAccessBinder extends Binder {
    final RecentAccessCheckService service;

    public RecentAccessBinder(RecentAccessCheckService recentAccessCheckService) {
        this.service = recentAccessCheckService;
    }

    @Override // android.os.Binder
    public final boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        RecentAccessCheckService recentAccessCheckService = this.service;
        int callingUid = Binder.getCallingUid();
        String[] packagesForUid = recentAccessCheckService.getPackageManager().getPackagesForUid(callingUid);
        if (packagesForUid == null) {
            // Returning false leaves the reply empty and marks the call unhandled; a UID with no
            // packages lands here.
            return false;
        }
        for (int i = 0; i < packagesForUid.length; i++) {
            // One disallowed package under a shared UID is enough to refuse the whole call.
            if (!AccessChecker.getInstance(recentAccessCheckService.getApplicationContext()).isAllowed(packagesForUid[i])) {
                return false;
            }
        }
        reply.writeBoolean(RecentAccessHelper.isRecentAccess(recentAccessCheckService.getApplicationContext()));
        return true;
    }
}
