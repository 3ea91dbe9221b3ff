/*
 * A preference screen for custom sounds that keeps the app's service bound while its view exists.
 * onCreatePreferences inflates the preference XML and points one preference at the custom-sound
 * intent. onCreateView binds the service and onDestroyView unbinds it, so the binding follows the
 * view lifecycle. Once connected, the binder's sound-event LiveData is observed with the view
 * lifecycle owner, so updates stop when the view goes away. A null binder only logs a warning.
 */
package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.Optional;
import androidx.preference.PreferenceFragmentCompat;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.LiveData;

public final class CustomSoundsSettingsFragment extends PreferenceFragmentCompat implements ServiceConnection {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/CustomSoundsSettingsFragment");
    /**
     * Null before the connection is made and again after onServiceDisconnected.
     */
    public DolphinServiceBinder service;
    /**
     * Empty until the first connection, then holds the sound-event LiveData. It is not cleared on
     * disconnect.
     */
    private Optional serviceOptional = Optional.empty();

    @Override
    public final void onCreatePreferences(Bundle bundle, String str) {
        setPreferencesFromResource(2132213765, null);
        findPreference(getString(2131952745)).setIntent(IntentFactory.createCustomSoundIntent(getContext()));
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        getActivity().setTitle(2131951823);
        // Flag 1 is Context.BIND_AUTO_CREATE, so the service is created if it is not already
        // running. This bind is paired with the unbind in onDestroyView.
        getActivity().bindService(IntentFactory.createServiceIntent(getContext()), this, 1);
        return super.onCreateView(layoutInflater, viewGroup, bundle);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // The unbind runs after super so that it matches the bind made in onCreateView for the
        // same view.
        getActivity().unbindService(this);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        if (iBinder != null) {
            // The cast assumes the service returns this binder type from the same process.
            this.service = (DolphinServiceBinder) iBinder;
            this.serviceOptional = Optional.of(this.service.getSoundEvents());
            ((LiveData) this.serviceOptional.get()).observe(getViewLifecycleOwner(), new SwitchObserver(this, 2));
            return;
        }
        ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/CustomSoundsSettingsFragment", "onServiceConnected", 80, "CustomSoundsSettingsFragment.java")).log("Failed to connect to service.");
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        this.service = null;
    }
}
