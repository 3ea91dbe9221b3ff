package unnamed;

import android.view.View;

/**
 * OnboardingActivityV2's step buttons (kinds 15 to 20: primary and secondary button of the
 * welcome, detect-sounds and custom-sounds steps). Their bodies are not in the tree.
 */
public final class ActivityClickListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public ActivityClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                return;
        }
    }
}
