package com.google.audio.hearing.visualization.accessibility.dolphin.ui;

import android.os.Bundle;
import android.view.MenuItem;

import unnamed.bf;
import unnamed.NotificationPreferencesFragment;
import unnamed.TextStyleUtils;
import unnamed.cs;

public class DolphinNotificationPreferencesSettingActivity extends cs {

    @Override
    protected final void onCreate(Bundle bundle) {
        // Applied before super.onCreate so the value is in place as the activity is created.
        boolean shouldBeDark = TextStyleUtils.t(this);
        p().m(shouldBeDark);
        super.onCreate(bundle);
        k().i(true);
        // Added only on first creation. After recreation the fragment manager restores the
        // fragment, and adding it again would duplicate it.
        if (bundle == null) {
            bf transaction = cG().i();
            transaction.o(android.R.id.content, new NotificationPreferencesFragment(), NotificationPreferencesFragment.class.getSimpleName());
            transaction.g();
        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The home item is the action bar's up button, enabled just above.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
