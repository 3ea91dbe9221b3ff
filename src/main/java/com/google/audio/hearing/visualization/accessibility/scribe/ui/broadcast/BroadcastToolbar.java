/*
 * Provides a toolbar that inflates one layout holding two alternative panels: a dropdown panel
 * with info text, and a panel with QR, primary and secondary buttons. `hostMode` picks which panel
 * is visible, but only when `updateLayoutVisibility` runs. The listeners attached in `initViews`
 * receive this toolbar, so their callbacks can reach its public fields. `shareQrCode` writes the
 * stored bitmap to a cache PNG, exposes it through `FileProvider` and opens a share chooser.
 * `showConfirmationDialog` builds a dialog whose two buttons and dismiss listener share one
 * mutable flag.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast;

import android.app.PendingIntent;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.drawable.Icon;
import android.net.Uri;
import android.os.Build;
import android.service.chooser.ChooserAction;
import androidx.appcompat.widget.Toolbar;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastToolbarViewConfigCallback;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.StopBroadcastDelegateCallback;

import java.util.Optional;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import androidx.appcompat.app.AlertDialog;
import unnamed.AppUtils;
import unnamed.ActionClickListener2;
import unnamed.DialogClickListener;
import unnamed.DialogDismissListener;
import unnamed.ItemClickListener;
import com.google.common.base.Joiner;
import com.google.common.flogger.GoogleLogger;
import unnamed.PendingIntents;
import unnamed.ToolbarViewCallback;

/** Toolbar used by the broadcast feature. */
public class BroadcastToolbar extends Toolbar {

  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/BroadcastToolbar");

  /**
   * Created in each constructor around this toolbar, so it is never null after construction.
   */
  public final BroadcastToolbarViewConfigCallback viewConfigCallback;

  private ConstraintLayout hostLayout;
  public TextInputLayout textInputLayout;
  private MaterialAutoCompleteTextView optionsDropdown;
  public MaterialTextView infoText;

  private ConstraintLayout guestLayout;
  public MaterialButton qrButton;
  private MaterialButton primaryButton;
  private MaterialButton secondaryButton;

  /**
   * Read only by `updateLayoutVisibility`, so assigning it alone leaves the visible panel
   * unchanged until that method runs again.
   */
  public boolean hostMode;
  public String sessionName;
  public String sessionUrl;
  public StopBroadcastDelegateCallback stopDelegateCallback;
  /**
   * Stays empty until a bitmap is assigned; while it is empty, `shareQrCode` logs a warning and
   * returns without sharing.
   */
  public Optional qrCodeBitmap;

  /**
   * Index into the same string array that fills the dropdown, so it lines up with the dropdown's
   * item positions.
   */
  public int selectedIndex;

  public BroadcastToolbar(Context context) {
    super(context);
    this.viewConfigCallback = new ToolbarViewCallback(this);
    this.hostMode = false;
    this.sessionName = "";
    this.sessionUrl = "";
    this.stopDelegateCallback = null;
    this.qrCodeBitmap = Optional.empty();
    this.selectedIndex = 0;
    // All fields are assigned before this call because `initViews` ends with
    // `updateLayoutVisibility`, which reads `hostMode`; with the default false, the second panel
    // starts visible.
    initViews(context);
  }

  public BroadcastToolbar(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.viewConfigCallback = new ToolbarViewCallback(this);
    this.hostMode = false;
    this.sessionName = "";
    this.sessionUrl = "";
    this.stopDelegateCallback = null;
    this.qrCodeBitmap = Optional.empty();
    this.selectedIndex = 0;
    // Same defaults and order as the single-argument constructor, so a toolbar inflated from XML
    // starts in the same state.
    initViews(context);
  }

  private void initViews(Context context) {
    // Attaching to this toolbar adds the inflated children directly to it, which is what lets the
    // `findViewById` calls below find them.
    LayoutInflater.from(context).inflate(2131623970, this, true);

    hostLayout = findViewById(2131427483);
    textInputLayout = findViewById(2131427484);
    optionsDropdown = findViewById(2131427485);
    infoText = findViewById(2131428454);
    // The items come from the same array resource that `setSelectedIndex` reads, so dropdown
    // positions and indices match.
    optionsDropdown.setSimpleItems(2130903041);
    optionsDropdown.setOnItemClickListener(
        new ItemClickListener(this, 3, null));

    guestLayout = findViewById(2131427480);
    qrButton = findViewById(2131427482);
    primaryButton = findViewById(2131427481);
    primaryButton.setOnClickListener(
            new ActionClickListener2(this, 4));
    secondaryButton = findViewById(2131427849);
    secondaryButton.setOnClickListener(
            new ActionClickListener2(this, 5));

    updateLayoutVisibility();
  }

  /**
   * Indices 0, 1 and 2 each map to their own color, and any other value, including a negative one,
   * falls back to the index-0 color. For example, `colorForIndex(7)` returns the same color as
   * `colorForIndex(0)`.
   */
  public final int colorForIndex(int index) {
    if (index == 0) {
      return getResources().getColor(2131102491, null);
    } else if (index == 1) {
      return getResources().getColor(2131102492, null);
    } else if (index == 2) {
      return getResources().getColor(2131102490, null);
    } else {
      return getResources().getColor(2131102491, null);
    }
  }

  /**
   * The index must lie within the string array, or the lookup throws
   * `ArrayIndexOutOfBoundsException`. The index is stored before that lookup runs.
   */
  public final void setSelectedIndex(int index) {
    this.selectedIndex = index;
    String[] items = getResources().getStringArray(2130903041);
    // Passing false sets the text without filtering the dropdown's suggestion list, so it does not
    // pop open.
    optionsDropdown.setText(items[index], false);
    textInputLayout.setStartIconTintList(ColorStateList.valueOf(colorForIndex(index)));
  }

