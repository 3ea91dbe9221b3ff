/*
 * Turns a share-sheet action broadcast into one of two side effects, chosen by the intent's action
 * string. One copies the text extra to the clipboard. The other creates a new Downloads entry and
 * copies into it the bytes behind the URI held in the text extra. Both need the text extra, so a
 * broadcast without it, or with any other action, does nothing.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast;

import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import com.google.common.flogger.GoogleLogger;
import com.google.common.io.ByteStreams;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Runs the custom actions BroadcastToolbar adds to the share sheet of a shared-caption session's
 * QR code (Android 14 and later): "copy_session_url" puts the session URL (EXTRA_TEXT) on the
 * clipboard; "download_qr_code" saves the QR code image (its content URI in EXTRA_TEXT) to the
 * device's Downloads.
 */
public final class BroadcastChooserActionReceiver extends BroadcastReceiver {
  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/BroadcastChooserActionReceiver");

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    String text = intent.getStringExtra(Intent.EXTRA_TEXT);
    if (action == null || text == null) {
      return;
    }
    switch (action) {
      case "copy_session_url":
        copySessionUrl(context, text);
        break;
      case "download_qr_code":
        downloadQrCode(context, Uri.parse(text));
        break;
      default:
        break;
    }
  }

  private static void copySessionUrl(Context context, String sessionUrl) {
    ClipboardManager clipboard = context.getSystemService(ClipboardManager.class);
    // The clipboard service lookup can return null, in which case nothing is copied.
    if (clipboard != null) {
      // The label is the share-sheet action's own ("copy link").
      clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(2131951705), sessionUrl));
    }
  }

  private static void downloadQrCode(Context context, Uri qrCodeUri) {
    ContentResolver resolver = context.getContentResolver();
    ContentValues values = new ContentValues();
    values.put(MediaStore.MediaColumns.DISPLAY_NAME, "qr_code.png");
    values.put(MediaStore.MediaColumns.MIME_TYPE, "image/png");
    // The Downloads entry is created before the copy so there is a target to write into. If the
    // insert returns null, nothing was created and there is nothing to clean up.
    Uri target = resolver.insert(MediaStore.Downloads.EXTERNAL_CONTENT_URI, values);
    if (target == null) {
      logger.atWarning().log("Unable to create the download entry for the QR code.");
      return;
    }
    // Both streams are closed by try-with-resources even when the copy fails partway.
    try (InputStream in = resolver.openInputStream(qrCodeUri);
        OutputStream out = resolver.openOutputStream(target)) {
      // A null stream is turned into an IOException so it goes through the same cleanup as a
      // failed copy.
      if (in == null || out == null) {
        throw new IOException("cannot open " + (in == null ? qrCodeUri : target));
      }
      ByteStreams.copy(in, out);
    } catch (IOException | SecurityException e) {
      logger.atWarning().withCause(e).log("Unable to download the QR code.");
      // Removes the empty or partly written entry inserted above, so a failed download leaves no
      // broken file in Downloads.
      resolver.delete(target, null, null);
    }
  }
}
