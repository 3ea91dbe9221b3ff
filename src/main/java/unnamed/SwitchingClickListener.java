/*
 * One dialog click listener class shared by many dialogs. The kind given at construction selects a
 * branch, and target is cast to the type that branch expects, so a mismatched pair fails with
 * ClassCastException on click. The branches cover custom-sound recording, list-preference
 * confirmation, deleting a labeled sound, feedback submit and cancel, do-not-disturb settings,
 * starting a demo, app permission settings, running a Runnable, feedback builders, accessibility
 * settings and app-icon choices. The clicked button index is read only by kind 11.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundRecordingActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.DndEnabledDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ScribeAccessibilityService;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.AddAppIconDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsNoLanguageDialogActivity;


import java.util.List;
import androidx.preference.ListPreferenceDialogFragmentCompat;

public final class SwitchingClickListener implements DialogInterface.OnClickListener {
    private final int kind;
    public final Object target;

    /**
     * The generic constructor. The caller must pair each kind with a target of the type its branch
     * casts to.
     */
    public SwitchingClickListener(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        switch (this.kind) {
            case 0:
                ((CustomSoundRecordingActivity) this.target).dismissDialogOnly();
                return;
            case 1:
                // Reports a positive-button click. The chosen entry is a private field of the served
                // ListPreferenceDialogFragmentCompat, which its own item listener sets.
                Object obj = this.target;
                ((ListPreferenceDialogFragmentCompat) obj).onClick(dialogInterface, -1);
                dialogInterface.dismiss();
                return;
            case 2:
                // The deletion needs matchingRecording to be present, or get() throws. The custom
                // sound is removed by its label name, and every chip matched by that name is
                // passed to a SoundEventConsumer bound to the fragment.
                LabeledCustomSoundFragment labeledCustomSoundFragment = (LabeledCustomSoundFragment) this.target;
                String str = ((ScribeConfigMessage) labeledCustomSoundFragment.matchingRecording.get()).labelName;
                labeledCustomSoundFragment.viewModel.removeCustomSound(str);
                ((List) labeledCustomSoundFragment.lifecycleObserver.chips.getValue()).stream().filter(new DispatchPredicate(str, 9)).forEach(new SoundEventConsumer(labeledCustomSoundFragment, 5));
                UsageTracker appSettings = UsageTracker.getInstance();
                int type = EnumConversions.fromNumber(((ScribeConfigMessage) labeledCustomSoundFragment.matchingRecording.get()).count);
                // `type != 0 && type == 2` is true only for type 2. For example, a count that
                // converts to 2 logs 72, while 0 or 1 logs 73. The fragment then navigates back.
                appSettings.logCode(type != 0 && type == 2 ? 72 : 73);
                labeledCustomSoundFragment.getActivity().onBackPressed();
                return;
            case 3:
                // Logs 17 when the audio-check switch is on and 18 when it is off, before
                // submitting the feedback.
                UsageTracker.getInstance().logCode(true != ((DolphinFeedbackDialogActivity) this.target).audioCheckSwitch.isChecked() ? 18 : 17);
                ((DolphinFeedbackDialogActivity) this.target).submitFeedback();
                return;
            case 4:
                UsageTracker.getInstance().logCode(21);
                ((DolphinFeedbackDialogActivity) this.target).dismissDialogsAndFinish();
                return;
            case 5:
                // Identical to kind 4: both log 21 and close the feedback activity.
                UsageTracker.getInstance().logCode(21);
                ((DolphinFeedbackDialogActivity) this.target).dismissDialogsAndFinish();
                return;
            case 6:
                Intent intent = new Intent("android.settings.ZEN_MODE_PRIORITY_SETTINGS");
                intent.addFlags(335544320);
                Bundle bundle = new Bundle();
                // The fragment-args key asks the do-not-disturb settings page to open at its apps
                // behaviour section. The target must be both an Activity and a
                // DndEnabledDialogActivity, and its dialog is closed after the launch.
                bundle.putString(":settings:fragment_args_key", "zen_mode_behavior_apps");
                intent.putExtra(":settings:show_fragment_args", bundle);
                Object obj2 = this.target;
                ((Activity) obj2).startActivity(intent);
                ((DndEnabledDialogActivity) obj2).closeDialog();
                return;
            case 7:
                ((DndEnabledDialogActivity) this.target).closeDialog();
                return;
            case 8:
                // The dialog is dismissed before the demo starts.
                dialogInterface.dismiss();
                ((MainContextFragment) this.target).startDemo();
                return;
            case 9:
                Context context = (Context) this.target;
                // The URI "package:" plus this app's package name targets this app's details
                // screen, and the args bundle asks that screen to show its permission settings.
                Intent addCategory = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS").addFlags(268435456).setData(Uri.parse("package:" + context.getPackageName())).addCategory("android.intent.category.DEFAULT");
                Bundle bundle2 = new Bundle();
                bundle2.putString(":settings:fragment_args_key", "permission_settings");
                addCategory.putExtra(":settings:show_fragment_args", bundle2);
                context.startActivity(addCategory);
                return;
            case 10:
                ((Runnable) this.target).run();
                return;
            case 11:
                ((FeedbackDialogBuilder) this.target).submit(i == -1);
                return;
            case 12:
                ScribeAccessibilityService.launchAccessibilitySettingsPage((Context) this.target);
                return;
            case 13:
                AddAppIconDialogActivity addAppIconDialogActivity = (AddAppIconDialogActivity) this.target;
                // Kind 13 enables the launcher entry and marks the first run as done, logging 21.
                // Kind 14 only marks the first run, logging 22. Both finish the activity.
                ScribeUtils.setLauncherEnabled(addAppIconDialogActivity.getApplicationContext(), true);
                ScribeUtils.setFirstRunDone(addAppIconDialogActivity.getApplicationContext());
                AccessibilityMetrics.getInstance().logEventType(21);
                addAppIconDialogActivity.finish();
                return;
            case 14:
                AddAppIconDialogActivity addAppIconDialogActivity2 = (AddAppIconDialogActivity) this.target;
                ScribeUtils.setFirstRunDone(addAppIconDialogActivity2.getApplicationContext());
                AccessibilityMetrics.getInstance().logEventType(22);
                addAppIconDialogActivity2.finish();
                return;
            // Reached by any kind outside 0 to 14, including negative values.
            default:
                ((TtsNoLanguageDialogActivity) this.target).finish();
                return;
        }
    }

    /**
     * Used for kind 1, whose branch calls the dialog fragment's own onClick.
     */
    public SwitchingClickListener(ListPreferenceDialogFragmentCompat dialogSelectionHost, int i) {
        this.kind = i;
        this.target = dialogSelectionHost;
    }
}
