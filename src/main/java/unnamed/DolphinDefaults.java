/*
 * Holds one shared Scope built by Scopes.of from Empty.INSTANCE.
 */
package unnamed;

public final class DolphinDefaults {

    public static final Scope defaultDispatcher = Scopes.of(Empty.INSTANCE);
}
