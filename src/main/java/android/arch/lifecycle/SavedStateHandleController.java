/*
 * Hooks a saved-state handle, under its key, into a saved-state registry and a lifecycle, and
 * keeps a flag saying whether that hook is live. attachTo sets the flag, observes the lifecycle
 * and registers the handle's provider, while ON_DESTROY clears the flag and drops the observer.
 * tryAttach fetches a controller from a view model store's tag map under a fixed tag. If one
 * exists and is not yet attached, it attaches it and then calls restoreWhenStarted to schedule
 * Recreator.
 */
package android.arch.lifecycle;

import unnamed.SavedStateHandle;
import unnamed.Recreator;
import unnamed.SavedStateRegistry;
import unnamed.ViewModelStore;
import unnamed.LifecycleEvent;
import unnamed.LifecycleState;
import unnamed.Lifecycle;
import unnamed.LifecycleEventObserver;
import unnamed.LifecycleOwner;

public final class SavedStateHandleController implements LifecycleEventObserver {
    private final String key;
    /**
     * Set only by attachTo and cleared only on ON_DESTROY; tryAttach reads it so it never makes a
     * second attach that would throw.
     */
    private boolean isAttached = false;
    public final SavedStateHandle handle;

    public SavedStateHandleController(String key, SavedStateHandle handle) {
        this.key = key;
        this.handle = handle;
    }

    public final void attachTo(SavedStateRegistry registry, Lifecycle lifecycle) {
        if (this.isAttached) {
            throw new IllegalStateException("Already attached to lifecycleOwner");
        }
        this.isAttached = true;
        lifecycle.addObserver(this);
        registry.registerProvider(this.key, this.handle.savedStateProvider);
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_DESTROY) {
            this.isAttached = false;
            source.getLifecycle().removeObserver(this);
        }
    }

    public static void tryAttach(ViewModelStore viewModelStore, SavedStateRegistry registry, Lifecycle lifecycle) {
        Object obj;
        // The tag map is read while holding the map's own lock.
        synchronized (viewModelStore.tags) {
            obj = viewModelStore.tags.get("android.arch.lifecycle.savedstate.vm.tag");
        }
        SavedStateHandleController savedStateHandleController = (SavedStateHandleController) obj;
        if (savedStateHandleController == null) {
            return;
        }
        if (savedStateHandleController.isAttached) {
            return;
        }
        savedStateHandleController.attachTo(registry, lifecycle);
        restoreWhenStarted(registry, lifecycle);
    }

    // Runs the recreation hook now if the lifecycle allows it, otherwise once it reaches ON_START.
    public static void restoreWhenStarted(SavedStateRegistry registry, Lifecycle lifecycle) {
        LifecycleState currentState = lifecycle.getCurrentState();
        // INITIALIZED is treated like STARTED or later; any other state below STARTED waits for
        // ON_START through a one-shot observer.
        if (currentState == LifecycleState.INITIALIZED || currentState.isAtLeast(LifecycleState.STARTED)) {
            registry.runOnNextRecreation(Recreator.class);
        } else {
            lifecycle.addObserver(new SavedStateHandleControllerObserver(lifecycle, registry));
        }
    }
}
