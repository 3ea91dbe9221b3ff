/*
 * Works out which speech recognition mode to use from the language code, whether that language is
 * supported, and the offline preference; the result is published in modeState. onCreate builds the
 * speech backend, which must exist before onSettingsUpdated or onDestroy run. Each settings update
 * refreshes the supported-language map, recomputes the mode, and saves the set of setting keys to
 * shared preferences when it has changed.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.common.audio;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArraySet;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Locale;
import java.util.Map;

import unnamed.AnalyticsLogger;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import unnamed.LanguageSupport;
import unnamed.LocaleUtils;
import com.google.common.base.Optional;
import unnamed.PrefConsumer;
import unnamed.PrefsProvider;
import unnamed.RecognitionMode;
import unnamed.ScribeHost;
import unnamed.SpeechBackend;
import unnamed.SpeechConfigs;
import unnamed.SpeechModeArgs;
import unnamed.SpeechPolicyListener;
import unnamed.SpeechRequest;
import unnamed.SpeechRequestBuilder;
import unnamed.SpeechRequests;
import unnamed.StringSetCollector;
import unnamed.StringUtils;
import unnamed.TextStyleUtils;
import unnamed.ValueHolder;

public class SpeechModePolicy implements DefaultLifecycleObserver, SpeechPolicyListener {
    private final Context context;
    /**
     * Starts as CLOUD_ONLY and changes only through setMode.
     */
    public final ValueHolder modeState = new ValueHolder<>(RecognitionMode.CLOUD_ONLY);
    public final Map sharedSettings = new HashMap<>();
    public SpeechBackend recognitionClient;
    public final ValueHolder<Boolean> offlineAvailable = new ValueHolder<>(false);
    public String languageCode;
    public boolean languageSupported;
    public boolean preferOffline;
    private final AnalyticsLogger prefs;

    /**
     * languageSupported starts false, so the first updateMode gives CLOUD_ONLY unless the language
     * is offline-only.
     */
    public SpeechModePolicy(SpeechModeArgs arg) {
        this.context = arg.context;
        this.languageCode = arg.languageCode;
        this.languageSupported = false;
        this.preferOffline = arg.preferOffline;
        this.prefs = arg.prefs;
        updateMode();
    }

    @Override
    public final void onLocaleChanged(Locale category) {
    }

    @Override
    public final void onOfflineChanged(boolean arg) {
    }

    /**
     * Skips the set when the mode is unchanged, so modeState is written only on a real change.
     */
    private final void setMode(RecognitionMode recognitionMode) {
      if (recognitionMode != this.modeState.get()) {
          this.modeState.set(recognitionMode);
      }
    }

    @Override
    public final void onStart(LifecycleOwner event) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner event) {
    }

    /**
     * The owner must be a ScribeHost, or the cast throws ClassCastException. The backend is built
     * with this policy as its listener. offlineAvailable is set to true here only when system
     * recognition is unavailable.
     */
    @Override
    public final void onCreate(LifecycleOwner event) {
        ScribeHost builder = (ScribeHost) event;
        SpeechRequestBuilder speechRequestBuilder = SpeechRequests.builder();
        speechRequestBuilder.setOffline(SpeechConfigs.isOfflinePreferred(builder.getApplicationContext()));
        speechRequestBuilder.host = builder;
        speechRequestBuilder.setContext(builder.getApplicationContext());
        speechRequestBuilder.setListener(this);
        speechRequestBuilder.languages = Optional.wrap(LocaleUtils.languages(builder.getApplicationContext()));
        speechRequestBuilder.locales = Optional.wrap(LocaleUtils.locales(builder.getApplicationContext()));
        SpeechRequest wrapper = TextStyleUtils.wrap(speechRequestBuilder.build());
        SpeechBackend obj = new SpeechBackend(wrapper);
        this.recognitionClient = obj;
        if (!SpeechConfigs.isRecognitionAvailable(builder.getApplicationContext())) {
            this.offlineAvailable.set(true);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        this.recognitionClient.release();
    }

    /**
     * A language counts as supported only if the backend supports it and it is among the
     * normalized settings keys. For example, a code the backend supports but which is missing from
     * the map leaves the mode at CLOUD_ONLY.
     */
    @Override
    public final void onSettingsUpdated(Map settings) {
        this.sharedSettings.clear();
        this.sharedSettings.putAll(StringUtils.normalize(this.context.getApplicationContext(), settings));
        boolean contains = false;
        if (this.recognitionClient.supports(this.languageCode) && this.sharedSettings.containsKey(this.languageCode)) {
            contains = true;
        }
        this.languageSupported = contains;
        updateMode();
        if (!this.offlineAvailable.get()) {
            this.offlineAvailable.set(true);
        }
        ArraySet arraySet = new ArraySet();
        settings.forEach(new StringSetCollector(arraySet, 0));
        AnalyticsLogger prefsProvider = this.prefs;
        // Preferences are written only when the stored string set differs from the new key set;
        // each key is first passed to PrefConsumer.
        if (!PrefsProvider.forContext(prefsProvider.context).getStringSet(prefsProvider.context.getString(2131952605), new HashSet()).equals(arraySet)) {
            AnalyticsLogger prefsProvider2 = this.prefs;
            PrefConsumer prefConsumer = new PrefConsumer(prefsProvider2, 11);
            arraySet.forEach(prefConsumer);
            SharedPreferences pendingPermissionsOfSet = PrefsProvider.forContext(prefsProvider2.context);
            SharedPreferences.Editor pendingPermissionsOfSetBuilder = pendingPermissionsOfSet.edit();
            pendingPermissionsOfSetBuilder.putStringSet(prefsProvider2.context.getString(2131952605), arraySet);
            pendingPermissionsOfSetBuilder.apply();
        }
    }

    public final void stopSession() {
        this.recognitionClient.stop();
    }

    /**
     * The checks run in order of precedence. An offline-only language forces OFFLINE_ONLY;
     * otherwise an unsupported language gives CLOUD_ONLY; otherwise the offline preference picks
     * OFFLINE_ONLY or AUTO. For example, a supported language with preferOffline false gives AUTO.
     */
    public final void updateMode() {
        if (LanguageSupport.isOfflineOnly(this.context, this.languageCode)) {
            setMode(RecognitionMode.OFFLINE_ONLY);
            return;
        }
        if (!this.languageSupported) {
            setMode(RecognitionMode.CLOUD_ONLY);
            return;
        }
        if (this.preferOffline) {
            setMode(RecognitionMode.OFFLINE_ONLY);
        } else {
            setMode(RecognitionMode.AUTO);
        }
    }
}
