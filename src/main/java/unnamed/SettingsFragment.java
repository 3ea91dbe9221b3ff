/*
 * Builds the dialog's view, counts launches in the default shared preferences, and may open a
 * survey. Only a fresh creation (no saved state) raises the launch counter by one, so a recreated
 * view does not count again. The instructions fragment is then placed in its container, and with
 * the survey flag on, a count of at least 2 starts the survey activity.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class SettingsFragment extends InstructionBannerDialog {

  /** The microphone chosen in this screen's list (see MicrophoneChangeListener). */
  public final SelectionStore store = new SelectionStore();

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    Context context = this.getActivity();
    GoogleLogger logger = CustomSoundsStorage.LOGGER;
    if (savedInstanceState == null) {
      SharedPreferences prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context);
      int launchesCount = prefs.getInt(context.getString(R.string.launches_count), 0);
      // An unset count reads as 0, so the first fresh creation stores 1.
      launchesCount = launchesCount + 1;
      prefs.edit().putInt(context.getString(R.string.launches_count), launchesCount).apply();
    }

    View view = inflater.inflate(R.layout.fragment_scribe, container, false);
    View menuButton = view.findViewById(R.id.okay);
    menuButton.setOnClickListener(new ClickHandler(this, 4));
    FragmentManager childFragmentManager = getChildFragmentManager();
    FragmentTransaction transaction = childFragmentManager.beginTransaction();
    InstructionsFragment fragment = new InstructionsFragment();
    transaction.replace(R.id.scribe_instructions_container, fragment, "edo");
    // The replacement stays off the back stack, so Back does not remove the instructions.
    transaction.disallowAddToBackStack();
    transaction.commit();
    context = this.getActivity();
    if (FeatureFlags.isSurveyEnabled()) {
      // This is read back after apply, which updates the in-memory preferences at once, so the new
      // count is seen. The second fresh creation gives 2 and starts the survey, and so does each
      // later creation of the view.
      int launchesCount = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context).getInt(context.getString(R.string.launches_count), 0);
      if (launchesCount >= 2) {
        Intent surveyIntent = IntentFactory.createSurveyIntent(this.getActivity(), SurveyType.SURVEY_FROM_QUICK_SETTINGS);
        this.startActivity(surveyIntent);
      }
    }
    return view;
  }
}
