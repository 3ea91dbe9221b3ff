/*
 * Chooses one of three recognition modes for the current language and publishes it through
 * LiveData, alongside a flag about offline availability. The constructor copies its settings from
 * a NestedScrollHelper used as a holder. It then loads the supported voice models, which computes
 * languageReady and then the mode, in that order. updateVoiceModels repeats this for a new model
 * map and also rewrites the stored suggested-model set when it has changed.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.ArraySet;


import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.app.AppCompatActivity;

/**
 * Controller that picks the active recognition mode (cloud only, offline only or automatic) from
 * the current language and the state of the installed offline language packs.
 */
public final class RecognitionModeController implements DefaultLifecycleObserver {

    private final Context context;
    private final AsrEventLogger settings;
    /**
     * Starts as CLOUD_ONLY and changes only through setRecognitionMode.
     */
    public final MutableLiveData recognitionMode = new MutableLiveData<>(SyncMode.CLOUD_ONLY);
    private final Map voiceModels = new HashMap<>();
    public final MutableLiveData offlineUnavailable = new MutableLiveData<>(Boolean.FALSE);
    public boolean preferOffline;
    public String languageTag;
    public boolean languageReady;

    /**
     * Every field is assigned before loadVoiceModels, because that call reads context and
     * languageTag.
     */
    public RecognitionModeController(NestedScrollHelper settings) {
        this.context = (Context) settings.view;
        this.languageTag = (String) settings.touchParent;
        this.languageReady = false;
        this.preferOffline = settings.nestedScrollingEnabled;
        this.settings = (AsrEventLogger)settings.nonTouchParent;
        this.loadVoiceModels((Map) settings.scratchState);
    }

    private final void setRecognitionMode(SyncMode mode) {
        MutableLiveData observable = this.recognitionMode;
        // Posting only on change keeps observers from seeing repeated values; postValue delivers
        // later on the main thread.
        if (mode != observable.getValue()) {
            observable.postValue(mode);
        }
    }

    private final void loadVoiceModels(Map voiceModelMap) {
        this.voiceModels.clear();
        // The given map is first passed through ResponseStoreHolder.getSupportedLanguages with the
        // application context.
        this.voiceModels.putAll(ResponseStoreHolder.getSupportedLanguages(this.context.getApplicationContext(), voiceModelMap));
        this.languageReady = this.isModelReady(this.languageTag);
        this.updateRecognitionMode();
    }

    public final void updateVoiceModels(Map voiceModels) {
        this.loadVoiceModels(voiceModels);
        MutableLiveData observable = this.offlineUnavailable;
        // After any model update the flag is posted as true unless it already is.
        if (!((Boolean)observable.getValue())) {
            observable.postValue(true);
        }
        ArraySet<String> set = new ArraySet<>();
        voiceModels.forEach(new MapOrSetAction(set,1));
        AsrEventLogger settings = this.settings;
        // Only rewrite the stored set when it changed.
        Set stringSet = PreferenceUtils.getPreferences(settings.context).getStringSet(settings.context.getString(R.string.preference_suggested_voice_models_key), new HashSet());
        // Set equality compares contents, so the ArraySet and the stored set match whatever their
        // order or set type.
        if (!stringSet.equals(set)) {
            set.forEach(new SwitchingConsumer(settings,18));
            SharedPreferences.Editor editor = PreferenceUtils.getPreferences(settings.context).edit();
            editor.putStringSet(settings.context.getString(R.string.preference_suggested_voice_models_key), set);
            // apply writes the preference asynchronously.
            editor.apply();
        }
    }

    public final void updateRecognitionMode() {
        // A Latin American tag gives OFFLINE_ONLY even without a ready model, and Brazilian
        // Portuguese always gives CLOUD_ONLY. Any other tag gives CLOUD_ONLY without a ready
        // model, OFFLINE_ONLY when offline is preferred, and otherwise AUTO.
        if (LocaleServices.isLatinAmericanLanguage(this.context, this.languageTag)) {
            this.setRecognitionMode(SyncMode.OFFLINE_ONLY);
        } else if (LocaleServices.isBrazilianPortuguese(this.context, this.languageTag)) {
            this.setRecognitionMode(SyncMode.CLOUD_ONLY);
        } else {
            if (!this.languageReady) {
                this.setRecognitionMode(SyncMode.CLOUD_ONLY);
            } else if (this.preferOffline) {
                this.setRecognitionMode(SyncMode.OFFLINE_ONLY);
            } else {
                this.setRecognitionMode(SyncMode.AUTO);
            }
        }
    }

    public final boolean isModelReady(String languageTag) {
        Map map = this.voiceModels;
        // Ready means the language has an entry whose status is 1; a missing entry counts as not
        // ready.
        return map.containsKey(languageTag) && ((LanguagePackState)map.get(languageTag)).status == 1;
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Only the unavailable case posts anything; the owner must be an AppCompatActivity for the
        // cast.
        if (!RecognizerType.isOnDeviceAvailable(((AppCompatActivity)owner).getApplicationContext())) {
            this.offlineUnavailable.postValue(true);
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
