/*
 * Fans every lifecycle and gesture callback out to each listener in a concurrent queue, in queue
 * order, and passes arguments through unchanged. The queue's weakly consistent iterators let
 * listeners be added or removed from any thread, even during a dispatch, without a
 * ConcurrentModificationException. Its only state of its own is the finished flag that onClosed
 * raises.
 */
package unnamed;

import java.util.Iterator;

import java.util.concurrent.ConcurrentLinkedQueue;

public final class ListenerGroup
        implements SurveyLifecycleCallbacks {
    /**
     * The queue is raw, so each element is cast during every dispatch, and anything that is not a
     * SurveyLifecycleCallbacks fails with ClassCastException when an event arrives.
     */
    public final ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue();
    /**
     * Set by onClosed and never cleared here.
     */
    public boolean finished;

    /**
     * ScrollStateListener2 calls this on every scroll event while the list is auto-scrolling, so
     * listeners may get it many times in a row.
     */
    @Override
    public final void onAutoScrollStarted() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onAutoScrollStarted();
        }
    }

    @Override
    public final void onAutoScrollStopped() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onAutoScrollStopped();
        }
    }

    @Override
    public final void onLongPressed() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onLongPressed();
        }
    }

    @Override
    public final void onTapped() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onTapped();
        }
    }

    @Override
    public final void onFlingUp() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onFlingUp();
        }
    }

    @Override
    public final void onTextCopied(boolean bl) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onTextCopied(bl);
        }
    }

    @Override
    public final void onClosed() {
        // Raised before notifying, so listeners that read it during onClosed already see true.
        this.finished = true;
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onClosed();
        }
    }

    @Override
    public final void onSelectionFinished() {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onSelectionFinished();
        }
    }

    @Override
    public final void onStatusChanged(int n) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onStatusChanged(n);
        }
    }

    @Override
    public final void onMessage(String string) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onMessage(string);
        }
    }

    /**
     * Codes sent by SnapRecyclerView: 2 for dragging up, 3 for dragging down, 1 otherwise.
     */
    @Override
    public final void onDragDirection(int n) {
        Iterator iterator = this.listeners.iterator();
        while (iterator.hasNext()) {
            ((SurveyLifecycleCallbacks)iterator.next()).onDragDirection(n);
        }
    }
}
