/*
 * Binds one text-scale preference to a ScaleRegistry slot and to pinch gestures. register reads
 * the stored scale, pushes it into the slot chosen by index, subscribes a ScaleChangeListener, and
 * keeps the preferences and vibrator that the listener writes through. unregister drops the
 * listener and clears prefs and prefKey, which stops persistence. syncScales narrows the slot's
 * limits to the ScaleConfig range. onTouchEvent feeds touch events into the slot's TouchHandler,
 * which moves the shared ScaleState.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

import java.util.Optional;
import androidx.preference.PreferenceManager;
import dagger.hilt.EntryPoints;

public final class FontScaleSetting {
    public static final FontScaleSetting LARGE;
    public static final FontScaleSetting NORMAL;
    /**
     * Passed to the listener's log event. NORMAL uses 2 and LARGE uses 3, and the logged setting
     * type is this value minus one.
     */
    public final int feedbackType;
    /**
     * Selects the ScaleRegistry slot. NORMAL uses 0 and LARGE uses 1, so the two settings never
     * share scale state.
     */
    public final int index;
    private final ScaleCallback listener;
    /**
     * Set when the listener stores a new scale, and cleared once a final change has been logged,
     * so a whole pinch is logged once.
     */
    public boolean dirty;
    public SharedPreferences prefs;
    public String prefKey;
    /**
     * The last scale written to preferences; the listener compares each snapped value with it to
     * skip repeated writes.
     */
    public float scale = 1.0f;
    public final ScaleConfig scaleConfig;
    public Optional vibrator;

    static {
        int i = 0;
        NORMAL = new FontScaleSetting(i, 2, ScaleConfig.NORMAL);
        LARGE = new FontScaleSetting(1, 3, ScaleConfig.LARGE);
    }

    /** The transcript's text scale, the one its pinch gesture and its setting change. */
    public static final FontScaleSetting INSTANCE = NORMAL;

    /** The text scale the user chose, snapped to the nearest offered scale. */
    public final float getFontScale(Context context) {
        return scaleConfig.getCurrentScale(context);
    }

    /** The transcript text size in pixels at the chosen scale. */
    public final float getTextSize(Context context) {
        return scaleConfig.getScaledSize(context);
    }

    /** A dimension resource in pixels, grown or shrunk with the transcript's text scale. */
    public static int getScaledDimension(Context context, int dimenRes) {
        return Math.round(context.getResources().getDimension(dimenRes) * INSTANCE.getFontScale(context));
    }

    private FontScaleSetting(int index, int feedbackType, ScaleConfig scaleConfig) {
        this.listener = new ScaleChangeListener(this, 0);
        this.index = index;
        this.feedbackType = feedbackType;
        this.scaleConfig = scaleConfig;
    }

    public final void register(Context context) {
        ScaleConfig scaleConfig = this.scaleConfig;
        this.scale = scaleConfig.getCurrentScale(context);
        int index = this.index;
        // Seeds the slot with the stored scale, marked final, before the listener is attached.
        ScaleRegistry.forIndex(index).setScale(this.scale, true);
        ScaleRegistry.forIndex(index).addCallback(this.listener);
        // The listener writes only while prefs and prefKey are non-null, so these assignments open
        // the window in which changes persist.
        this.prefs = PreferenceManager.getDefaultSharedPreferences(context);
        this.prefKey = scaleConfig.getPrefKey(context);
        // The listener calls vibrator.get() only after its prefs check passes, and that check can
        // pass only after this assignment has run.
        this.vibrator = Optional.of(((VibratorProvider) EntryPoints.get(context.getApplicationContext(), VibratorProvider.class)).getEntry());
    }

    public final void syncScales() {
        int i = this.index;
        ScaleConfig scaleConfig = this.scaleConfig;
        float minScale = scaleConfig.getMinScale();
        float maxScale = scaleConfig.getMaxScale();
        ScaleState scaleState = ScaleRegistry.forIndex(i).state;
        // The new minimum is applied only if it does not exceed the slot's current maximum; a
        // current value below it is raised with mode 3.
        if (!(minScale > scaleState.max)) {
            scaleState.min = minScale;
            if (scaleState.current < minScale) {
                scaleState.apply(minScale, true, 3);
            }
        }
        // Runs after the minimum step, so it compares against the minimum just set. Example: slot
        // limits 0.5 to 3.0 at 2.5 and config 0.75 to 2.0 give limits 0.75 to 2.0, with the
        // current value lowered to 2.0.
        ScaleState scaleState2 = ScaleRegistry.forIndex(i).state;
        if (!(maxScale < scaleState2.min)) {
            scaleState2.max = maxScale;
            if (scaleState2.current > maxScale) {
                scaleState2.apply(maxScale, true, 3);
            }
        }
    }

    public final void unregister() {
        ScaleRegistry.forIndex(this.index).removeCallback(this.listener);
        // With these cleared, the listener ignores later changes until register runs again.
        this.prefs = null;
        this.prefKey = null;
    }

    public final boolean onTouchEvent(View view, MotionEvent motionEvent) {
        ScaleRegistry forIndex = ScaleRegistry.forIndex(this.index);
        // A null event is ignored and not consumed.
        if (motionEvent == null) {
            return false;
        }
        // A new TouchHandler is built whenever a different view sends events, and the old one's
        // stored events are dropped with it.
        if (!java.util.Objects.equals(view, forIndex.view)) {
            forIndex.view = view;
            ScaleState scaleState = forIndex.state;
            ScaleCallback holder = forIndex.holder;
            forIndex.touchHandler = new TouchHandler(view, scaleState, holder);
        }
        TouchHandler touchHandler = forIndex.touchHandler;
        if (touchHandler != null) {
            // Action 1 (up) or 3 (cancel) ends the gesture. The stored copies are recycled and
            // cleared so that the next gesture starts fresh.
            if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                MotionEvent motionEvent2 = touchHandler.prevEvent;
                if (motionEvent2 != null) {
                    motionEvent2.recycle();
                }
                touchHandler.prevEvent = null;
                MotionEvent motionEvent3 = touchHandler.lastEvent;
                if (motionEvent3 != null) {
                    motionEvent3.recycle();
                }
                touchHandler.lastEvent = null;
                MotionEvent motionEvent4 = touchHandler.downEvent;
                if (motionEvent4 != null) {
                    motionEvent4.recycle();
                }
                touchHandler.downEvent = null;
                touchHandler.consumed = false;
            } else {
                // For other actions, the down event is copied, and the last two events are kept as
                // copies made with MotionEvent.obtain. The copy that falls out is recycled,
                // because the framework may reuse the caller's event object after this call.
                if (motionEvent.getAction() == 0) {
                    touchHandler.downEvent = MotionEvent.obtain(motionEvent);
                }
                MotionEvent motionEvent5 = touchHandler.prevEvent;
                if (motionEvent5 != null) {
                    motionEvent5.recycle();
                }
                touchHandler.prevEvent = touchHandler.lastEvent;
                touchHandler.lastEvent = MotionEvent.obtain(motionEvent);
            }
            // inProgress is read before and after the detector sees the event, to tell an ongoing
            // gesture from one that has just begun.
            boolean z2 = touchHandler.inProgress;
            touchHandler.pointerCount = motionEvent.getPointerCount();
            touchHandler.gesture.onTouchEvent(motionEvent);
            boolean z3 = touchHandler.inProgress;
            // On up or cancel, a pending mode is flushed by reapplying the current scale as final
            // with that mode, and the mode is then reset to 0.
            if (motionEvent.getAction() == 1 || motionEvent.getAction() == 3) {
                int i2 = touchHandler.pendingMode;
                if (i2 != 0) {
                    ScaleState scaleState2 = touchHandler.state;
                    scaleState2.apply(scaleState2.current, true, i2);
                    touchHandler.pendingMode = 0;
                }
            }
            // An event inside a gesture that was already running is consumed.
            if (z2) {
                return true;
            }
            // When this event started the gesture, the caller's event is rewritten to cancel and
            // returned unconsumed, so other handlers drop their touch sequence.
            if (z3) {
                motionEvent.setAction(3);
            }
        }
        return false;
    }
}
