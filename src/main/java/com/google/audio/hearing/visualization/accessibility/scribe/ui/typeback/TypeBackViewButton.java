package com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.R;

/**
 * A material button view which adds the 'selected' attribute and display logic.
 */
public class TypeBackViewButton extends MaterialButton {

  /**
   * Extra drawable state added when selected is true.
   */
  private static final int[] selectedState = {R.attr.selected};

  /** Whether this view is selected */
  public boolean selected;

  public TypeBackViewButton(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  protected final int[] onCreateDrawableState(int extraSpace) {
    // Reserves one slot for the merged selected state; mergeDrawableStates needs room in the array
    // or it throws.
    final int[] state = super.onCreateDrawableState(extraSpace + 1);
    if (selected) {
      mergeDrawableStates(state, selectedState);
    }
    return state;
  }

  /** Puts the button in its first state: not selected. */
  public final void initialize() {
    setSelectedState(false);
  }

  /** Changes the state of this button to selected/non-selected */
  public final void setSelectedState(boolean selected) {
    this.selected = selected;
    // Makes onCreateDrawableState run again so the drawable reflects the new flag.
    refreshDrawableState();
  }

  /**
   * Shows or hides this button's text.
   *
   * @param shouldEnable If true, the text is shown at full scale; if false, it is scaled to zero
   */
  public final void setCompactMode(boolean shouldEnable) {
    if (shouldEnable) {
      setTextScaleX(
          (float) 1.0f);
      setIconPadding(getResources().getDimensionPixelSize(R.dimen.typeback_ime_apply_button_inset));
    } else {
      // Scaling the text width to zero hides the label while keeping its text.
      setTextScaleX((float) 0.0f);
      setIconPadding(0);
    }
  }
}
