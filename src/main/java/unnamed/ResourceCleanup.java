package unnamed;

import java.util.function.Consumer;

/**
 * Stateless consumers ScribeApplication.onTerminate runs over its caption sinks (kind 6) and its
 * open resources (kind 7). The element types and what is released are not in the tree.
 */
public final class ResourceCleanup implements Consumer {
    private final int kind;

    public ResourceCleanup(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object value) {
        switch (kind) {
            default:
                // Kinds 6 and 7: nothing in the build sets TranscriptionManager.audioSource or puts into SettingsStore.openResources, so there is nothing to release.
                return;
        }
    }
}
