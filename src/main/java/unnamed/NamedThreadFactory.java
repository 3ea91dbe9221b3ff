package unnamed;

import java.util.concurrent.ThreadFactory;

public final class NamedThreadFactory implements ThreadFactory {
    public final ThreadFactory delegate;
    public final ConfigValue counter;
    public final String namePrefix;

    public NamedThreadFactory(final ThreadFactory delegate, final String namePrefix, final ConfigValue configValue) {
        this.delegate = delegate;
        this.namePrefix = namePrefix;
        this.counter = configValue;
    }

    @Override
    public final Thread newThread(final Runnable runnable) {
        final int[] priorities = ThreadPools.PRIORITIES;
        final Thread thread = this.delegate.newThread(runnable);
        thread.getClass();
        // The thread name is namePrefix followed by text derived from the counter's next value.
        // The delegate still creates and configures the thread.
        thread.setName(this.namePrefix.concat(String.valueOf(jxr.g(String.valueOf(this.counter.next()), 2, '0'))));
        return thread;
    }
}
