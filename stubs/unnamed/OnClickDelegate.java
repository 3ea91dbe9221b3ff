// Stand-in for SetupCompat's FooterButton under the name the custom-sound and onboarding pages use.
package unnamed;

import android.view.View;

public class OnClickDelegate extends FooterButtons {
  public OnClickDelegate(
      CharSequence text, View.OnClickListener listener, int buttonType, int theme) {
    super(text, listener, buttonType, theme);
  }
}
