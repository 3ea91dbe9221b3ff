/*
 * Settings screen built on SettingsFragment. It applies night mode from TextStyleUtils.t on create
 * and again whenever the light preference changes. Below API 29 it also listens for power-save
 * mode broadcasts, and it removes that receiver and the preference listener in onDestroy. Users
 * who still need onboarding are sent there, and this activity finishes at once. The help menu item
 * opens a support page.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;

import unnamed.BaseSettingsActivity;
import unnamed.EventLogger;
import unnamed.OnboardingUtils;
import unnamed.PowerSaveModeReceiver;
import unnamed.SettingsFragment;
import unnamed.TextStyleUtils;
import androidx.preference.PreferenceFragmentCompat;

public class DolphinSettingsPreferenceActivity extends BaseSettingsActivity implements SharedPreferences.OnSharedPreferenceChangeListener {

    /**
     * Assigned only below API 29; onDestroy checks the same SDK condition before unregistering it.
     */
    private BroadcastReceiver powerSaveReceiver;

    @Override
    protected final PreferenceFragmentCompat createPreferenceFragment() {
        return new SettingsFragment();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so the first frame already uses the chosen mode.
        int shouldBeDark = TextStyleUtils.t(this);
        getDelegate().setLocalNightMode(shouldBeDark);
        super.onCreate(savedInstanceState);
        setTitle(R.string.action_title_dolphin_settings);
        
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.registerOnSharedPreferenceChangeListener(this);
        
        if (Build.VERSION.SDK_INT < 29) {
            this.powerSaveReceiver = new PowerSaveModeReceiver(this);
            registerReceiver(this.powerSaveReceiver, new IntentFilter("android.os.action.POWER_SAVE_MODE_CHANGED"));
        }

        // Logs event 4, launches onboarding and finishes with no transition animation. The
        // listener and receiver registered above are still removed in onDestroy.
        if (OnboardingUtils.needsOnboarding(getApplicationContext())) {
            EventLogger.getInstance().logEvent(4);
            OnboardingUtils.startOnboarding(this);
            finish();
            overridePendingTransition(0, 0);
        }
    }

    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131755012, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Mirrors onCreate's registrations. The same SDK test ensures unregisterReceiver only gets a
     * receiver that was registered.
     */
    @Override
    protected final void onDestroy() {
        super.onDestroy();
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        if (Build.VERSION.SDK_INT < 29) {
            unregisterReceiver(powerSaveReceiver);
        }
    }

    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        
        // Opens the support page through a generic VIEW intent and logs action 26.
        if (item.getItemId() == R.id.menu_help) {
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse("https://support.google.com/accessibility/android/answer/10092548"));
            startActivity(intent);
            EventLogger.getInstance().logAction(26);
            return true;
        }
        
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the light preference recomputes the night mode, and the delegate may recreate the
     * activity to apply it.
     */
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String prefKey) {
        if (prefKey.equals(getString(R.string.pref_key_light))) {
            int shouldBeDark = TextStyleUtils.t(this);
            getDelegate().setLocalNightMode(shouldBeDark);
        }
    }
}
