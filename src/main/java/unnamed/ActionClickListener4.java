/*
 * Turns a button click into one of seventeen actions, chosen by the action code given at
 * construction, and runs it on the target object. The code fixes what the target is cast to: the
 * keyboard setup sheet or its Context, a TypeBackController whose delegate is a
 * RecognitionBarController, a SignboardController, a TextInputDialog, a TextFlowLayout, a
 * ConversationItemView or, for any other code, a TimestampConversationListRow. Callers must pair
 * each code with a target of the matching type, or the cast throws on click. The listener holds no
 * state beyond these two values and does not check them until the click.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypebackEditText;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;

import java.util.Locale;
import androidx.fragment.app.Fragment;

/**
 * For example, KeyboardSetupDialogFragment passes itself with codes 0, 1 and 2, and passes its
 * Context with code 3.
 */
public final class ActionClickListener4 implements View.OnClickListener {
    /**
     * Codes 0 to 16 have their own case; any other value runs the default branch.
     */
    private final int actionType;
    public final Object target;

    public ActionClickListener4(Object target, int actionType) {
        this.actionType = actionType;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (actionType) {
            case 0:
                // Opens the keyboard's store listing with an ACTION_VIEW intent on a market: URI,
                // started from the fragment, and then closes the setup sheet.
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.google.android.inputmethod.latin"));
                Fragment activity = (Fragment) target;
                activity.startActivity(intent);
                ((KeyboardSetupDialogFragment) target).dismiss();
                break;
            case 1:
                ((KeyboardSetupDialogFragment) target).dismiss();
                return;
            case 2:
                // Opens the system input method settings and leaves the sheet open, so the sheet's
                // onResume check can move it to the next step when the user comes back.
                Intent intent2 = new Intent("android.settings.INPUT_METHOD_SETTINGS");
                ((Fragment) target).startActivity(intent2);
                return;
            case 3:
                int i = KeyboardSetupDialogFragment.DEFAULT_MODE;
                ((InputMethodManager) ((Context) target).getSystemService("input_method")).showInputMethodPicker();
                return;
            case 4:
                // Cases 4 to 8 all unwrap the controller's delegate, run their action and then
                // record a distinct event number (43 to 47).
                TypeBackController target2 = (TypeBackController) target;
                ((RecognitionBarController) target2.delegate).showFuwFragment();
                target2.eventLogger.recordEvent(43);
                return;
            case 5:
                TypeBackController target3 = (TypeBackController) this.target;
                RecognitionBarController target4 = (RecognitionBarController) target3.delegate;
                SpeechState speechState = target4.speechState;
                // Dual display is toggled only when a speech state exists, but event 44 is
                // recorded either way.
                if (speechState != null) {
                    DualDisplayHelper.toggleDualDisplay(target4.activity, speechState);
                }
                target3.eventLogger.recordEvent(44);
                return;
            case 6:
                TypeBackController target5 = (TypeBackController) this.target;
                RecognitionBarController target6 = (RecognitionBarController) target5.delegate;
                // Works as a toggle: a bar that is listening is stopped; otherwise auto-hide is
                // turned off and the view model gets the locale built from the stored language
                // tag.
                if (target6.isListening()) {
                    target6.stopListening();
                } else {
                    target6.setAutoHideEnabled(false);
                    LanguagePreferencesManager languagePreferences = LanguagePreferencesManager.getInstance(target6.activity);
                    Locale forLanguageTag = Locale.forLanguageTag(languagePreferences.localeTag);
                    int i3 = languagePreferences.activeIndex;
                    target6.viewModel.setLocale(forLanguageTag);
                }
                target5.eventLogger.recordEvent(45);
                return;
            case 7:
                TypeBackController target7 = (TypeBackController) this.target;
                RecognitionBarController target8 = (RecognitionBarController) target7.delegate;
                LanguagePreferencesManager languagePreferences2 = LanguagePreferencesManager.getInstance(target8.activity);
                // With more than one language saved this cycles to the next one; otherwise the
                // language selector opens instead.
                if (languagePreferences2.hasMultipleLanguages()) {
                    languagePreferences2.changeToNextLanguage();
                } else {
                    target8.showLanguageSelector(2, true);
                }
                target7.eventLogger.recordEvent(47);
                return;
            case 8:
                TypeBackController target9 = (TypeBackController) this.target;
                RecognitionBarController target10 = (RecognitionBarController) target9.delegate;
                // Same start path as case 6's non-listening branch, but with auto-hide turned on.
                target10.setAutoHideEnabled(true);
                LanguagePreferencesManager languagePreferences3 = LanguagePreferencesManager.getInstance(target10.activity);
                Locale forLanguageTag2 = Locale.forLanguageTag(languagePreferences3.localeTag);
                int i5 = languagePreferences3.activeIndex;
                target10.viewModel.setLocale(forLanguageTag2);
                target9.eventLogger.recordEvent(46);
                return;
            case 9:
                SignboardController target11 = (SignboardController) this.target;
                // The signboard is marked active before the text input dialog is built around it.
                target11.active = true;
                new TextInputDialog(target11);
                return;
            case 10:
                ((SignboardController) this.target).editText.setText("");
                return;
            case 11:
                ((SignboardController) this.target).cancelTooltip();
                return;
            case 12:
                TextInputDialog target12 = (TextInputDialog) this.target;
                // Cases 12 and 13 are two buttons of one TextInputDialog, and both branch on its
                // active flag. The first press here moves the dialog into edit mode: the message
                // is hidden (8 is GONE), the input is shown (0 is VISIBLE) and focused, the soft
                // keyboard is requested, and the buttons are relabelled Cancel and OK.
                if (!target12.active) {
                    target12.active = true;
                    target12.messageText.setVisibility(8);
                    target12.inputLayout.setVisibility(0);
                    target12.inputField.setVisibility(0);
                    target12.inputField.requestFocus();
                    target12.presenter.inputMethodManager.showSoftInput(target12.inputField, 1);
                    target12.negativeButton.setText(target12.presenter.context.getString(R.string.typeback_dialog_button_cancel));
                    target12.positiveButton.setText(target12.presenter.context.getString(R.string.typeback_dialog_button_ok));
                    target12.positiveButton.setVisibility(0);
                    return;
                }
                // Once editing, this button restores the default message to both the field and the
                // message, then resets the dialog.
                CharSequence txt = ErrorTypes.getDefaultMessage(target12.presenter.context);
                target12.inputField.setText(txt);
                target12.setMessage(txt);
                target12.reset();
                return;
            case 13:
                TextInputDialog target13 = (TextInputDialog) this.target;
                // When not editing, the presenter's text is set to the default message with the
                // cursor at its end, the dialog closes and event 85 is logged.
                if (!target13.active) {
                    Context context = target13.presenter.context;
                    TypebackEditText editText = target13.presenter.editText;
                    CharSequence txt2 = ErrorTypes.getDefaultMessage(context);
                    editText.setText(txt2);
                    editText.setSelection(txt2.length());
                    target13.dialog.dismiss();
                    target13.presenter.metrics.logEvent(85);
                    return;
                }
                // When editing, the typed text is saved as the speaker name with an asynchronous
                // apply, shown as the message, and event 86 is logged.
                String str = target13.inputField.getText().toString();
                AppPreferences.getPreferences(target13.presenter.context).edit().putString(target13.presenter.context.getString(R.string.settings_preference_speaker_name_key), str).apply();
                target13.setMessage(str);
                target13.reset();
                target13.presenter.metrics.logEvent(86);
                return;
            case 14:
                TextFlowLayout textFlowLayout = (TextFlowLayout) this.target;
                // The selection is cleared before the action buttons that act on it are hidden.
                textFlowLayout.textView.clearSelection();
                textFlowLayout.hideActionButtons();
                return;
            case 15:
                ConversationItemView conversationItemView = (ConversationItemView) this.target;
                // Both the listener and the item are needed; a null item text is reported as an
                // empty string. Without a listener the click does nothing.
                if (conversationItemView.listener != null && conversationItemView.item != null) {
                    int i6 = conversationItemView.position;
                    CharSequence charSequence = conversationItemView.item.text;
                    conversationItemView.listener.onTextReceived(i6, charSequence != null ? charSequence.toString() : "");
                    return;
                }
                break;
            case 16:
                ConversationItemView conversationItemView1 = (ConversationItemView) target;
                if (conversationItemView1.listener != null) {
                    conversationItemView1.listener.onStateReset();
                    return;
                }
                break;
            default:
                // Reports the row's adapter position and current message text, but only when a
                // listener is set.
                TimestampConversationListRow timestampConversationListRow = (TimestampConversationListRow) this.target;
                SelectionListener2 selectionListener = timestampConversationListRow.listener;
                if (selectionListener != null) {
                    selectionListener.onTextReceived(timestampConversationListRow.getAdapterPosition(), timestampConversationListRow.messageView.getText().toString());
                    return;
                }
                break;
        }
    }
}
