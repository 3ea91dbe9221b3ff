package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.SwipeToSeeViewController;

/**
 * Posted or delayed runnables picked by kind; the owner's type follows the kind.
 *
 * <ul>
 *   <li>2: SwipeToSeeViewController's hint timeout slides the hint out.
 *   <li>18: a search banner's text flow layout highlights the search results; the same lambda as
 *       ActionRunnable kind 18, so it is handed to it.
 *   <li>20: ClearTextEndIconDelegate shows or hides the clear icon for the field's current input.
 * </ul>
 * Kinds 0 (AppUtils' default future listener), 8 and 9 (survey focus steps) and 19
 * (TranscriptManager's committed line) have bodies that are not in the tree.
 */
public final class DelayedAction implements Runnable {
    private final int kind;
    public final Object owner;

    public DelayedAction(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 2:
                ((SwipeToSeeViewController) owner).slideOut();
                return;
            case 18:
                new ActionRunnable(owner, 18).run();
                return;
            case 20: {
                ClearTextEndIconDelegate delegate = (ClearTextEndIconDelegate) owner;
                delegate.animateIcon(delegate.hasActiveInput());
                return;
            }
            default:
                return;
        }
    }
}
