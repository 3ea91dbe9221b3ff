/*
 * Watches text edits for one of two kinds of target, chosen by kind. With kind 0 it holds a
 * TypeBackViewController weakly and updates its buttons on every change. After the first change
 * made while the controller is focused, it records feature use 38 and marks typing as started,
 * with pending acting as a once-only guard. Any other kind holds the EditText directly and,
 * outside edit mode and while pending is set, fetches the EmojiCompat instance.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.lang.ref.WeakReference;

public final class EditTextWatcher implements TextWatcher {

  private final int kind;
  final Object target;

  /**
   * State flag checked after each text change.
   */
  public  boolean pending;

  /**
   * pending starts true here, so the EditText branch of afterTextChanged acts from the first edit.
   */
  public EditTextWatcher(EditText editText, int k) {
    kind = k;
    target = editText;
    pending = true;
  }

  public EditTextWatcher(TypeBackViewController controller, int k) {
    kind = k;
    pending = false;
    // Held weakly, so this watcher alone does not keep the controller reachable; once the
    // controller is collected, both callbacks return early.
    target = new WeakReference<>(controller);
  }

  @Override
  public void afterTextChanged(Editable s) {
    switch (kind) {
    case 0 -> {
          TypeBackViewController controller = ((WeakReference<TypeBackViewController>) target).get();
          if (controller == null) {
            return;
          }
          // pending starts false for this kind and is only set true here, so typing start is
          // reported once per watcher, and never while the controller lacks focus.
          if (!pending && controller.isFocused()) {
            controller.eventBus.recordFeatureUse(38);
            controller.eventBus.setTypingStarted(true);
            pending = true;
          }
        }
    default -> {
          EditText editText = (EditText) target;
          if (!editText.isInEditMode() && pending) {
            androidx.emoji2.text.EmojiCompat instance = androidx.emoji2.text.EmojiCompat.get();
          }
        }
    }
  }

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Do Nothing
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (kind == 0) {
      TypeBackViewController controller = ((WeakReference<TypeBackViewController>) target).get();
      if (controller == null) {
        return;
      }
      controller.updateButtons();
    }
  }
}
