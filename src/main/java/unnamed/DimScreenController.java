/*
 * Dims the activity's window while nothing is happening and restores it on interaction.
 * Touch-downs and resume reset the idle clock and undim at once. Speech, detected sounds, the
 * speaking flag and multi-window mode each block dimming. Every request goes through applyDimming,
 * which clears the shared handler and posts a ScreenDimRunnable that animates window brightness
 * between the system level and a near-off level. The no-argument Handler binds to the constructing
 * thread's looper, so the controller must be built on a thread that has one.
 */
package unnamed;

import org.joda.time.Duration;
import org.joda.time.Instant;

import android.animation.ValueAnimator;
import android.content.ContentResolver;
import android.os.Handler;
import android.provider.Settings;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.WindowManager;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.lifecycle.DefaultLifecycleObserver;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;
import org.joda.time.chrono.ISOChronology;

/**
 * A UI controller for handling behavior for dimming the screen.
 */
public final class DimScreenController extends GestureDetector.SimpleOnGestureListener implements VisibilityListener, BooleanListener, TextSink {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/DimScreenController");

    /**
     * Idle time after the last touch or resume before the screen dims.
     */
    public static final Duration DIM_DELAY = Duration.standardSeconds(30L);
    /**
     * ScreenDimRunnable uses this as the animation length when moving to the dimmed level;
     * undimming uses a zero length.
     */
    public static final Duration RESTORE_DELAY = Duration.standardSeconds(5L);
    public final AppCompatActivity activity;
    public final GestureDetector gestureDetector;
    private final AtomicBoolean speechDetected;
    private final AtomicBoolean activeSounds;

    public final Handler handler;
    public ValueAnimator brightnessAnimator;
    private boolean speaking;
    public boolean dimmed;
    /**
     * Time of the last touch-down or resume; applyDimming counts the dim delay from here.
     */
    public Instant lastActivity;
    private final DefaultLifecycleObserver lifecycleObserver;

    public DimScreenController(AppCompatActivity activity) {
        this.handler = new Handler();
        this.speaking = false;
        this.dimmed = false;
        this.lastActivity = new Instant();
        this.lifecycleObserver = new DimScreenLifecycleObserver(this);
        this.activity = activity;
        this.speechDetected = new AtomicBoolean();
        this.activeSounds = new AtomicBoolean();
        activity.getLifecycle().addObserver(this.lifecycleObserver);
        this.gestureDetector = new GestureDetector(activity, this);
    }

    private final boolean isDimAllowed() {
        // Dimming is allowed only when all four conditions are false; for example, one active
        // sound keeps the screen bright.
        return !this.speechDetected.get()
                && !this.activeSounds.get()
                && !this.speaking
                && !this.activity.isInMultiWindowMode();
    }

    @Override
    public final String getText() {
        return "sound_event_detection_960ms_thresholds.binarypb";
    }

    @Override
    public final void setItems(List list) {
        // Any non-empty list counts as active sounds; an empty list clears the flag and may let
        // dimming resume.
        boolean isActive = !list.isEmpty();
        this.activeSounds.set(isActive);
        this.applyDimming(this.isDimAllowed());
    }

    @Override
    public final void setItemEnabled(String item, boolean enabled) {}

    @Override
    public final void onVisibilityChanged(boolean visible) {
        this.speaking = visible;

        boolean dimAllowed = this.isDimAllowed();
        Duration delay = DimScreenController.DIM_DELAY;
        // The allowed flag is captured now and is not rechecked when the runnable runs 30 s later;
        // any applyDimming call before then clears the runnable from the handler.
        Runnable runnable = new FlagRunnable(this, dimAllowed, 2, null);
        long delayMs = delay.getMillis();
        this.handler.postDelayed(runnable, delayMs);
    }

    @Override
    public final void onChanged(boolean speechDetected) {
        this.speechDetected.set(speechDetected);

        logger.atInfo().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/DimScreenController", "onSpeechDetectionUpdated", 158, "DimScreenController.java").log("Currently is speech: %b", speechDetected);

        boolean allowed = this.isDimAllowed();
        this.applyDimming(allowed);
    }

    public final void setBrightness(float brightness) {
        AppCompatActivity activity = this.activity;
        WindowManager.LayoutParams attrs = activity.getWindow().getAttributes();
        attrs.screenBrightness = brightness;
        activity.getWindow().setAttributes(attrs);
    }

    public final void applyDimming(boolean dim) {
        // The flag is stored before the settings read, so it changes even when that read fails.
        this.dimmed = dim;
        try {
            ContentResolver resolver = activity.getContentResolver();
            // The system setting is an integer from 0 to 255; for example, 128 becomes about 0.502
            // as a window brightness.
            int raw = Settings.System.getInt(resolver, "screen_brightness");
            float currentBrightness = (float) raw / 255.0F;

            Handler handler = this.handler;
            // Dropping every pending callback cancels earlier dim runnables and the one posted
            // from onVisibilityChanged, so only the latest request stands.
            handler.removeCallbacksAndMessages(null);

            Instant activity = this.lastActivity;
            Duration delay = DIM_DELAY;
            long waitTime = 0L;
            if (delay != null) {
                long delayMillis = delay.getMillis();
                if (delayMillis != 0L) {
                    ISOChronology unit = ISOChronology.getInstanceUTC();
                    long lastActivityMillis = activity.getMillis();

                    long adjustedMillis = lastActivityMillis;
                    if (delayMillis != 0L) {
                        // The deadline is the last activity plus the dim delay: a touch at time t
                        // gives t + 30 000 ms.
                        adjustedMillis = Math.addExact(lastActivityMillis, Math.multiplyExact(delayMillis, 1));
                    }

                    if (adjustedMillis != lastActivityMillis) {
                        activity = new Instant(adjustedMillis);
                    }
                }
            }

            // Wait until the dim delay after the last touch has passed before dimming.
            long delayMs = new Instant().isBefore(activity) && this.dimmed
                    ? new Duration(new Instant(), activity).getMillis()
                    : waitTime;
            // When dimming before the deadline, the runnable waits out the rest of it, so a touch
            // 10 s ago gives a 20 000 ms delay; undimming, or a deadline already passed, runs it
            // at once.
            Runnable dimScreenRunnable = new ScreenDimRunnable(this, currentBrightness, dim);
            handler.postDelayed(dimScreenRunnable, delayMs);
        } catch (Settings.SettingNotFoundException e) {
            // On failure nothing new is posted and earlier pending callbacks stay queued, because
            // clearing comes after the read.
            logger.atWarning().withCause(e).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/DimScreenController", "setScreenDimming", 137, "DimScreenController.java").log("Unable to get system brightness.");
        }
    }

    @Override
    public final boolean onDown(MotionEvent event) {
        // Every touch-down restarts the idle clock and undims immediately; returning true consumes
        // the down event so the detector keeps tracking the gesture.
        this.lastActivity = new Instant();
        this.applyDimming(false);
        return true;
    }
}
