/*
 * Lets the user pick a text size from a fixed list of sizes and labels in resources, through a
 * labeled seek bar and smaller and larger buttons. onFinishInflate loads both arrays, maps the
 * stored text size to an index and wires the views. It must run before attach, because
 * onAttachedToWindow uses the seek bar and listener it creates. Attach and detach add and remove
 * the seek bar listener and the shared-preference listener. A change to the text-size preference
 * moves the controls to the index of the newly stored size.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.preference.PreferenceManager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.labeledseekbar.LabeledSeekBar;

import unnamed.DisplayPrefs;
import unnamed.SeekBarListener;
import unnamed.ViewClickListener;

public class TextSizeLinearLayout extends LinearLayout
    implements SharedPreferences.OnSharedPreferenceChangeListener {

  public LabeledSeekBar seekBar;
  private String[] textSizeLabels;
  /** Index of the current text size in {@link #textSizeValues}, shared by all instances. */
  public static int textSizeIndex;

  /** Possible text sizes defined in resources. */
  public int[] textSizeValues;

  private SeekBarListener seekBarListener;
  private View smallerButton;
  private View largerButton;

  public TextSizeLinearLayout(Context context) {
    super(context);
  }

  public TextSizeLinearLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public TextSizeLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  public TextSizeLinearLayout(
      Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
  }

  /** Returns the index of the given size, or 1 when the size is not listed. */
  private int indexOfValue(int size) {
    // Linear search. Example: with sizes {12, 16, 20}, size 20 gives 2, and size 18, which is not
    // listed, falls back to 1.
    for (int i = 0; i < textSizeValues.length; ++i) {
      if (size == textSizeValues[i]) {
        return i;
      }
    }
    return 1;
  }

  private void updateControls(int value) {
    seekBar.setProgress(value);

    // Disables each button at its end of the range. Example: with 3 sizes, index 0 disables
    // smaller only and index 2 disables larger only.
    smallerButton.setEnabled(value > 0);
    largerButton.setEnabled(value < textSizeValues.length - 1);
  }

  public String getCurrentLabel() {
    // Reads the shared static index against this instance's labels; textSizeLabels is null until
    // onFinishInflate has run.
    return textSizeLabels[textSizeIndex];
  }

  @Override
  protected void onAttachedToWindow() {
    seekBar.listener = seekBarListener;
    // Syncs the controls with textSizeIndex each time the view is attached.
    updateControls(textSizeIndex);
    PreferenceManager.getDefaultSharedPreferences(getContext())
        .registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  protected void onDetachedFromWindow() {
    // Clearing the listener keeps seek bar events from reaching a detached layout.
    seekBar.listener = null;
    PreferenceManager.getDefaultSharedPreferences(getContext())
        .unregisterOnSharedPreferenceChangeListener(this);
  }

  @Override
  protected void onFinishInflate() {
    super.onFinishInflate();
    Resources r = getResources();

    textSizeLabels = r.getStringArray(R.array.prefs_text_size_value_labels);
    textSizeValues = r.getIntArray(R.array.prefs_text_size_value_sizes);
    textSizeIndex = indexOfValue(DisplayPrefs.getTextSize(getContext()));

    seekBarListener = new SeekBarListener(this, 0);
    // With 3 sizes the max is 2, so progress maps one-to-one onto indices. The floor of 1 keeps
    // the range valid when only one size exists.
    int max = Math.max(1, textSizeValues.length - 1);

    seekBar = findViewById(R.id.slider);
    seekBar.labels = textSizeLabels;
    seekBar.setMax(max);

    smallerButton = findViewById(R.id.smaller_button);
    smallerButton.setOnClickListener(new ViewClickListener(this, 14));

    largerButton = findViewById(R.id.larger_button);
    largerButton.setOnClickListener(new ViewClickListener(this, 15));

    // With a single size there is nothing to choose, so every control is disabled.
    if (textSizeValues.length == 1) {
      seekBar.setEnabled(false);
      smallerButton.setEnabled(false);
      largerButton.setEnabled(false);
    }
  }

  @Override
  public void onSharedPreferenceChanged(SharedPreferences pref, String key) {
    // Other preference keys are ignored; only the text-size key moves the controls.
    if (getContext().getString(R.string.prefs_text_size_key).equals(key)) {
      updateControls(indexOfValue(DisplayPrefs.getTextSize(getContext())));
    }
  }
}
