/*
 * Holds a name and a mutable item list; getItems returns an immutable snapshot that later changes
 * to items won't affect.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import com.google.common.collect.ImmutableList;

public final class LabelList extends AbstractLabelCollection {
    public String name;
    public final List items = new ArrayList();

    public final List getItems() {
        return ImmutableList.copyOf(this.items);
    }
}
