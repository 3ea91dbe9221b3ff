// Stand-in for AOSP SettingsLib's com.android.settingslib.widget.BannerMessagePreferenceGroup: a
// group of BannerMessagePreference rows that shows the first one and expands to show them all.
// Members as the library's click and animation runnables call them: al/am are the expand and
// collapse clicks, an() whether banners animate in, d the handler they post on, e whether the
// group is expanded, f and g the banners (in order).
package com.android.settingslib.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;

import java.util.ArrayList;
import java.util.List;

public class BannerMessagePreferenceGroup extends PreferenceGroup {
  /** The banners of the group, in the order they show. */
  public static final class Banners {
    public final List<BannerMessagePreference> b = new ArrayList<>();
  }

  public final Handler d = new Handler(Looper.getMainLooper());
  public boolean e;
  public final Banners f = new Banners();
  public final Banners g = f;

  public BannerMessagePreferenceGroup(Context context) {
    this(context, null);
  }

  public BannerMessagePreferenceGroup(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public boolean addPreference(Preference preference) {
    if (preference instanceof BannerMessagePreference) {
      f.b.add((BannerMessagePreference) preference);
      f.b.sort((x, y) -> Integer.compare(x.p, y.p));
    }
    boolean added = super.addPreference(preference);
    showBanners();
    return added;
  }

  @Override
  protected boolean onPrepareAddPreference(Preference preference) {
    return preference instanceof BannerMessagePreference;
  }

  @Override
  public boolean removePreference(Preference preference) {
    f.b.remove(preference);
    boolean removed = super.removePreference(preference);
    showBanners();
    return removed;
  }

  /** Expand click: every banner shows. */
  public void al(View view) {
    e = true;
    showBanners();
  }

  /** Collapse click: only the first banner shows. */
  public void am(View view) {
    e = false;
    showBanners();
  }

  /** Whether banners animate in: not when the system animator scale is 0. */
  public boolean an() {
    float scale =
        Settings.Global.getFloat(
            getContext().getContentResolver(), Settings.Global.ANIMATOR_DURATION_SCALE, 1f);
    return scale != 0f;
  }

  private void showBanners() {
    for (int i = 0; i < f.b.size(); i++) {
      f.b.get(i).setVisible(e || i == 0);
    }
  }
}
