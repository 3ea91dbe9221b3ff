/*
 * Waits for the first ON_START of the lifecycle it was built with, then removes itself and asks
 * the registry to run Recreator on the next recreation.
 */
package android.arch.lifecycle;

import unnamed.Recreator;
import unnamed.SavedStateRegistry;
import unnamed.LifecycleEvent;
import unnamed.Lifecycle;
import unnamed.LifecycleEventObserver;
import unnamed.LifecycleOwner;

class SavedStateHandleControllerObserver implements LifecycleEventObserver {
    final Lifecycle lifecycle;
    final SavedStateRegistry registry;

    public SavedStateHandleControllerObserver(Lifecycle lifecycle, SavedStateRegistry registry) {
        this.lifecycle = lifecycle;
        this.registry = registry;
    }

    @Override
    public final void onStateChanged(LifecycleOwner source, LifecycleEvent event) {
        if (event == LifecycleEvent.ON_START) {
            // Removing itself first keeps later ON_START events from scheduling again.
            this.lifecycle.removeObserver(this);
            this.registry.runOnNextRecreation(Recreator.class);
        }
    }
}
