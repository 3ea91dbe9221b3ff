/*
 * Collects the interface keys, dependencies, priority and creation type for a Component, and build
 * turns them into one. Callers must set factory before build; creationType, priority and name are
 * public and may be set directly.
 */
package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ComponentBuilder {
    public int priority;
    public String name = null;
    public ComponentFactory2 factory = null;
    private final Set interfaces = new HashSet();
    public int creationType = 0;
    private final Set dependencies = new HashSet();
    private final Set registered = new HashSet();

    /**
     * Each class is wrapped as a key with DefaultQualifier, so a lookup by plain class matches it;
     * the extra classes are null-checked one by one.
     */
    @SafeVarargs
    public ComponentBuilder(Class cls, Class... clsArr) {
        this.priority = 0;
        this.interfaces.add(new ComponentKey<>(DefaultQualifier.class, cls));
        for (Class cls2 : clsArr) {
            ComponentUtils.checkNotNull(cls2, "Null interface");
            this.interfaces.add(new ComponentKey<>(DefaultQualifier.class, cls2));
        }
    }

    /**
     * Every extra key is checked before addAll runs, so a null one aborts construction before any
     * extra key is added.
     */
    @SafeVarargs
    public ComponentBuilder(ComponentKey componentKey, ComponentKey... componentKeyArr) {
        this.priority = 0;
        this.interfaces.add(componentKey);
        for (ComponentKey componentKey2 : componentKeyArr) {
            ComponentUtils.checkNotNull(componentKey2, "Null interface");
        }
        Collections.addAll(this.interfaces, componentKeyArr);
    }

    /**
     * A dependency on a key this builder itself provides is rejected with an exception; any other
     * dependency joins the set.
     */
    public final void addDependency(ComponentDependency componentDependency) {
        if (!this.interfaces.contains(componentDependency.key)) {
            this.dependencies.add(componentDependency);
            return;
        }
        throw new IllegalArgumentException("Components are not allowed to depend on interfaces they themselves provide.");
    }

    public final Component build() {
        // Throws when no factory was set. Interfaces and dependencies are copied, so later changes
        // to the builder don't reach the built Component.
        ComponentUtils.checkState(this.factory != null, "Missing required property: factory.");
        Set set = this.interfaces;
        String str = this.name;
        HashSet hashSet = new HashSet(set);
        Set set2 = this.dependencies;
        HashSet hashSet2 = new HashSet(set2);
        return new Component(str, hashSet, hashSet2, this.priority, this.creationType, this.factory, this.registered);
    }
}
