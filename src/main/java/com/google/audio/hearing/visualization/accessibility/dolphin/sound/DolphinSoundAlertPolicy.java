/*
 * Keeps the alert policy state for sound detection. That state is a fixed map from category labels
 * to sound groups, an alerts map replaced from observed updates, and a set of sound types the user
 * has temporarily suppressed. onCreate starts a background HandlerThread and registers for
 * preference changes. onDestroy undoes both and clears the stored suppression.
 * onSharedPreferenceChanged posts to the handler, so it relies on onCreate having run. A
 * suppression preference of the form "label,minutes" adds the label to suppressedTypes and
 * schedules a cwv task after that many minutes.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.sound;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.ArraySet;

import java.time.Duration;
import java.time.Instant;
import java.util.Optional;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import unnamed.ConfiguredSoundGroup;
import unnamed.PreferenceUtils;
import unnamed.SoundGroup;
import unnamed.SoundEventLabel;
import unnamed.TextStyleUtils;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import unnamed.cwv;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableMap;
import com.google.common.flogger.GoogleLogger;
import unnamed.esc;
import unnamed.fkw;

public class DolphinSoundAlertPolicy implements SharedPreferences.OnSharedPreferenceChangeListener, DefaultLifecycleObserver, Observer {

    /**
     * Plain HashMap that onChanged clears and refills with each new map.
     */
    public final Map alerts = new HashMap();
    private SharedPreferences preferences;
    public static final Duration oneMinute = Duration.ofMinutes(1L);
    /**
     * Built once in the constructor from an ImmutableMap, so its entries are fixed.
     */
    public final Map categoryPolicies;
    public final Map recentAlerts;
    /**
     * Wrapped by synchronizedSet, so single add and remove calls are atomic. Iterating it still
     * needs its lock held.
     */
    public final Set suppressedTypes;
    public final Context context;
    
    private Handler handler;
    private final HandlerThread handlerThread;
    public static final Duration tenSeconds = Duration.ofSeconds(10L);
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/sound/DolphinSoundAlertPolicy");
    public Optional mutedSound;

    /**
     * DOG and WATER get ConfiguredSoundGroup, built with TextStyleUtils.p of the label. The other
     * keys map to plain SoundGroup. WATER covers four labels: water, rain, steam and tap.
     */
    public DolphinSoundAlertPolicy(Context context) {
        ImmutableMap.Builder builder = new ImmutableMap.Builder();
        builder.d(SoundEventLabel.ALARM, new SoundGroup(SoundEventLabel.FIRE_ALARM, SoundEventLabel.SMOKE_DETECTOR_OR_SMOKE_ALARM));
        builder.d(SoundEventLabel.SIREN, new SoundGroup(SoundEventLabel.SIREN, SoundEventLabel.POLICE_CAR_SIREN, SoundEventLabel.AMBULANCE_SIREN, SoundEventLabel.FIRE_ENGINE_OR_FIRE_TRUCK_SIREN));
        builder.d(SoundEventLabel.BABY_CRY_OR_INFANT_CRY, new SoundGroup(SoundEventLabel.BABY_CRY_OR_INFANT_CRY));
        builder.d(SoundEventLabel.DOORBELL, new SoundGroup(SoundEventLabel.DOORBELL));
        builder.d(SoundEventLabel.KNOCK, new SoundGroup(SoundEventLabel.KNOCK));

        SoundEventLabel dog = SoundEventLabel.DOG;
        builder.d(dog, new ConfiguredSoundGroup(
                TextStyleUtils.p(dog),
                SoundEventLabel.DOG));
        SoundEventLabel water = SoundEventLabel.WATER;
        builder.d(water, new ConfiguredSoundGroup(
                TextStyleUtils.p(water),
                SoundEventLabel.WATER, SoundEventLabel.RAIN, SoundEventLabel.STEAM, SoundEventLabel.WATER_TAP_OR_FAUCET));
        builder.d(SoundEventLabel.TELEPHONE, new SoundGroup(SoundEventLabel.TELEPHONE));
        builder.d(SoundEventLabel.BEEP_OR_BLEEP, new SoundGroup(SoundEventLabel.BEEP_OR_BLEEP));
        this.categoryPolicies = (Map) Optional.of(builder.build()).get();
        this.recentAlerts = Collections.synchronizedMap(new HashMap());
        this.suppressedTypes = Collections.synchronizedSet(new ArraySet());
        // Created here but started only in onCreate. handler stays null until then.
        this.handlerThread = new HandlerThread(DolphinSoundAlertPolicy.class.getSimpleName());
        this.mutedSound = Optional.empty();
        this.context = context;
    }

    /**
     * toEpochMilli throws ArithmeticException when the milliseconds overflow a long. The value is
     * then clamped by side: Instant.MAX gives Long.MAX_VALUE, and Instant.MIN gives
     * Long.MIN_VALUE.
     */
    public static fkw toSafeTimestamp(Instant instant) {
        try {
            return fkw.e(instant.toEpochMilli());
        } catch (ArithmeticException exception) {
            return fkw.e(instant.isBefore(Instant.EPOCH) ? Long.MIN_VALUE : Long.MAX_VALUE);
        }
    }

    /**
     * The thread must be started before getLooper, which waits for its looper. The listener is
     * registered last, so handler exists before any preference callback can use it.
     */
    public final void onCreate(LifecycleOwner owner) {
        this.handlerThread.start();
        this.handler = new Handler(this.handlerThread.getLooper());
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.preferences.registerOnSharedPreferenceChangeListener(this);
    }

    public final void onStart(LifecycleOwner owner) {
    }

    /**
     * Clears the stored suppression so it is not applied again on the next create. Quitting the
     * looper drops any delayed cwv tasks that have not run yet.
     */
    public final void onDestroy(LifecycleOwner owner) {
        PreferenceUtils.clearSuppressedSoundType(this.context);
        this.preferences.unregisterOnSharedPreferenceChangeListener(this);
        this.handlerThread.quit();
    }

    public final void onPause(LifecycleOwner owner) {
    }

    public final void onStop(LifecycleOwner owner) {
    }

    /**
     * Expects an ImmutableMap and replaces the whole alerts contents with it, not merging.
     */
    public final void onChanged(Object obj) {
        ImmutableMap updatedAlerts = (ImmutableMap) obj;
        this.alerts.clear();
        this.alerts.putAll(updatedAlerts);
    }

    /**
     * Acts only on the user-suppressed-sound-type key with a non-empty value. For example,
     * "label,30" gives a 30-minute Duration, and the task is posted 1,800,000 ms later.
     */
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        if (this.context.getString(R.string.pref_key_user_suppressed_sound_type).equals(key) 
                && !TextUtils.isEmpty(PreferenceUtils.getSuppressedSoundType(this.context))) {
            String soundData = PreferenceUtils.getSuppressedSoundType(this.context);
            // The value needs at least two comma-separated fields. A non-numeric minutes field
            // makes parseLong throw NumberFormatException.
            List splitData = Splitter.on(",").splitToList(soundData);
            
            String typeLabel = (String) splitData.get(0);
            String minutesStr = (String) splitData.get(1);
            
            esc suppression = new esc(typeLabel, Duration.ofMinutes(Long.parseLong(minutesStr)));
            
            // Cleared once read. A later change event carrying an empty value fails the isEmpty
            // check above and is ignored.
            PreferenceUtils.clearSuppressedSoundType(this.context);
            this.suppressedTypes.add(suppression.a);
            
            long delayMillis = ((Duration) suppression.b).toMillis();
            // On the handler thread after the delay, runs a cwv built from this policy and the
            // suppression.
            this.handler.postDelayed(new cwv(this, suppression, 6, null), delayMillis);
        }
    }
}
