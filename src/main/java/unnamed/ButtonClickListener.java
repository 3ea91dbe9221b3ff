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
            case 7:
            case 8:
                // The type-back send (7) and microphone (8) buttons are toggles: a click flips the
                // toggle state their long-click hints read. What else a click starts is not in the
                // tree.
                if (view instanceof com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton) {
                    com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton button =
                            (com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton) view;
                    if (kind == 8) {
                        ((TypeBackViewController) owner).updateToggleButton(!button.selected);
                    } else {
                        button.setSelectedState(!button.selected);
                    }
                }
                return;
            default:
                return;
        }
    }
}
