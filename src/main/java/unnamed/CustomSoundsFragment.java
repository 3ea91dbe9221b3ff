package unnamed;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.IBinder;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.android.settingslib.widget.ButtonPreference;

import j$.util.Optional;

/**
 * Binds the foreground service in onCreateView and unbinds in onDestroyView, so every view holds
 * exactly one binding.
 */
public final class CustomSoundsFragment extends BaseFragment implements ServiceConnection {

    private static final Logger2 LOG = Logger2.forPath(
            "com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/CustomSoundsSettingsFragment");

    public ServiceBinder service;
    private Optional optionalService = Optional.empty();

    @Override
    public final void onCreatePreferences(Bundle bundle, String s) {
        setPreferencesFromResource(R.xml.custom_sounds_settings, null);
        ButtonPreference button = (ButtonPreference) findPreference(getString(R.string.custom_sounds_create_sound_key));
        TypedValue value = new TypedValue();
        // Resolves the theme's control colour, following references, so the add icon matches the
        // theme.
        getActivity_2().getTheme().resolveAttribute(R.attr.colorControlNormal, value, true);
        Drawable drawable = getActivity_2().getDrawable(R.drawable.icon_add);
        drawable.setTint(value.data);
        button.J(drawable);
        // Click handling is delegated to ButtonClickCallback kind 9.
        button.k(new ButtonClickCallback(this, 9));
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getActivity_2().setTitle(R.string.custom_sounds_settings_fragment_title);
        // 1 is BIND_AUTO_CREATE, which starts the service if it is not already running.
        getActivity_2().bindService(AppUtils.createForegroundServiceIntent(getContext()), this, 1);
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the bind in onCreateView. Calling it without that bind throws.
        getActivity_2().unbindService(this);
    }

    @Override
    public final void onServiceConnected(ComponentName componentName, IBinder iBinder) {
        // A null binder is logged and leaves service and optionalService unchanged.
        if (iBinder == null) {
            ((BackoffCounter) ((BackoffCounter) LOG.newEntry()).withSite(
                    "com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/CustomSoundsSettingsFragment",
                    "onServiceConnected", 80, "CustomSoundsSettingsFragment.java")).log("Failed to connect to service.");
            return;
        }
        ServiceBinder binder = (ServiceBinder) iBinder;
        service = binder;
        // The model comes from the binder and is observed with this fragment passed as owner.
        optionalService = Optional.of(binder.getModel());
        ((ObservableData) optionalService.get()).observe(this,
                new FeatureAccessQueryHandler(
                        this, 4));
    }

    @Override
    public final void onServiceDisconnected(ComponentName componentName) {
        // Only the binder is dropped. optionalService keeps the last model.
        service = null;
    }
}
