package unnamed;

import com.android.settingslib.widget.BannerMessagePreference;
import com.android.settingslib.widget.BannerMessagePreferenceGroup;

/**
 * Stands in for SettingsLib's staggered banner step (BannerMessagePreferenceGroup posts one per
 * banner, 75 ms apart): when it runs, its banner shows.
 */
public final class DelayedBannerRunnable implements Runnable {
    public final int index;
    public final int offset;
    public final BannerMessagePreference preference;
    public final BannerMessagePreferenceGroup group;
    public final int startIndex;

    public DelayedBannerRunnable(int index, int offset, BannerMessagePreference preference,
            BannerMessagePreferenceGroup group, int startIndex) {
        this.index = index;
        this.offset = offset;
        this.preference = preference;
        this.group = group;
        this.startIndex = startIndex;
    }

    @Override
    public void run() {
        preference.setVisible(true);
    }
}
