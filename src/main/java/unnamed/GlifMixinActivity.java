/*
 * A Fragment base class that inflates the GlifLayout named by getLayoutResource. It fills that
 * layout through its mixins: header and description text and colors, and primary and secondary
 * buttons built as OnClickDelegate objects. The setters and getPrimaryButton read the layout
 * field, so they work only after onCreateView.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.android.setupdesign.GlifLayout;
import androidx.fragment.app.Fragment;

public abstract class GlifMixinActivity extends Fragment {
  private GlifLayout layout;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    // attachToRoot is false because the fragment manager attaches the returned view. The cast
    // requires the layout's root to be a GlifLayout.
    layout = (GlifLayout) inflater.inflate(getLayoutResource(), container, false);
    return layout;
  }

  public abstract int getLayoutResource();

  /**
   * Resolves the title from its string resource and bundles it with the listener, button type and
   * theme.
   */
  private final OnClickDelegate createButton(
      int buttonType, int titleId, int theme, View.OnClickListener onClickListener) {
    String title = getString(titleId);
    return new OnClickDelegate(title, onClickListener, buttonType, theme);
  }

  public final OnClickDelegate getPrimaryButton() {
    OnboardingFragment onboardingFragment = layout.getMixin(OnboardingFragment.class);
    return onboardingFragment.primaryButton;
  }

  public final void setHeaderAndDescription(
    int headerRes,
    ColorStateList headerColor,
    int descriptionRes,
    int descriptionColor) {
    TitleMixin titleMixin = layout.getMixin(TitleMixin.class);
    TextView textView = titleMixin.getTextView();
    if (textView != null) {
      // The style, when the title mixin asks for it, is applied before the text is set.
      if (titleMixin.shouldApplyStyle) {
        titleMixin.applyStyle(textView);
      }
      textView.setText(headerRes);
    }
    layout.getMixin(TitleMixin.class).setTextColor(headerColor);
    DescriptionMixin descriptionMixin = layout.getMixin(DescriptionMixin.class);
    textView = descriptionMixin.getTextView();
    // Visibility is refreshed after the text changes. A missing description view is logged and its
    // color is left unchanged.
    if (textView != null) {
      textView.setText(descriptionRes);
      descriptionMixin.updateVisibility();
    } else {
      Log.w("DescriptionMixin", "Fail to set text due to either invalid resource id or text view not found.");
    }
    if (textView != null) {
      layout.getMixin(DescriptionMixin.class).getTextView().setTextColor(descriptionColor);
    }
  }

  public final void setPrimaryButton(
    int titleId, View.OnClickListener onClickListener) {
    OnboardingFragment onboardingFragment = layout.getMixin(OnboardingFragment.class);
    // Primary and secondary buttons differ only in the button type and theme resource they pass
    // in.
    OnClickDelegate button =
      createButton(
        5,
          titleId,
        2132017937,
        onClickListener);
    onboardingFragment.setPrimaryButton(button);
  }

  public final void setSecondaryButton(
    int titleId, View.OnClickListener onClickListener) {
    OnboardingFragment onboardingFragment = layout.getMixin(OnboardingFragment.class);
    OnClickDelegate button =
      createButton(
          0,
          titleId,
      2132017938,
          onClickListener);
    onboardingFragment.setSecondaryButton(button);
  }
}
