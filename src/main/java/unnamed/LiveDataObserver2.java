/*
 * Kind 0 reacts to a ServiceState for a TypeBackViewController. The send button is shown for the
 * first two ordinals when the feature flag allows it and hidden for the next two. The toggle
 * button is shown only in ACTIVE, and any snackbar is dismissed. Any other kind treats the value
 * as a Boolean for a TtsVoiceSettingsFragment. When it is true and the fragment is attached, it
 * sets the engine language and adds one radio preference per voice of the fragment's locale.
 */
package unnamed;

import android.speech.tts.Voice;
import android.view.View;

import com.android.settingslib.widget.RadioButtonPreference;

import java.util.List;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;

/**
 * Observer that dispatches a changed value to one of several targets, chosen by kind.
 */
public final class LiveDataObserver2 implements Observer {

  public final Object target;

  public LiveDataObserver2(Object target, int kind) {
    this.kind = kind;
    this.target = target;
  }

  private final int kind;

  @Override
  public void onChanged(Object newData) {
    switch (this.kind) {
      case 0:
        ServiceState state = (ServiceState) newData;
        int ordinal = state.ordinal();
        // Ordinals above 3 leave the send button's visibility as it was; only the toggle button
        // and snackbar are updated.
        if (ordinal == 0 || ordinal == 1) {
          ((TypeBackViewController) this.target)
              .sendButton.setVisibility(FeatureFlags.isSendButtonEnabled() ? View.VISIBLE : View.GONE);
        } else if (ordinal == 2 || ordinal == 3) {
          ((TypeBackViewController) this.target).sendButton.setVisibility(View.GONE);
        }
        ((TypeBackViewController) this.target)
                .toggleButton.setVisibility(state == ServiceState.ACTIVE ? View.VISIBLE : View.GONE);
        ((TypeBackViewController) this.target).dismissSnackbar();
        break;
      default:
        if ((Boolean) newData) {
          Fragment fragment = (Fragment) this.target;

          // A detached fragment has no context for building preferences or reading strings, so
          // nothing is added.
          if (fragment.getActivity() == null) {
            return;
          }
          TtsVoiceSettingsFragment voiceSettingsFragment = (TtsVoiceSettingsFragment) fragment;

          voiceSettingsFragment.adapter.setLanguage(voiceSettingsFragment.locale);
          List voices =
              VoiceUtils.getVoicesForLocale(
                  voiceSettingsFragment.locale, voiceSettingsFragment.adapter.getVoices());
          // i, passed to K, starts at 1, and counter numbers the label from 1. The third voice
          // gets K(3) and the name toRoman(3).
          int i = 1;

          int counter = 0;
          for (Object item : voices) {
            Voice voice = (Voice) item;
            RadioButtonPreference preference = new RadioButtonPreference(fragment.getContext(), null);
            preference.O(
                fragment.getString(R.string.tts_voice_name, VoiceUtils.toRoman(counter + 1)));
            preference.r().putParcelable("voice", voice);
            preference.K(i);
            ++counter;
            preference.c = voiceSettingsFragment;
            // The voice whose name equals the saved name is stored as selectedVoicePreference;
            // with no match, the field is not touched here.
            if (voiceSettingsFragment.savedVoiceName.equals(voice.getName())) {
              preference.k(true);
              voiceSettingsFragment.selectedVoicePreference = preference;
            }

            voiceSettingsFragment.voiceCategory.ae(preference);
            ++i;
          }
        }
        break;

    }
  }
}
