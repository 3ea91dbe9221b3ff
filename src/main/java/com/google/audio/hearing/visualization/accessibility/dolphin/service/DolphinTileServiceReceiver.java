/*
 * Asks the system to start the Dolphin quick settings tile listening whenever a locale-change
 * broadcast arrives, and ignores every other action. On Android 13 and later it first consults a
 * lazily created AudioDeviceEntry and only sends the request when that entry reports the current
 * user, otherwise logging a warning.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.service;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.service.quicksettings.TileService;

import java.util.Objects;

import unnamed.AudioDeviceEntry;
import com.google.common.flogger.GoogleLogger;

/** Receives broadcasts related to the TileService updates. */
public class DolphinTileServiceReceiver extends BroadcastReceiver {

  private static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinTileServiceReceiver");

  /**
   * Builds the component for DolphinTileService in this package and asks the platform to bind that
   * tile and start its listening state.
   */
  private static final void requestListeningState(Context context) {
    ComponentName tileServiceComponentName = new ComponentName(context, DolphinTileService.class);
    TileService.requestListeningState(context, tileServiceComponentName);
  }

  /**
   * Created on the first qualifying broadcast and reused by later broadcasts delivered to this
   * same receiver instance.
   */
  private AudioDeviceEntry audioDeviceEntry;

  @Override
  public final void onReceive(Context context, Intent intent) {
    if (Objects.equals(intent.getAction(), Intent.ACTION_LOCALE_CHANGED)) {

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        if (audioDeviceEntry == null) {
          audioDeviceEntry = new AudioDeviceEntry(context);
        }
        if (audioDeviceEntry.isCurrentUser()) {
          requestListeningState(context);
        } else {
          ((GoogleLogger.Api)
                  ((GoogleLogger.Api) LOGGER.atWarning())
                      .withInjectedLogSite(
                          "com/google/audio/hearing/visualization/accessibility/dolphin/service/DolphinTileServiceReceiver",
                          "onReceive",
                          38,
                          "DolphinTileServiceReceiver.java"))
              .log("Error requesting listening to tile changes on none current user");
        }
      } else {
        // Below Android 13 the request is sent without any user check.
        requestListeningState(context);
      }
    }
  }
}
