/*
 * Main settings page. onCreatePreferences loads the preference tree, points the custom sounds
 * entry at its activity and sets the launcher-icon switch from the package manager. It also binds
 * the foreground service through a BoundServiceConnection of code 0, which onDestroy unbinds.
 * onResume rebuilds the sounds summary from soundTypeRepository, which HiltPreferenceFragment
 * injects on attach, and refreshes the notification entry, whose title and summary depend on the
 * device category. Clicks open related screens, toggle the launcher component or send feedback and
 * main-page pending intents. Each click is then logged, and the handler always returns false.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.icu.text.CaseMap;
import android.icu.text.MessageFormat;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import com.google.common.flogger.GoogleLogger;

public final class DolphinSettingsPreferenceFragment extends HiltPreferenceFragment {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/dolphin/ui/settings/DolphinSettingsPreferenceFragment");
  /**
   * Built with this fragment as target and code 0, so on connect it fills service and observes its
   * model.
   */
  private final ServiceConnection serviceConnection = new BoundServiceConnection(this, 0);

  /**
   * Set by the connection once the bound service connects; null until then.
   */
  public ServiceBinder service;
  private Preference soundsPreference;
  public Preference customSoundsPreference;
  /**
   * Assigned by HiltPreferenceFragment.injectOnce during attach, before onResume reads it.
   */
  public SoundNotificationManager soundTypeRepository;
  Preference notificationPreference;

  /**
   * Device category 1 hides the entry. Categories 2 and 3 each read their own four flags and list
   * the enabled alert kinds under their own title. Any other value uses fixed title and summary
   * text. Example: in category 2 with only notifications and flash on, the list holds those two
   * items in that order, and the summary names the first with a count of one more.
   */
  private void updateNotificationPreference() {
    int deviceCategory = NotificationUtils.getDeviceCategory(this.getContext());
    switch (deviceCategory) {
      case 1:
        notificationPreference.setVisible(false);
        break;
      case 2:
        notificationPreference.setTitle(getContext().getString(R.string.preference_one_title));
        List<String> preferencesBase = new ArrayList<String>();
        if (NotificationUtils.isPreferenceTwoEnabled(getContext()))
          preferencesBase.add(getContext().getString(R.string.notifications_on));
        if (NotificationUtils.isPreferenceFourEnabled(getContext()))
          preferencesBase.add(getContext().getString(R.string.vibration_on));
        if (NotificationUtils.isPreferenceThreeEnabled(getContext()))
          preferencesBase.add(getContext().getString(R.string.flash_on));
        if (NotificationUtils.isPreferenceOneEnabled(getContext()))
          preferencesBase.add(getContext().getString(R.string.floating_window_notification_on));
        setDetectedSoundsSummary(preferencesBase);
        notificationPreference.setVisible(true);
        break;
      case 3:
        notificationPreference.setTitle(getContext().getString(R.string.automobile_preference_1_title));
        List<String> preferences = new ArrayList<String>();
        if (NotificationUtils.isPreferenceSixEnabled(getContext()))
          preferences.add(getContext().getString(R.string.notifications_on));
        if (NotificationUtils.isPreferenceEightEnabled(getContext()))
          preferences.add(getContext().getString(R.string.vibration_on));
        if (NotificationUtils.isPreferenceSevenEnabled(getContext()))
          preferences.add(getContext().getString(R.string.flash_on));
        if (NotificationUtils.isPreferenceFiveEnabled(getContext()))
          preferences.add(getContext().getString(R.string.floating_window_notification_on));
        setDetectedSoundsSummary(preferences);
        notificationPreference.setVisible(true);
        break;
      default:
        notificationPreference.setTitle(getContext().getString(R.string.preference_two_title));
        notificationPreference.setSummary(getContext().getString(R.string.preference_two_desc));
        notificationPreference.setVisible(true);
        break;
    }
  }

  @Override
  public void onCreatePreferences(Bundle savePreference, String rootKey) {
    addPreferencesFromResource(R.xml.dolphin_settings_preferences);
    // These fields must be found here, because updateNotificationPreference at the end of this
    // method and onResume both use them.
    soundsPreference = findPreference(getString(R.string.dolphin_sounds));
    customSoundsPreference = findPreference(getString(R.string.custom_sounds_category));
    Intent customSoundActivityIntent = AppUtils.createComponentIntent(
        Intent.ACTION_MAIN, getContext().getPackageName(),
        "com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds.CustomSoundsSettingsActivity");
    // CLEAR_TOP with SINGLE_TOP brings back an existing custom sounds activity in the task instead
    // of stacking a second copy.
    customSoundActivityIntent.setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
    customSoundsPreference.setIntent(customSoundActivityIntent);
    ListPreference appearance = (ListPreference) findPreference(
        getString(R.string.dolphin_appearance));
    notificationPreference = findPreference(getString(R.string.dolphin_notification));
    SwitchPreferenceCompat showLauncherIcon = (SwitchPreferenceCompat) findPreference(
        getString(R.string.dolphin_show_launcher_icon));
    Context context = getActivity();
    ComponentName launcherActivityComponentName =
        ComponentName.createRelative(
            context,
            "com.google.audio.hearing.visualization.accessibility.dolphin"
                + ".DolphinLauncherActivity");
    // Only an explicitly enabled state counts as on, so a launcher component still in its default
    // state shows the switch unchecked.
    boolean isLauncherActivityEnabled =
        context.getPackageManager().getComponentEnabledSetting(
            launcherActivityComponentName)
            == PackageManager.COMPONENT_ENABLED_STATE_ENABLED;
    showLauncherIcon.setChecked(isLauncherActivityEnabled);

    findPreference(getString(R.string.dolphin_notification_privacy)).setVisible(true);
    findPreference(getString(R.string.dolphin_testing)).setVisible(true);
    // BIND_AUTO_CREATE creates the service if it is not running; the binding is released in
    // onDestroy.
    getActivity()
        .bindService(
            AppUtils.createForegroundServiceIntent(getContext()),
            serviceConnection,
            Context.BIND_AUTO_CREATE);
    // The version entry is hidden, while the notification privacy and testing entries above are
    // shown.
    Preference testingPreference = findPreference(getString(R.string.dolphin_version));
    testingPreference.setVisible(false);
    updateNotificationPreference();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    getActivity().setTitle(getString(R.string.dolphin_support));
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Pairs with the bindService call in onCreatePreferences, which used the same connection
    // object.
    getActivity().unbindService(serviceConnection);
  }

  @Override
  public boolean onPreferenceTreeClick(Preference preference) {
    // Keys are compared by calling equals on preference.getKey(), so a preference without a key
    // would throw NullPointerException here.
    if (preference.getKey().equals(getString(R.string.dolphin_sounds))) {
      Intent intent = AppUtils.createComponentIntent(
          Intent.ACTION_MAIN, getContext().getPackageName(),
          "com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings.DolphinSettingsPreferenceActivity");
      // The sound-types page is the settings screen with this extra, as the main page opens it.
      // No SINGLE_TOP: this screen is on top, and would take the intent without the page.
      intent.putExtra("sound_type", true);
      intent.setFlags(
          Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } else if (preference.getKey().equals(getString(R.string.dolphin_notification))) {
      Intent intent = AppUtils.createComponentIntent(
          Intent.ACTION_MAIN, getContext().getPackageName(),
          "com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings.DolphinNotificationPreferencesSettingActivity");
      intent.setFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
      startActivity(intent);
    } else if (preference.getKey().equals(getString(R.string.dolphin_show_launcher_icon))) {
      SwitchPreferenceCompat pref = (SwitchPreferenceCompat) preference;
      Context context = getContext();
      // The switch has already toggled when this runs, so the launcher activity is enabled or
      // disabled to match its new state. DONT_KILL_APP keeps the app process running after the
      // change.
      context
          .getPackageManager()
          .setComponentEnabledSetting(
              ComponentName.createRelative(
                  context,
                  "com.google.audio.hearing.visualization.accessibility.dolphin"
                      + ".DolphinLauncherActivity"),
              pref.isChecked()
                  ? PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                  : PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
              PackageManager.DONT_KILL_APP);
    } else if (preference.getKey().equals(getString(R.string.dolphin_feedback))) {
      Bundle args = new Bundle();
      args.putString("feedback_from", AppUtils.getSettingsSourceName(5));
      try {
        // A cancelled pending intent is only logged; the click is still recorded below.
        AppUtils.createFeedbackPendingIntent(getContext(), args).send();
      } catch (PendingIntent.CanceledException e) {
        logger.atSevere().log("Failed to start feedback.");
      }
    } else if (preference.getKey().equals(getString(R.string.go_to_main_page))) {
      Intent intent = new Intent();
      intent.putExtra("from", EntryPoint.DOLPHIN_SETTINGS.value);
      LaunchUtils.launchMainActivity(getContext(), intent);
    } else if (preference.getKey().equals(getString(R.string.dolphin_demo))) {
      try {
        Bundle args = new Bundle();
        args.putBoolean("start_demo", true);
        args.putString("from", AppUtils.getEntryPointName(2));
        AppUtils.createMainPendingIntent(getContext(), args).send();
      } catch (PendingIntent.CanceledException e) {
        logger.atSevere().log("Failed to start main page from settings.");
      }
    }
    // Logging runs for every click, including keys that none of the branches above handle.
    if (preference instanceof TwoStatePreference) {
      UsageTracker.getInstance()
          .logCode(
              UiEventCodes.getSoundTypeCode(
                  getContext(), preference.getKey(), ((TwoStatePreference) preference).isChecked()));
    } else {
      UsageTracker.getInstance().logCode(UiEventCodes.getSettingsCode(getContext(), preference.getKey()));
    }

    // Returning false lets androidx start a preference's own intent, which is how the custom
    // sounds entry set up in onCreatePreferences opens its activity.
    return false;
  }

  @Override
  public void onResume() {
    super.onResume();
    // No events gives fixed text, one event puts its name into the template, and more puts the
    // first name with a count of the rest. Example: three events give the first name formatted
    // with 2. wholeString treats the text as one word, so only its first letter is title-cased,
    // and noLowercase leaves the rest as it is.
    List<String> sortedMainSoundEvents = soundTypeRepository.getSortedSoundEvents();
    int eventsCount = sortedMainSoundEvents.size();
    switch (eventsCount) {
      case 0:
        soundsPreference.setSummary(R.string.notifying_no_events);
        break;
      case 1:
        soundsPreference.setSummary(
            CaseMap.toTitle()
                .wholeString()
                .noLowercase()
                .apply(
                    Locale.getDefault(),
                    null,
                    getContext().getString(
                        2131952069,
                        sortedMainSoundEvents.get(0))));
        break;
      default:
        soundsPreference.setSummary(
            CaseMap.toTitle()
                .wholeString()
                .noLowercase()
                .apply(
                    Locale.getDefault(),
                    null,
                    getContext()
                        .getString(
                            2131952069,
                            MessageFormat.format(
                                getContext()
                                    .getString(
                                        R.string.detected_sounds_multiple_items_format,
                                        sortedMainSoundEvents.get(0)),
                                sortedMainSoundEvents.size() - 1))));
        break;
    }
    // Refreshed here as well, so changes made on the notification screen show when the user
    // returns.
    updateNotificationPreference();
  }

  /**
   * Counts the list the same way as onResume but uses another template. Without noLowercase,
   * everything after the first letter is lowercased. An empty list gives the off text.
   */
  private void setDetectedSoundsSummary(List<String> sortedMainSoundEvents) {
    int eventsCount = sortedMainSoundEvents.size();
    switch (eventsCount) {
      case 0:
        notificationPreference.setSummary(R.string.automobile_preference_1_desc_off);
        break;
      case 1:
        notificationPreference.setSummary(
            CaseMap.toTitle()
                .wholeString()
                .apply(
                    Locale.getDefault(),
                    null,
                    getContext().getString(
                        2131952070,
                        sortedMainSoundEvents.get(0))));
        break;
      default:
        notificationPreference.setSummary(
            CaseMap.toTitle()
                .wholeString()
                .apply(
                    Locale.getDefault(),
                    null,
                    getContext()
                        .getString(
                            2131952070,
                            MessageFormat.format(
                                getContext()
                                    .getString(
                                        R.string.detected_sounds_multiple_items_format,
                                        sortedMainSoundEvents.get(0)),
                                sortedMainSoundEvents.size() - 1))));
        break;
    }
  }
}
