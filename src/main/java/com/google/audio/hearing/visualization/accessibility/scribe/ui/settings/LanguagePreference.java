package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import android.animation.AnimatorSet;
import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import androidx.preference.Preference;
import androidx.preference.PreferenceViewHolder;

import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastModeChangedListener;

import java.time.Duration;

import unnamed.AppUtils;
import unnamed.ClickHandler;
import androidx.core.view.ViewCompat;
import unnamed.ViewAccessibility;
import androidx.activity.result.ActivityResultLauncher;
import unnamed.BroadcastModeDispatcher;
import unnamed.LanguageAccessibilityDelegate;
import unnamed.LanguagePreferencesManager;
import com.google.common.flogger.GoogleLogger;
import unnamed.AsrEventLogger;
import unnamed.ProtoConfig;
import unnamed.ViewHelper;
import unnamed.ViewLongClickListener;

/**
 * Preference for the language switch button in the settings. It:
 *
 * <ul>
 *   <li>Shows the CURRENT and POSSIBLE languages
 *   <li>Gives TalkBack users a content description of the selected language
 *   <li>Switches language upon item clicked
 * </ul>
 */
public class LanguagePreference extends Preference {

  public static final GoogleLogger logger =
      GoogleLogger.forInjectedClassName(
          "com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/LanguagePreference");

  public static final Duration delay = Duration.ofMillis(500L);

  /** If true, both labels are dimmed and the preference is disabled when bound. */
  public boolean grayedOut;

  /** TextView to display the CURRENT Language. */
  public TextView firstText;

  /** TextView to display the POSSIBLE Language. */
  public TextView secondText;

  /** If true, the CURRENT Language will be DISPLAYED while the POSSIBLE Language is hidden. */
  public boolean isCurrent;
  /** The animator set used to control animation playback. */
  public AnimatorSet animatorSet = new AnimatorSet();

  private LanguagePreferencesManager languageSettings;
  public androidx.activity.result.ActivityResultCallback helper;

  public ActivityResultLauncher resultListener;

  /** Broadcast Mode Changed Listener. */
  public final BroadcastModeChangedListener broadcastListener =
      new BroadcastModeDispatcher(this, 2);

  /**
   * Returns a description of the language based on whether it is given and its {@code
   * displayName}.
   */
  protected static String describeLanguage(Context context, ProtoConfig language) {
    String contentDescription = context.getString(R.string.select_language_button_description);
    if (language != null) {
      contentDescription =
          String.format(
              context.getString(R.string.language_switcher_current_language_button_description),
              language.value);
    }

    return contentDescription;
  }

  public LanguagePreference(Context context) {
    super(context);
    grayedOut = false;
    // Every constructor sets grayedOut to false and uses the same layout resource.
    setLayoutResource(2131624040);
  }

  @Override
  public final void onBindViewHolder(PreferenceViewHolder holder) {
    super.onBindViewHolder(holder);

    // Assumes getSelectedLanguage(1) is non-null. The label is dereferenced without a check, and
    // isCurrent is true only when that label equals the manager's localeTag.
    ProtoConfig currentLanguage =
        getLanguageSettings()
            .getSelectedLanguage(1);
    isCurrent = currentLanguage.label.equals(getLanguageSettings().localeTag);

    // Both labels must be looked up before dimViews/undimViews and updateLabels. Those write to
    // the fields, and updateLabels dereferences them without null checks.
    firstText = (TextView) holder.findViewById(R.id.language_name_first);
    secondText = (TextView) holder.findViewById(R.id.language_name_second);
    View inflater = holder.itemView;
    inflater.setOnClickListener(new ClickHandler(this, holder, 5));
    inflater.setOnLongClickListener(new ViewLongClickListener(this, 2, null));

    // The alpha is reapplied from grayedOut on every bind, because recycled holders bring fresh
    // TextViews.
    if (grayedOut) {
      dimViews();
    } else {
      undimViews();
    }

    // With no live region, the content description change in updateLabels is not announced
    // automatically on every rebind.
    inflater.setAccessibilityLiveRegion(View.ACCESSIBILITY_LIVE_REGION_NONE);

    updateLabels(inflater);
    // Exactly one label is visible at a time. INVISIBLE rather than GONE keeps both labels' space,
    // so the button does not resize when the language flips.
    firstText.setVisibility(true != isCurrent ? View.INVISIBLE : View.VISIBLE);
    secondText.setVisibility(true == isCurrent ? View.INVISIBLE : View.VISIBLE);
  }

