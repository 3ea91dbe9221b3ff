package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;

/**
 * Click listeners picked by kind; kind 4 serves two owners and tells them apart by type.
 *
 * <ul>
 *   <li>4 on a TypeBackViewController: the clear button empties the type-back text.
 *   <li>4 on an OnboardingSoundTypeFragment: the skip button ends onboarding.
 *   <li>5 on a TypeBackViewController: a click on the snackbar dismisses it.
 *   <li>5 on an OnboardingActivity: the setup page's start button moves on to the next page.
 *   <li>6 on an OnboardingActivity: the setup page's cancel button closes onboarding.
 * </ul>
 */
public final class ButtonClickListener implements View.OnClickListener {
    private final int kind;
    public final Object owner;

    public ButtonClickListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 4:
                if (owner instanceof TypeBackViewController) {
                    ((TypeBackViewController) owner).editText.getText().clear();
                    return;
                }
                ((OnboardingSoundTypeFragment) owner).onPermissionsGranted();
                return;
            case 5:
                if (owner instanceof TypeBackViewController) {
                    ((TypeBackViewController) owner).dismissSnackbar();
                    return;
                }
                ((OnboardingActivity) owner).showFragment(1);
                return;
            case 6:
                ((OnboardingActivity) owner).finish();
                return;
            default:
                return;
        }
    }
}
