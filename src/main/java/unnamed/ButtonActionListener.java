package unnamed;

import android.view.View;

/**
 * Next button OnboardingSoundTypeFragment sets on its OnboardingActivity (kind 17). Its body is
 * not in the tree.
 */
public final class ButtonActionListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;
    public final Object activity;

    public ButtonActionListener(Object owner, Object activity, int kind, Object unused) {
        this.kind = kind;
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            default:
                return;
        }
    }
}
