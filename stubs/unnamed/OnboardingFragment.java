// Stand-in for SetupCompat's FooterBarMixin under the name the onboarding and custom-sound pages
// use: setPrimaryButton/setSecondaryButton, the buttons and their view ids, and the click record
// (presenter) that each click goes through before the button's own click.
package unnamed;

import android.view.View;

import com.google.android.setupdesign.GlifLayout;

import java.util.logging.Logger;

public class OnboardingFragment extends cox {
  /** Counts footer clicks: 1 primary, 2 secondary, 3 other. */
  public static final class ButtonMetrics {
    public final int[] clicks = new int[4];

    public void onButtonClicked(int button) {
      clicks[button]++;
    }
  }

  public static final Logger logger = Logger.getLogger("FooterBarMixin");

  public OnClickDelegate primaryButton;
  public OnClickDelegate secondaryButton;
  public int primaryButtonId;
  public int secondaryButtonId;
  public final ButtonMetrics presenter = new ButtonMetrics();

  public OnboardingFragment(GlifLayout layout) {
    super(layout);
  }

  public void setPrimaryButton(OnClickDelegate button) {
    primaryButton = button;
    f = button;
    primaryButtonId = show(0, button, view -> onClick(view, button)).getId();
  }

  public void setSecondaryButton(OnClickDelegate button) {
    secondaryButton = button;
    secondaryButtonId = show(1, button, view -> onClick(view, button)).getId();
  }

  private void onClick(View view, OnClickDelegate button) {
    int id = view.getId();
    if (id == primaryButtonId) {
      logger.info("Primary button is clicked.");
      presenter.onButtonClicked(1);
    } else if (id == secondaryButtonId) {
      logger.info("Secondary button is clicked.");
      presenter.onButtonClicked(2);
    } else {
      presenter.onButtonClicked(3);
    }
    button.onClick(view);
  }
}
