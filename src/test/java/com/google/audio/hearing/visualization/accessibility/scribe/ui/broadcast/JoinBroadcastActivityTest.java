/*
 * Opens JoinBroadcastActivity with and without the CAMERA permission. With the permission, the
 * activity must create its preview view and stay open on a device that has no camera. Without it,
 * the activity must request exactly CAMERA.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;

import android.Manifest;
import android.app.Application;
import android.os.Looper;
import org.robolectric.RuntimeEnvironment;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class JoinBroadcastActivityTest {

  @Test
  public void withCameraPermissionShowsPreviewWithoutCrashingOnMissingCamera() {
    Application app = RuntimeEnvironment.getApplication();
    // The grant has to happen before the activity is built, because setup runs its whole start-up
    // with the permission already in place.
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
    JoinBroadcastActivity activity =
        Robolectric.buildActivity(JoinBroadcastActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertNotNull(activity.previewView);
    // An activity that has not finished shows that the missing camera did not close the screen.
    assertFalse(activity.isFinishing());
  }

  @Test
  public void withoutCameraPermissionAsksForIt() {
    JoinBroadcastActivity activity =
        Robolectric.buildActivity(JoinBroadcastActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // The array must match exactly, so asking for any other permission along with CAMERA fails
    // this check.
    assertArrayEquals(
        new String[] {Manifest.permission.CAMERA},
        Shadows.shadowOf(activity).getLastRequestedPermission().requestedPermissions);
  }
}
