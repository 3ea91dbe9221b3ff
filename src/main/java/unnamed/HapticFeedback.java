/*
 * Plays vibrations through an Android Vibrator, either as fixed composed effects or as a one-shot
 * pulse shaped by a mutable VibrationSettings. checkCooldown throttles pulses by comparing the
 * boot-relative clock with lastVibrationTime, which it rewrites on every call, and then delegates
 * to vibrateWithSettings. vibrate plays a given effect only when FlagsWrapper.isAlwaysOnFeature()
 * returns true. The settings object is read afresh on each call, so changing it affects the next
 * pulse.
 */
package unnamed;

import android.media.AudioAttributes;
import android.os.SystemClock;
import android.os.VibrationEffect;
import android.os.Vibrator;

import java.time.Duration;
import java.time.Instant;

public final class HapticFeedback {
    /**
     * One primitive of id 7 at full scale with no delay; LIGHT_CLICK_EFFECT uses the same
     * primitive at half scale.
     */
    public static final VibrationEffect CLICK_EFFECT = VibrationEffect.startComposition().addPrimitive(7, 1.0f, 0).compose();
    public static final VibrationEffect LIGHT_CLICK_EFFECT;
    /** Played at each step of a text scale change: the tick of CLICK_EFFECT. */
    public static final VibrationEffect STEP_EFFECT = CLICK_EFFECT;
    private Instant lastVibrationTime;
    public VibrationSettings settings;
    public final Vibrator vibrator;

    static {
        VibrationEffect.startComposition().addPrimitive(1, 1.0f, 0).addPrimitive(1, 1.0f, 114).addPrimitive(1, 1.0f, 114).compose();
        LIGHT_CLICK_EFFECT = VibrationEffect.startComposition().addPrimitive(7, 0.5f, 0).compose();
    }

    public HapticFeedback(VibrationSettings vibrationSettings, Vibrator vibrator) {
        Instant ofEpochMilli;
        this.settings = vibrationSettings;
        this.vibrator = vibrator;
        // Starting the clock at construction means the first checkCooldown call vibrates only if
        // the cooldown has already passed since the object was created.
        ofEpochMilli = Instant.ofEpochMilli(SystemClock.elapsedRealtime());
        this.lastVibrationTime = ofEpochMilli;
    }

    // Vibrates only when more than the cooldown has passed since the previous call.
    public final void checkCooldown() {
        Instant ofEpochMilli;
        Instant instant;
        Instant instant2;
        Duration duration;
        // elapsedRealtime counts milliseconds since boot; wrapping it in an Instant only serves
        // the Duration arithmetic and does not give wall-clock time.
        ofEpochMilli = Instant.ofEpochMilli(SystemClock.elapsedRealtime());
        VibrationSettings vibrationSettings = this.settings;
        if (vibrationSettings.enabled) {
            Instant instant3 = this.lastVibrationTime;
            duration = vibrationSettings.cooldown;
            instant = ofEpochMilli.minus(duration);
            instant2 = instant3;
            // With the default 10 s cooldown and a previous call at 100 s, a call at 112 s gives
            // 102 s, which is after 100 s, so it vibrates; a call at 105 s gives 95 s, so it does
            // not.
            if (instant.isAfter(instant2)) {
                vibrateWithSettings();
            }
        }
        // Updated even when no vibration played, so calls spaced closer than the cooldown keep
        // suppressing each other.
        this.lastVibrationTime = ofEpochMilli;
    }

    public final void vibrate(VibrationEffect vibrationEffect) {
        if (FlagsWrapper.isAlwaysOnFeature()) {
            this.vibrator.vibrate(vibrationEffect);
        }
    }

    public final void vibrateWithSettings() {
        Duration duration;
        int i;
        long millis;
        AudioAttributes build;
        VibrationSettings vibrationSettings = this.settings;
        duration = vibrationSettings.vibrationDuration;
        millis = duration.toMillis();
        i = vibrationSettings.amplitude;
        // createOneShot rejects an amplitude outside 1 to 255 unless it is
        // VibrationEffect.DEFAULT_AMPLITUDE; this method does not check settings.enabled.
        VibrationEffect createOneShot = VibrationEffect.createOneShot(millis, i);
        build = new AudioAttributes.Builder().setUsage(11).build();
        this.vibrator.vibrate(createOneShot, build);
    }
}
