package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivityV2;

/**
 * OnboardingActivityV2's step buttons (kinds 15 to 20: primary and secondary button of the
 * welcome, detect-sounds and custom-sounds steps). The primary button (odd kinds) moves on to the
 * next step; the secondary one, skip (even kinds), jumps to the last step, whose buttons finish
 * onboarding.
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
        OnboardingActivityV2 activity = (OnboardingActivityV2) owner;
        switch (kind) {
            case 15:
            case 17:
            case 19:
                activity.showStep(activity.currentIndex + 1);
                return;
            case 16:
            case 18:
            case 20:
                activity.showStep(activity.getFragmentNames().size() - 1);
                return;
            default:
                return;
        }
    }
}
