/*
 * Mutable builder for FeatureRequest with untyped timeout and features fields. build requires a
 * timeout and passes the builder itself, features cast to Feature[], enabled and limit.
 */
package unnamed;

import com.google.android.gms.common.Feature;

import java.time.Duration;
import com.google.common.base.Preconditions;

public final class FeatureRequestBuilder {
    public Object timeout;
    public Object features;
    public int limit;
    public boolean enabled;

    public final FeatureRequest build() {
        // Throws IllegalArgumentException while timeout is null, so after the no-argument
        // constructor a timeout must be set before build.
        Preconditions.checkArgument(this.timeout != null, "execute parameter required");
        return new FeatureRequest(this,
                (Feature[])(this.features), this.enabled, this.limit);
    }

    public final void disable() {
        this.enabled = false;
    }

    public FeatureRequestBuilder() {
    }

    /**
     * The byte array is ignored; this variant sets enabled to true and limit to 0 and leaves
     * timeout and features null.
     */
    public FeatureRequestBuilder(byte[] unused) {
        super();
        this.enabled = true;
        this.limit = 0;
    }

    /**
     * Defaults are enabled, limit 180, features holding a 20 ms Duration, and a 10-second timeout.
     */
    public static FeatureRequestBuilder createDefault() {
        FeatureRequestBuilder builder = new FeatureRequestBuilder();
        builder.enabled = true;
        builder.features = Duration.ofMillis(20);
        builder.limit = 180;
        builder.timeout = Duration.ofSeconds(10);
        return builder;
    }
}
