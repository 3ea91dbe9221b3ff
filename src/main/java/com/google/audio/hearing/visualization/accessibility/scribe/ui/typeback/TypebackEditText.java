/*
 * Wraps the input connection in TypeBackInputConnection. A released, uncanceled back key runs the
 * signboard's dismiss action when the keyboard is visible and the signboard is not expanded. In
 * every other case the key goes to the default pre-IME handling. For accessibility, the node text
 * is the entered text joined to the hint with a comma separator. The hint is then cleared on the
 * node.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback;

import android.content.Context;
import android.text.SpanWatcher;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.accessibility.AccessibilityNodeInfo;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;

import androidx.annotation.Nullable;

import unnamed.ActivityHolder;
import androidx.appcompat.widget.AppCompatEditText;
import unnamed.ImeKeyListener;
import unnamed.SignboardController;
import unnamed.TypeBackInputConnection;

/**
 * An EditText that wraps its input connection and routes the back key to its signboard.
 */
public class TypebackEditText extends AppCompatEditText {

  /**
   * Its target is cast to SignboardController when back is pressed.
   */
  public ActivityHolder ownerRef;
  public ImeKeyListener imeListener;

  public TypebackEditText(Context context) {
    super(context);
  }

  public TypebackEditText(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TypebackEditText(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  @Nullable
  public final InputConnection onCreateInputConnection(EditorInfo editorInfo) {
    InputConnection conn = super.onCreateInputConnection(editorInfo);
    // A null connection from the superclass is passed through unwrapped.
    return conn == null ? conn : new TypeBackInputConnection(this, conn);
  }

  @Override
  public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // Only the release counts, so one press dismisses once; a press cancelled partway falls
      // through.
      if (event.getAction() == KeyEvent.ACTION_UP && !event.isCanceled()) {
        if (ownerRef != null) {
          SignboardController signboardController = (SignboardController) ownerRef.target;
          if (signboardController.isKeyboardVisible() && !signboardController.isExpanded) {
            // If the signboard is expanded, we fall back to the default IME behavior.
            Runnable dismissRunnable = signboardController.dismissAction;
            // Without a dismiss action, the key falls through to the default IME handling below.
            if (dismissRunnable != null) {
              dismissRunnable.run();
              return true;
            }
          }
        }
      }
    }
    return super.onKeyPreIme(keyCode, event);
  }

  @Override
  public final void onInitializeAccessibilityNodeInfo(AccessibilityNodeInfo info) {
    super.onInitializeAccessibilityNodeInfo(info);
    final Spanned text = getText();
    final CharSequence hint = getHint();

    // Don't do any processing if there is no text or hint.
    if (TextUtils.isEmpty(text) || TextUtils.isEmpty(hint)) {
      return;
    }

    // Strip span watchers from the entered text before appending the hint.
    CharSequence sequence;
    if (text instanceof Spanned) {
      // Span watchers are listeners attached to the editable text.
      SpanWatcher[] spans = text.getSpans(0, text.length(), SpanWatcher.class);
      if (spans.length == 0) {
        sequence = TextUtils.concat(text, SPAN_SEP, hint);
      } else {
        // Works on a copy, so the widget's own text keeps its watchers.
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (int i = 0; i < spans.length; i++) {
          builder.removeSpan(spans[i]);
        }
        sequence = TextUtils.concat(builder, SPAN_SEP, hint);
      }
    } else {
      sequence = TextUtils.concat(text, SPAN_SEP, hint);
    }
    // For example, text "Hello" and hint "Type here" become "Hello, Type here".
    info.setText(sequence);

    // Delete the hint message to avoid being read twice.
    info.setHintText(null);
    // Tells accessibility services the node text is real content, not a displayed hint.
    info.setShowingHintText(false);
  }

  /**
   * Placed between the entered text and the hint in the spoken node text.
   */
  private static final CharSequence SPAN_SEP = ", ";
}
