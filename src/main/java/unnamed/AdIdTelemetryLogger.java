/*
 * Rate-limits telemetry about advertising-ID calls. sendLogIfDue wraps one method-invocation
 * record in TelemetryData and hands it to a TelemetryClient built with the "ads_identifier:api"
 * option. It skips the send while lastSendTime is set and no more than 30 minutes old.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import com.google.android.gms.common.internal.MethodInvocation;
import com.google.android.gms.common.internal.TelemetryData;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicLong;

public final class AdIdTelemetryLogger {
    public static volatile AdIdTelemetryLogger instance;
    public static final Object lock = new Object();
    private final TelemetryClient client;
    /**
     * -1 means no send has been recorded.
     */
    public final AtomicLong lastSendTime = new AtomicLong(-1);

    public AdIdTelemetryLogger(Context context) {
        Context context2 = context;
        this.client = new TelemetryClient(context2, new ClientOptions("ads_identifier:api"));
    }

    /**
     * Being synchronized, concurrent callers on one instance do the check and the send one at a
     * time.
     */
    public final synchronized void sendLogIfDue(int method, long startTime, long endTime, int caller) {
        AtomicLong atomicLong = this.lastSendTime;
        long now = SystemClock.elapsedRealtime();
        Log.i("AdvertisingIdClient", "shouldSendLog " + atomicLong.get());
        // 1,800,000 ms is 30 minutes. With lastSendTime 1,000,000, a call at 2,800,000 returns and
        // one at 2,800,001 sends.
        if (atomicLong.get() != -1 && now - atomicLong.get() <= 1800000) {
            return;
        }
        // The completion callback receives now; this method reads lastSendTime but never writes
        // it.
        this.client.request(new TelemetryData(0, Arrays.asList(new MethodInvocation[]{new MethodInvocation(35401, method, 0, startTime, endTime, null, null, 0, caller)}))).onComplete(new TelemetryCallback(this, now, 1));
    }
}
