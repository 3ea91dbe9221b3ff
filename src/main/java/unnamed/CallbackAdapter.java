package unnamed;

import androidx.lifecycle.Observer;

import com.google.audio.hearing.visualization.accessibility.scribe.ScribeAccessibilityService;

/**
 * LiveData observers picked by kind. Kind 12 is ScribeAccessibilityService's observer of its
 * button state: each new state is handled again, which stops the observation once the state is
 * settled. Kind 15 is SwipeToSeeViewController's state observer, whose body is not in the tree.
 */
public final class CallbackAdapter implements Observer {
    private final int kind;
    public final Object owner;

    public CallbackAdapter(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            case 12:
                ((ScribeAccessibilityService) owner).handleButtonState();
                return;
            default:
                return;
        }
    }
}
