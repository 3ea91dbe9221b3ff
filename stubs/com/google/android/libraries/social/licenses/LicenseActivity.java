// Stand-in for Google's open-source license screen (com.google.android.libraries.social.licenses
// LicenseActivity): shows one license, passed under "license" as a Bundle with "name" and "text".
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ScrollView;
import android.widget.TextView;

public class LicenseActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle license = getIntent().getParcelableExtra("license");
    if (license == null) {
      finish();
      return;
    }
    setTitle(license.getString("name"));
    TextView text = new TextView(this);
    text.setText(license.getString("text"));
    text.setTextIsSelectable(true);
    int padding = (int) (16 * getResources().getDisplayMetrics().density);
    text.setPadding(padding, padding, padding, padding);
    ScrollView scroll = new ScrollView(this);
    scroll.addView(text);
    setContentView(scroll);
  }
}
