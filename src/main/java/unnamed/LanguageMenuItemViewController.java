/*
 * Drives a two-language menu item: it shows labels for the first and second selected language and
 * switches between them on toggle. When only one language is set, a toggle opens the language
 * picker instead. The picker starts through launcher with extras whose keys match those
 * ActivityResultHandler reads back. BroadcastModeDispatcher kind 1 disables and dims the item
 * during capturing broadcast mode. menuItemView, both TextViews and launcher are not set by the
 * constructor, so they must be assigned before updateLabels, setEnabledAppearance or
 * launchLanguageDialog runs.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBottomAppBar;

import java.time.Duration;
import com.google.common.flogger.GoogleLogger;
import androidx.activity.result.ActivityResultLauncher;

public final class LanguageMenuItemViewController {
  public static final GoogleLogger LOGGER =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/LanguageMenuItemViewController");
  public static final Duration DELAY = Duration.ofMillis(500);

  public final Context context;
  /**
   * Shared instance from LanguagePreferencesManager.getInstance; ActivityResultHandler kind 0
   * writes through this same field.
   */
  public final LanguagePreferencesManager languageSettings;
  public final ScribeBottomAppBar bottomAppBar;
  public final Handler handler;
  public View menuItemView;
  public TextView firstLanguageText;
  public TextView secondLanguageText;
  /**
   * Picks which language's description becomes the item's content description and tooltip in
   * updateLabels.
   */
  public boolean firstLanguageActive;
  public AnimatorSet animations = new AnimatorSet();
  public ActivityResultLauncher launcher;

  public final BroadcastModeChangedListener broadcastModeListener =
      new BroadcastModeDispatcher(this, 1);

  public LanguageMenuItemViewController(Context context, ScribeBottomAppBar bottomAppBar) {
    this.context = context;
    this.bottomAppBar = bottomAppBar;
    this.languageSettings = LanguagePreferencesManager.getInstance(context);
    this.handler = new Handler();
  }

  /**
   * A null language returns the generic description string; otherwise language.value is formatted
   * into the second string resource.
   */
  protected static String describeLanguage(Context context, ProtoConfig language) {
    String defaultDescription = context.getString(2131953020);
    return language != null
        ? String.format(context.getString(2131953018), language.value)
        : defaultDescription;
  }

  public final void toggleLanguageSwitching() {
    LanguagePreferencesManager languagePreferences = languageSettings;

    // With two languages set, a tap switches directly. With one, it opens the picker for slot 2
    // with switching enabled, so the result handler can switch to the new language right after the
    // pick.
    if (languagePreferences.hasMultipleLanguages()) {
      languagePreferences.changeToNextLanguage();
    } else {
      launchLanguageDialog(2, true);
    }

    AsrEventLogger.getInstance().logStateChange(82);
  }

  public final void setEnabledAppearance() {
    menuItemView.setEnabled(true);
    firstLanguageText.setAlpha(1.0f);
    secondLanguageText.setAlpha(1.0f);
  }

  public final void launchLanguageDialog(int languageIndex, boolean languageSwitchingAfterSelecting) {
    Bundle bundle = new Bundle();
    bundle.putInt("key_language_index", languageIndex);
    LanguagePreferencesManager languagePreferences = languageSettings;

    bundle.putString(
        "key_current_language", languagePreferences.getSelectedLanguage(languageIndex).label);
    // For slot 2, the first language's label is also sent under key_gray_out_language, so the
    // picker receives the language already in slot 1.
    if (languageIndex == 2) {
      bundle.putString(
          "key_gray_out_language", languagePreferences.getSelectedLanguage(1).label);
    }

    bundle.putBoolean(
        "key_language_switching_after_selecting", languageSwitchingAfterSelecting);
    Intent intent = AppUtils.createLanguageIntent(this.context, bundle);
    // launcher must be set first; a null launcher throws NullPointerException here.
    this.launcher.launch(intent);
  }

  public final void updateLabels() {
    LanguagePreferencesManager languagePreferences = languageSettings;
    
    String firstLanguageLabel =
        languagePreferences.getSelectedLanguage(1).label;
    String secondLanguageLabel =
        languagePreferences.getSelectedLanguage(2).label;
    // Each label is built from its own language and the other one, so the argument order is
    // swapped between the two calls.
    String firstText =
        LanguageLocaleUtils.getLanguageLabel(this.context, firstLanguageLabel, secondLanguageLabel);
    String secondText =
        LanguageLocaleUtils.getLanguageLabel(this.context, secondLanguageLabel, firstLanguageLabel);

    firstLanguageText.setText(firstText);
    secondLanguageText.setText(secondText);

    String firstContentDesc = describeLanguage(this.context, languagePreferences.getSelectedLanguage(1));
    String secondContentDesc = describeLanguage(this.context, languagePreferences.getSelectedLanguage(2));
    // Only the active language is described, and the same text is reused as the tooltip.
    String contentDesc = firstLanguageActive ? firstContentDesc : secondContentDesc;

    this.menuItemView.setContentDescription(contentDesc);
    View view = this.menuItemView;
    int[] iArr = {}; // ViewCompat's accessibility action ids, unused here
    androidx.appcompat.widget.TooltipCompat.setTooltipText(view, contentDesc);

    // A new delegate is installed on every label update, so the click-action hint follows the
    // current language count.
    androidx.core.view.ViewCompat.setAccessibilityDelegate(this.menuItemView, new LanguageMenuAccessibilityDelegate(this));
  }

}
