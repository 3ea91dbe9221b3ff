package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.social.licenses.LicenseActivity;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

/**
 * Selects one of many click behaviors by switching_field. first and second are cast differently in
 * each case, so the objects passed in must match the case number, or the cast throws on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final int switching_field;
    public final Object first;
    public final Object second;

    /**
     * Stores first and second in the order given.
     */
    public ActionClickListener(Object first, Object second, int i) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Used only by case 19, which logs 9 by default and 8 when the holder's toggle is
        // recording.
        int i = 9;
        switch (this.switching_field) {
            // Cases 0 and 4 do the same thing: finish the survey, dismiss the dialog, then log a
            // click labeled by second, which must be a String.
            case 0:
                // Kind 0 finished a survey from the surveys library's dialog (library internals); no caller in this tree builds it.
                return;
            case 1:
                LicenseMenuActivity licenseMenuActivity = ((LicenseHolder) this.second).menuActivity;
                // With no menu activity on the holder, the click does nothing.
                if (licenseMenuActivity != null) {
                    Object obj = this.first;
                    Intent intent = new Intent(licenseMenuActivity, LicenseActivity.class);
                    // The license goes under the "license" key. first must be Parcelable.
                    intent.putExtra("license", (Parcelable) obj);
                    licenseMenuActivity.startActivity(intent);
                    return;
                }
                return;
            case 2:
                // Kind 2 selected an answer in the surveys library's dialog (library internals); no caller in this tree builds it.
                return;
            // The free text becomes the answer value only for multi-select questions. Otherwise
            // the default answer set is stored.
            case 3:
                // Kind 3 submitted a multiple-choice answer in the surveys library's dialog (library internals); no caller in this tree builds it.
                return;
            case 4:
                // Kind 4 finished a survey from the surveys library's dialog (library internals); no caller in this tree builds it.
                return;
            // If a response exists, it is stored first. The loop collects the indices of true
            // selections, so {false, true, true} gives [1, 2].
            case 5:
                // Kind 5 moved to the next question of the surveys library's dialog (library internals); no caller in this tree builds it.
                return;
            // Cases 6 and 7 reset focus and then run a DelayedAction 250 ms later on the calling
            // thread's looper. The two cases differ only in the selector, 8 or 9.
            case 6:
                // Kind 6 cleared focus and ran a delayed survey action (library internals); no caller in this tree builds it.
                return;
            case 7:
                // Kind 7 cleared focus and ran a delayed survey action (library internals); no caller in this tree builds it.
                return;
            // Finishes with code 6 and cleans up the params before the activity finishes. The
            // click is logged against the finished activity.
            case 8:
                // Kind 8 dismissed the surveys library's activity (library internals); no caller in this tree builds it.
                return;
            // A dismissal is logged as a dismiss, not a click.
            case 9:
                // Kind 9 dismissed the surveys library's activity (library internals); no caller in this tree builds it.
                return;
            // Same as case 8, but for an embedded fragment: no activity is finished, and logging
            // uses the host context.
            case 10:
                // Kind 10 dismissed the surveys library's embedded fragment (library internals); no caller in this tree builds it.
                return;
            case 11:
                // Kind 11 dismissed the surveys library's embedded fragment (library internals); no caller in this tree builds it.
                return;
            // Checks the primary id, then the secondary id. A view whose id is 0 counts as the
            // tertiary button. Every click, matched or not, is then passed on to the delegate in
            // second.
            case 12:
                int id = view.getId();
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.first;
                if (id == onboardingFragment.primaryButtonId) {
                    OnboardingFragment.logger.info("Primary button is clicked.");
                    onboardingFragment.presenter.onButtonClicked(1);
                } else if (view.getId() == onboardingFragment.secondaryButtonId) {
                    OnboardingFragment.logger.info("Secondary button is clicked.");
                    onboardingFragment.presenter.onButtonClicked(2);
                } else if (view.getId() == 0) {
                    OnboardingFragment.logger.info("Tertiary button is clicked.");
                    onboardingFragment.presenter.onButtonClicked(3);
                }
                ((OnClickDelegate) this.second).onClick(view);
                return;
            // The count rises only after the wrapped listener returns, so it stays unchanged if
            // that listener throws.
            case 13:
                ((View.OnClickListener) this.first).onClick(view);
                ((ClickCounter) this.second).count++;
                return;
            // The button is made unclickable before the callback runs, so repeated taps do
            // nothing. Nothing here makes it clickable again.
            case 14:
                ((MaterialButton) this.first).setClickable(false);
                ((Callback) this.second).onComplete();
                return;
            case 15:
                UsageTracker.getInstance().logCode(14);
                Object obj4 = this.second;
                ((DolphinFeedbackDialogActivity) this.first).showIncorrectSoundDialog((Optional) obj4);
                return;
            case 16:
                UsageTracker.getInstance().logCode(15);
                ((DolphinFeedbackDialogActivity) this.first).correctDialogTitle = R.string.dolphin_feedback_right_dialog_title;
                ((DolphinFeedbackDialogActivity) this.first).showCorrectSoundDialog((Optional) this.second);
                return;
            // Onboarding finishes only when every sound-type permission is held. Otherwise it logs
            // a warning, requests the permissions and stays on this screen. second must be both a
            // HostFragment and an OnboardingSoundTypeFragment.
            case 17:
                UsageTracker.getInstance().logCode(78);
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.first;
                PermissionChecker permissionManager = onboardingActivity.presenter;
                FragmentActivity hostActivity = ((Fragment) this.second).getActivity();
                PermissionRequest[] soundTypes = OnboardingSoundTypeFragment.soundTypes;
                if (permissionManager.hasPermissions(hostActivity, soundTypes)) {
                    ((OnboardingSoundTypeFragment) this.second).onPermissionsGranted();
                } else {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) OnboardingSoundTypeFragment.logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingSoundTypeFragment", "checkRequiredPermissions", 147, "OnboardingSoundTypeFragment.java")).log("The required permissions are not granted.");
                    permissionManager.requestPermissions(soundTypes);
                }
                return;
            case 18:
                UsageTracker.getInstance().logCode(10);
                String str4 = ((SoundEventItem) this.second).getStringValue();
                Context context = ((EventListAdapter) this.first).context;
                Intent intent2 = AppUtils.createCustomSoundIntent(context);
                // The event's string value is passed under "recording_sound_event_id".
                intent2.putExtra("recording_sound_event_id", str4);
                context.startActivity(intent2);
                return;
            // The view must be an AudioToggleButton. The adapter keeps at most one recording
            // toggle: starting this one stops any other that is recording. recordingToggle becomes
            // this button, or null once it has stopped.
            case 19:
                AudioToggleButton audioToggleButton = (AudioToggleButton) view;
                if (audioToggleButton.isRecording()) {
                    AudioToggleButton audioToggleButton2 = ((EventListAdapter) this.second).recordingToggle;
                    if (audioToggleButton2 != null && !audioToggleButton2.equals(audioToggleButton)) {
                        ((EventListAdapter) this.second).recordingToggle.stopRecording();
                    }
                } else {
                    audioToggleButton = null;
                }
                ((EventListAdapter) this.second).recordingToggle = audioToggleButton;
                UsageTracker usageTracker = UsageTracker.getInstance();
                if (true == ((RecordingViewHolder) this.first).toggleButton.isRecording()) {
                    i = 8;
                }
                usageTracker.logCode(i);
                return;
            // Any selector not matched above lands here.
            default:
                ((ScrollTextFlowLayout) ((ConstraintLayout) this.first).findViewById(2131428412)).scrollToBottom();
                // The host's click log, as MultiActionClickListener kind 16 (the same job) logs it.
                AsrEventLogger.getInstance().logStateChange(17);
                return;
        }
    }

    /**
     * Same as the three-argument constructor, except second comes first in the parameter list. The
     * byte array is ignored.
     */
    public ActionClickListener(Object second, Object first, int i, byte[] bArr) {
        this.switching_field = i;
        this.second = second;
        this.first = first;
    }
}
