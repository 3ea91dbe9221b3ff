/*
 * Shows a selectable list of languages and returns the user's choice to the calling activity.
 * onCreate reads three extras from the launching intent: a slot index, a parcelled list of
 * languages and the code of the current language. It builds a LanguageAdapter from them and puts
 * it in a RecyclerView, passing the activity itself as the LanguageSelectionListener.
 * onLanguageSelected then sets the result and finishes. The VisibilityTracker is started and
 * stopped with the activity's visibility, and on releases before Android Q a power-save receiver
 * stays registered from onCreate until onDestroy.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.language;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.os.PowerManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;

import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.protobuf.contrib.android.ProtoParsers;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.AccessibilityUtils;
import unnamed.AnalyticsLogger;
import unnamed.AppComponents;
import unnamed.Language;
import unnamed.LanguageAdapter;
import unnamed.LanguageSelectionListener;
import unnamed.LocaleUtils;
import unnamed.PowerSaveModeReceiver;
import unnamed.TextStyleUtils;
import unnamed.VisibilityTracker;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.duf;
import unnamed.eck;
import unnamed.edf;
import androidx.recyclerview.widget.DividerItemDecoration;

public class LanguagePreferencesActivity extends AppCompatActivity implements
        LanguageSelectionListener {

    private int languageIndex;
    private LanguageAdapter adapter;
    private BroadcastReceiver powerSaveReceiver;
    private VisibilityTracker lifecycleManager;

    static {
        AppComponents.components.initialize();
    }

    /**
     * Sends back the slot index received at launch together with the chosen language's code, so
     * the result carries both which slot the choice applies to and the choice itself.
     */
    @Override
    public final void onLanguageSelected(Language language) {
        Intent result = new Intent();
        result.putExtra("key_language_index", languageIndex);
        result.putExtra("key_selected_language", language.languageCode);
        setResult(Activity.RESULT_OK, result);
        finish();
    }

    @Override
    public final void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    public final void onBackPressed() {
        finish();
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        // The night-mode setting must reach the delegate before super.onCreate so the activity is
        // created with it; when TalkBack is on, the delegate keeps its default mode.
        if (!AccessibilityUtils.isTalkBackEnabled()) {
            getDelegate().setLocalNightMode(TextStyleUtils.getTheme(this));
        }
        super.onCreate(savedInstanceState);
        setContentView(2131624030);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Defaults to 1 when the extra is absent; index 1 selects one title string and any other
        // index selects the other.
        languageIndex = getIntent().getExtras().getInt("key_language_index", 1);
        setTitle(
                languageIndex == 1
                        ? 2131952667
                        : 2131952702);

        lifecycleManager = new VisibilityTracker(getApplicationContext());

        List<Language> allLanguages;
        try {
            Bundle extras = getIntent().getExtras();
            Language defaultLanguage = Language.DEFAULT_INSTANCE;
            eck registry = eck.a();
            // The list is either wrapped in a bundle or stored as a plain list.
            Parcelable parcelable = extras.getParcelable("key_language_list");
            List<ProtoParsers.InternalDontUse> languages;
            // A Bundle is the wrapped form; its class loader must be set to the one that loaded
            // the ProtoParsers entries before the list is read, otherwise unparcelling those
            // entries can fail.
            if (parcelable instanceof Bundle) {
                Bundle wrapper = (Bundle) parcelable;
                wrapper.setClassLoader(ProtoParsers.InternalDontUse.class.getClassLoader());
                languages = wrapper.getParcelableArrayList("protoparsers");
            } else {
                languages = (ArrayList<ProtoParsers.InternalDontUse>) parcelable;
            }
            int defaultSize = languages.size();
            List<Language> result = new ArrayList<>(defaultSize);
            for (ProtoParsers.InternalDontUse language : languages) {
                // Each parcelled entry is converted against the default instance and registry and
                // cast to Language; the result keeps the order of the parcelled list.
                Language current = (Language) duf.r(language, defaultLanguage, registry);
                result.add(current);
            }
            allLanguages = result;
        } catch (edf ignored) {
            getBaseContext();
            allLanguages =
                    new ArrayList<>(
                            LocaleUtils.getLanguageMap().values());
        }
        String currentLanguageCode =
                getIntent().getExtras().getString("key_current_language");

        // Takes the first language whose code equals the current code; if none matches, or the
        // extra is absent, currentLanguage stays null and the adapter receives null.
        Language currentLanguage = null;
        Iterator<Language> iterator = allLanguages.iterator();
        while (true) {
            if (iterator.hasNext()) {
                Language language = iterator.next();
                if (!language.languageCode.equals(currentLanguageCode)) {
                    continue;
                }
                currentLanguage = language;
            }
            break;
        }

        adapter = new LanguageAdapter(this,
                lifecycleManager,
                currentLanguage,
                allLanguages,
                this);

        RecyclerView list = (RecyclerView) findViewById(R.id.list);

        list.setLayoutManager(new LinearLayoutManager(this));

        // Dividers are drawn only on screens that are not large.
        if (!AccessibilityUtils.isLargeScreen(this)) {
            list.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        }
        list.setAdapter(adapter);

        overridePendingTransition(0, 0);

        // Handle power save mode.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            powerSaveReceiver = new PowerSaveModeReceiver(this);
            registerReceiver(powerSaveReceiver,
                    new IntentFilter(PowerManager.ACTION_POWER_SAVE_MODE_CHANGED));
        }
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(2131755013, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            unregisterReceiver(powerSaveReceiver);
        }
        adapter.selectionState.release();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Up behaves like back: it finishes with no result set.
        if (item.getItemId() == android.R.id.home) {
            finish();
            return true;
        }
        if (item.getItemId() == R.id.send_feedback) {
            AccessibilityUtils.openFeedback(this);
            AnalyticsLogger.get().logEvent(56);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public final void onStart() {
        super.onStart();
        // Paired with stop in onStop, so the tracker runs only while the activity is visible.
        lifecycleManager.start();
    }

    @Override
    public final void onStop() {
        super.onStop();
        lifecycleManager.stop();
    }
}
