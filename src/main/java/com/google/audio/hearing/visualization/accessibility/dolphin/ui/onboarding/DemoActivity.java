/*
 * Runs a three-step onboarding demo on top of StepActivity, whose current step decides which
 * labelled footer button showStepButton installs. The steps' fragments are named by their simple
 * class names in first, second, third order, and createFragment turns those names back into
 * instances. onCreate sets up a vibration helper, an audio controller, and the skip and start
 * footer buttons. releaseResources, run from onDestroy, clears pending handler work, stops the
 * sound whose id is held, cancels vibration and releases the audio controller.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.setupdesign.GlifLayout;

import java.time.Duration;

import java.util.List;

import androidx.fragment.app.Fragment;
import unnamed.FooterButtons;
import unnamed.cow;
import unnamed.cox;
import unnamed.coy;
import unnamed.AudioController;
import unnamed.ClickAction;
import unnamed.DemoSoundPlayer;
import unnamed.DemoFirstFragment;
import unnamed.DemoThirdFragment;
import unnamed.DemoSecondFragment;
import unnamed.StepActivity;
import unnamed.VibrationConfig;
import unnamed.VibrationHelper;
import com.google.common.base.Optional;
import com.google.common.collect.ImmutableMap;
import com.google.common.flogger.GoogleLogger;
import com.google.common.collect.ImmutableList;

public class DemoActivity extends StepActivity {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/DemoActivity");

    static {
        Duration.ofSeconds(10L);
    }

    public static final Duration stepDuration = java.time.Duration.ofMillis(4250L);
    /**
     * Three seconds, written in onCreate as the vibration duration of the helper's config.
     */
    public static final Duration introDuration = Duration.ofSeconds(3L);

    public DemoSoundPlayer player;
    /**
     * Bound to the looper of the thread that creates the activity; releaseResources clears every
     * callback and message posted to it.
     */
    public final Handler handler = new Handler(Looper.myLooper());
    public VibrationHelper vibrationHelper;
    public AudioController audioController;
    /**
     * Holds a sound id; when present, releaseResources passes it to player.stop.
     */
    public Optional optionalId = Optional.absent();

    /**
     * Step 0 shows start, 1 next and 2 finish, each with its own click action; any other step
     * leaves whatever super.showStepButton set.
     */
    @Override
    public final void showStepButton() {
        super.showStepButton();
        switch (this.currentStep) {
            case 0:
                setFooterButton(R.string.onboarding_demo_start, new ClickAction(this, 12));
                return;
            case 1:
                setFooterButton(R.string.onboarding_demo_next, new ClickAction(this, 13));
                return;
            case 2:
                setFooterButton(R.string.onboarding_demo_finish, new ClickAction(this, 14));
                return;
        }
    }

    // Shows or hides the primary footer button.
    public final void setButtonVisibility(int visibility) {
        cox columnNavigationBarMixin = (cox) ((GlifLayout) findViewById(R.id.layout_container)).j(cox.class);
        coy navButtonConfiguration = columnNavigationBarMixin.f;
        navButtonConfiguration.d = visibility;
        cow navMixin = navButtonConfiguration.f;
        if (navMixin != null) {
            LinearLayout buttonContainer = navMixin.b.e;
            if (buttonContainer != null) {
                Button button = buttonContainer.findViewById(navMixin.a);
                if (button != null) {
                    button.setVisibility(visibility);
                    navMixin.b.c();
                }
            }
        }
    }

    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dolphin_layout_container);

        // The intro duration replaces whatever duration create set, before the helper is built
        // from this config.
        VibrationConfig vibrationConfig = VibrationConfig.create();
        vibrationConfig.duration = introDuration;

        this.vibrationHelper = new VibrationHelper(vibrationConfig, (Vibrator) getApplicationContext().getSystemService("vibrator"));
        this.audioController = new AudioController(getApplicationContext());

        GlifLayout glifLayout = findViewById(R.id.layout_container);


        // The skip button is added through g, separately from the start button that
        // setFooterButton passes to f just below.
        View.OnClickListener skipClickListener = new ClickAction(this, 10);
        ((cox) glifLayout.j(cox.class)).g(FooterButtons.create(getString(R.string.onboarding_demo_skip), skipClickListener, 0, 2132017744));

        setFooterButton(R.string.onboarding_demo_start, new ClickAction(this, 11));
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy and needs the helper, controller and handler that onCreate
        // set up.
        releaseResources();
    }

    /**
     * Matches on simple class name; any name other than the three demo fragments yields null.
     */
    @Override
    public final Fragment createFragment(String fragmentClassName) {
        if (DemoFirstFragment.class.getSimpleName().equals(fragmentClassName)) {
            return new DemoFirstFragment();
        }

        if (DemoThirdFragment.class.getSimpleName().equals(fragmentClassName)) {
            return new DemoThirdFragment();
        }

        if (DemoSecondFragment.class.getSimpleName().equals(fragmentClassName)) {
            return new DemoSecondFragment();
        }

        return null;
    }

    @Override
    public final List getFragmentClassNames() {
        ImmutableList.Builder builder = new ImmutableList.Builder();
        builder.add(DemoFirstFragment.class.getSimpleName());
        builder.add(DemoSecondFragment.class.getSimpleName());
        builder.add(DemoThirdFragment.class.getSimpleName());

        return builder.build();
    }

    /**
     * Shared by onCreate and showStepButton: builds a footer button from the string resource and
     * listener and passes it to the mixin's f.
     */
    private final void setFooterButton(int resId, View.OnClickListener listener) {
        ((cox) ((GlifLayout) findViewById(R.id.layout_container)).j(cox.class)).f(FooterButtons.create(getString(resId), listener, 5, 2132017743));
    }

    public final void releaseResources() {
        // Passing null removes every pending callback and message, so nothing posted earlier runs
        // after destruction.
        this.handler.removeCallbacksAndMessages(null);
        if (this.optionalId.isPresent()) {
            player.stop((Integer) this.optionalId.get());
        }

        Vibrator vibrationHelper2 = (Vibrator) vibrationHelper.vibrator;
        vibrationHelper2.cancel();
        this.audioController.release();
    }


}
