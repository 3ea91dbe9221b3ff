package com.google.audio.hearing.visualization.accessibility.scribe.backup;

import android.app.backup.BackupAgentHelper;
import android.app.backup.BackupDataInput;
import android.app.backup.BackupDataOutput;
import android.app.backup.SharedPreferencesBackupHelper;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.ParcelFileDescriptor;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import com.google.common.flogger.GoogleLogger;
import unnamed.PreferenceUtils;
import unnamed.AsrEventLogger;

/**
 * Contain all user profile and settings which can be backup to android cloud and retrieve by local
 * application with same package name.
 */
public class ScribeBackupAgent extends BackupAgentHelper {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/backup/ScribeBackupAgent");

  private SharedPreferences defaultPreferences;
  private SharedPreferences backupPreferences;
  private AsrEventLogger eventLogger;

  final List backupKeys = new ArrayList<>();

  /**
   * Copies the preferences whose keys are allowed for backup into the given editor.
   *
   * @param inputs The set of preferences to filter.
   * @param output The editor that receives the allowed preferences.
   * @throws IllegalArgumentException if an allowed preference is neither a String nor a Boolean.
   */
  private final void copyAllowedPreferences(
      Set<? extends Map.Entry<String, ?>> inputs, SharedPreferences.Editor output) {
    for (Map.Entry<String, ?> input : inputs) {
      // Keys not listed in backupKeys are skipped silently, so they never leave the device and are
      // never restored.
      if (backupKeys.contains(input.getKey())) {
        String key = input.getKey();
        Object value = input.getValue();
        // Only String and Boolean values are accepted. Any other type under an allowed key, or a
        // null value, logs an event and throws. Because apply is never reached, the puts already
        // made in this editor are discarded.
        if (value instanceof String) {
          output.putString(key, (String) value);
        } else if (value instanceof Boolean) {
          output.putBoolean(key, (Boolean) value);
        } else {
          eventLogger.logEvent(2);
          throw new IllegalArgumentException(String.valueOf(value).concat(" is not supported"));
        }
      }
    }
    // apply changes the in-memory preferences at once and writes to disk asynchronously.
    output.apply();
  }

  /** Initiates the backup agent and setup shared preference helper. */
  @Override
  public final void onCreate() {
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/backup/ScribeBackupAgent",
            "onCreate",
            50,
            "ScribeBackupAgent.java")
        .log("Initiates the backup agent and setup shared preference helper.");
    super.onCreate();

    defaultPreferences = PreferenceUtils.getDefaultSharedPreferences(this);
    backupPreferences = getSharedPreferences("backup_shared_preference", MODE_PRIVATE);

    // Clearing first keeps a repeated onCreate from adding duplicate keys.
    backupKeys.clear();

    Context applicationContext = this.getApplicationContext();
    backupKeys.add(applicationContext.getString(R.string.pref_lecture_source_key));
    backupKeys.add(applicationContext.getString(R.string.pref_translation_enabled_key));
    backupKeys.add(applicationContext.getString(R.string.pref_list_translation_language_key));
    // The count key is formatted with 1 and 2, giving two distinct keys. Only those two indices
    // are backed up.
    backupKeys.add(
        applicationContext.getString(R.string.pref_list_translation_language_count_key, 1));
    backupKeys.add(
        applicationContext.getString(R.string.pref_list_translation_language_count_key, 2));
    backupKeys.add(applicationContext.getString(R.string.pref_translation_on_tap_key));
    backupKeys.add(applicationContext.getString(R.string.pref_translate_to_original_language_key));
    backupKeys.add(applicationContext.getString(R.string.pref_translation_processing_period_key));
    backupKeys.add(applicationContext.getString(R.string.pref_text_size_key));
    backupKeys.add(applicationContext.getString(R.string.pref_font_color_key));
    backupKeys.addAll(
        Arrays.asList(
            applicationContext.getString(R.string.pref_list_boosters_key),
            applicationContext.getString(R.string.pref_list_speech_stabilization_level_key),
            applicationContext.getString(R.string.wake_on_noticeable_sound_key),
            applicationContext.getString(R.string.pref_enable_noises_key),
            applicationContext.getString(R.string.pref_noticeable_sounds_duration_key),
            applicationContext.getString(R.string.pref_snackbar_duration_key),
            applicationContext.getString(R.string.pref_screen_orientation_key),
            applicationContext.getString(R.string.pref_local_terminology_list_default_key),
            applicationContext.getString(R.string.pref_list_local_terminology_key),
            applicationContext.getString(2131952923),
            applicationContext.getString(2131952925),
            applicationContext.getString(2131952953),
            applicationContext.getString(2131952934),
            applicationContext.getString(2131952935),
            applicationContext.getString(2131952882),
            applicationContext.getString(2131952892),
            applicationContext.getString(2131952846)));

    // The helper key identifies this data in the backup set. Changing it stops existing backups
    // from reaching this helper. The file name must stay equal to the one opened in onCreate.
    addHelper(
        "scribe_backup_key", new SharedPreferencesBackupHelper(this, "backup_shared_preference"));

    // eventLogger is assigned only here, and onBackup, onRestore and copyAllowedPreferences all
    // use it.
    AsrEventLogger.initialize(this);
    eventLogger = AsrEventLogger.getInstance();
  }

  /**
   * Backup the preferences
   *
   * @param oldState the previous snapshot of backup
   * @param data the latest data that will be backup to android cloud.
   * @param newState the updated backup data after copied allowable preference.
   */
  @Override
  public final void onBackup(
      ParcelFileDescriptor oldState, BackupDataOutput data, ParcelFileDescriptor newState)
      throws IOException {
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/backup/ScribeBackupAgent",
            "onBackup",
            69,
            "ScribeBackupAgent.java")
        .log("The backup process is trying to start.");
    eventLogger.logEvent(3);
    // Copying must happen before super.onBackup, because the helper only backs up the
    // "backup_shared_preference" file, not the default preferences. Copying only adds or
    // overwrites, so a key removed from the default preferences keeps its last copied value in the
    // backup file.
    copyAllowedPreferences(defaultPreferences.getAll().entrySet(), backupPreferences.edit());
    super.onBackup(oldState, data, newState);
  }

  /**
   * Restore the preferences, then copies the allowed ones from the backup preferences into the
   * default preferences.
   *
   * @param newState the file to which the new backup state is written.
   */
  @Override
  public final void onRestore(BackupDataInput data, int appVersionCode, ParcelFileDescriptor newState)
      throws IOException {
    logger
        .atInfo()
        .withInjectedLogSite(
            "com/google/audio/hearing/visualization/accessibility/scribe/backup/ScribeBackupAgent",
            "onRestore",
            86,
            "ScribeBackupAgent.java")
        .log("The restore process is trying to start.");
    eventLogger.logEvent(4);
    // The helper restores into the backup file first, and only then are the allowed keys copied
    // into the default preferences. Reversing the order would copy the pre-restore values.
    super.onRestore(data, appVersionCode, newState);
    copyAllowedPreferences(backupPreferences.getAll().entrySet(), defaultPreferences.edit());
  }
}
