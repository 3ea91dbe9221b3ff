package unnamed;

import android.view.View;

/**
 * Next button OnboardingSoundTypeFragment sets on its OnboardingActivity (kind 17): the fragment
 * comes first, the activity second, as in ActionClickListener's four-argument constructor, whose
 * kind 17 holds the body.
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
        new ActionClickListener(owner, activity, kind, null).onClick(view);
    }
}
