/*
 * Shows a settings screen of user-made custom sounds: a fixed create button loaded from XML,
 * followed by one row per sound. When its view is created, the fragment binds to the app's
 * foreground service. Once connected, it takes the model from the binder and observes it for the
 * lifetime of the fragment's view. showCustomSounds rebuilds the rows from a sound list. The
 * binding is released in onDestroyView, so it spans the view's lifetime.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.settingslib.widget.ButtonPreference;

import java.util.List;
import java.util.Optional;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.LiveData;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceScreen;

public final class CustomSoundsFragment extends PreferenceFragmentCompat implements ServiceConnection {

    /**
     * Logger with an injected class name, used for the warning in onServiceConnected.
     */
    private static final GoogleLogger LOG = GoogleLogger.forInjectedClassName(
            "com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/CustomSoundsSettingsFragment");

    /**
     * Holds the connected binder: null before the first connection and after a disconnect.
     */
    public ServiceBinder service;
    /**
     * Wraps the model taken from the binder; stays empty until a non-null binder arrives and is
     * not cleared on disconnect.
     */
    private Optional optionalService = Optional.empty();

    @Override
    public final void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(R.xml.custom_sounds_settings, null);
        ButtonPreference button = (ButtonPreference) findPreference(getString(R.string.custom_sounds_create_sound_key));
        TypedValue value = new TypedValue();
        // Resolves the theme's colorControlNormal into a color so the add icon matches other
        // controls; passing true follows references until value.data holds the final color.
        getActivity().getTheme().resolveAttribute(R.attr.colorControlNormal, value, true);
        Drawable drawable = getActivity().getDrawable(R.drawable.icon_add);
        drawable.setTint(value.data);
        button.J(drawable);
        // The click callback is a shared handler selected by kind 9, with this fragment as its
        // target.
        button.k(new ButtonClickCallback(this, 9));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity().setTitle(R.string.custom_sounds_settings_fragment_title);
        // Binding here pairs with the unbind in onDestroyView, so each view creation binds once
        // and each view destruction unbinds once.
        getActivity().bindService(AppUtils.createForegroundServiceIntent(getContext()), this, 1);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        getActivity().unbindService(this);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder means no usable service: the warning is logged and the service field and
        // model keep their previous values.
        if (iBinder == null) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) LOG.atWarning()).withInjectedLogSite(
                    "com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/CustomSoundsSettingsFragment",
                    "onServiceConnected", 80, "CustomSoundsSettingsFragment.java")).log("Failed to connect to service.");
            return;
        }
        // The cast assumes the service hands back a ServiceBinder; any other binder type throws
        // ClassCastException here.
        ServiceBinder binder = (ServiceBinder) iBinder;
        service = binder;
        // The model comes from the binder and is observed with the fragment's view lifecycle as owner.
        optionalService = Optional.of(binder.getModel());
        ((LiveData) optionalService.get()).observe(getViewLifecycleOwner(),
                new FeatureAccessQueryHandler(
                        this, 4));
    }

    /**
     * Lists the custom sounds below the create button, one row each titled with the sound's name;
     * a row opens the sound's page.
     */
    public final void showCustomSounds(List sounds) {
        PreferenceScreen screen = getPreferenceScreen();
        String createKey = getString(R.string.custom_sounds_create_sound_key);
        // Walks from the last index down so that removing a row never shifts a row still to be
        // visited; with three rows and the create button at 0, it checks 2, then 1, and keeps 0.
        for (int i = screen.getPreferenceCount() - 1; i >= 0; i--) {
            if (!createKey.equals(screen.getPreference(i).getKey())) {
                screen.removePreference(screen.getPreference(i));
            }
        }
        // Each sound becomes one row, appended after the create button in list order, so a second
        // call replaces the rows rather than adding to them; an empty list leaves only the button.
        for (Object item : sounds) {
            ScribeConfigMessage sound = (ScribeConfigMessage) item;
            Intent intent = AppUtils.createComponentIntent(
                    Intent.ACTION_MAIN, getContext().getPackageName(),
                    "com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.LabeledCustomSoundActivity");
            intent.putExtra("recording_sound_event_id", sound.labelName);
            intent.putExtra("sound_event_name", sound.summary);
            Preference row = new Preference(getPreferenceManager().getContext());
            // The key and the intent's id both come from labelName, while the shown title and the
            // name extra come from summary.
            row.setKey(sound.labelName);
            row.setTitle(sound.summary);
            row.setIntent(intent);
            screen.addPreference(row);
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the binder is dropped; the model observer stays registered until the view lifecycle
        // ends.
        service = null;
    }
}
