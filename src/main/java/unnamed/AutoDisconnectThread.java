/*
 * Disconnects an AdIdClient after a timeout unless cancelled first. The thread starts itself in
 * the constructor and waits on a one-count latch; counting the latch down before the timeout ends
 * it quietly.
 */
package unnamed;

import java.lang.ref.WeakReference;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

final class AutoDisconnectThread extends Thread {

    private final long timeoutMillis;
    final CountDownLatch latch;
    /**
     * Held weakly so the waiting thread does not keep the client reachable; a client that is
     * already collected is skipped.
     */
    private final WeakReference clientRef;

    public AutoDisconnectThread(AdIdClient adIdClient, long timeoutMillis) {
        super("AdIdClientAutoDisconnectThread");
        this.clientRef = new WeakReference(adIdClient);
        this.timeoutMillis = timeoutMillis;
        this.latch = new CountDownLatch(1);
        start();
    }

    private final void onTimeout() {
        AdIdClient adIdClient = (AdIdClient) this.clientRef.get();
        if (adIdClient != null) {
            adIdClient.disconnect();
        }
    }

    @Override
    public final void run() {
        try {
            CountDownLatch countDownLatch = this.latch;
            long timeout = this.timeoutMillis;
            TimeUnit timeUnit = TimeUnit.MILLISECONDS;
            // await returns false only when the timeout passes before the latch reaches zero.
            if (!countDownLatch.await(timeout, timeUnit)) {
                onTimeout();
            }
        } catch (InterruptedException unused) {
            // An interrupted wait also disconnects rather than leaving the client connected.
            onTimeout();
        }
    }
}
