/*
 * Keeps at most one current and one next snackbar record, and times their display with a
 * main-looper Handler whose messages go to ManagerCallback. Showing and dismissing are sent as
 * messages 0 and 1 to fcv.a, carrying the token of the record's holder. A record whose weakly held
 * callback has been collected is neither shown nor dismissed. pauseTimeout, resumeTimeout and the
 * timeout callback hold lock; the other methods take no lock themselves.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import java.lang.ref.WeakReference;

public final class SnackbarManager {
    private static SnackbarManager instance;
    public SnackbarRecord currentRecord;
    public final Handler handler;
    public SnackbarRecord nextRecord;
    public final Object lock = new Object();

    private SnackbarManager() {
        this.handler = new Handler(Looper.getMainLooper(), new ManagerCallback(this));
    }

    public static SnackbarManager getInstance() {
        if (instance == null) {
            instance = new SnackbarManager();
        }
        return instance;
    }

    /**
     * Examples: 4000 waits 4000 ms, -1 waits 1500 ms, and 0 or -3 wait 2750 ms. Messages already
     * queued for this record are removed first, so a new schedule replaces the old wait instead of
     * adding a second one.
     */
    public final void scheduleTimeout(SnackbarRecord record) {
        // -2 never times out; -1 and other non-positive durations fall back to fixed delays.
        int duration;
        if (record.durationMs == -2) {
            return;
        }
        int i = record.durationMs;
        if (i > 0) {
            duration = i;
        } else {
            duration = record.durationMs == -1 ? 1500 : 2750;
        }
        Handler handler = this.handler;
        handler.removeCallbacksAndMessages(record);
        handler.sendMessageDelayed(Message.obtain(handler, 0, record), duration);
    }

    /**
     * Promotes next to current. If its callback is gone, current is cleared and nothing is shown.
     * A null next leaves current as it was.
     */
    public final void showNext() {
        SnackbarRecord snackbarRecord = this.nextRecord;
        if (snackbarRecord != null) {
            this.currentRecord = snackbarRecord;
            this.nextRecord = null;
            ActivityHolder callback2 = (ActivityHolder) ((WeakReference) snackbarRecord.holder).get();
            if (callback2 != null) {
                Object obj = callback2.token;
                Handler handler = fcv.a;
                handler.sendMessage(handler.obtainMessage(0, obj));
                return;
            }
            this.currentRecord = null;
        }
    }

    /**
     * Cancels the record's pending timeout and sends message 1 with the reason in arg1. When the
     * callback is gone it returns false and leaves any queued timeout in place.
     */
    public final boolean dismissRecord(SnackbarRecord snackbarRecord, int i) {
        ActivityHolder callback = (ActivityHolder) ((WeakReference) snackbarRecord.holder).get();
        if (callback != null) {
            this.handler.removeCallbacksAndMessages(snackbarRecord);
            Object obj = callback.token;
            Handler handler = fcv.a;
            handler.sendMessage(handler.obtainMessage(1, i, 0, obj));
            return true;
        }
        return false;
    }

    public final void pauseTimeout(ActivityHolder snackbarCallback) {
        synchronized (this.lock) {
            if (isCurrent(snackbarCallback)) {
                SnackbarRecord snackbarRecord = this.currentRecord;
                if (!snackbarRecord.paused) {
                    snackbarRecord.paused = true;
                    this.handler.removeCallbacksAndMessages(snackbarRecord);
                }
            }
        }
    }

    /**
     * Reschedules the whole duration, not the time that was left when paused.
     */
    public final void resumeTimeout(ActivityHolder snackbarCallback) {
        synchronized (this.lock) {
            if (isCurrent(snackbarCallback)) {
                SnackbarRecord snackbarRecord = this.currentRecord;
                if (snackbarRecord.paused) {
                    snackbarRecord.paused = false;
                    scheduleTimeout(snackbarRecord);
                }
            }
        }
    }

    /**
     * Matching goes through SnackbarRecord.matches, which compares the callback by identity.
     */
    public final boolean isCurrent(ActivityHolder snackbarCallback) {
        SnackbarRecord snackbarRecord = this.currentRecord;
        return snackbarRecord != null && snackbarRecord.matches(snackbarCallback);
    }

    public final boolean isNext(ActivityHolder snackbarCallback) {
        SnackbarRecord snackbarRecord = this.nextRecord;
        return snackbarRecord != null && snackbarRecord.matches(snackbarCallback);
    }
}
