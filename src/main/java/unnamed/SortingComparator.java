/*
 * Orders objects in one of several ways chosen by an integer kind fixed at construction. Each case
 * casts both arguments to the type it expects and compares one field or call result. Kinds 0 to 9
 * have their own rules, and any other kind falls through to ordering Positioned objects by
 * position. NATURAL_ORDER is a shared instance of kind 8.
 */
package unnamed;

import android.view.View;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;
import androidx.recyclerview.widget.RecyclerView;

public final class SortingComparator implements Comparator {

    /**
     * Kind 8 defers to the objects' own Comparable ordering.
     */
    public static final SortingComparator NATURAL_ORDER =
            new SortingComparator(8);
    private final int kind;

    public SortingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object object1, Object object2) {
        // Arguments of the wrong type for the chosen kind throw ClassCastException at the cast.
        switch (kind) {
            case 9: {
                return ((Orderable) object1).compareTo((Orderable) object2);
            }
            case 8: {
                return ((Comparable) object1).compareTo((Comparable) object2);
            }
            case 7: {
                View v1 = (View) object1;
                View v2 = (View) object2;
                // Smaller top coordinate sorts first: tops 10 and 40 give -30.
                return v1.getTop() - v2.getTop();
            }
            case 6: {
                return ((Scope) object1).getScopeUri().compareTo(((Scope)
                        object2).getScopeUri());
            }
            case 5: {
                SortableItem left = (SortableItem) object1;
                SortableItem right = (SortableItem) object2;

                return left.index - right.index;
            }
            case 4: {
                TimedEvent left = (TimedEvent) object1;
                TimedEvent right = (TimedEvent) object2;
                final long leftTimestamp = left.getTimestamp();
                final long rightTimestamp = right.getTimestamp();

                // With equal timestamps, a direction sum of 1, such as 0 and 1, puts the smaller
                // direction first; other sums put the larger first, and equal directions give 0.
                if (leftTimestamp == rightTimestamp) {
                    // Equal times are ordered by direction.
                    if (right.direction + left.direction == 1) {
                        return left.direction - right.direction;
                    } else {
                        return right.direction - left.direction;
                    }
                } else if (rightTimestamp == -1L) {
                    // Events without a timestamp (-1) sort last.
                    return -1;
                } else if (leftTimestamp == -1L) {
                    // Together with the branch above, a timestamp of -1 on either side places that
                    // event after any timed one, whatever the other value is.
                    return 1;
                } else {
                    // Otherwise sort them in ascending order.
                    return (leftTimestamp - rightTimestamp <= 0) ? -1 : 1;
                }
            }
            case 3: {
                View v1 = (View) object1;
                View v2 = (View) object2;
                int[] LOCATION = ViewZOrder.LOCATION;
                float z1 = v1.getZ();
                float z2 = v2.getZ();

                // Larger Z comes first: Z values 4 and 2 return -1, so the raised view leads.
                if (z1 > z2) return -1;
                else if (z1 < z2) return 1;
                else return 0;
            }
            case 2: {
                OrderedItem left = (OrderedItem) object1;
                OrderedItem right = (OrderedItem) object2;
                // Ascending by the order field: orders 2 and 7 give -5.
                return left.order - right.order;
            }
            case 1: {
                Range left = (Range) object1;
                Range right = (Range) object2;
                // Ascending by offset.
                return left.offset - right.offset;
            }
            case 0: {
                RecyclerView.ItemAnimator.ItemHolderInfo left = (RecyclerView.ItemAnimator.ItemHolderInfo) object1;
                RecyclerView.ItemAnimator.ItemHolderInfo right = (RecyclerView.ItemAnimator.ItemHolderInfo) object2;
                // Entries whose recyclerView is null go after entries that have one.
                boolean rvLhs = left.recyclerView == null;
                boolean rvRhs = right.recyclerView == null;
                if (rvLhs != rvRhs) return rvLhs ? 1 : -1;

                // Pinned entries lead, and then higher priority comes first: priorities 5 and 3
                // give 3 - 5 = -2, so the left entry leads; ties fall back to ascending position.
                if (right.pinned != left.pinned) return right.pinned ? 1 : -1;
                int diff = right.priority - left.priority;
                if (diff != 0) return diff;
                diff = left.position - right.position;

                if (diff != 0) return diff;
                else return 0;
            }
        }
        // Reached for any kind outside 0 to 9, ordering by ascending position.
        Positioned lhs = (Positioned) object1;
        Positioned rhs = (Positioned) object2;
        return lhs.getPosition() - rhs.getPosition();
    }
}
