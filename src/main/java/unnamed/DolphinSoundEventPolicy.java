/*
 * Holds the per-sound policies and the timing state that SoundEventFilter checks before an event
 * is used. The constructor maps nine keys to SoundPolicy instances, and SoundEventFilter reads
 * lastSeen, pendingEvent and the interval constants. As a lifecycle observer it owns a worker
 * HandlerThread and a preference listener. onCreate must run before any preference change is
 * handled and before onDestroy, because both use the handler and preferences it sets up.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.ArraySet;

import java.time.Duration;
import java.time.Instant;
import java.util.Collections;
import java.util.Optional;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import androidx.lifecycle.LifecycleOwner;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.base.Splitter;
import com.google.common.collect.ImmutableMap;

/** Defines Dolphin policies related to sound events. */
public final class DolphinSoundEventPolicy implements SharedPreferences.OnSharedPreferenceChangeListener, DefaultLifecycleObserver, Observer {
  public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/sound/DolphinSoundEventPolicy");
  /**
   * Minimum gap between two accepted events from the same audio input address; SoundEventFilter
   * type 2 rejects one arriving sooner.
   */
  public static final Duration MIN_INTERVAL = Duration.ofMinutes(1);
  /**
   * Window after pendingEvent during which SoundEventFilter type 1 rejects events.
   */
  public static final Duration SUPPRESS_DURATION = Duration.ofSeconds(10);
  public final Map<SoundEventLabel, SoundPolicy> policies;
  /**
   * lastSeen and pendingKeys are synchronized wrappers, but latestSounds is a plain HashMap.
   */
  public final Map<String, Instant> lastSeen = Collections.synchronizedMap(new HashMap<>());
  public final Map latestSounds = new HashMap<>();
  public final Context context;
  private Handler handler;
  private SharedPreferences preferences;
  public final Set pendingKeys;
  private final HandlerThread workerThread;
  public Optional<Instant> pendingEvent;

  public DolphinSoundEventPolicy(Context context) {
    this.pendingKeys = Collections.synchronizedSet(new ArraySet<>());
    this.workerThread = new HandlerThread("dzz");
    this.pendingEvent = Optional.empty();
    this.context = context;
    // ALARM matches fire alarm or smoke detector labels and SIREN any of four siren labels. DOG
    // and WATER use windowed detectors sized to that sound's duration, while the rest match a
    // single frame directly.
    SoundPolicy onSoundPolicy = new AnySoundPolicy(
        SoundEventLabel.FIRE_ALARM, SoundEventLabel.SMOKE_DETECTOR_OR_SMOKE_ALARM);
    SoundPolicy sirenSoundPolicy =
        new AnySoundPolicy(
            SoundEventLabel.SIREN,
            SoundEventLabel.POLICE_CAR_SIREN,
            SoundEventLabel.AMBULANCE_SIREN,
            SoundEventLabel.FIRE_ENGINE_OR_FIRE_TRUCK_SIREN);
    SoundPolicy babyCrySoundPolicy =
        new AnySoundPolicy(SoundEventLabel.BABY_CRY_OR_INFANT_CRY);
    SoundPolicy doorBellSoundPolicy = new AnySoundPolicy(SoundEventLabel.DOORBELL);
    SoundPolicy knockSoundPolicy = new AnySoundPolicy(SoundEventLabel.KNOCK);
    SoundPolicy dogBarkingAlertPolicy =
        new DetectorSoundPolicy(IntentFactory.getSoundDuration(SoundEventLabel.DOG), SoundEventLabel.DOG);
    SoundPolicy runningWaterAlertPolicy =
        new DetectorSoundPolicy(IntentFactory.getSoundDuration(SoundEventLabel.WATER),
            SoundEventLabel.WATER, SoundEventLabel.RAIN, SoundEventLabel.STEAM, SoundEventLabel.WATER_TAP_OR_FAUCET);
    SoundPolicy telephoneAlertPolicy =
        new AnySoundPolicy(SoundEventLabel.TELEPHONE);
    SoundPolicy beepSoundPolicy =
        new AnySoundPolicy(SoundEventLabel.BEEP_OR_BLEEP);
    ImmutableMap.Builder policyMapBuilder = new ImmutableMap.Builder();
    policyMapBuilder.put(SoundEventLabel.ALARM, onSoundPolicy);
    policyMapBuilder.put(SoundEventLabel.SIREN, sirenSoundPolicy);
    policyMapBuilder.put(SoundEventLabel.BABY_CRY_OR_INFANT_CRY, babyCrySoundPolicy);
    policyMapBuilder.put(SoundEventLabel.DOORBELL, doorBellSoundPolicy);
    policyMapBuilder.put(SoundEventLabel.KNOCK, knockSoundPolicy);
    policyMapBuilder.put(SoundEventLabel.DOG, dogBarkingAlertPolicy);
    policyMapBuilder.put(SoundEventLabel.WATER, runningWaterAlertPolicy);
    policyMapBuilder.put(SoundEventLabel.TELEPHONE, telephoneAlertPolicy);
    policyMapBuilder.put(SoundEventLabel.BEEP_OR_BLEEP, beepSoundPolicy);
    // ImmutableMap.Builder.build throws IllegalArgumentException on a duplicate key, so each key
    // may appear once, and the resulting map cannot be changed.
    this.policies = (Map) Optional.of(policyMapBuilder.build()).get();
  }

