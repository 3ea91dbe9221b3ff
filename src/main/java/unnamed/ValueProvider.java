/*
 * Provider whose get result depends on its variant: 0 returns the stored value, 1 resolves it as a
 * string through ComponentUtils, and any other value builds an AppSession.
 */
package unnamed;

public final class ValueProvider implements ComponentProvider2 {
    public final Object value;
    private final int variant;

    public ValueProvider(Object obj, int i) {
        this.variant = i;
        this.value = obj;
    }

    @Override // unnamed.ComponentProvider2
    public final Object get() {
        int i = this.variant;
        if (i != 0) {
            if (i != 1) {
                // reading the shared defaults makes sure they are initialized first
                Object defaults = SessionDefaults.INSTANCE;
                // A new AppSession is created on every call; nothing is cached.
                return new AppSession((FirebaseApp) this.value);
            }
            return ComponentUtils.resolve((String) this.value);
        }
        return this.value;
    }
}
