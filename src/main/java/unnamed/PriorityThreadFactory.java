/*
 * ThreadFactory that gives each thread both an Android nice value and a Java priority. The
 * runnable is wrapped in a kind-0 DispatchRunnable, which calls Process.setThreadPriority inside
 * the new thread before running the original. The Java priority comes from the
 * ThreadPools.PRIORITIES table.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;

public final class PriorityThreadFactory implements ThreadFactory {
    public final int priority;
    public final ThreadFactory delegate;

    public PriorityThreadFactory(final int priority, final ThreadFactory delegate) {
        this.priority = priority;
        this.delegate = delegate;
    }

    /** Threads made by the default thread factory. */
    public PriorityThreadFactory(final int priority) {
        this(priority, java.util.concurrent.Executors.defaultThreadFactory());
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final int[] priorities = ThreadPools.PRIORITIES;
        final int priority = this.priority;
        // Maps the Android nice value to a Java thread priority from 1 to 10.
        int index = 0;
        int threadPriority;
        while (true) {
            threadPriority = 10;
            if (index >= 10) {
                break;
            }
            threadPriority = index + 1;
            // Picks the first table entry that the nice value reaches: 19 gives 1, 0 gives 5, and
            // -20 passes all ten entries and gives 10.
            if (priority >= priorities[index]) {
                break;
            }
            ++index;
        }
        final Thread thread = this.delegate.newThread(new DispatchRunnable(priority, runnable, 0));
        thread.getClass();
        thread.setPriority(threadPriority);
        return thread;
    }
}
