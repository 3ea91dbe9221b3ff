/*
 * Shared thread helpers. They cover the nice-value table that PriorityThreadFactory maps to Java
 * priorities, the default factory, and a scheduled-pool builder that rejects non-positive sizes. A
 * further wrapper names threads with a prefix and a two-digit count taken from a fresh
 * ConfigValue.
 */
package unnamed;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ThreadFactory;

public final class ThreadPools {
    /**
     * Ordered from lowest to highest scheduling priority; entry i stands for Java priority i + 1,
     * so a nice value of 10 maps to 4.
     */
    public static final int[] PRIORITIES = new int[] { 19, 16, 13, 10, 0, -2, -4, -5, -6, -8 };
    public static final ThreadFactory DEFAULT_FACTORY;

    public static final ScheduledExecutorService newScheduledPool(final ThreadFactory threadFactory, final int threadCount) {
        if (threadCount > 0) {
            final ScheduledExecutorService newScheduledThreadPool = Executors.newScheduledThreadPool(threadCount, threadFactory);
            newScheduledThreadPool.getClass();
            return newScheduledThreadPool;
        }
        // A thread count of 0 or below throws IllegalArgumentException with that count in the
        // message.
        throw new IllegalArgumentException(TableInfoFormatter.surround(threadCount, "Threads (", ") must be > 0"));
    }

    public static final ThreadFactory newNamedFactory(final ThreadFactory threadFactory, final String namePrefix) {
        threadFactory.getClass();
        return new NamedThreadFactory(threadFactory, namePrefix, new ConfigValue(0, ConfigKey.NONE));
    }

    static {
        final ThreadFactory defaultThreadFactory = Executors.defaultThreadFactory();
        defaultThreadFactory.getClass();
        DEFAULT_FACTORY = defaultThreadFactory;
    }
}
