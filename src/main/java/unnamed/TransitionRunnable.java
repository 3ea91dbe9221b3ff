/*
 * A task with three behaviours chosen by kind, each returning VoidResult.INSTANCE. Kind 0 settles
 * a fragment transition: if every entry's operation is seeking, it animates the controller to
 * start; otherwise it registers the end action and cancels straight away. Kind 1 begins a delayed
 * transition on the container with the payload. Any other kind removes two rear-display listeners
 * from the window area component. runTask casts the stored objects by kind, so each kind needs
 * matching owner, container and payload types.
 */
package unnamed;

import android.util.Log;
import android.view.ViewGroup;

import androidx.window.extensions.core.util.function.Consumer;

import java.util.Iterator;
import java.util.List;
import androidx.fragment.app.FragmentManager;

public final class TransitionRunnable extends ComputeTask implements TaskCallable {
    private final int kind;
    final Object owner;
    final Object payload;
    final Object container;

    /**
     * Used for kinds 0 and 1: owner is the FragmentTransitionManager and payload the transition
     * object.
     */
    public TransitionRunnable(FragmentTransitionManager manager, Object transitionImpl, ViewGroup container, int kind) {
        super(0);
        this.kind = kind;
        this.owner = manager;
        this.payload = transitionImpl;
        this.container = container;
    }

    /**
     * Here container comes before payload, unlike the other constructor; for the rear-display
     * kind, both must be Consumer listeners.
     */
    public TransitionRunnable(Object owner, Object container, Object payload, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
        this.container = container;
        this.payload = payload;
    }

    @Override
    public final Object runTask() {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                // Any kind other than 0 and 1: container holds the rear display status listener
                // and payload the presentation status listener.
                Object container = this.container;
                ((RearDisplayHolder) this.owner).windowAreaComponent.removeRearDisplayStatusListener((Consumer) container);
                Object payload = this.payload;
                ((RearDisplayHolder) this.owner).windowAreaComponent.removeRearDisplayPresentationStatusListener((Consumer) payload);
                return VoidResult.INSTANCE;
            }
            Object payload = this.payload;
            Object container = this.container;
            ((FragmentTransitionManager) this.owner).transitionImpl.beginDelayedTransition((ViewGroup) container, payload);
            return VoidResult.INSTANCE;
        }
        // Animates to start only when every entry's operation is seeking (also when there are none).
        boolean allSeeking = true;
        List entries = ((FragmentTransitionManager) this.owner).transitionEntries;
        if (!entries.isEmpty()) {
            Iterator iterator = entries.iterator();
            while (iterator.hasNext()) {
                if (!((FragmentTransitionEntry) iterator.next()).operation.seeking) {
                    allSeeking = false;
                    break;
                }
            }
        }
        if (allSeeking) {
            // Level 2 is Log.VERBOSE, matching the Log.v call below.
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "Animating to start");
            }
            Object owner = this.owner;
            FragmentTransitionManager manager = (FragmentTransitionManager) owner;
            Object controller = manager.controller;
            Object container = this.container;
            // The cast on null picks the ViewTransitionRunnable constructor that takes a byte
            // array.
            manager.transitionImpl.animateToStart(controller, new ViewTransitionRunnable(owner, container, 4, (byte[]) null));
        } else {
            if (FragmentManager.isLoggingEnabled(2)) {
                Log.v("FragmentManager", "Completing animating immediately");
            }
            // The log above marks this path as completing immediately; the token is cancelled
            // right after the end action is registered with the payload.
            CancelToken signal = new CancelToken();
            Object owner2 = this.owner;
            TransitionOperation operation = ((FragmentTransitionEntry) ((FragmentTransitionManager) owner2).transitionEntries.get(0)).operation;
            Object payload = this.payload;
            Object owner = this.owner;
            ((FragmentTransitionManager) owner2).transitionImpl.runOnTransitionEnd(payload, signal, new DeferredRunnable(owner, 2));
            signal.cancel();
        }
        return VoidResult.INSTANCE;
    }
}
