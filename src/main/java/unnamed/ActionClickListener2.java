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
   * Picks the case in onClick. The target must be the type that case casts to, or the click throws
   * ClassCastException. Every action above 19 falls to the default.
   */
  private final int action;
  public final Object target;

  public ActionClickListener2(HostSetupFragment fragment, int action) {
    this.action = action;
    target = fragment;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0:
        {
          BiasWordPreference preference = (BiasWordPreference) target;
          // Outside edit mode a tap toggles the check mark. While editing, it focuses the text
          // field instead.
          if (!preference.isEditing()) {
            preference.setChecked(!(Boolean) preference.checkedLiveData.getValue());
            return;
          }
          preference.editText.requestFocus();
          EditText editText = preference.editText;
          // Puts the cursor after the last character, so typing appends.
          editText.setSelection(editText.getText().length());
          preference.inputMethodManager.showSoftInput(preference.editText, 1);
          return;
        }
      case 1:
        {
          BiasWordPreference preference = (BiasWordPreference) target;
          // Passes the click to the row's own click listener, so this view and the row behave the
          // same.
          preference.clickListener.onPreferenceClick(preference);
          return;
        }
      case 2:
        {
          Context context = ((Fragment) target).getContext();
          Intent intent = new Intent();
          // The activity is named by string and resolved within this app's package.
          intent.setClassName(context.getPackageName(),
              "com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.JoinBroadcastActivity");
          intent.addFlags(872415232);
          ActivityLauncher.startActivity(context, intent, false);
          return;
        }
      case 3:
        {
          Context context = ((Fragment) target).getContext();
          Intent intent = new Intent();
          intent.setClassName(context.getPackageName(),
              "com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.HostSetupBroadcastSettingsActivity");
          intent.addFlags(872415232);
          ActivityLauncher.startActivity(context, intent, false);
          return;
        }
      case 4:
        ((BroadcastToolbar) target).setExpanded(false);
        return;
      case 5:
        ((BroadcastToolbar) target).shareQrCode();
        return;
      case 6:
        {
          HostSetupFragment fragment = (HostSetupFragment) target;
          String enteredName = fragment.sessionNameInput.text;
          // TextUtils.isEmpty is true for both null and "", so either falls back to
          // defaultSessionName.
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
          // The chosen name is sent under "new_session_name".
          ActivityLauncher.deliverIntent(fragment.context, intent);
          return;
        }
      case 7:
        {
          BroadcastSheet sheet = (BroadcastSheet) target;
          SheetCallback callback = new SheetCallback(sheet);
          sheet.sheetController.addCallback(callback, true);
          sheet.refresh();
          return;
        }
      case 8:
        ((BroadcastSheet) target).close();
        return;
      case 9:
        {
          BroadcastPromptDialog dialog = (BroadcastPromptDialog) target;
          dialog.eventLogger.logEvent(69);
          // onConfirm may be null. The dialog is dismissed either way, after the callback has run.
          Runnable onConfirm = dialog.onConfirm;
          if (onConfirm != null) {
            onConfirm.run();
          }
          ((BaseDialog) target).dismissDialog();
          return;
        }
      case 10:
        {
          ((BroadcastPromptDialog) target).eventLogger.logEvent(70);
          ((BaseDialog) target).dismissDialog();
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
          int languageSlot = activity.languageSlot;
          LanguageSettings languageSettings =
              LanguageSettings.getInstance(activity.getApplicationContext());
          Bundle bundle = new Bundle();
          int languageIndex = 1;
          // Slot 2 maps to language index 2. Every other slot value, including unexpected ones,
          // maps to 1.
          if (languageSlot == 2) {
            languageIndex = 2;
          }
          bundle.putInt("key_language_index", languageIndex);
          bundle.putString("key_current_language", languageSettings.getLanguage(languageIndex).code);
          activity.downloadLauncher.launch(
              DownloadIntents.create(activity.getApplicationContext(), bundle));
          return;
        }
      case 14:
        ((ClickActionHandler) target).onActionClick();
        return;
      case 15:
        {
          Intent intent = new Intent();
          TranscriptSearchController controller = (TranscriptSearchController) target;
          intent.putExtra("EXTRA_QUERY_TEXT", (String) controller.queryText.current());
          intent.putExtra("EXTRA_RESULT_POSITION", controller.resultPosition.get());
          ActivityLauncher.deliverSearchResult(controller.host, intent);
          return;
        }
      case 16:
        {
          TranscriptSearchController controller = (TranscriptSearchController) target;
          AtomicInteger resultPosition = controller.resultPosition;
          int position = resultPosition.get();
          SearchResult result = (SearchResult) controller.results.get(position);
          int highlightColor = controller.highlightColor;
          // Repaints the result being left with the base style and color before moving on. No
          // range check is made before or after the step, so the position must point at an entry
          // of results when clicked.
          controller.applyHighlight(result, controller.highlightStyle, highlightColor);
          resultPosition.incrementAndGet();
          controller.showResult(controller.currentResult());
          return;
        }
      case 17:
        {
          TranscriptSearchController controller = (TranscriptSearchController) target;
          AtomicInteger resultPosition = controller.resultPosition;
          int position = resultPosition.get();
          SearchResult result = (SearchResult) controller.results.get(position);
          int highlightColor = controller.highlightColor;
          controller.applyHighlight(result, controller.highlightStyle, highlightColor);
          // Same as case 16, but steps back one result.
          resultPosition.decrementAndGet();
          controller.showResult(controller.currentResult());
          return;
        }
      case 18:
        ((ButtonActionHandler) target).onButtonClick();
        return;
      case 19:
        {
          VoiceSettingsPrompt prompt = (VoiceSettingsPrompt) target;
          FragmentActivity activity = prompt.getActivity();
          // The settings screen is started only while the activity is alive. The prompt is
          // dismissed on both paths.
          if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
            activity.startActivity(new Intent(activity, TtsVoiceSettingsActivity.class)
                .putExtra("key_language_index", prompt.languageIndex)
                .putExtra("locale", prompt.locale)
                .putExtra("shared_preference_key",
                    activity.getString(2131952966, Integer.valueOf(prompt.languageIndex))));
            prompt.dismiss();
            return;
          }
          prompt.dismiss();
          return;
        }
      // Any unlisted action dismisses a VoiceSettingsPrompt, so the target must be one.
      default:
        ((VoiceSettingsPrompt) target).dismiss();
        return;
    }
  }

  /**
   * General constructor. The caller must pair each action with a target of the matching type.
   */
  public ActionClickListener2(Object target, int action) {
    this.action = action;
    this.target = target;
  }
}
