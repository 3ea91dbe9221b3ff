/*
 * Writes three settings to the default SharedPreferences, runs ScribeBackupAgent's onBackup, and
 * checks that a separate "backup_shared_preference" file holds the text size and noise-suppression
 * values but not "audio_input_type". It then clears the settings, runs onRestore, and checks that
 * both values are back. One state file serves as newState for both calls.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.backup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;
import androidx.preference.PreferenceManager;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import java.io.File;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.BackupDataInputBuilder;
import org.robolectric.shadows.BackupDataOutputFactory;

@RunWith(RobolectricTestRunner.class)
public class ScribeBackupAgentTest {

  @Test
  public void aBackupHoldsTheWrittenSettingsAndARestoreBringsThemBack() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(app);
    String textSize = app.getString(R.string.str_7f130536);
    String noiseSuppression = app.getString(R.string.str_7f130547);
    // commit writes synchronously, so the values are stored before the agent reads them.
    settings.edit()
        .putString(textSize, "1.25")
        .putBoolean(noiseSuppression, true)
        .putInt("audio_input_type", 3)
        .commit();
    ScribeBackupAgent agent = Robolectric.buildBackupAgent(ScribeBackupAgent.class).create().get();
    File state = new File(app.getFilesDir(), "backup_state");
    // MODE_CREATE makes the state file if it is missing, so the first run does not fail on open.
    ParcelFileDescriptor newState =
        ParcelFileDescriptor.open(
            state, ParcelFileDescriptor.MODE_READ_WRITE | ParcelFileDescriptor.MODE_CREATE);

    // A null old state is passed, as for a first backup.
    agent.onBackup(null, BackupDataOutputFactory.newInstance(), newState);
    SharedPreferences backup =
        app.getSharedPreferences("backup_shared_preference", Context.MODE_PRIVATE);
    assertEquals("1.25", backup.getString(textSize, null));
    assertTrue(backup.getBoolean(noiseSuppression, false));
    // The absent key shows that the agent copies only selected settings, not the whole preference
    // file.
    assertFalse(backup.contains("audio_input_type"));

    settings.edit().clear().commit();
    // The input built here carries no backup entities, so the restored values are expected to come
    // from the backup preferences filled by onBackup; 1 is the app version code argument.
    agent.onRestore(BackupDataInputBuilder.newBuilder().build(), 1, newState);
    assertEquals("1.25", settings.getString(textSize, null));
    assertTrue(settings.getBoolean(noiseSuppression, false));
  }
}
