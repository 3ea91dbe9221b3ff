/*
 * Dispatches a view click to one of twenty cases picked by the integer given at construction, and
 * casts the stored target to the type that case expects. Each case acts on state held by its
 * target. Bias word rows toggle or start editing, and settings fragments launch broadcast screens
 * by class name. Toolbars and overlays show a dialog or hide, tutorial dialogs log and dismiss,
 * and search banners show a result and step their position. The caller must pair index and target
 * correctly, because a mismatched pair throws ClassCastException only when the click arrives. Any
 * index outside 0 to 19 falls to the default, which dismisses a TtsVoiceDmBannerController banner.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.audio.hearing.visualization.accessibility.scribe.broadcast.BroadcastUtils;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsVoiceSettingsActivity;

import java.util.Optional;

import java.util.concurrent.atomic.AtomicInteger;
import androidx.fragment.app.DialogFragment;

/**
 * Click listener that runs one of several actions on its target, chosen by index.
 */
public final class ActionClickListener2 implements View.OnClickListener {
  /**
   * Picks the case in onClick; it is fixed for the listener's lifetime.
   */
  private final int action;
  /**
   * The object the chosen case acts on. It is typed as Object so one listener class can serve
   * every action.
   */
  public final Object target;

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        {
          BiasWordPreference preference = (BiasWordPreference) target;
          // When the row is not being edited, a click flips the check state read from
          // checkedLiveData. While editing, the click instead focuses the text field, moves the
          // cursor to the end and shows the soft keyboard.
          if (!preference.isEditing()) {
            // The cast unboxes the LiveData value, so a null value there throws
            // NullPointerException.
            preference.setChecked(!(Boolean) preference.checkedLiveData.getValue());
            return;
          }
          preference.editText.requestFocus();
          EditText editText = preference.editText;
          // Selecting at the text length puts the cursor after the last character; for a 5-letter
          // word it lands at index 5.
          editText.setSelection(editText.getText().length());
          preference.inputMethodManager.showSoftInput(preference.editText, 1);
          return;
        }
      case 1:
        {
          BiasWordPreference preference = (BiasWordPreference) target;
          // Forwards to the click listener set on the row itself, so this path shares whatever
          // handling that listener does.
          preference.getOnPreferenceClickListener().onPreferenceClick(preference);
          return;
        }
      case 2:
        {
          Context context = ((Fragment) target).getContext();
          Intent intent = new Intent();
          // The target activity is named by string inside this app's own package, not by a class
          // reference.
          intent.setClassName(context.getPackageName(),
              "com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.JoinBroadcastActivity");
          intent.addFlags(872415232);
          LaunchUtils.launchIntent(context, intent, false);
          return;
        }
      case 3:
        {
          Context context = ((Fragment) target).getContext();
          Intent intent = new Intent();
          intent.setClassName(context.getPackageName(),
              "com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.HostSetupBroadcastSettingsActivity");
          intent.addFlags(872415232);
          LaunchUtils.launchIntent(context, intent, false);
          return;
        }
      case 4:
        ((BroadcastToolbar) target).showConfirmationDialog(false);
        return;
      case 5:
        ((BroadcastToolbar) target).shareQrCode();
        return;
      case 6:
        {
          HostSetupFragment fragment = (HostSetupFragment) target;
          String enteredName = fragment.sessionNameInput.text;
          // TextUtils.isEmpty treats null and "" alike, so an empty entry falls back to the
          // default name and the intent always carries one of the two.
          if (TextUtils.isEmpty(enteredName)) {
            fragment.sessionName = fragment.defaultSessionName;
          } else {
            fragment.sessionName = enteredName;
          }
          boolean enabled = fragment.broadcastSettings.enabled;
          Optional<String> sessionKey = BroadcastUtils.getBroadcastHostSessionKey(fragment.context);
          if (enabled) {
            sessionKey.isPresent();
          }
          Intent intent = new Intent();
          intent.putExtra("new_session_name", fragment.sessionName);
          LaunchUtils.launchMainActivity(fragment.context, intent);
          return;
        }
      case 7:
        {
          ScribeOverlayView sheet = (ScribeOverlayView) target;
          // The fab is hidden with a callback bound to this sheet, and the sheet then schedules
          // its own hide.
          SheetCallback callback = new SheetCallback(sheet);
          sheet.fab.hide(callback);
          sheet.scheduleHide();
          return;
        }
      case 8:
        ((ScribeOverlayView) target).dismissPopup();
        return;
      case 9:
        {
          TutorialDialogFragment dialog = (TutorialDialogFragment) target;
          // Cases 9 and 10 both log a user action before dismissing, each with its own code. Only
          // case 9 runs the dismiss callback, which is optional and skipped when null.
          dialog.logger.logUserAction(69);
          Runnable onConfirm = dialog.dismissCallback;
          if (onConfirm != null) {
            onConfirm.run();
          }
          ((DialogFragment) target).dismiss();
          return;
        }
      case 10:
        {
          ((TutorialDialogFragment) target).logger.logUserAction(70);
          ((DialogFragment) target).dismiss();
          return;
        }
      case 11:
        ((DialogFragment) target).dismiss();
        return;
      case 12:
        ((DownloadLanguagesDialogActivity) target).closeDialog();
        return;
      case 13:
        {
          DownloadLanguagesDialogActivity activity = (DownloadLanguagesDialogActivity) target;
          int languageSlot = activity.languageMode;
          LanguagePreferencesManager languageSettings =
              LanguagePreferencesManager.getInstance(activity.getApplicationContext());
          Bundle bundle = new Bundle();
          // Language mode 2 selects index 2, and every other mode, for example 0 or 1, maps to
          // index 1.
          int languageIndex = 1;
          if (languageSlot == 2) {
            languageIndex = 2;
          }
          bundle.putInt("key_language_index", languageIndex);
          // The language currently stored for that index is sent along with the index itself.
          bundle.putString("key_current_language", languageSettings.getLanguage(languageIndex).language);
          // The language screen is started through the activity's registered result launcher, so
          // its answer returns to that launcher's callback.
          activity.activityResultLauncher.launch(
              AppUtils.createLanguageIntent(activity.getApplicationContext(), bundle));
          return;
        }
      case 14:
        ((ClickActionHandler) target).onActionClick();
        return;
      case 15:
        {
          Intent intent = new Intent();
          SearchBannerController controller = (SearchBannerController) target;
          // The query and the result position are both read at click time.
          intent.putExtra("EXTRA_QUERY_TEXT", (String) controller.query.get());
          intent.putExtra("EXTRA_RESULT_POSITION", controller.currentIndex.get());
          LaunchUtils.launchSearchActivity(controller.context, intent);
          return;
        }
      case 16:
        {
          SearchBannerController controller = (SearchBannerController) target;
          AtomicInteger resultPosition = controller.currentIndex;
          // Cases 16 and 17 first show the result at the current position with the highlight
          // colors, then move the position by one and pass the clamped index to updatePosition. At
          // position 3, case 16 shows result 3 and moves to 4, while case 17 moves to 2. The
          // position must already be a valid index into results.
          int position = resultPosition.get();
          SubtitleItem result = (SubtitleItem) controller.results.get(position);
          int highlightColor = controller.highlightForegroundColor;
          controller.showResult(result, controller.highlightBackgroundColor, highlightColor);
          resultPosition.incrementAndGet();
          controller.updatePosition(controller.clampIndex());
          return;
        }
      case 17:
        {
          SearchBannerController controller = (SearchBannerController) target;
          AtomicInteger resultPosition = controller.currentIndex;
          int position = resultPosition.get();
          SubtitleItem result = (SubtitleItem) controller.results.get(position);
          int highlightColor = controller.highlightForegroundColor;
          controller.showResult(result, controller.highlightBackgroundColor, highlightColor);
          resultPosition.decrementAndGet();
          controller.updatePosition(controller.clampIndex());
          return;
        }
      case 18:
        ((TtsDownloadingToastController) target).hideToast();
        return;
      case 19:
        {
          TtsVoiceDmBannerController prompt = (TtsVoiceDmBannerController) target;
          FragmentActivity activity = prompt.getActivity();
          // The settings screen opens only while the host activity is still live, and the banner
          // is dismissed in both branches.
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            // Both the language index extra and the preference key come from bannerMode; the key
            // is a string resource formatted with bannerMode.
            activity.startActivity(new Intent(activity, TtsVoiceSettingsActivity.class)
                .putExtra("key_language_index", prompt.bannerMode)
                .putExtra("locale", prompt.locale)
                .putExtra("shared_preference_key",
                    activity.getString(2131952966, Integer.valueOf(prompt.bannerMode))));
            prompt.dismissBanner();
            return;
          }
          prompt.dismissBanner();
          return;
        }
      default:
        ((TtsVoiceDmBannerController) target).dismissBanner();
        return;
    }
  }

  /**
   * Arguments come as target then action, the reverse of the field order.
   */
  public ActionClickListener2(Object target, int action) {
    this.action = action;
    this.target = target;
  }
}
