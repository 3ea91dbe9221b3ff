/*
 * Consumer whose behaviour is chosen by kind and whose target is cast on each call, so target must
 * be an ImmutableList.Builder whenever kind is 5, or accept throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;

import java.util.function.Consumer;

/**
 * Consumers with one target. Kind 5 adds each value to an ImmutableList builder.
 */
public final class CollectConsumer implements Consumer {
    private final int kind;
    public final Object target;

    public CollectConsumer(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            case 5:
                ((ImmutableList.Builder) target).add(value);
                return;
            // Any other kind ignores the value without failing.
            default:
                return;
        }
    }
}
