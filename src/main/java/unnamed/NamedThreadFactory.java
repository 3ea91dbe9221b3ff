/*
 * ThreadFactory that takes threads from a delegate factory and renames them. With a ConfigValue
 * counter, each name is the prefix followed by counter.next() padded to at least two digits.
 * Without a counter, a non-null format is filled from the AtomicLong count, and a non-null daemon
 * flag is applied.
 */
package unnamed;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final ConfigValue counter;
    public final String namePrefix;
    // Set only by the four-argument form: a format filled with a running count, and a daemon flag.
    public final AtomicLong count;
    public final Boolean daemon;

    public NamedThreadFactory(final ThreadFactory delegate, final String namePrefix, final ConfigValue configValue) {
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.counter = configValue;
        this.count = null;
        this.daemon = null;
    }

    /** Names threads by formatting nameFormat with count (when a format is given) and sets daemon when non-null. */
    public NamedThreadFactory(final ThreadFactory delegate, final String nameFormat, final AtomicLong count, final Boolean daemon) {
        this.delegate = delegate;
        this.namePrefix = nameFormat;
        this.counter = null;
        this.count = count;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        // Only the four-argument form leaves counter null; a non-null format there needs a
        // non-null count for getAndIncrement.
        if (this.counter == null) {
            final Thread thread = this.delegate.newThread(runnable);
            if (this.namePrefix != null) {
                thread.setName(String.format(java.util.Locale.ROOT, this.namePrefix, this.count.getAndIncrement()));
            }
            if (this.daemon != null) {
                thread.setDaemon(this.daemon);
            }
            return thread;
        }
        final int[] priorities = ThreadPools.PRIORITIES;
        final Thread thread = this.delegate.newThread(runnable);
        thread.getClass();
        // With prefix "pool-", a counter value of 3 gives "pool-03" and 12 gives "pool-12"; values
        // of three or more digits are left uncut.
        thread.setName(this.namePrefix.concat(String.valueOf(kotlin.text.StringsKt.padStart(String.valueOf(this.counter.next()), 2, '0'))));
        return thread;
    }
}
