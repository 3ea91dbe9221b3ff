/*
 * Reacts to ScaleCallback events from a scale slot in one of two roles, chosen by mode. With a
 * MainActivity owner, it posts start and stop work to the caption controller on the main thread
 * and tracks whether scaling is under way. With a FontScaleSetting owner, it snaps each new scale
 * to an offered value, stores it and ticks haptics during gesture changes. When a change is final,
 * it logs one TextScaleEvent and posts a TextScaleChange.
 */
package unnamed;

import android.os.VibrationEffect;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

/* Mode 0 tracks a FontScaleSetting; any other mode drives the MainActivity's caption view. */
public final class ScaleChangeListener implements ScaleCallback {
    private final int mode;
    final Object owner;

    public ScaleChangeListener(Object obj, int mode) {
        this.mode = mode;
        this.owner = obj;
    }

    @Override // unnamed.ScaleCallback
    public final void onStart() {
        if (this.mode != 0) {
            ScrollTextFlowLayout scrollTextFlowLayout = ((MainActivity) this.owner).scrollTextFlow;
            TextFlowController textFlowController = scrollTextFlowLayout.controller;
            // getClass() fails fast with a NullPointerException if the controller is null, before
            // anything is posted.
            textFlowController.getClass();
            scrollTextFlowLayout.runOnMainThread(new SwitchRunnable(textFlowController, 11));
        }
    }

    @Override // unnamed.ScaleCallback
    public final void onStop() {
        if (this.mode != 0) {
            ScrollTextFlowLayout scrollTextFlowLayout = ((MainActivity) this.owner).scrollTextFlow;
            TextFlowController textFlowController = scrollTextFlowLayout.controller;
            textFlowController.getClass();
            scrollTextFlowLayout.runOnMainThread(new SwitchRunnable(textFlowController, 13));
        }
    }

    @Override // unnamed.ScaleCallback
    public final void onScaleChanged(float f, boolean z, int i) {
        if (this.mode != 0) {
            // For change modes 1 and 2, the activity's flag is true while the change is not final
            // and false once it is; other modes leave the flag alone.
            if (i == 1 || i == 2) {
                ((MainActivity) this.owner).scalingInProgress.set(!z);
                return;
            }
        } else {
            FontScaleSetting setting = (FontScaleSetting) this.owner;
            // Nothing is stored or logged before register or after unregister, because both fields
            // are null at those times.
            if (setting.prefs != null && setting.prefKey != null) {
                // Example: with offered scales 1.0 and 1.25, a raw value of 1.18 snaps to 1.25.
                float nearest = setting.scaleConfig.nearestScale(f);
                if (nearest != setting.scale) {
                    setting.scale = nearest;
                    // Stored as a string because getCurrentScale reads the preference back with
                    // Float.parseFloat.
                    setting.prefs.edit().putString(setting.prefKey, String.valueOf(nearest)).apply();
                    setting.dirty = true;
                    setting.vibrator.isPresent();
                    // Haptic ticks come only for change modes 1 and 2, not for other modes such as
                    // mode 3, which syncScales uses.
                    if (i == 1 || i == 2) {
                        Object haptics = setting.vibrator.get();
                        VibrationEffect effect = HapticFeedback.STEP_EFFECT;
                        ((HapticFeedback) haptics).vibrate(effect);
                    }
                }
                // Logging waits for a final change with a stored update pending, so the
                // intermediate steps of one gesture produce a single log entry. A final change
                // that snaps to the current scale logs nothing unless earlier steps set dirty.
                if (z && setting.dirty) {
                    // Maps mode to source: mode 1 gives 3, mode 2 gives 4 and any other mode gives
                    // 2. The logged value is source minus one.
                    int step = i - 1;
                    int source;
                    if (step != 0) {
                        if (step != 1) {
                            source = 2;
                        } else {
                            source = 4;
                        }
                    } else {
                        source = 3;
                    }
                    int feedbackType = setting.feedbackType;
                    UsageLogger logger = UsageLogger.getInstance();
                    ifv eventBuilder = ScribeLogEvent.DEFAULT_INSTANCE.k();
                    ifv scaleBuilder = TextScaleEvent.DEFAULT_INSTANCE.k();
                    scaleBuilder.p();
                    TextScaleEvent scaleEvent = (TextScaleEvent) scaleBuilder.b;
                    scaleEvent.bitField0_ = 2 | scaleEvent.bitField0_;
                    scaleEvent.scale_ = nearest;
                    scaleBuilder.p();
                    TextScaleEvent scaleEvent2 = (TextScaleEvent) scaleBuilder.b;
                    // A feedbackType of 0 has no setting type and aborts here. NORMAL gives 1 and
                    // LARGE gives 2.
                    int typeValue = feedbackType - 1;
                    if (feedbackType == 0) {
                        throw null;
                    }
                    scaleEvent2.settingType_ = typeValue;
                    scaleEvent2.bitField0_ = 1 | scaleEvent2.bitField0_;
                    scaleBuilder.p();
                    TextScaleEvent scaleEvent3 = (TextScaleEvent) scaleBuilder.b;
                    scaleEvent3.changeSource_ = source - 1;
                    scaleEvent3.bitField0_ = 4 | scaleEvent3.bitField0_;
                    eventBuilder.p();
                    ScribeLogEvent logEvent = (ScribeLogEvent) eventBuilder.b;
                    TextScaleEvent builtScaleEvent = (TextScaleEvent) scaleBuilder.m();
                    builtScaleEvent.getClass();
                    logEvent.event_ = builtScaleEvent;
                    // eventCase_ records which event field holds the value; it is set together
                    // with event_.
                    logEvent.eventCase_ = 31;
                    logger.log(eventBuilder);
                    logger.post(new TextScaleChange(nearest, source, feedbackType));
                    // Cleared so that a later final change without new steps logs nothing.
                    setting.dirty = false;
                    return;
                }
            }
        }
    }
}
