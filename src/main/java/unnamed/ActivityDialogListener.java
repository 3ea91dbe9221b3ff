package unnamed;

import android.content.DialogInterface;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivityV2;

/**
 * Positive button of OnboardingActivityV2's permission dialog (kind 7), shown below Android 10
 * before monitoring starts: it starts monitoring, as the Android 10+ path does directly.
 */
public final class ActivityDialogListener implements DialogInterface.OnClickListener {
    private final int kind;
    public final Object owner;

    public ActivityDialogListener(Object owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 7:
                ((OnboardingActivityV2) owner).startMonitoring();
                return;
            default:
                return;
        }
    }
}
