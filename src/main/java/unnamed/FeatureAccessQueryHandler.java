package unnamed;

import androidx.lifecycle.Observer;

import java.util.List;

/**
 * CustomSoundsFragment's observer of the service model (kind 4): the model's custom sounds (a list
 * of ScribeConfigMessage) are listed on the page.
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
            case 4:
                if (value != null) {
                    ((CustomSoundsFragment) owner).showCustomSounds((List) value);
                }
                return;
            default:
                return;
        }
    }
}
