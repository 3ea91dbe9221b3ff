/*
 * Mutable settings read by SortKey's constructor; timeout defaults to five seconds, and
 * setDefaultTitle sets titleResId to a fixed resource.
 */
package unnamed;

import java.time.Duration;

public final class TtsOptions {
    public void setDefaultTitle() {
        this.titleResId = 2131951938;
    }

    public int retryLimit;

    public int startDelay;

    public int maxWords;

    public int queueSize;

    public int titleResId;

    public Duration timeout = Duration.ofSeconds(5L);

    public int iconResId;
}
