/*
 * Checks that replacing the app's package while the enable preference is stored as false makes the
 * restart receiver post the stopped notice. The test writes the preference, delivers the broadcast
 * straight to a new receiver, and drains the main looper so any work the receiver queued there
 * runs. It then looks the notification up by id 1005.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Intent;
import android.os.Looper;
import androidx.preference.PreferenceManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class DolphinRestartMessageReceiverTest {

  @Test
  public void packageReplacedWhileDisabledPostsTheStoppedNotice() {
    Application app = RuntimeEnvironment.getApplication();
    // commit() writes synchronously, so the receiver already sees the disabled state when it runs
    // on the next statement.
    PreferenceManager.getDefaultSharedPreferences(app)
        .edit()
        .putBoolean(app.getString(R.string.pref_key_enable), false)
        .commit();

    new DolphinRestartMessageReceiver()
        .onReceive(app, new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
    // Drains the main looper, so anything the receiver posted there has run before the
    // notification manager is read.
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    NotificationManager manager = app.getSystemService(NotificationManager.class);
    assertNotNull(Shadows.shadowOf(manager).getNotification(1005));
  }
}
