package unnamed;

import android.view.View;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivityV2;

/**
 * Buttons of OnboardingActivityV2's last step. Kind 1, the primary button, completes onboarding;
 * kind 0, the secondary one, goes back to the step before.
 */
public final class OnboardingButtonListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public OnboardingButtonListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 1:
                ((OnboardingActivityV2) owner).completeOnboarding();
                return;
            case 0:
                OnboardingActivityV2 activity = (OnboardingActivityV2) owner;
                activity.showStep(activity.currentIndex - 1);
                return;
            default:
                return;
        }
    }
}
