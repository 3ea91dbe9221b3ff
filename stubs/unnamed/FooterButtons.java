// Stand-in for SetupCompat's FooterButton, with the builder call the onboarding pages use.
package unnamed;

import android.view.View;

public class FooterButtons extends coy {
  protected FooterButtons(
      CharSequence text, View.OnClickListener listener, int buttonType, int theme) {
    super(text, listener, buttonType, theme);
  }

  public static FooterButtons create(
      CharSequence text, View.OnClickListener listener, int buttonType, int theme) {
    return new FooterButtons(text, listener, buttonType, theme);
  }
}