  /** Sets the preference to the dimmed presentation state. */
  public final void dimViews() {
    // The labels are null before the first bind, so calling this early only disables the
    // preference. The dimmed look comes from grayedOut on the next bind.
    if (firstText != null) {
      firstText.setAlpha(0.5F);
    }

    if (secondText != null) {
      secondText.setAlpha(0.5F);
    }

    setEnabled(false);
  }

  /** Sets the preference to the undimmed presentation state. */
  public final void undimViews() {
    if (firstText != null) {
      firstText.setAlpha(1.0F);
    }

    if (secondText != null) {
      secondText.setAlpha(1.0F);
    }

    setEnabled(true);
  }

  /**
   * Sends language selection details to the result listener.
   *
   * @param index Determines which language (1 or 2) is selected
   * @param languageSwitching If true, then the goal was to switch between languages
   */
  public final void sendLanguageSelection(int index, boolean languageSwitching) {
    Bundle bundle = new Bundle();
    bundle.putInt("key_language_index", index);
    bundle.putString(
        "key_current_language", getLanguageSettings().getSelectedLanguage(index).label);
    // For the second slot, the first selected language's label is also passed under
    // key_gray_out_language.
    if (index == 2) {
      bundle.putString(
          "key_gray_out_language",
          getLanguageSettings().getSelectedLanguage(1).label);
    }

    bundle.putBoolean("key_language_switching_after_selecting", languageSwitching);
    ActivityResultLauncher listener = resultListener;
    // Without a launcher, the selection is dropped and no intent is sent.
    if (listener != null) {
      listener.launch(AppUtils.createLanguageIntent(getContext(), bundle));
    }
  }

  /**
   * Updates the CURRENT and POSSIBLE language labels in the language switcher button and its
   * content description.
   */
  public final void updateLabels(View buttonView) {
    firstText.setText(
        getLanguageSettings()
            .getSelectedLanguage(1)
            .value);
    secondText.setText(
        getLanguageSettings()
            .getSelectedLanguage(2)
            .value);

    ProtoConfig currentLanguage =
        getLanguageSettings()
            .getSelectedLanguage(1);
    Context context = getContext();
    String currentLanguageTalkBackString = describeLanguage(context, currentLanguage);
    String possibleLanguageTalkBackString =
        describeLanguage(
            context,
            getLanguageSettings()
                .getSelectedLanguage(2));
    // The announced description follows whichever label is shown: the first language when
    // isCurrent, otherwise the second.
    String newContentDescription =
        true == isCurrent ? currentLanguageTalkBackString : possibleLanguageTalkBackString;
    buttonView.setContentDescription(newContentDescription);
    ViewCompat.setStateDescription(buttonView, newContentDescription);
    ViewAccessibility.setDelegate(buttonView, new LanguageAccessibilityDelegate(this));
  }

  /** Returns the instance of the language preferences manager. */
  public final LanguagePreferencesManager getLanguageSettings() {
    // Resolved lazily on first use and cached, so every later call reuses the same manager.
    LanguagePreferencesManager languageIntent = languageSettings;
    if (languageIntent == null) {
      languageIntent = LanguagePreferencesManager.getInstance(getContext());
      languageSettings = languageIntent;
    }

    return languageIntent;
  }

  /**
   * Defines the action that should be taken when the language preference is clicked, i.e. switch
   * to the next language if multiple languages are set, else send selection.
   */
  public final void onItemClicked() {
    // With several languages set, a click cycles to the next one. Otherwise it opens selection for
    // slot 2 with switching requested.
    if (getLanguageSettings().hasMultipleLanguages()) {
      getLanguageSettings().changeToNextLanguage();
    } else {
      sendLanguageSelection(2, true);
    }

    // Logged in both branches, whichever action the click took.
    AsrEventLogger.getInstance().logStateChange(82);
  }

  public LanguagePreference(Context context, AttributeSet attributeSet) {
    super(context, attributeSet);
    grayedOut = false;

    setLayoutResource(2131624040);
  }

  public LanguagePreference(Context context, AttributeSet attributeSet, int number1) {
    super(context, attributeSet, number1);
    grayedOut = false;
    setLayoutResource(2131624040);
  }
}
