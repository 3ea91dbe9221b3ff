/*
 * Handles taps on preferences, with kind selecting the behaviour. Kind 0 opens a custom sound's
 * page, or, if the sound is not enabled, shows a dialog offering to delete it. Any other kind
 * expands a collapsed group to show all its children, notifies the owner and reports the click as
 * handled.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.fragment.app.Fragment;
import androidx.appcompat.app.AlertDialog;

public final class PreferenceClickHandler implements PreferenceClickListener {

    private final int kind;
    public final Object owner;
    public final Object group;

    public PreferenceClickHandler(PreferenceOwner owner, PreferenceGroup group, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.group = group;
    }

    @Override
    public final boolean onPreferenceClick(Preference preference) {
        // Integer.MAX_VALUE as the initial count means no children stay hidden behind an expand
        // control.
        if (kind != 0) {
            ((PreferenceGroup) group).setInitialExpandedChildrenCount(Integer.MAX_VALUE);
            ((PreferenceOwner) owner).onHierarchyChange(preference);
            return true;
        }
        Object config = owner;
        ScribeConfigMessage msg = (ScribeConfigMessage) config;
        // For a disabled sound the page is not opened: OK just closes the dialog, while the delete
        // button hands the fragment and sound to a DialogClickListener of kind 1.
        if (!msg.enabled) {
            Fragment frag = (Fragment) group;
            AlertDialog.Builder builder2 = AppUtils.createDialogBuilder(frag.getActivity());
            builder2.setTitle(frag.getString(R.string.custom_sound_not_available_dialog_title, msg.summary));
            builder2.setMessage(R.string.custom_sound_not_available_dialog_message);
            builder2.setPositiveButton(frag.getString(android.R.string.ok), null);
            builder2.setNegativeButton(frag.getString(R.string.custom_sound_not_available_dialog_delete_button), new DialogClickListener(group, config, 1));
            builder2.show();
            return false;
        }

        // For kind 0, the group field holds the fragment and owner holds the sound message, as set
        // by the second constructor.
        Fragment frag = (Fragment) group;
        Context appContext = frag.getContext().getApplicationContext();
        // The page receives the message's title as the recording id and its summary as the display
        // name.
        String recordingId = msg.title;
        String soundEventName = msg.summary;
        Intent intent = AppUtils.createComponentIntent(
                "android.intent.action.MAIN",
                appContext.getPackageName(),
                "com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.LabeledCustomSoundActivity");
        intent.putExtra("recording_sound_event_id", recordingId);
        intent.putExtra("sound_event_name", soundEventName);
        intent.setFlags(872415232);
        frag.startActivity(intent);
        return false;
    }

    /**
     * Constructor for the custom sound case, paired with kind 0.
     */
    public PreferenceClickHandler(CustomSoundsFragment group, ScribeConfigMessage owner, int kind) {
        this.kind = kind;
        this.group = group;
        this.owner = owner;
    }
}
