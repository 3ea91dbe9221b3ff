/*
 * Runs the smoke alarm card. The constructor reads its views and collaborators from AlertParams,
 * picks an animated icon for the device category, and attaches a lifecycle observer that stops the
 * alert on pause. startAlert and stopAlert flip an atomic flag and share two main-thread handlers:
 * showHandler carries the delayed alert or finish step, and hideHandler carries the accessibility
 * focus step. The alert reaches the user through recordShown, and ends through the animation
 * callback, which stops the alert and triggers the completion listener.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import java.time.Duration;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import androidx.fragment.app.FragmentActivity;
import androidx.vectordrawable.graphics.drawable.SeekableAnimatedVectorDrawable;

public final class SmokeAlertCard {
    /**
     * How long the flashlight flashes for each alert.
     */
    protected static final Duration DISPLAY_DURATION = Duration.ofSeconds(3);
    /**
     * The delay, counted from startAlert, before the posted alert step or finish step runs.
     */
    protected static final Duration ANIMATION_DURATION = Duration.ofMillis(4250);
    private final FragmentActivity activity;
    private final Context context;
    private final SoundNotificationManager dataSource;
    /**
     * Two handlers let stopAlert clear pending show steps and pending focus steps, each with
     * removeCallbacksAndMessages(null).
     */
    private final Handler showHandler = new Handler(Looper.getMainLooper());
    private final Handler hideHandler = new Handler(Looper.getMainLooper());
    private final HapticFeedback animationHolder;
    private final FlashlightController scheduler;
    public final DemoTrigger completionListener;
    private final LinearLayout container;
    public final SeekableAnimatedVectorDrawable.AnimationCallback animationCallback;
    private final MaterialButton button;
    public final LinearLayout alertLayout;
    private final TextView messageView;
    private final ImageView imageView;
    public final SeekableAnimatedVectorDrawable animatedIcon;
    /**
     * True from startAlert until stopAlert; it keeps either method from acting twice in a row.
     */
    private final AtomicBoolean started = new AtomicBoolean(false);

    public SmokeAlertCard(AlertParams alertParams) {
        this.activity = alertParams.activity;
        this.context = alertParams.activity;
        this.dataSource = alertParams.notificationManager;
        this.animationHolder = alertParams.hapticFeedback;
        this.scheduler = alertParams.flashlightController;
        this.completionListener = alertParams.completionListener;
        View view = alertParams.rootView;
        this.container = (LinearLayout) view.findViewById(2131427568);
        this.alertLayout = (LinearLayout) view.findViewById(2131427566);
        this.imageView = (ImageView) view.findViewById(2131427565);
        // The category minus 1 selects one of three icons for the values 1, 2 and 3, and a
        // fallback for any other value; for example, a category of 3 gives 2 and the second
        // choice. The same mapping picks the message and the description in startAlert.
        int deviceCategory = NotificationUtils.getDeviceCategory(this.context) - 1;
        this.animatedIcon = SeekableAnimatedVectorDrawable.create(this.context, deviceCategory != 1 ? deviceCategory != 2 ? deviceCategory != 3 ? 2131232327 : 2131232330 : 2131232326 : 2131232329);
        this.messageView = (TextView) view.findViewById(2131427567);
        this.animationCallback = new AlertAnimationCallback(this);
        this.button = (MaterialButton) view.findViewById(2131427569);
        this.button.setOnClickListener(new ClickListener2(this, 7));
        this.activity.getLifecycle().addObserver(new AlertLifecycleObserver(this));
    }

    /**
     * Restores the idle look: the button is shown and a static image replaces the animation.
     * Called on resume when no alert is running.
     */
    public final void showIdle() {
        this.button.setVisibility(0);
        this.imageView.setImageResource(2131232325);
    }

    public final void setContainerVisibility(int visibility) {
        this.container.setVisibility(visibility);
    }

    public final void startAlert() {
        if (isStarted()) {
            return;
        }
        this.started.set(true);
        // Only with accessibility enabled does the layout become focusable and get a focus step
        // posted; the focus step needs the layout to be focusable first.
        if (SoundEventRegistry.isAccessibilityEnabled(this.context)) {
            LinearLayout alertLayout = this.alertLayout;
            alertLayout.setFocusable(true);
            alertLayout.setFocusableInTouchMode(true);
            this.hideHandler.post(new DispatchRunnable2(this, 1));
        }
        this.button.setVisibility(8);
        SeekableAnimatedVectorDrawable animatedIcon = this.animatedIcon;
        // The drawable is stopped before it is installed and later restarted or seeked, below.
        animatedIcon.stop();
        this.imageView.setImageDrawable(animatedIcon);
        FragmentActivity activity = this.activity;
        // With all system animations turned off, seek the icon to a fixed play time instead of running it.
        if (ClientConnector.getGlobalFloat(activity, "window_animation_scale") == 0.0f && ClientConnector.getGlobalFloat(activity, "transition_animation_scale") == 0.0f && ClientConnector.getGlobalFloat(activity, "animator_duration_scale") == 0.0f) {
            // In this path the alert effects fire at once, and the finish step, DispatchRunnable2
            // kind 0, follows 4250 ms later on showHandler.
            long playTime = activity.getResources().getInteger(2131492881);
            animatedIcon.setCurrentPlayTime(playTime);
            animatedIcon.invalidateSelf();
            recordShown();
            this.showHandler.postDelayed(new DispatchRunnable2(this, 0), ANIMATION_DURATION.toMillis());
        } else {
            // Animated path: the callback ends the alert when the drawable finishes, while kind 2
            // fires the alert effects after 4250 ms. Because stopAlert clears showHandler, those
            // effects are skipped if the animation ends or the activity pauses first.
            SeekableAnimatedVectorDrawable.AnimationCallback callback = this.animationCallback;
            animatedIcon.registerAnimationCallback(callback);
            animatedIcon.start();
            this.showHandler.postDelayed(new DispatchRunnable2(this, 2), ANIMATION_DURATION.toMillis());
        }
        TextView textView = this.messageView;
        textView.setVisibility(0);
        int deviceCategory = NotificationUtils.getDeviceCategory(this.context) - 1;
        textView.setText(deviceCategory != 1 ? deviceCategory != 2 ? deviceCategory != 3 ? 2131951961 : 2131951959 : 2131951960 : 2131951962);
        LinearLayout linearLayout = this.alertLayout;
        int deviceCategory2 = NotificationUtils.getDeviceCategory(this.context) - 1;
        linearLayout.setContentDescription(activity.getString(deviceCategory2 != 1 ? deviceCategory2 != 2 ? deviceCategory2 != 3 ? 2131951957 : 2131951955 : 2131951956 : 2131951958));
        // Event 1 is logged once for each alert that passes the started guard.
        UsageTracker.getInstance().logIntEvent(1);
    }

    public final void recordShown() {
        // Posts the notification for the ALARM sound event, vibrates with the user's settings and
        // flashes for DISPLAY_DURATION; each call repeats all three.
        this.dataSource.showSoundNotification((EventInfo) SoundEventRegistry.getSoundEvents().get(SoundEventLabel.ALARM), false).getInt("notification_id");
        this.animationHolder.vibrateWithSettings();
        this.scheduler.flash(DISPLAY_DURATION);
    }

    final void stopAlert() {
        // The early return means that when both a pause and an animation end call this, the
        // cleanup runs only once.
        if (!isStarted()) {
            return;
        }
        this.started.set(false);
        this.showHandler.removeCallbacksAndMessages(null);
        // Only pending steps, vibration, flashing and the callback are undone; the drawable and
        // views keep their alert state until showIdle runs.
        this.animationHolder.vibrator.cancel();
        this.scheduler.stopFlash();
        SeekableAnimatedVectorDrawable animatedIcon = this.animatedIcon;
        SeekableAnimatedVectorDrawable.AnimationCallback callback = this.animationCallback;
        // Unregistering keeps a later drawable end from triggering the completion listener again,
        // since that trigger is not covered by the started guard.
        animatedIcon.unregisterAnimationCallback(callback);
        this.hideHandler.removeCallbacksAndMessages(null);
    }

    public final boolean isStarted() {
        return this.started.get();
    }
}
