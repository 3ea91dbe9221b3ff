/*
 * Provider whose get result depends on a variant fixed at construction, with two stored objects as
 * its inputs.
 */
package unnamed;

import android.content.Context;
import com.google.common.base.Splitter;

public final class ComponentProvider implements ComponentProvider2 {
    public final Object source;
    public final Object argument;
    private final int variant;

    public ComponentProvider(Context context, String str, int i) {
        this.variant = i;
        this.source = context;
        this.argument = str;
    }

    @Override // unnamed.ComponentProvider2
    public final Object get() {
        // Variant 0 runs the stored Component's factory against a ComponentRequest that wraps the
        // container. Variant 1 builds a Splitter from the Context and the FirebaseApp key. Any
        // other variant builds a StorageClient from the Context and the string.
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                return new StorageClient((Context) this.source, (String) this.argument);
            }
            FirebaseApp firebaseApp = (FirebaseApp) this.argument;
            String key = firebaseApp.getKey();
            IcmStore icmStore = (IcmStore) ComponentUtils.componentOfClass(firebaseApp.userStore, IcmStore.class);
            return new Splitter((Context) this.source, key);
        }
        Object obj = this.source;
        return ((Component) obj).factory.create(new ComponentRequest((Component) obj, (ComponentContainer) this.argument));
    }

    /**
     * Argument order is reversed here: obj becomes argument and obj2 becomes source, unlike the
     * other constructor.
     */
    public ComponentProvider(Object obj, Object obj2, int i) {
        this.variant = i;
        this.argument = obj;
        this.source = obj2;
    }
}
