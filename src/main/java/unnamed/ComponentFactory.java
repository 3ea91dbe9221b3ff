/*
 * Factory whose create result depends on a variant fixed at construction; variants 0 and 1 hand
 * back the stored target unchanged.
 */
package unnamed;

import android.content.Context;

import com.google.firebase.storage.StorageRegistrar;

import java.util.concurrent.Executor;

public final class ComponentFactory implements ComponentFactory2 {
    public final Object target;
    private final int variant;

    public ComponentFactory(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    @Override // unnamed.ComponentFactory2
    public final Object create(ComponentContainer componentContainer) {
        // Variant 2 builds a StorageConfig from the container's Context, the FirebaseApp key, all
        // ComponentInstance entries, a deferred ComponentRegistry provider and the Executor under
        // the target key, so its target must be a ComponentKey. Any other variant passes the
        // StorageRegistrar target and the container to a static StorageRegistrar method.
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    return StorageRegistrar.$r8$lambda$o_LWH_i_FFoA5bZTtxlvgNjmUFg((StorageRegistrar) this.target, componentContainer);
                }
                return new StorageConfig((Context) componentContainer.getInstanceOf(Context.class), ((FirebaseApp) componentContainer.getInstanceOf(FirebaseApp.class)).getKey(), ComponentUtils.getAll(componentContainer, ComponentInstance.class), componentContainer.getDeferredProviderOf(ComponentRegistry.class), (Executor) componentContainer.getInstance((ComponentKey) this.target));
            }
            return this.target;
        }
        return this.target;
    }
}
