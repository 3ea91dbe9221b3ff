/*
 * Registers itself in its constructor as both a text listener on the view and a speech listener on
 * the TtsManager. While speech is playing, an edit that changes the text's length stops the
 * speech; the length is captured in beforeTextChanged and compared with the new one. Each spoken
 * range rebuilds a plain copy of the text with a colour span over that range. Speech start and
 * stop post an unstyled copy, which clears the highlight. Every rebuilt text goes through a
 * HighlightTask, run at once on the main thread or posted to it.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.widget.TextView;

/**
 * Add highlighting support to a TTS-activated EditText.
 *
 * <p>Highlights the range of the EditText's contents that the TTS is speaking.
 */
public final class HighlightingTextWatcher implements TextWatcher, TtsListener {

  public final TextView textView;
  private final TtsManager adapter;
  private final int highlightColor;

  private int previousLength;

  private final Handler mainHandler = new Handler(Looper.getMainLooper());

  public HighlightingTextWatcher(TextView textView, TtsManager adapter) {
    this.textView = textView;
    this.adapter = adapter;
    this.highlightColor =
        textView.getResources().getColor(IntentFactory.resolveAttribute(textView.getContext(), R.attr.colorSecondary), null);
    this.previousLength = textView.length();

    this.textView.addTextChangedListener(this);
    adapter.addListener(this);
  }

  @Override
  public void afterTextChanged(Editable s) {}

  @Override
  public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    // Snapshot taken before each edit. An edit that keeps the length, such as replacing "abc" with
    // "abd" (3 and 3), does not stop speech.
    previousLength = s.length();
  }

  @Override
  public void onTextChanged(CharSequence s, int start, int before, int count) {
    if (adapter.isSpeaking()) {
      // If the adapter is speaking, and a key was pressed, stop speaking.
      if (previousLength != s.length()) {
        adapter.stop();
      }
    }
  }

  private void refreshHighlight() {
    postHighlight(SpannableString.valueOf(this.textView.getText().toString()));
  }

  private void postHighlight(Spannable sentence) {
    Runnable task = new HighlightTask(this.textView, sentence);
    // Running inline when already on the main thread applies the highlight without a queue delay;
    // other threads must post, since views are touched only on the main thread.
    if (Looper.getMainLooper().isCurrentThread()) {
      task.run();
    } else {
      mainHandler.post(task);
    }
  }

  @Override
  public void onRangeSpoken(int start, int end) {
    Spannable sentence;
    TextView textView = this.textView;
    // toString drops any earlier spans, so only the current range stays highlighted.
    sentence = new SpannableString(textView.getText().toString());

    // start and end index the copied text, so setSpan only accepts them if they lie within its
    // length.
    sentence.setSpan(new ForegroundColorSpan(this.highlightColor), start, end, 33);

    this.postHighlight(sentence);
  }

  @Override
  public void onSpeechStarted() {
    this.refreshHighlight();
  }

  @Override
  public void onSpeechEnded() {}

  @Override
  public void onSpeechStopped() {
    this.refreshHighlight();
  }
}
