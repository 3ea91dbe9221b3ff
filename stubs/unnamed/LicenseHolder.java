// Stand-in for the licenses library's holder of its menu activity (menuActivity; null once the
// activity is gone), through which a picked license is opened.
package unnamed;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;

public final class LicenseHolder {
  public LicenseMenuActivity menuActivity;

  public LicenseHolder(LicenseMenuActivity menuActivity) {
    this.menuActivity = menuActivity;
  }
}
