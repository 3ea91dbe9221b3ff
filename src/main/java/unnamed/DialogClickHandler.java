/*
 * Routes dialog button clicks for many screens through one listener class. The kind, set at
 * construction, picks both the type the stored target is cast to and the action taken. Kinds 0 to
 * 11 each have a case; any other kind falls to default, which finishes a TTS language dialog
 * activity. A target that does not match its kind's cast throws ClassCastException on click, so
 * callers must pair kind and target correctly.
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
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsNoLanguageDialogActivity;


import java.util.List;
import androidx.preference.PreferenceDialogFragmentCompat;

public final class DialogClickHandler implements DialogInterface.OnClickListener {

    // Selects which dialog this listener serves.
    private final int kind;

    /**
     * Receiver of the action; depending on kind, it is an activity, fragment, builder, Context or
     * Runnable.
     */
    public final Object target;

    /**
     * Typed overload for the list-choice case, where the same builder is also cast to
     * PreferenceDialogFragmentCompat.
     */
    public DialogClickHandler(CustomSoundBuilder builder, int kind) {
        this.kind = kind;
        this.target = builder;
    }

    public DialogClickHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            default:
                ((TtsNoLanguageDialogActivity) target).finish();
                return;
            case 0:
                ((CustomSoundRecordingActivity) target).finishRecording();
                return;
            case 1:
                CustomSoundBuilder b = (CustomSoundBuilder) target;
                // Stores the chosen item index first, then tells the fragment the positive button
                // (-1) was pressed, so a single tap both picks and confirms.
                b.clickedIndex = which;
                ((PreferenceDialogFragmentCompat) target).onClick(dialog, -1);
                dialog.dismiss();
                return;
            case 2: {
                LabeledCustomSoundFragment f = (LabeledCustomSoundFragment) target;
                // The sound's labelName identifies it for removal and filters the fragment's
                // observed recordings list; each matching entry is handed to a Runner built with
                // kind 7.
                String s = ((ScribeConfigMessage) f.matchingRecording.get()).labelName;
                f.viewModel.removeCustomSound(s);
                ((List) f.lifecycleObserver.recordings.getValue()).stream()
                        .filter(new SoundEventFilter(s, 13))
                        .forEach(
                                new Runner(target, 7));

                UsageTracker tracker = UsageTracker.getInstance();
                // The type only selects the log code: type 2 logs 72, and any other value,
                // including 0, logs 73.
                int type = ResponseStoreHolder.resolveType(((ScribeConfigMessage) f.matchingRecording.get()).count);
                tracker.logCode(type != 0 && type == 2 ? 72 : 73);
                // Going back leaves the page of the sound that was just deleted.
                f.getActivity().onBackPressed();
                return;
            }
            case 3:
                // Logs code 17 when the audio check switch is on and 18 when it is off, then sends
                // the feedback.
                UsageTracker.getInstance().logCode(
                        ((DolphinFeedbackDialogActivity) target).audioCheckSwitch.isChecked() ? 17 : 18);
                ((DolphinFeedbackDialogActivity) target).submitFeedback();
                return;
            // Kinds 4 and 5 behave the same: they log code 21 and close the feedback activity.
            case 4:
                UsageTracker.getInstance().logCode(21);
                ((DolphinFeedbackDialogActivity) target).dismissDialogsAndFinish();
                return;
            case 5:
                UsageTracker.getInstance().logCode(21);
                ((DolphinFeedbackDialogActivity) target).dismissDialogsAndFinish();
                return;
            case 6:
                // Opens the system priority do-not-disturb settings; the fragment args key asks
                // Settings to highlight the apps entry, and the dialog is closed after the launch.
                Intent intent = new Intent("android.settings.ZEN_MODE_PRIORITY_SETTINGS")
                        .addFlags(335544320);
                Bundle identifierBundle = new Bundle();
                identifierBundle.putString(":settings:fragment_args_key", "zen_mode_behavior_apps");
                ((Activity) target).startActivity(intent.putExtra(":settings:show_fragment_args", identifierBundle));
                ((DndEnabledDialogActivity) target).closeDialog();
                return;
            case 7:
                ((DndEnabledDialogActivity) target).closeDialog();
                return;
            case 8:
                dialog.dismiss();
                ((MainContextFragment) target).startDemo();
                return;
            case 9:
                // Opens this app's details page in system settings with the permission section
                // highlighted; the target must be a Context.
                Intent intent2 = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                        .addFlags(268435456);
                Context context = (Context) target;
                intent2.setData(Uri.parse("package:" + context.getPackageName()))
                        .addCategory("android.intent.category.DEFAULT");
                Bundle c = new Bundle();
                c.putString(":settings:fragment_args_key", "permission_settings");
                intent2.putExtra(":settings:show_fragment_args", c);
                context.startActivity(intent2);
                return;
            case 10:
                ((Runnable) target).run();
                return;
            case 11:
                ((FeedbackDialog) target).sendReport(which == -1);
        }
    }
}
