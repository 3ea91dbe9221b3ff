/*
 * Shows the text size and color settings page by handing FragmentHostActivity the
 * TextSizeAndColorFragment to host. The toolbar takes the app's text style only when accessibility
 * is off, and the options menu offers a way out to the system accessibility settings.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.AccessibilityUtils;
import unnamed.BaseSettingsFragment;
import unnamed.EventLogger;
import unnamed.FragmentHostActivity;
import unnamed.TextStyleUtils;

/**
 * Text size and text color settings will reside in this activity
 */
public class TextSizeAndColorPreferencesActivity extends FragmentHostActivity {

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == android.R.id.home) {
            onBackPressed();
            return true;
        } else if (itemId == R.id.settings_menu_accessibility) {
            AccessibilityUtils.launchAccessibilitySettings(this);
            EventLogger.getInstance().logEvent(56);
            return true;
        }
        // Any other item falls through to the base class.
        return super.onOptionsItemSelected(item);
    }

    public TextSizeAndColorPreferencesActivity() {
        super(false);
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The app's own text style is applied to the toolbar only when accessibility is not
        // enabled, and before super.onCreate runs.
        if (!AccessibilityUtils.isAccessibilityEnabled()) {
            getToolbarHelper().setTextStyle(TextStyleUtils.getTextStyle(this));
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131755013, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected final BaseSettingsFragment createFragment() {
        return new TextSizeAndColorFragment();
    }

}
