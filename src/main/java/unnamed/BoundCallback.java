/*
 * Reports lease events for one slot back to its owning controller. attach stores the client
 * manager on the owner and records the slot. Completion clears that manager and asks the owner to
 * move on from the slot, and a pause suppresses completion until a cancel resets it.
 */
package unnamed;

/**
 * Callback bound to one slot of its owning {@link LeaseController}.
 */
public final class BoundCallback implements LeaseCallback {
    protected BoundCallback(LeaseController owner) {
        this.owner = owner;
        paused = false;
    }

    @Override
    public final void onComplete() {
        // While paused, a completion is dropped, so the owner's client manager stays set and no
        // next list is evaluated.
        if (paused) return;
        owner.clientManager = null;
        owner.maybeEvaluateNextList(slotIndex);
    }

    @Override
    public final void onCancel() {
        owner.stopLeasing();
        paused = false;
    }

    @Override
    public final void onPause() {
        paused = true;
    }

    /**
     * Writes the manager onto the owner, so every callback of one owner shares a single current
     * manager and the last attach wins.
     */
    public final void attach(ClientManager l, int slotIndex) {
        this.owner.clientManager = l;
        this.slotIndex = slotIndex;
    }

    int slotIndex;

    final LeaseController owner;

    private boolean paused;
}
