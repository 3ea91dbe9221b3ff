/*
 * Base for converters that turn platform health-stat values into messages, diff two snapshots of
 * those messages and key them by name. Subclasses supply convert, subtract and keyOf, and toList
 * and subtractAll apply them to whole maps and lists.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public abstract class StatConverter {

    public abstract igz convert(String tag, Object value);

    /**
     * Converts every non-null map value, using its key as the tag, and keeps only the non-null
     * results in the map's iteration order.
     */
    public final List toList(Map stats) {
        List list = new ArrayList();
        for (Map.Entry entry : (Set<Map.Entry>) stats.entrySet()) {
            if (entry.getValue() != null) {
                igz converted = convert((String) entry.getKey(), entry.getValue());
                if (converted != null) {
                    list.add(converted);
                }
            }
        }
        return list;
    }

    public abstract igz subtract(igz msg1, igz msg2);

    // Pairs each item of list1 with the first item of list2 that has the same key (or null).
    final List subtractAll(List list1, List list2) {
        // An empty list1 is handed back as the same object, not as a new list.
        if (list1.isEmpty()) {
            return list1;
        }
        List result = new ArrayList();
        Iterator iterator1 = list1.iterator();
        while (iterator1.hasNext()) {
            igz item1 = (igz) iterator1.next();
            // keyOf must not return null, because equals is called on the key. Each lookup scans
            // list2 from the start, so the cost grows with the product of the two sizes.
            String key = keyOf(item1);
            igz item2 = null;
            Iterator iterator2 = list2.iterator();
            while (iterator2.hasNext()) {
                igz candidate = (igz) iterator2.next();
                if (key.equals(keyOf(candidate))) {
                    item2 = candidate;
                    break;
                }
            }
            // An item with no match reaches subtract with null as the second argument.
            igz converted = subtract(item1, item2);
            if (converted != null) {
                result.add(converted);
            }
        }
        return result;
    }

    public abstract String keyOf(igz item);
}
