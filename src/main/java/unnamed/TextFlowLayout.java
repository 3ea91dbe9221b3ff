/*
 * A CoordinatorLayout holding a full-size text view made by the subclass, plus a floating action
 * button and an image button, both at bottom centre. The constructor sets a CompositeListener as
 * the text view's listener. Speaking start and stop events delivered to that listener then hide or
 * show the two buttons together, and both buttons start hidden.
 */
package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Configuration;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.ImageButton;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public abstract class TextFlowLayout extends CoordinatorLayout {
  public final ScrollableTextView textView;
  private final CompositeListener listener;
  FloatingActionButton actionButton;
  ImageButton scrollButton;

  protected abstract ScrollableTextView createTextView(Context context);

  @Override
  public final void onConfigurationChanged(Configuration newConfig) {
    super.onConfigurationChanged(newConfig);
  }

  public TextFlowLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
    // Created before the text view so it can be assigned as the text view's listener below.
    this.listener = new CompositeListener(this);

    // createTextView runs inside this constructor, before any subclass constructor body, so
    // subclass fields are not yet set when it is called.
    this.textView = createTextView(context);
    this.textView.setVerticalScrollBarEnabled(false);
    this.textView.setMovementMethod(new ScrollingMovementMethod());
    // -1 is MATCH_PARENT for both width and height.
    CoordinatorLayout.LayoutParams textParams = new CoordinatorLayout.LayoutParams(-1, -1);
    this.textView.setLayoutParams(textParams);

    int paddingH = this.getResources().getDimensionPixelSize(R.dimen.textflow_horizontal_padding);
    this.textView.setPadding(paddingH, 0, paddingH, 0);

    this.textView.listener = this.listener;
    this.addView(this.textView);

    FloatingActionButton fab = new FloatingActionButton(this.getContext());
    fab.setImageResource(R.drawable.baseline_arrow_downward_black_24);

    int fabColor = this.getResources().getColor(R.color.actionButton, null);
    fab.setBackgroundTintList(ColorStateList.valueOf(fabColor));

    int fabSize = this.getResources().getDimensionPixelSize(R.dimen.fab_size);
    // A negative size is rejected before any button is added. A size equal to the current custom
    // size skips the extra layout pass.
    if (fabSize < 0) {
      throw new IllegalArgumentException("Custom size must be non-negative");
    } else {
      if (fabSize != fab.getCustomSize()) {
        fab.setCustomSize(fabSize);
        fab.requestLayout();
      }

      fab.setCompatElevation(0.0F);
      int fabMargin = this.getResources().getDimensionPixelSize(R.dimen.fab_margin);
      CoordinatorLayout.LayoutParams fabParams = new CoordinatorLayout.LayoutParams(-2, -2);
      // 81 is Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL.
      fabParams.gravity = 81;
      fabParams.setMargins(0, 0, 0, fabMargin);
      fab.setLayoutParams(fabParams);

      boolean animate = true;
      // 8 is View.GONE, the state CompositeListener checks before revealing the button. Importance
      // 4 hides the button and its children from accessibility.
      fab.setVisibility(8);

      fab.setClickable(false);
      fab.setImportantForAccessibility(4);
      this.actionButton = fab;
      this.addView(fab);
    }

    ImageButton imageButton = new ImageButton(this.getContext());
    int pauseColor = this.getResources().getColor(R.color.pauseOverlay, null);
    imageButton.setBackgroundColor(pauseColor);
    int resumeButtonSize = this.getResources().getDimensionPixelSize(R.dimen.resume_button_size);
    CoordinatorLayout.LayoutParams pauseParams = new CoordinatorLayout.LayoutParams(resumeButtonSize, resumeButtonSize);
    int resumeMargin = this.getResources().getDimensionPixelSize(R.dimen.resume_button_margin);
    pauseParams.gravity = 81;
    pauseParams.setMargins(0, 0, 0, resumeMargin);
    imageButton.setLayoutParams(pauseParams);
    imageButton.setOnClickListener(new ActionClickListener4(this, 14));
    String descLabel = this.getResources().getString(R.string.resume_button_desc_label);
    imageButton.setContentDescription(descLabel);
    this.scrollButton = imageButton;
    this.addView(imageButton);

    // Runs last so both buttons start hidden once they are attached.
    this.hideActionButtons();
  }

  public final void hideActionButtons() {
    FloatingActionButton fab = this.actionButton;
    boolean animate = true;
    fab.hide();
    this.scrollButton.setVisibility(8);
  }


}
