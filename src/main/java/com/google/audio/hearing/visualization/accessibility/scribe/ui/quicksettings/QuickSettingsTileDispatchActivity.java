/*
 * A trampoline activity with no UI of its own. It reads the tile's component name from the
 * launching intent, picks the settings activity for that tile, logs the matching events, then
 * starts the target and finishes at once.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.quicksettings;

import android.content.ComponentName;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;

import unnamed.AppUtils;
import unnamed.AsrEventLogger;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Dispatches the user to the correct activity when the quick settings tile is pressed.
 */
public class QuickSettingsTileDispatchActivity extends AppCompatActivity {

  // Launches Dispatch Activity based on what Accessibility service the user is pressing the tile
  // for.
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Intent intent = new Intent(Intent.ACTION_MAIN);
    // These flags start a new task, reuse a running top instance, clear anything above it and keep
    // the launch out of recents; they apply only in the two tile branches, because the other paths
    // replace the intent.
    intent.addFlags(
        Intent.FLAG_ACTIVITY_NEW_TASK
            | Intent.FLAG_ACTIVITY_SINGLE_TOP
            | Intent.FLAG_ACTIVITY_CLEAR_TOP
            | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
    Parcelable activityData = getIntent().getParcelableExtra(Intent.EXTRA_COMPONENT_NAME);
    // A missing component name, or one that matches neither tile class below, falls back to the
    // accessibility settings intent.
    if (activityData == null) {
      intent = AppUtils.createAccessibilitySettingsIntent();
    } else {
      String className = ((ComponentName) activityData).getClassName();
      switch (className) {
        case "com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinTileService":
          // Targets are named as strings inside this app's package, so renaming either settings
          // activity fails only at runtime.
          intent.setClassName(
              getApplicationContext().getPackageName(),
              "com.google.audio.hearing.visualization.accessibility.dolphin.ui.settings.DolphinSettingsPreferenceActivity");
          AsrEventLogger.getInstance().logStateChange(64);
          break;
        case "com.google.audio.hearing.visualization.accessibility.scribe.service.ScribeTileService":
          intent.setClassName(
              getApplicationContext().getPackageName(),
              "com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity");
          AsrEventLogger instance = AsrEventLogger.getInstance();
          instance.logSessionPause(9);
          instance.logStateChange(62);
          break;
        default:
          intent = AppUtils.createAccessibilitySettingsIntent();
      }
    }
    startActivity(intent);
    // Finishing right away keeps this activity off the back stack, so going back from the target
    // does not return here.
    finish();
  }
}
