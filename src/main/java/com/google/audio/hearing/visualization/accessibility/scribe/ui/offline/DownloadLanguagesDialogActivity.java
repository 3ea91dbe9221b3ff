/*
 * Shows a dialog offering to download one or both offline language packs, built from language
 * names and pack locales passed as intent extras; without extras the activity just finishes.
 * onCreate picks a mode from which locale keys are present and reveals one or two buttons, each
 * with a ClickHandler carrying its locale. It then builds and shows the AlertDialog and hides the
 * dialog's default buttons. Back press exits through closeDialog, and onDestroy dismisses a
 * still-showing dialog and unregisters the result launcher set up at the end of onCreate.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.offline;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.ActionClickListener2;
import unnamed.ActivityResultHandler;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import unnamed.AppUtils;
import unnamed.ClickHandler;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.DialogDismissHandler;
import unnamed.LanguagePreferencesManager;
import com.google.common.flogger.GoogleLogger;
import com.google.android.material.shape.ShapeAppearanceModel;
import androidx.activity.result.contract.ActivityResultContracts;
import unnamed.ThemeUtils2;

public class DownloadLanguagesDialogActivity extends AppCompatActivity {

  private static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/offline/DownloadLanguagesDialogActivity");

  public int languageMode;
  private String primaryLanguageName;
  private String secondaryLanguageName;
  private String primaryLanguagePackLocale;
  private String secondaryLanguagePackLocale;

  private AlertDialog dialog;

  public LanguagePreferencesManager languagePackManager;
  public ActivityResultLauncher activityResultLauncher;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    ThemeUtils2.applyTheme(this);
    super.onCreate(savedInstanceState);

    // A missing intent and an intent without extras both end here, before any layout is inflated,
    // so every field stays null when the activity finishes.
    if (getIntent() == null || getIntent().getExtras() == null) {
      logger
          .atWarning()
          .withInjectedLogSite(
              "com/google/audio/hearing/visualization/accessibility/scribe/ui/offline/DownloadLanguagesDialogActivity",
              "onCreate",
              66,
              "DownloadLanguagesDialogActivity.java")
          .log("Intent is null or has no extras.");
      finish();
      return;
    }
    Intent intent = getIntent();
    primaryLanguageName =
        intent.getExtras().getString("primary_language_name");
    secondaryLanguageName =
        intent.getExtras().getString("secondary_language_name");
    primaryLanguagePackLocale =
        intent.getExtras().getString("primary_language_pack_locale");
    secondaryLanguagePackLocale =
        intent.getExtras().getString("secondary_language_pack_locale");
    // 1: both language packs, 2: primary language pack only, 3: secondary language pack only.
    languageMode = intent.getExtras().containsKey("primary_language_pack_locale")
        && intent.getExtras().containsKey("secondary_language_pack_locale")
            ? 1
            : intent.getExtras().containsKey("secondary_language_pack_locale")
                ? 3
                : 2;

    View downloadLanguagePackView =
        getLayoutInflater().inflate(R.layout.language_pack_actions_dialog, null);
    View titleView = getLayoutInflater().inflate(R.layout.languages_pack_dialog_title, null);

    TextView message = downloadLanguagePackView.findViewById(R.id.message_view);
    MaterialButton buttonPrimary = downloadLanguagePackView.findViewById(R.id.button_left);
    MaterialButton buttonSecondary = downloadLanguagePackView.findViewById(R.id.button_right);

    // The mode tests for the keys, not their values: both keys give 1 and only the secondary key
    // gives 3. Anything else, including neither key, gives 2, and the primary locale read above is
    // then null if its key is absent.
    switch (languageMode) {
      case 1:
        message.setVisibility(View.GONE);
        setupButton(buttonPrimary, primaryLanguageName, primaryLanguagePackLocale);
        setupButton(buttonSecondary, secondaryLanguageName, secondaryLanguagePackLocale);
        // Only the secondary button is reshaped: all four of its corners are set to
        // dialog_box_button_border_radius pixels, while the primary button keeps the shape from
        // the layout.
        ShapeAppearanceModel.Builder shapeAppearanceBuilder = ShapeAppearanceModel.builder();
        shapeAppearanceBuilder
            .setTopLeftCornerSize(
                getResources().getDimensionPixelSize(R.dimen.dialog_box_button_border_radius));
        shapeAppearanceBuilder
            .setTopRightCornerSize(
                getResources().getDimensionPixelSize(R.dimen.dialog_box_button_border_radius));
        shapeAppearanceBuilder
            .setBottomRightCornerSize(
                getResources().getDimensionPixelSize(R.dimen.dialog_box_button_border_radius));
        shapeAppearanceBuilder
            .setBottomLeftCornerSize(
                getResources().getDimensionPixelSize(R.dimen.dialog_box_button_border_radius));
        buttonSecondary.setShapeAppearanceModel(shapeAppearanceBuilder.build());
        break;
      case 2:
        // In mode 2, message one is hidden when the secondary name equals the auto-language title
        // string, and shown otherwise.
        if (getString(R.string.auto_language_title).equals(secondaryLanguageName)) {
          message.setVisibility(View.GONE);
        } else {
          message.setText(getString(R.string.language_format_message_one));
        }
        setupButton(buttonPrimary, primaryLanguageName, primaryLanguagePackLocale);
        break;
      case 3:
        message.setText(getString(R.string.language_format_message_two));
        setupButton(buttonSecondary, secondaryLanguageName, secondaryLanguagePackLocale);
        break;
    }

    // The dismiss and language settings controls live in the custom view, and each gets a listener
    // that holds this activity and its own action code.
    downloadLanguagePackView
        .findViewById(R.id.dismiss_button)
        .setOnClickListener(new ActionClickListener2(this, 12));
    downloadLanguagePackView
        .findViewById(R.id.language_settings_button)
        .setOnClickListener(new ActionClickListener2(this, 13));
    AlertDialog.Builder dialogBuilder = AppUtils.createDialogBuilder(this);
    dialogBuilder.setView(downloadLanguagePackView);
    dialogBuilder.setCustomTitle(titleView);
    dialogBuilder.setOnDismissListener(new DialogDismissHandler(this, 3));
    dialog = dialogBuilder.create();
    // getButton is called only after show(), because the dialog's default buttons are created when
    // it is first shown and would be null before that.
    dialog.show();
    // Hide the default dialog buttons.
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).setVisibility(View.GONE);
    dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setVisibility(View.GONE);
    languagePackManager = LanguagePreferencesManager.getInstance(getApplicationContext());
    // Registration happens inside onCreate, since the activity result API requires it before the
    // activity is started; onDestroy unregisters it.
    activityResultLauncher =
        registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(this, 4));
  }

  /**
   * Buttons become visible only through this method, so a button never passed here keeps the
   * visibility set in the layout.
   */
  private void setupButton(Button button, String text, String languagePackLocale) {
    button.setVisibility(View.VISIBLE);
    button.setText(text);
    button.setOnClickListener(new ClickHandler(this, languagePackLocale, 2, null));
  }

  /**
   * The dialog is dismissed before finishing, and overridePendingTransition(0, 0) removes the exit
   * animation so the activity goes away together with the dialog.
   */
  public void closeDialog() {
    if (dialog != null) {
      dialog.dismiss();
    }
    finish();
    overridePendingTransition(0, 0);
  }

  @Override
  public void onBackPressed() {
    closeDialog();
  }

  @Override
  public void onDestroy() {
    // The dismiss listener is cleared first so that dismissing during destruction does not run
    // DialogDismissHandler; dismissing here keeps the dialog from staying attached to a destroyed
    // window.
    if (dialog != null && dialog.isShowing()) {
      dialog.setOnDismissListener(null);
      dialog.dismiss();
    }
    super.onDestroy();
    if (activityResultLauncher != null) {
      activityResultLauncher.unregister();
    }
  }
}
