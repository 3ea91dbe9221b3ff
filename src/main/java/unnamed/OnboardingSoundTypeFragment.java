/*
 * Onboarding step for choosing sound types. It uses the same preference resource as its base
 * class, with the custom sound entry hidden. It leaves the activity title alone, stops its own
 * list from scrolling and fills the onboarding header and buttons. As a DemoStateListener, it
 * shows a dialog when permissions are denied. When they are granted, it clears the launch flag,
 * logs the event and starts the main activity with detection on. Switch clicks are logged with
 * codes from its own key table.
 */
package unnamed;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.transition.TransitionInflater;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;

import java.util.NavigableMap;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;

/** Defines onboarding sound settings page. */
public final class OnboardingSoundTypeFragment extends BaseSettingsPreferenceFragment
    implements DemoStateListener {
  /**
   * Loaded once, when the class is initialized.
   */
  public static final PermissionRequest[] soundTypes = SoundEventRegistry.getSoundTypes();
  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingSoundTypeFragment");

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    setEnterTransition(TransitionInflater.from(requireContext())
        .inflateTransition(R.transition.app_fragment_slide));

    setExitTransition(null);
  }

  @Override
  public void onCreatePreferences(Bundle savePreference, String rootKey) {
    addPreferencesFromResource(R.xml.onboarding_sound_type_preferences);
    // This override replaces the base loading of the same resource, so the custom sound entry can
    // be hidden after the tree exists.
    findPreference(getString(R.string.custom_sound_key)).setVisible(false);
  }


  @Override
  protected CharSequence getSubtitle() {
    // Null stops the base class from setting the activity title; the onboarding header shows the
    // page text instead.
    return null;
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = super.onCreateView(inflater, container, savedInstanceState);

    // Leave scrolling to the enclosing onboarding layout.
    RecyclerView recyclerView = getListView();
    recyclerView.setNestedScrollingEnabled(false);
    View rootView = recyclerView.getRootView();
    rootView.getViewTreeObserver().addOnGlobalLayoutListener(
        new OneShotLayoutListener(recyclerView, rootView, 1));

    OnboardingActivity onboardingActivity = (OnboardingActivity) getActivity();
    onboardingActivity.updateHeader(
        onboardingActivity.getText(R.string.onboarding_sound_type_pick_header),
        /* description= */ onboardingActivity.getText(R.string.onboarding_sound_type_pick_desc),
        /* headerIcon= */ onboardingActivity.getDrawable(R.drawable.onboarding_notification_options));
    onboardingActivity.setPrimaryButton(R.string.onboarding_next,
        new ButtonActionListener(this, onboardingActivity, 17, null));
    onboardingActivity.setSecondaryButton(R.string.onboarding_skip, new ClickActionListener(this, 14));
    return view;
  }

  @Override
  public void onPermissionsDenied(Set selectedSoundEvents) {
    // More than one denied sound type gets a shared dialog; otherwise the single type is named. An
    // empty set reaches get() on an empty Optional and throws NoSuchElementException.
    if (selectedSoundEvents.size() > 1) {
      SoundEventRegistry.createMultipleSoundTypesDialog(getActivity()).show();
    } else {
      String selectedSoundType = (String) selectedSoundEvents.stream().findFirst().get();
      SoundEventRegistry.createSoundTypeDialog(getActivity(), selectedSoundType).show();
    }
  }

  @Override
  public void onPermissionsGranted() {
    LaunchUtils.clearLaunchFlag(getActivity());
    UsageTracker.getInstance().logIntEvent(2);
    navigateToDolphinMainActivity(true);
  }

  /**
   * Sends an explicit intent to the main activity with the entry point and the detection flag,
   * wrapped as an immutable pending intent. The onboarding activity finishes only if the send
   * succeeds.
   */
  public void navigateToDolphinMainActivity(boolean isSoundDetectionOn) {
    try {
      Bundle args = new Bundle();
      args.putString("from", AppUtils.getEntryPointName(4));
      args.putBoolean("sound_detection_enabled_on_start", isSoundDetectionOn);
      Context context = getActivity();
      Intent intent = AppUtils.createComponentIntent(
          Intent.ACTION_MAIN, context.getPackageName(),
          "com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity");
      // args holds no notification_id at this point, so the request code is always
      // Integer.MAX_VALUE. With FLAG_UPDATE_CURRENT, a repeat call reuses that pending intent and
      // replaces its extras.
      int notificationId =
          args.getInt("notification_id", Integer.MAX_VALUE);
      intent.putExtras(args);
      intent.setFlags(
          Intent.FLAG_ACTIVITY_CLEAR_TOP
              | Intent.FLAG_ACTIVITY_SINGLE_TOP
              | Intent.FLAG_ACTIVITY_NEW_TASK);
      PendingIntents.getActivity(
          context,
          notificationId,
          intent,
          PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE)
          .send();
      getActivity().finish();
    } catch (PendingIntent.CanceledException e) {
      logger.atWarning().withCause(e).log("Exception while sending pending intent.");
    }
  }


  @Override
  protected int getPreferenceCode(Context context, String key, boolean enabled) {
    NavigableMap logMap = UiEventCodes.DURATION_BUCKETS;
    if (key.equals(context.getString(2131952831))) {
      if (true != enabled) {
        return 80;
      }
      return 79;
    }
    if (key.equals(context.getString(2131952838))) {
      if (true != enabled) {
        return 82;
      }
      return 81;
    }
    if (key.equals(context.getString(2131952832))) {
      if (true != enabled) {
        return 84;
      }
      return 83;
    }
    if (key.equals(context.getString(2131952834))) {
      if (true != enabled) {
        return 88;
      }
      return 87;
    }
    if (key.equals(context.getString(2131952836))) {
      if (true != enabled) {
        return 94;
      }
      return 93;
    }
    if (key.equals(context.getString(2131952835))) {
      if (true != enabled) {
        return 96;
      }
      return 95;
    }
    if (key.equals(context.getString(2131952833))) {
      if (true != enabled) {
        return 92;
      }
      return 91;
    }
    if (key.equals(context.getString(2131952837))) {
      if (true != enabled) {
        return 86;
      }
      return 85;
    }
    if (key.equals(context.getString(2131952839))) {
      if (true != enabled) {
        return 90;
      }
      return 89;
    }
    return 1;
  }

}
