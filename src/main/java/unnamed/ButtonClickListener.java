package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;

/**
 * Click listeners picked by kind.
 *
 * <ul>
 *   <li>4 on a TypeBackViewController: the clear button empties the type-back text.
 *   <li>5 on a TypeBackViewController: a click on the snackbar dismisses it.
 *   <li>6 on an OnboardingActivity: the setup page's cancel button closes onboarding.
 * </ul>
 *
 * The onboarding pages' start and skip buttons run ClickActionListener kinds 15 and 14.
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
                ((TypeBackViewController) owner).editText.getText().clear();
                return;
            case 5:
                ((TypeBackViewController) owner).dismissSnackbar();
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
