/*
 * Stores and reads the broadcast host session key as a string in the app's shared preferences,
 * under a key read from a string resource.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.broadcast;

import android.content.Context;

import java.util.Optional;

import unnamed.AppPreferences;

public class BroadcastUtils {
  private BroadcastUtils() {}

  /**
   * Returns empty when nothing is stored, because the null default passes through ofNullable.
   */
  public static Optional<String> getBroadcastHostSessionKey(Context context) {
    return Optional.ofNullable(
        AppPreferences.getPreferences(context)
            .getString(context.getString(2131952784), null));
  }

  /**
   * commit writes synchronously, so the key is saved before this method returns.
   */
  public static void setBroadcastHostSessionKey(Context context, String key) {
    AppPreferences.getPreferences(context)
        .edit()
        .putString(context.getString(2131952784), key)
        .commit();
  }
}
