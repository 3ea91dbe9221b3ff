package unnamed;

/** Options for resolving a storage Uri to a local file (ConfigUri.open). */
public final class ResolveFileOptions {
    /** Whether the Uri is to be resolved to its file even if nothing exists there yet. */
    public boolean enabled;
}
