/*
 * Exercises the second onboarding flow, naming the current page by the class name its
 * OnboardingFragment reports and moving between pages by clicking shown buttons found by their
 * label. Two tests start from the page reached by the jump button and click the button with the
 * final label: with RECORD_AUDIO granted, the service intent that click started is fed to a real
 * DolphinForegroundService while ShadowAudioRecord supplies a beeping source, and the test waits
 * for an alert on the emergency channel; without it, a permission request is made and no service
 * is started. The service controller is shared with the @After step, which stops detection and
 * resets the microphone between tests.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import com.google.android.setupdesign.GlifLayout;
import com.google.audio.hearing.visualization.accessibility.Microphone;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import java.util.Arrays;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAudioRecord;
import unnamed.NotificationUtils;

@RunWith(RobolectricTestRunner.class)
public class OnboardingActivityV2Test {

  private final Application app = RuntimeEnvironment.getApplication();
  /**
   * Set only by the detection test; the after-step stops the service only when it is non-null.
   */
  private ServiceController<DolphinForegroundService> service;

  @After
  public void stopListening() throws Exception {
    if (service != null) {
      // Detection stops, as the notification's stop button does, so the app's one audio engine
      // does not listen on into later tests.
      service.withIntent(new Intent(
          "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_stop_sound_detection"))
          .startCommand(0, 2).destroy();
    }
    // The audio engine and the AudioRecord source are reset even when no service was started.
    Microphone.newAudioEngine();
    ShadowAudioRecord.clearSource();
  }

  @Test
  public void doneWithThePermissionStartsDetectionAndABeepRaisesTheAlert() throws Exception {
    Shadows.shadowOf(app).grantPermissions(
        Manifest.permission.RECORD_AUDIO, Manifest.permission.POST_NOTIFICATIONS);
    Microphone.newAudioEngine();
    // Microphone.beeping(3000) stays the recording source until clearSource runs in the
    // after-step.
    ShadowAudioRecord.setSource(Microphone.beeping(3000));
    OnboardingActivityV2 activity = atTheLastStep();

    // Clicks the shown button with this label on the last page, which should start the service.
    click(activity, activity.getString(2131951919));

    // The service gets the intent Done started, as the system hands it on.
    Intent start = Shadows.shadowOf(app).getNextStartedService();
    // create followed by one start command is what the system does for a startService call.
    service = Robolectric.buildService(DolphinForegroundService.class, start).create().startCommand(0, 1);
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertTrue(service.get().isDetecting());
    // The id shows that the service called startForeground with its own notification id.
    assertEquals(DolphinForegroundService.NOTIFICATION_ID,
        Shadows.shadowOf(service.get()).getLastForegroundNotificationId());

    NotificationManager notifications =
        (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
    // Polls for up to 60 seconds of wall-clock time, idling the main looper each round so results
    // posted back from other threads are handled.
    long end = System.currentTimeMillis() + 60_000;
    while (System.currentTimeMillis() < end) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      for (Notification alert : Shadows.shadowOf(notifications).getAllNotifications()) {
        // Only a notification on the EMERGENCY_KEY channel ends the wait; any others are passed
        // over.
        if (NotificationUtils.EMERGENCY_KEY.equals(alert.getChannelId())) {
          assertEquals(app.getString(unnamed.R.string.visualization_sound_text_alarm),
              alert.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
          return;
        }
      }
      Thread.sleep(100);
    }
    // Reached only when 60 seconds pass without such a notification.
    throw new AssertionError("No alert for the beeping tone");
  }

  @Test
  public void doneWithoutThePermissionAsksForItBeforeStartingAnything() {
    OnboardingActivityV2 activity = atTheLastStep();

    click(activity, activity.getString(2131951919));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertTrue(Arrays.asList(Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions)
        .contains(Manifest.permission.RECORD_AUDIO));
    // Null here means the click started no service at all.
    assertNull(Shadows.shadowOf(app).getNextStartedService());
  }

  /**
   * Opens the flow and clicks the button with this label, asserting that it lands on
   * DemoOptimalPlacementFragment, the page the callers treat as the last step.
   */
  private static OnboardingActivityV2 atTheLastStep() {
    OnboardingActivityV2 activity = Robolectric.buildActivity(OnboardingActivityV2.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    click(activity, activity.getString(2131951915));
    assertEquals("DemoOptimalPlacementFragment", currentPage(activity));
    return activity;
  }

  @Test
  public void showsTheWelcomeStep() {
    OnboardingActivityV2 activity = Robolectric.buildActivity(OnboardingActivityV2.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    assertEquals("DemoWelcomeFragment", currentPage(activity));
    GlifLayout layout = activity.findViewById(R.id.view_7f0b0138);
    assertEquals(activity.getText(2131951922).toString(), layout.getHeaderTextView().getText().toString());
  }

  @Test
  public void nextMovesOnAStepAndSkipJumpsToTheLast() {
    OnboardingActivityV2 activity = Robolectric.buildActivity(OnboardingActivityV2.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    click(activity, activity.getString(2131951917));
    assertEquals("DemoDetectSoundsFragment", currentPage(activity));

    click(activity, activity.getString(2131951915));
    assertEquals("DemoOptimalPlacementFragment", currentPage(activity));
  }

  @Test
  public void theCustomSoundsStepOffersNoPlayToggleWithoutARecording() {
    OnboardingActivityV2 activity = Robolectric.buildActivity(OnboardingActivityV2.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    click(activity, activity.getString(2131951917));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    click(activity, activity.getString(2131951912));
    assertEquals("DemoCustomSoundsFragment", currentPage(activity));

    // The walk checks isShown, so a toggle that is in the layout but hidden still counts as not
    // offered.
    assertNull(findShownToggle(activity.getWindow().getDecorView()));
  }

  /**
   * Searches depth-first for the first AudioToggleButton that is shown, returning null when there
   * is none.
   */
  private static AudioToggleButton findShownToggle(View view) {
    if (view instanceof AudioToggleButton && view.isShown()) {
      return (AudioToggleButton) view;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        AudioToggleButton found = findShownToggle(((ViewGroup) view).getChildAt(i));
        if (found != null) {
          return found;
        }
      }
    }
    return null;
  }

  private static String currentPage(OnboardingActivityV2 activity) {
    // Idling first lets pending fragment transactions commit, so findFragmentById returns the page
    // just switched to.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    return ((OnboardingFragment)
        activity.getSupportFragmentManager().findFragmentById(R.id.main_container)).getClassName();
  }

  private static void click(OnboardingActivityV2 activity, String text) {
    // If no shown button has this label, findButton returns null and performClick fails the test.
    findButton(activity.getWindow().getDecorView(), text).performClick();
  }

  private static Button findButton(View view, String text) {
    // The isShown check matters when several pages hold buttons with the same label: only the
    // visible one matches.
    if (view instanceof Button && view.isShown() && text.contentEquals(((Button) view).getText())) {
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
