/*
 * Keeps the state used to decide when detected sounds should alert and when they are snoozed. A
 * fixed map from alert group to policy chooses either immediate matching on any listed label or
 * sustained matching over a detection window. As a lifecycle observer, it starts a background
 * handler thread and a shared preference listener in onCreate and undoes both in onDestroy. A
 * snooze request written with the quick settings tile preference is parsed, cleared and scheduled
 * on that thread. As a LiveData observer, it keeps a copy of the latest event map.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.ArraySet;
import android.util.Pair;

import java.time.Duration;
import java.util.Collections;
import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableMap;

public final class DolphinSoundEventTracker implements SharedPreferences.OnSharedPreferenceChangeListener, DefaultLifecycleObserver, Observer {

    public static final GoogleLogger LOG = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/sound/DolphinSoundEventPolicy");

    public static final Duration TIMEOUT = Duration.ofMinutes(1L);
    public static final Duration SNOOZE_DURATION = Duration.ofSeconds(10L);

    /**
     * Latest event map from the observed LiveData, replaced as a whole on each update.
     */
    public final Map lastEvents;
    /**
     * Maps each alert group to its policy; fixed at construction.
     */
    public final Map policies;
    /**
     * Wrapped synchronized because snooze tasks run on the handler thread while other threads may
     * also touch these collections.
     */
    public final Map activeSnoozes;
    public final Set snoozedEvents;

    private final HandlerThread handlerThread;
    private SharedPreferences preferences;
    private Handler handler;
    public final Context context;
    public Optional pendingSnooze;

    public DolphinSoundEventTracker(Context context) {
        lastEvents = new HashMap();
        // The expected size is only a sizing hint, since nine entries are added; buildOrThrow
        // rejects a repeated key, so each group label may appear once.
        ImmutableMap.Builder policies = ImmutableMap.builderWithExpectedSize(4);
        // Fire alarm and smoke detector labels both alert under the ALARM group, on the first
        // frame that contains either.
        policies.put(
                SoundEventLabel.ALARM,
                new ImmediateSoundPolicy(
                        SoundEventLabel.FIRE_ALARM, SoundEventLabel.SMOKE_DETECTOR_OR_SMOKE_ALARM));

        policies.put(
                SoundEventLabel.SIREN,
                new ImmediateSoundPolicy(
                        SoundEventLabel.SIREN,
                        SoundEventLabel.POLICE_CAR_SIREN,
                        SoundEventLabel.AMBULANCE_SIREN,
                        SoundEventLabel.FIRE_ENGINE_OR_FIRE_TRUCK_SIREN));

        policies.put(
                SoundEventLabel.BABY_CRY_OR_INFANT_CRY,
                new ImmediateSoundPolicy(SoundEventLabel.BABY_CRY_OR_INFANT_CRY));

        policies.put(
                SoundEventLabel.DOORBELL,
                new ImmediateSoundPolicy(SoundEventLabel.DOORBELL));

        policies.put(
                SoundEventLabel.KNOCK,
                new ImmediateSoundPolicy(SoundEventLabel.KNOCK));

        // Dog and water sounds use sustained policies whose window comes from the registry for
        // that group; the other seven groups are immediate.
        policies.put(
                SoundEventLabel.DOG,
                new SustainedSoundPolicy(SoundEventRegistry.getDetectionWindow(SoundEventLabel.DOG), SoundEventLabel.DOG));

        policies.put(
                SoundEventLabel.WATER,
                new SustainedSoundPolicy(SoundEventRegistry.getDetectionWindow(SoundEventLabel.WATER), SoundEventLabel.WATER, SoundEventLabel.RAIN, SoundEventLabel.STEAM, SoundEventLabel.WATER_TAP_OR_FAUCET));
        policies.put(
                SoundEventLabel.TELEPHONE,
                new ImmediateSoundPolicy(SoundEventLabel.TELEPHONE));

        policies.put(
                SoundEventLabel.BEEP_OR_BLEEP,
                new ImmediateSoundPolicy(SoundEventLabel.BEEP_OR_BLEEP));

        this.policies = policies.buildOrThrow();
        activeSnoozes = Collections.synchronizedMap(new HashMap());
        snoozedEvents = Collections.synchronizedSet(new ArraySet());
        // Created here but only started in onCreate; the handler that posts snooze tasks cannot
        // exist before then.
        handlerThread = new HandlerThread("fre");
        pendingSnooze = Optional.empty();
        this.context = context;
    }

    @Override
    public final void onChanged(Object o) {
        Map m = (Map) o;
        // Clearing before putAll drops events absent from the new map instead of keeping stale
        // ones.
        lastEvents.clear();
        lastEvents.putAll(m);
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // The thread must be started before getLooper is called; the handler and preferences set
        // here are what onSharedPreferenceChanged uses, so snoozes only work after onCreate.
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        preferences = AppPreferences.getSharedPreferences(context);
        preferences.registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onDestroy(LifecycleOwner lifecycleOwner) {
        // Clears any stored snooze request, stops listening, and quits the thread, which discards
        // snooze tasks still waiting to run.
        SoundEventRegistry.clearSnoozeSetting(context);
        preferences.unregisterOnSharedPreferenceChangeListener(this);
        handlerThread.quit();
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        Context context = this.context;
        // Only the tile state key is handled, and an empty snooze setting means there is no
        // request to act on.
        if(!context.getString(R.string.sound_quick_settings_tile_state_key).equals(key)) {
            return;
        }
        if(TextUtils.isEmpty(SoundEventRegistry.getSnoozeSetting(context))) {
            return;
        }
        // The setting holds "<sound>,<minutes>".
        String value = SoundEventRegistry.getSnoozeSetting(context);
        // For example, "DOG,5" gives the name DOG and five minutes; a value without a comma makes
        // get(1) throw IndexOutOfBoundsException, and a non-numeric minute part throws
        // NumberFormatException.
        List parts = Splitter.on(",").splitToList(value);
        String soundName = (String)parts.get(0);
        String minuteStr = (String)parts.get(1);
        Pair snooze = new Pair(soundName, Duration.ofMinutes(Long.parseLong(minuteStr)));
        // Clears the request once read so the same request is not scheduled again.
        SoundEventRegistry.clearSnoozeSetting(context);
        // Marks the name as snoozed at once; the task is posted after the duration, 300000 ms for
        // five minutes, and runs on the handler thread.
        snoozedEvents.add(snooze.first);
        handler.postDelayed(new BackgroundTask(this, snooze, 7, null), ((Duration) snooze.second).toMillis());
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
    }
}