  /**
   * Uses GONE rather than INVISIBLE so the hidden panel takes no space, and each branch leaves
   * exactly one panel visible.
   */
  public final void updateLayoutVisibility() {
    if (hostMode) {
      hostLayout.setVisibility(VISIBLE);
      guestLayout.setVisibility(GONE);
    } else {
      hostLayout.setVisibility(GONE);
      guestLayout.setVisibility(VISIBLE);
    }
  }

  public final void shareQrCode() {
    if (qrCodeBitmap.isEmpty()) {
      logger.atWarning()
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/BroadcastToolbar", "shareQrCode", 256, "BroadcastToolbar.java")
          .log("Share an invalid QR code.");
      return;
    }
    try {
      File imagesDir = new File(getContext().getCacheDir(), "images");
      // Thanks to short-circuiting, `mkdirs` runs only when the directory is missing; an existing
      // directory is reused.
      if (!imagesDir.exists() && !imagesDir.mkdirs()) {
        logger.atWarning()
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/BroadcastToolbar", "shareQrCode", 265, "BroadcastToolbar.java")
            .log("Unable to create QR code directory.");
        return;
      }
      // The fixed name means each share overwrites the previous PNG in the cache directory.
      File qrCodeFile = new File(imagesDir, "qr_code.png");
      FileOutputStream out = new FileOutputStream(qrCodeFile);
      ((Bitmap) qrCodeBitmap.get()).compress(Bitmap.CompressFormat.PNG, 100, out);
      out.close();
      // Builds "<package>.fileprovider": a package a.b gives the authority a.b.fileprovider, which
      // must match a `FileProvider` registered for this app, or `getUriForFile` throws
      // `IllegalArgumentException`.
      String authority =
          Joiner.on(".")
              .join(getContext().getPackageName(), "fileprovider");
      Uri qrCodeUri = FileProvider.getUriForFile(getContext(), authority, qrCodeFile);
      if (qrCodeUri == null) {
        logger.atWarning()
            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/BroadcastToolbar", "shareQrCode", 281, "BroadcastToolbar.java")
            .log("Unable to get Uri for the QR code file.");
        return;
      }
      Intent intent = new Intent(Intent.ACTION_SEND);
      intent.putExtra(Intent.EXTRA_STREAM, qrCodeUri);
      intent.setType("image/png");
      // The read grant together with the `ClipData` carrying the same `Uri` lets the app picked in
      // the chooser open the content `Uri`.
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.setClipData(ClipData.newRawUri("QR code", qrCodeUri));
      Intent chooser = Intent.createChooser(intent, "Share QR code");

      // `ChooserAction` and `EXTRA_CHOOSER_CUSTOM_ACTIONS` exist only from this API level, so
      // older devices get a plain share sheet with no copy or download actions.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
        ChooserAction copyAction =
            new ChooserAction.Builder(
                    Icon.createWithResource(getContext(), 2131232104),
                    getContext().getString(2131951705),
                    PendingIntents.getBroadcast(
                        getContext(),
                        /* requestCode= */ 0,
                        new Intent(getContext(), BroadcastChooserActionReceiver.class)
                            .setAction("copy_session_url")
                            .putExtra(Intent.EXTRA_TEXT, sessionUrl),
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        ChooserAction downloadAction =
            new ChooserAction.Builder(
                    Icon.createWithResource(getContext(), 2131232125),
                    getContext().getString(2131951712),
                    PendingIntents.getBroadcast(
                        getContext(),
                        /* requestCode= */ 0,
                        new Intent(getContext(), BroadcastChooserActionReceiver.class)
                            .setAction("download_qr_code")
                            .putExtra(Intent.EXTRA_TEXT, qrCodeUri.toString()),
                        PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE))
                .build();
        chooser.putExtra(
            Intent.EXTRA_CHOOSER_CUSTOM_ACTIONS, new ChooserAction[] {copyAction, downloadAction});
      }

      getContext().startActivity(chooser);
    } catch (FileNotFoundException e) {
      logger.atWarning()
          .withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/BroadcastToolbar", "shareQrCode", 297, "BroadcastToolbar.java")
          .log("Unable to create QR code file.");

    } catch (IOException e) {
      logger.atWarning()
          .withCause(e)
          .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/broadcast/BroadcastToolbar", "shareQrCode", 299, "BroadcastToolbar.java")
          .log("An I/O error occurs. Unable to create QR code file.");
    }
  }

  /**
   * `isHost` selects one of two sets of message, title and positive-button strings, and both
   * messages are formatted with `sessionName`. It is independent of the `hostMode` field.
   */
  public final void showConfirmationDialog(boolean isHost) {
    int message;
    int title;
    int positiveButton;

    String messageString;
    if (isHost) {
      message = 2131952374;
      title = 2131952375;
      positiveButton = 2131952373;

      messageString = getContext().getString(message, sessionName);

    } else {
      message = 2131951749;
      title = 2131951750;
      positiveButton = 2131951748;
      messageString = getContext().getString(message, sessionName);
    }

    // Wrapped in a one-element array so that all three listeners hold the same mutable flag,
    // letting a button click affect what the dismiss listener sees.
    boolean[] shouldRefresh = {false};

    AlertDialog.Builder builder = AppUtils.createDialogBuilder(getContext());
    builder.setTitle(title);
    builder.setMessage(messageString);
    builder.setPositiveButton(
        positiveButton,
        new DialogClickListener(this, shouldRefresh, 2));
    builder.setNegativeButton(
        android.R.string.cancel,
        new DialogClickListener(this, shouldRefresh, 3));
    builder.setOnDismissListener(
        new DialogDismissListener(this, shouldRefresh, 0));
    builder.create().show();
  }
}
