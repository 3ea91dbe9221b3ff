package unnamed;

import com.android.settingslib.widget.SelectorWithWidgetPreference;

/**
 * The radio click listener of a voice row (SelectorWithWidgetPreference's OnClickListener under
 * its obfuscated name); VoiceSettingsFragment implements it.
 */
public interface cqp extends SelectorWithWidgetPreference.OnClickListener {}
