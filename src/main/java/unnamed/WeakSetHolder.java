/*
 * Loading the class runs a static block that builds a set backed by a WeakHashMap, whose entries
 * drop once their elements are no longer strongly reachable.
 */
package unnamed;

import java.util.Collections;
import java.util.WeakHashMap;

public final class WeakSetHolder {
    static {
        Collections.newSetFromMap(new WeakHashMap());
    }
}
