/*
 * Immutable description of one registrable component: the interface keys it provides, its
 * dependencies, priority, creation type and factory. Instances come from ComponentBuilder.build or
 * from the static shortcuts here, which preset the creation type and factory before building.
 */
package unnamed;

import java.util.Collections;

import java.util.Arrays;
import java.util.Set;

public final class Component<T> {
    public final ComponentFactory2 factory;
    public final String name;
    public final int priority;
    public final Set dependencies;
    public final Set interfaces;
    public final Set registeredInterfaces;
    public final int type;

    /**
     * The sets are wrapped read-only, so callers cannot change them through this object.
     */
    public Component(String str, Set set, Set set2, int i, int i2, ComponentFactory2 componentFactory2, Set set3) {
        this.name = str;
        this.interfaces = Collections.unmodifiableSet(set);
        this.dependencies = Collections.unmodifiableSet(set2);
        this.priority = i;
        this.type = i2;
        this.factory = componentFactory2;
        this.registeredInterfaces = Collections.unmodifiableSet(set3);
    }

    public static ComponentBuilder builderFor(ComponentKey componentKey) {
        return new ComponentBuilder(componentKey);
    }

    public static ComponentBuilder builderOf(Class cls) {
        return new ComponentBuilder(cls);
    }

    /**
     * Creation type 1 marks the component as non-default, so isDefault returns false for it.
     */
    public static ComponentBuilder singletonBuilderOf(Class cls) {
        ComponentBuilder builderOf = builderOf(cls);
        builderOf.creationType = 1;
        return builderOf;
    }

    /**
     * The variant 1 factory returns obj on every create call, so every lookup yields that same
     * object.
     */
    public static Component singletonOf(Object obj, Class cls) {
        ComponentBuilder singletonBuilderOf = singletonBuilderOf(cls);
        singletonBuilderOf.factory = new ComponentFactory(obj, 1);
        return singletonBuilderOf.build();
    }

    /**
     * Creation type stays 0, and each extra class becomes another provided interface key.
     */
    @SafeVarargs
    public static Component componentOf(Object obj, Class cls, Class... clsArr) {
        ComponentBuilder componentBuilder = new ComponentBuilder(cls, clsArr);
        componentBuilder.factory = new ComponentFactory(obj, 0);
        return componentBuilder.build();
    }

    public final boolean isDefault() {
        return this.type == 0;
    }

    @Override
    public final String toString() {
        // For a singleton with no dependencies this gives "Component<[key]>{0, type=1, deps=[]}".
        return "Component<" + Arrays.toString(this.interfaces.toArray()) + ">{" + this.priority + ", type=" + this.type + ", deps=" + Arrays.toString(this.dependencies.toArray()) + "}";
    }
}