  /** Replaces the latest sounds with the observed map. */
  @Override
  public final void onChanged(Object o) {
    ImmutableMap keyedMap = (ImmutableMap) o;
    // Clearing before copying drops keys missing from the new map; the argument must be an
    // ImmutableMap, or the cast throws.
    latestSounds.clear();
    latestSounds.putAll(keyedMap);
  }

  @Override
  public final void onCreate(LifecycleOwner owner) {
    // The handler needs the thread's Looper, so the thread starts first, and the preference
    // listener is registered only once the handler exists.
    this.workerThread.start();
    this.handler = new Handler(this.workerThread.getLooper());
    this.preferences = PreferenceUtils.getDefaultSharedPreferences(this.context);
    this.preferences.registerOnSharedPreferenceChangeListener(this);
  }

  @Override
  public final void onDestroy(LifecycleOwner owner) {
    // HandlerThread.quit discards messages still queued, so a pending SuppressRunnable does not
    // run after destruction.
    IntentFactory.clearPendingSuppression(this.context);
    this.preferences.unregisterOnSharedPreferenceChangeListener(this);
    this.workerThread.quit();
  }

  @Override
  public final void onPause(LifecycleOwner owner) {
  }

  @Override
  public final void onResume(LifecycleOwner owner) {
  }

  @Override
  public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String str) {
    // Acts only when the pause key changed and a pending suppression string is stored; other
    // preference writes are ignored.
    if (this.context.getString(R.string.pause_suppressed_color_preference_key).equals(str) && !TextUtils.isEmpty(IntentFactory.getPendingSuppression(this.context))) {
      String nextString = IntentFactory.getPendingSuppression(this.context);
      List<String> split = Splitter.on(",").splitToList(nextString);
      // The stored string is a label, a comma, then minutes: with 5 after the comma the runnable
      // is posted 300000 ms later. A missing comma or a non-numeric count throws.
      PendingSuppression suppression = new PendingSuppression(split.get(0), Duration.ofMinutes(Long.parseLong(split.get(1))));
      // Clearing the stored string before scheduling leaves nothing for a later change to handle
      // again.
      IntentFactory.clearPendingSuppression(this.context);
      this.pendingKeys.add(suppression.label);
      this.handler.postDelayed(new SuppressRunnable(this, suppression, 13), ((Duration) suppression.duration).toMillis());
    }
  }

  @Override
  public final void onStart(LifecycleOwner owner) {
  }

  @Override
  public final void onStop(LifecycleOwner owner) {
  }
}
