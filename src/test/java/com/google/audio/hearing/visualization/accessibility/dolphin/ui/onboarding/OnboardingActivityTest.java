/*
 * Covers the first onboarding flow: the setup page comes first, a first launch of the main
 * activity hands over to onboarding, and Next opens DolphinMainActivity either at once, when
 * RECORD_AUDIO and POST_NOTIFICATIONS are already granted, or after the user grants the
 * permissions it requests. One test also turns off a sound-type switch, checks the stored
 * preference and the launch flag, then launches the main activity with the resulting intent, bound
 * to a real service, to check that detection starts. Buttons are found by label through a
 * depth-first walk of the window's views.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreferenceCompat;
import org.robolectric.RuntimeEnvironment;
import com.google.audio.hearing.visualization.accessibility.Microphone;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import unnamed.LaunchUtils;
import unnamed.OnboardingSetupFragment;
import unnamed.OnboardingSoundTypeFragment;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityTest {

  @Test
  public void showsTheSetupPageFirst() {
    OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(activity.getSupportFragmentManager().findFragmentById(2131427862)
        instanceof OnboardingSetupFragment);
  }

  @Test
  public void aFirstLaunchOpensOnboarding() {
    Application app = RuntimeEnvironment.getApplication();
    DolphinMainActivity main = Robolectric.buildActivity(DolphinMainActivity.class).setup().get();
    // In a fresh test application the main activity finishes at once and starts OnboardingActivity
    // in its place.
    assertTrue(main.isFinishing());
    assertEquals(OnboardingActivity.class.getName(),
        Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  @Test
  public void nextStoresTheSoundTypesAndOpensTheMainPageWithDetectionOn() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // With both permissions granted up front, Next goes straight to the main page and does not
    // request them.
    Shadows.shadowOf(app).grantPermissions(
        Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    clickButton(activity, activity.getString(R.string.onboarding_start));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    OnboardingSoundTypeFragment page = (OnboardingSoundTypeFragment)
        activity.getSupportFragmentManager().findFragmentById(2131427862);
    // The switch is looked up by this key, and the same key is read back from the default shared
    // preferences below.
    String dogKey = activity.getString(2131952834);
    SwitchPreferenceCompat dog = page.findPreference(dogKey);
    // The test relies on the switch starting on, so one click turns it off; with getBoolean
    // defaulting to true, only a stored false passes.
    dog.performClick();

    clickButton(activity, activity.getString(R.string.onboarding_next));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertFalse(PreferenceManager.getDefaultSharedPreferences(app).getBoolean(dogKey, true));
    // Finishing onboarding must leave the launch flag that LaunchUtils reads cleared.
    assertFalse(LaunchUtils.getLaunchFlag(app));
    assertTrue(activity.isFinishing());
    Intent main = Shadows.shadowOf(app).getNextStartedActivity();
    assertEquals(DolphinMainActivity.class.getName(), main.getComponent().getClassName());
    assertTrue(main.getBooleanExtra("sound_detection_enabled_on_start", false));

    Microphone.newAudioEngine();
    Intent bind = new Intent(app, DolphinForegroundService.class);
    DolphinForegroundService service =
        Robolectric.buildService(DolphinForegroundService.class, bind).create().get();
    // Registering the binder for this component makes the main activity's bindService call connect
    // to this very service instance.
    Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
        new ComponentName(app, DolphinForegroundService.class), service.onBind(bind));
    // The intent onboarding produced carries sound_detection_enabled_on_start, which the main
    // activity acts on once it is bound to the service.
    Robolectric.buildActivity(DolphinMainActivity.class, main).setup();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // Detection is stopped in finally, so it does not keep running after a failed assertion.
    try {
      assertTrue(service.isDetecting());
    } finally {
      service.stopDetection();
    }
  }

  @Test
  public void grantingThePermissionsAskedForByNextOpensTheMainPage() {
    Application app = RuntimeEnvironment.getApplication();
    OnboardingActivity activity = Robolectric.buildActivity(OnboardingActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    clickButton(activity, activity.getString(R.string.onboarding_start));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // Without the permissions, Next asks for them; the user allows them all.
    clickButton(activity, activity.getString(R.string.onboarding_next));
    // The recorded request code and permission names are passed back unchanged to the result
    // callback.
    ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(activity).getLastRequestedPermission();
    // Granting in the shadow as well makes later permission checks agree with the callback's
    // result.
    Shadows.shadowOf(app).grantPermissions(asked.requestedPermissions);
    // A new int array is all zeros, and zero is PackageManager.PERMISSION_GRANTED, so every
    // requested permission is reported as granted.
    int[] granted = new int[asked.requestedPermissions.length];
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(activity.isFinishing());
    assertEquals(DolphinMainActivity.class.getName(),
        Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
  }

  private static void clickButton(OnboardingActivity activity, String text) {
    // findButton returns null when no button has this label, and performClick then throws and
    // fails the test.
    Button button = findButton(activity.getWindow().getDecorView(), text);
    button.performClick();
  }

  /**
   * Searches depth-first for the first Button whose label equals text, returning null when none
   * matches.
   */
  private static Button findButton(View view, String text) {
    if (view instanceof Button && text.contentEquals(((Button) view).getText())) {
      return (Button) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        Button found = findButton(((ViewGroup) view).getChildAt(i), text);
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }
}
