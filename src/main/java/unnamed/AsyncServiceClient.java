/*
 * Queues request callbacks for one background worker and fetches a service result within a time
 * limit. enqueueRequest wraps the callback in a BackgroundTask, puts it on pendingRequests and
 * submits a DispatchTask to the one-thread executor, so dispatches run one after another in the
 * order they were submitted. getServiceResult instead blocks its own caller on the provider built
 * once from the application context.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class AsyncServiceClient {
    public final ArrayBlockingQueue pendingRequests;
    private final Context context;
    private final ServiceClient serviceProvider;
    private final ExecutorService executor;
    public final ArrayList listeners;

    protected AsyncServiceClient(Context c) {
        // The queue holds 200 tasks. When it is full, offer below returns false and drops the
        // task, but the DispatchTask is still submitted.
        ArrayBlockingQueue arrayBlockingQueue = new ArrayBlockingQueue(200);
        this.pendingRequests = arrayBlockingQueue;
        // Only the application context is kept, so this client does not hold on to an activity.
        Context applicationContext = c.getApplicationContext();
        this.context = applicationContext;
        this.listeners = new ArrayList();
        this.serviceProvider = ServiceClientFactory.create(applicationContext);
        // There is a single worker thread, so submitted dispatches never overlap.
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final void addListener(Object obj) {
        ArrayList arrayList = this.listeners;
        synchronized (arrayList) {
            if (!arrayList.contains(obj)) {
                arrayList.add(obj);
            }
        }
    }

    public void enqueueRequest(ResultCallback2 callback) {
        ArrayList arrayList = this.listeners;
        // This takes the listeners lock, the same one addListener takes, while it queues and
        // submits.
        synchronized (arrayList) {
            BackgroundTask task = new BackgroundTask(this, callback, 11, null);
            this.pendingRequests.offer(task);
            this.executor.submit(new DispatchTask(this, 17));
        }
    }

    public final ServiceResponse getServiceResult() {
        try {
            return (ServiceResponse)
                    SoundEventRegistry.awaitResult(
                            this.serviceProvider.request(), 5L, TimeUnit.SECONDS);
        } catch (InterruptedException | ExecutionException | TimeoutException e) {
            // Restores the interrupt flag that catching the exception cleared. Every failure, a
            // timeout included, returns null, so callers must check for it.
            if (e instanceof InterruptedException) {
                Thread.currentThread().interrupt();
            }
            return null;
        }
    }
}
