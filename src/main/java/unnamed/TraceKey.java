/*
 * Value key built from two immutable lists and a trace id, compared and hashed field by field;
 * toString shows only the head list, joined with " -> ".
 */
package unnamed;

import android.text.TextUtils;

import java.util.Objects;
import java.util.UUID;
import com.google.common.collect.ImmutableList;

public final class TraceKey {
    public final ImmutableList head;
    public final long generation;
    public final ImmutableList tail;
    public final UUID traceId;

    public TraceKey(ImmutableList head, ImmutableList tail, UUID traceId) {
        this.head = head;
        this.tail = tail;
        this.traceId = traceId;
        // Every instance from this constructor has generation -1, so generation never tells two of
        // them apart.
        this.generation = -1;
    }

    public TraceKey() {
        // Always throws NullPointerException, leaving the three-argument constructor as the only
        // way to build an instance.
        throw null;
    }

    @Override
    public final boolean equals(Object other) {
        if (other == this) return true;
        if (other instanceof TraceKey) {
            TraceKey n = (TraceKey) other;
            if (Objects.equals(head, n.head)
                    && Objects.equals(tail, n.tail)
                    && traceId.equals(n.traceId)
                    && generation == n.generation) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Folds each field into the running hash by xor and multiplication by 1000003; the long
        // generation is first reduced by xoring its high and low halves, so -1 folds to 0.
        return ((((head.hashCode() ^ 1000003)) * 1000003 ^ tail.hashCode()) * 1000003 ^ traceId.hashCode())
                * 1000003 ^ (int) (generation ^ (generation >>> 32));
    }

    @Override
    public final String toString() {
        // Joins the head elements by their toString; tail and traceId are left out.
        return TextUtils.join(" -> ", head);
    }
}
