package unnamed;

/**
 * Resolves components by key or by class, as direct instances, as providers, as deferred providers
 * or as set providers.
 */
public interface ComponentContainer {
    ComponentProvider2 getDeferredProvider(ComponentKey componentKey);

    ComponentProvider2 getDeferredProviderOf(Class cls);

    ComponentProvider2 getProvider(ComponentKey componentKey);

    Object getInstance(ComponentKey componentKey);

    Object getInstanceOf(Class cls);

    Deferred getSetProvider(ComponentKey componentKey);

    Deferred getSetProviderOf(Class cls);
}
