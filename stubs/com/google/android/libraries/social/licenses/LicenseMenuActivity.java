// Stand-in for Google's open-source licenses screen (com.google.android.libraries.social.licenses
// LicenseMenuActivity): lists the third-party licenses bundled with the app (raw resources
// third_party_license_metadata, lines "offset:length name", and third_party_licenses, the texts)
// and opens one in LicenseActivity. With no bundled licenses the list is empty.
package com.google.android.libraries.social.licenses;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import unnamed.LicenseHolder;

/**
 * Reads the two raw resources, cuts each metadata line's offset and length out of the license
 * texts as UTF-8, sorts the results by name ignoring case and lists them; a tap opens one in
 * LicenseActivity, but only while holder.menuActivity is non-null, which onDestroy clears.
 * Malformed or out-of-range lines are skipped; a read error or bad number empties the list.
 */
public class LicenseMenuActivity extends Activity {
  private final List<Bundle> licenses = new ArrayList<>();
  private final LicenseHolder holder = new LicenseHolder(this);

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setTitle("Open source licenses");
    licenses.addAll(loadLicenses());
    List<String> names = new ArrayList<>();
    for (Bundle license : licenses) {
      names.add(license.getString("name"));
    }
    ListView list = new ListView(this);
    list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
    list.setOnItemClickListener(
        (parent, view, position, id) -> {
          if (holder.menuActivity != null) {
            Intent intent = new Intent(holder.menuActivity, LicenseActivity.class);
            intent.putExtra("license", licenses.get(position));
            holder.menuActivity.startActivity(intent);
          }
        });
    setContentView(list);
  }

  @Override
  protected void onDestroy() {
    holder.menuActivity = null;
    super.onDestroy();
  }

  private List<Bundle> loadLicenses() {
    List<Bundle> result = new ArrayList<>();
    Resources resources = getResources();
    int metadataId = resources.getIdentifier("third_party_license_metadata", "raw", getPackageName());
    int textsId = resources.getIdentifier("third_party_licenses", "raw", getPackageName());
    if (metadataId == 0 || textsId == 0) {
      return result;
    }
    try {
      String metadata = read(resources.openRawResource(metadataId));
      byte[] texts = readBytes(resources.openRawResource(textsId));
      for (String line : metadata.split("\n")) {
        int colon = line.indexOf(':');
        int space = line.indexOf(' ', colon);
        if (colon <= 0 || space <= colon) {
          continue;
        }
        int offset = Integer.parseInt(line.substring(0, colon));
        int length = Integer.parseInt(line.substring(colon + 1, space));
        if (offset < 0 || length < 0 || offset + length > texts.length) {
          continue;
        }
        Bundle license = new Bundle();
        license.putString("name", line.substring(space + 1).trim());
        license.putString("text", new String(texts, offset, length, StandardCharsets.UTF_8));
        result.add(license);
      }
    } catch (IOException | NumberFormatException e) {
      result.clear();
    }
    result.sort((a, b) -> a.getString("name").compareToIgnoreCase(b.getString("name")));
    return result;
  }

  private static String read(InputStream in) throws IOException {
    return new String(readBytes(in), StandardCharsets.UTF_8);
  }

  private static byte[] readBytes(InputStream in) throws IOException {
    try (InputStream input = in) {
      ByteArrayOutputStream out = new ByteArrayOutputStream();
      byte[] buffer = new byte[8192];
      for (int n; (n = input.read(buffer)) > 0; ) {
        out.write(buffer, 0, n);
      }
      return out.toByteArray();
    }
  }
}
