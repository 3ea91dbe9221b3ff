package unnamed;

import androidx.lifecycle.Observer;

/**
 * CustomSoundsFragment's observer of the service model (kind 4). Its body is not in the tree.
 */
public final class FeatureAccessQueryHandler implements Observer {
    private final int kind;
    public final Object owner;

    public FeatureAccessQueryHandler(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(Object value) {
        switch (kind) {
            default:
                return;
        }
    }
}
