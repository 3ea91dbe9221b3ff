/*
 * A preference click handler whose behaviour is chosen by kind, with the meaning of host and group
 * depending on which constructor built it. Kind 0 uses the second constructor, with a
 * SoundEventSettings and the settings fragment. A labeled sound opens LabeledCustomSoundActivity
 * with its id and name, and an unlabeled one shows a confirmation dialog whose confirm button is
 * handled by DialogClickListener. Any other kind expands the preference group to show every child
 * and calls r on the host. The constructor and kind must match, or the casts in a() fail.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;

import androidx.preference.PreferenceGroup;
import androidx.fragment.app.Fragment;

public final class PreferenceClickListener implements aeb {
    private final int kind;
    public final Object host;
    public final Object group;

    /**
     * Used for the expand behaviour: the host must be an aeo and the group the PreferenceGroup to
     * expand.
     */
    public PreferenceClickListener(aeo preferenceHost, PreferenceGroup preferenceGroup, int i) {
        this.kind = i;
        this.host = preferenceHost;
        this.group = preferenceGroup;
    }

    @Override
    public final boolean a() {
        // Integer.MAX_VALUE as the initial expanded count shows every child. This path returns
        // true, while the kind 0 path returns false.
        if (this.kind != 0) {
            ((PreferenceGroup) this.group).setInitialExpandedChildrenCount(Integer.MAX_VALUE);
            ((aeo) this.host).r();
            return true;
        }
        Object obj = this.host;
        SoundEventSettings soundEventSettings = (SoundEventSettings) obj;
        Object fragment = this.group;
        if (soundEventSettings.labeled) {
            Fragment baseFragment = (Fragment) fragment;
            Context applicationContext = baseFragment.getContext().getApplicationContext();
            String str = soundEventSettings.id;
            String str2 = soundEventSettings.name;
            Intent intent = IntentFactory.createIntent("android.intent.action.MAIN", applicationContext.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.LabeledCustomSoundActivity");
            intent.putExtra("recording_sound_event_id", str);
            intent.putExtra("sound_event_name", str2);
            intent.setFlags(872415232);
            baseFragment.startActivity(intent);
        } else {
            Fragment baseFragment = (Fragment) fragment;
            // For an unlabeled sound, the dialog names the sound in its title. Its neutral button
            // has no listener, and its other button hands the fragment and settings to
            // DialogClickListener with kind 1.
            dhz alertDialogBuilder = new dhz(baseFragment.getActivity());
            alertDialogBuilder.v(baseFragment.getString(2131951788, new Object[]{soundEventSettings.name}));
            alertDialogBuilder.m(2131951786);
            alertDialogBuilder.t(baseFragment.getString(17039370), null);
            alertDialogBuilder.p(baseFragment.getString(2131951787), new DialogClickListener(fragment, obj, 1));
            alertDialogBuilder.c();
        }
        return false;
    }

    /**
     * The roles are swapped relative to the first constructor: the fragment goes into group and
     * the settings into host, which is where a() reads them for kind 0.
     */
    public PreferenceClickListener(CustomSoundsSettingsFragment customSoundsSettingsFragment, SoundEventSettings soundEventSettings, int i) {
        this.kind = i;
        this.group = customSoundsSettingsFragment;
        this.host = soundEventSettings;
    }
}
