package unnamed;

import androidx.preference.Preference;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;

/** Handles clicks on a bias word row. */
public final class BiasWordPreferenceListener
    implements Preference.OnPreferenceClickListener {
  public final BiasWordPreference preference;

  public BiasWordPreferenceListener(BiasWordPreference preferenceView) {
    this.preference = preferenceView;
  }

  /*
  In state 1 the typed word is committed; in state 2 the check mark is toggled unless the row is
  being edited.
   */
  @Override
  public boolean onPreferenceClick(Preference view) {
    // A state of 0 throws NullPointerException. States other than 0, 1 and 2 do nothing.
    int state = preference.state;
    if (state == 0) {
      throw new NullPointerException();
    }
    switch (state) {
      case 1:
        preference.commitWord(preference.editText.getText().toString());
        break;

      case 2:
        if (!preference.isEditing()) {
            // Unboxing needs a non-null Boolean in checkedLiveData, or this throws.
            preference.setChecked(!(Boolean) preference.checkedLiveData.getValue());
        }
        break;
    }
    // Returning false reports the click as not handled.
    return false;
  }
}
