/*
 * Drives the transcription screen's bottom app bar, mic button, tooltips and quick-settings sheet
 * in answer to lifecycle events, speech callbacks and the signboard's type-back state. Shared
 * flags decide what the bar may do: busy, recognizing, enabled and buttonShown. Most changes end
 * in updateHeight, so the transcript's spacing follows the bar. Many steps are posted to the bar
 * as DispatchTask runnables and run later on the UI thread. The constructor wires click listeners
 * and registers the language launcher, onCreate and onDestroy handle the language item's launcher,
 * and onStop drops pending handler work and the sheet.
 */
package unnamed;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBottomAppBar;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import java.util.Objects;
import java.util.Optional;
import java.util.concurrent.ConcurrentLinkedQueue;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.Observer;
import androidx.lifecycle.MutableLiveData;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

public final class RecognitionBarController implements DefaultLifecycleObserver, SelectionListener2, SpeechCallback {
    /**
     * How long the language tooltip and the first-time popup stay up before their posted
     * DispatchTask runs.
     */
    static final Duration AUTO_HIDE_DELAY = Duration.ofSeconds(10L);
    static final Duration DEBOUNCE_DELAY = Duration.ofMillis(100L);
    /**
     * ObserverDispatch case 3 forwards toggles to it only when it is non-null.
     */
    public SpeechSheet sheetListener;
    /**
     * When set, its isActive decides isExpanded; when null, recognizing does.
     */
    public SpeechState speechState;
    public LottieHelper tooltip;
    /**
     * Shows or hides the clear button by ConnectionState through ObserverDispatch case 0.
     */
    public final Observer stateObserver = new ObserverDispatch(this, 0);
    /**
     * Listeners that BarDispatchListener tells of a dismiss. The concurrent queue can be iterated
     * while others add or remove, without a ConcurrentModificationException.
     */
    public final ConcurrentLinkedQueue listeners = new ConcurrentLinkedQueue<>();
    /**
     * True from the first onItemUpdated until onStateReset. While it is set, the bar is not
     * expanded and the mic button is not shown again.
     */
    public boolean busy = false;
    /**
     * Snapshot taken when a busy run starts: whether type-back was listening, whether it also had
     * focus, and whether the mic button was shown.
     */
    public boolean wasShowing = false;
    public boolean wasEnabled = false;
    public boolean wasVisible = false;
    /**
     * Guards showButton and hideButton, so a repeated call does not restart the animation.
     */
    private boolean buttonShown = false;
    /**
     * This nonzero form only notifies listeners on dismiss, and it is what setAutoHideEnabled
     * hands to startInput.
     */
    private final DismissCallback dispatchListener = new BarDispatchListener(this, 1);
    /**
     * Holds the first-time popup while it exists; empty otherwise.
     */
    private Optional popupTooltip = Optional.empty();
    /**
     * Set by ObserverDispatch case 2; isExpanded reads it when there is no speechState.
     */
    public boolean recognizing = false;
    public final AppCompatActivity activity;
    public final SignboardController viewModel;
    public final AsrEventLogger settings;
    private final BiasWordsToggleListener clickHandler;
    private final ActivityResultLauncher languageLauncher;
    public final Handler handler;
    public final ScribeBottomAppBar bottomAppBar;
    public final MaterialButton micButton;
    /**
     * Whether the quick-settings button shows its close state; see updateButtonIcon.
     */
    public boolean enabled;
    /**
     * Null unless the layout has a nudge icon; the lifecycle methods and refreshViews skip the
     * language item then.
     */
    public LanguageMenuItemViewController helper;
    /** The language menu item's controller (helper) under the name the language observer uses. */
    public LanguageMenuItemViewController menuItemController;
    // The names the transcription screen uses: the signboard, its controls listeners and the
    // observer of the voice trigger, plus what it hands over (the voice trigger, the app bar). This
    // bar has no broadcast bar, so broadcastBar stays null.
    public final SignboardController signboardController;
    /**
     * The same queue object as listeners, not a copy.
     */
    public final ConcurrentLinkedQueue controlsListeners = listeners;
    /**
     * Feeds recognizing into the bar through ObserverDispatch case 2.
     */
    public final Observer voiceObserver = new ObserverDispatch(this, 2);
    public VoiceTriggerController voiceTrigger;
    public AppBarLayoutController appBarController;
    public BroadcastBarController broadcastBar;

    public RecognitionBarController(AppCompatActivity activity, View.OnClickListener clickListener, SignboardController viewModel, SnackbarManager2 snackbarManager) {
        this.activity = activity;
        this.viewModel = viewModel;
        this.signboardController = viewModel;
        this.settings = AsrEventLogger.getInstance();
        this.clickHandler = new BiasWordsToggleListener(this, activity, snackbarManager);
        // registerForActivityResult must run before the activity reaches STARTED, so the launcher
        // is registered here rather than when a language is picked.
        this.languageLauncher = activity.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 3));

        ConstraintLayout container = (ConstraintLayout) activity.findViewById(R.id.recognition_action_container);
        // Bound to the main looper; onStop removes everything queued on it.
        this.handler = new Handler(Looper.getMainLooper());
        this.bottomAppBar = (ScribeBottomAppBar) activity.findViewById(R.id.bottom_app_bar);
        this.micButton = (MaterialButton) activity.findViewById(R.id.recognition_action_start_button);
        this.micButton.setOnClickListener(new ViewClickListener(this, container, 20, null));
        this.enabled = false;
        this.setUpTooltip();
        MaterialButton captionButton = (MaterialButton) activity.findViewById(R.id.recognition_action_caption_button);
        // Reads force the flag classes to initialize.
        Optional lineBreakOverride = FlagsWrapper.lineBreakOverride;
        int modeDefault = FlagDefaults.MODE_DEFAULT;
        // The caption button shows only when FlagsWrapper.asBoolean(false) returns true.
        captionButton.setVisibility(true != FlagsWrapper.asBoolean(false) ? View.GONE : View.VISIBLE);
        activity.findViewById(R.id.recognition_action_language_picker).setOnClickListener(clickListener);
        activity.findViewById(R.id.recognition_action_translation_picker).setOnClickListener(clickListener);
        activity.findViewById(R.id.recognition_action_clear_button).setOnClickListener(clickListener);
        activity.findViewById(R.id.recognition_action_fuw_button).setOnClickListener(clickListener);
        // The type-back (typed or signed), hold and dual display controls and the app bar's settings
        // share the activity's listener, which tells them apart by view id.
        for (int controlId : new int[] {R.id.type_back, R.id.sign_language_button, R.id.hold_transcription, R.id.dual_display, R.id.bottom_menu_settings}) {
            View control = activity.findViewById(controlId);
            // A layout without one of these controls simply skips it.
            if (control != null) {
                control.setOnClickListener(clickListener);
            }
        }
        MaterialButton micConfigurationButton = (MaterialButton) activity.findViewById(R.id.recognition_action_bias_words_picker);
        // The checked state is set before the listener is added, so this first setChecked does not
        // reach clickHandler.
        if (micConfigurationButton != null) {
            micConfigurationButton.setChecked(ResponseStoreHolder.getDefaultTint(activity));
            micConfigurationButton.addOnCheckedChangeListener(this.clickHandler);
        }
        View nudgeIcon = activity.findViewById(R.id.recognition_action_nudge_icon);
        if (nudgeIcon != null) {
            Duration nudgeDelay = ScribeUtils.RETENTION_PERIOD;
            FlagsWrapper.isHapticsAllowed();
            nudgeIcon.setVisibility(View.VISIBLE);
            this.helper = new LanguageMenuItemViewController(activity, this.bottomAppBar);
            this.menuItemController = this.helper;
        }
        View viewById3 = activity.findViewById(R.id.recognition_action_diff_capture);
        // With the haptic flag on, the diff-capture view becomes visible and clickable, with
        // NodeInfoDelegate as its accessibility delegate; with the flag off it is left as
        // inflated.
        if (FlagsWrapper.isHapticFlagEnabled()) {
            viewById3.setOnClickListener(clickListener);
            viewById3.setVisibility(View.VISIBLE);
            viewById3.setAccessibilityDelegate(new NodeInfoDelegate());
        }
        viewModel.dispatcher = new ActivityHolder(this, null);
        viewModel.dismissAction = new DispatchTask(this, 2);
    }

    /**
     * Builds a fresh language tooltip anchored on the language picker each time it is called.
     * showDelayedTooltip calls it again after dismissing the old one, so the old instance is
     * dropped.
     */
    private final void setUpTooltip() {
        AppCompatActivity context = this.activity;
        View target = context.findViewById(R.id.recognition_action_language_picker);
        View cell = LayoutInflater.from(context).inflate(R.layout.bias_words_tooltip, null);
        ((TextView) cell.findViewById(R.id.tooltip_text_view)).setText(R.string.tooltip_view_description);
        this.tooltip = new LottieHelper(cell, target, context.getColor(R.color.colorPrimary));
        this.tooltip.setClickListener(new ClickListener2(this, 14));
        this.tooltip.setOutsideTouchable(false);
    }

    /**
     * Reads the speech sheet button setting, with the resource value as default, and hides the
     * quick-settings button when the setting is off. When it is on, the checked state, icon and
     * description all follow enabled; for example, enabled true gives the close icon and close
     * description.
     */
    private final void updateButtonIcon() {
        AppCompatActivity context = this.activity;
        boolean buttonEnabled = PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.speech_sheet_button_setting), context.getResources().getBoolean(R.bool.pref_speech_button_defaultval));
        MaterialButton button = (MaterialButton) context.findViewById(R.id.recognition_action_fuw_button);
        if (button != null) {
            button.setVisibility(true != buttonEnabled ? View.GONE : View.VISIBLE);
            if (buttonEnabled) {
                button.setChecked(this.enabled);
                if (this.enabled) {
                    button.setIconResource(R.drawable.gs_close_vd_theme_24);
                    button.setContentDescription(context.getString(R.string.fuw_close_button_description));
                } else {
                    button.setIconResource(R.drawable.gs_edit_vd_theme_24);
                    button.setContentDescription(context.getString(R.string.fuw_setting_button));
                }
            }
        }
    }

    /**
     * Keeps the transcript clear of the bar: the spacing is the bar's height when
     * isBottomBarVisible is true, and 0 otherwise.
     */
    private final void updateHeight() {
        ScrollTextFlowLayout layout = (ScrollTextFlowLayout) this.activity.findViewById(R.id.transcript);
        if (layout != null) {
            int height = 0;
            if (isBottomBarVisible()) {
                ScribeBottomAppBar bottomAppBar = this.bottomAppBar;
                // A visible, ready bar whose height is still 0 has not been measured yet, so a
                // BackgroundTask is posted to the bar and the spacing is left as it is for now.
                if (bottomAppBar.getHeight() == 0) {
                    bottomAppBar.post(new BackgroundTask(this, layout, 8));
                    return;
                }
                height = bottomAppBar.getHeight();
            }
            TextFlowUtils.setSpacing(layout, height);
        }
    }

    private final boolean isExpanded() {
        SpeechState speechState = this.speechState;
        if (speechState != null) {
            return speechState.isActive();
        }
        return this.recognizing;
    }

    @Override
    public final void onSpeakingStarted() {
        this.hideButton();
    }

    @Override
    public final void onSpeakingStopped() {
        // While busy, the button stays hidden even after speech stops.
        if (this.busy) {
            return;
        }
        this.micButton.requestLayout();
        this.showButton();
    }

    @Override
    public final void onItemUpdated(TranscriptItem tag, int arg2) {
        // The snapshot is taken only when busy was clear, so a run of updates keeps the state from
        // before its first update.
        if (!this.busy) {
            // wasEnabled needs both listening and a hasFocus value equal to TRUE; a null value
            // counts as false.
            this.wasEnabled = (this.wasShowing = this.isListening()) && Objects.equals(this.viewModel.hasFocus.getValue(), Boolean.TRUE);
            this.wasVisible = this.micButton.isShown();
        }
        this.busy = true;
        this.bottomAppBar.post(new DispatchTask(this, 4));
    }

    @Override
    public final void onPauseRequested() {
    }

    @Override
    public final void onResumeRequested() {
    }

    @Override
    public final void onClearRequested() {
        // Ignored while type-back is listening or the activity is in multi-window mode. Otherwise
        // a ready bar is reset, and a bar that is not ready goes through collapseBarIfIdle.
        if (this.isListening()) {
            return;
        }
        if (this.activity.isInMultiWindowMode()) {
            return;
        }
        boolean ready = this.bottomAppBar.ready;
        if (ready) {
            this.resetBottomBar();
        } else {
            this.collapseBarIfIdle();
        }
    }

    @Override
    public final void onTextReceived(int position, String s) {
    }

    @Override
    public final void onProgressChanged(float progress) {
    }

    @Override
    public final void onProgressReset() {
    }

    @Override
    public final void onSelectionModeChanged(boolean enabled) {
    }

    @Override
    public final void onCopyRequested() {
    }

    @Override
    public final void onSelectionEnded() {
    }

    @Override
    public final void selectItem(int position) {
    }

    @Override
    public final void shareText(String s) {
    }

    /** Type-back is on while its signboard and keyboard are up. */
    public final boolean isTypeBackEnabled() {
        return isListening();
    }

    /** The hold button: pressed holds the transcript and turns the button's icon. */
    public final void setHoldButtonPressed(boolean pressed) {
        this.setEnabledState(pressed);
    }

    /** The bottom sheet shown over the bar, or null. */
    public final PanelFragment getVisibleFragment() {
        Fragment fragment = this.findSheetFragment();
        return fragment instanceof PanelFragment ? (PanelFragment) fragment : null;
    }

    /** Back closes type-back first; returns whether it did. */
    public final boolean handleBackPressed() {
        return this.stopListening();
    }

    public final void dismissDialogs() {
        this.dismissTooltip();
        this.dismissPopup();
    }

    /** After a window change the bar expands again when nothing else holds it. */
    public final void updateWindowState() {
        this.collapseBarIfIdle();
    }

    /** In multi-window mode the bar is reset and the transcript spacing follows it. */
    public final void applyMultiWindowLayout() {
        this.resetBottomBar();
    }

    public final void updateControls() {
        this.refreshViews();
    }

    /**
     * The bar's views take the current state (the language item is set up, see refreshViews) and
     * the transcript keeps clear of the bar's height. MainActivity calls it once the bar is built.
     */
    public final void updateLayout() {
        this.refreshViews();
        this.updateHeight();
    }

    public final Fragment findSheetFragment() {
        return this.activity.getSupportFragmentManager().findFragmentByTag("fuw");
    }

    @Override
    public final void onHintChanged(int delayMs) {
    }

    @Override
    public final void onStateReset() {
        // busy is cleared before the task is posted, so collapseBarIfIdle and onSpeakingStopped no
        // longer hold the bar back.
        this.busy = false;
        DispatchTask collapseRunnable = new DispatchTask(this, 5);
        this.bottomAppBar.post(collapseRunnable);
    }

    public final void dismissTooltip() {
        this.tooltip.dismissPopup();
    }

    public final void dismissPopup() {
        // Emptying the Optional after the dismiss makes a second call a no-op.
        if (this.popupTooltip.isPresent()) {
            ((LottieHelper) this.popupTooltip.get()).dismissPopup();
            this.popupTooltip = Optional.empty();
        }
    }

    public final void setAutoHideEnabled(boolean enabled) {
        // The bar is reset and hidden and its tooltips are closed only when startInput reports
        // true; otherwise nothing changes here.
        if (this.viewModel.startInput(this.dispatchListener, enabled)) {
            this.bottomAppBar.reset();
            this.setBarVisibility(View.GONE);
            this.dismissTooltip();
            this.dismissPopup();
        }
    }

    public final void hideButton() {
        if (!this.buttonShown) {
            return;
        }
        this.buttonShown = false;
        MaterialButton target = this.micButton;
        // Any running show animation is cancelled first, so the shrink starts from the current
        // scale and alpha. Over 150 ms the button goes to scale 0 and alpha 0, and DispatchTask 7
        // runs only if the animation ends without being cancelled.
        target.animate().cancel();
        target.animate().scaleX(0.0f).scaleY(0.0f).alpha(0.0f).setDuration(150).withEndAction(new DispatchTask(this, 7)).start();
    }

    public final void resetBottomBar() {
        this.bottomAppBar.reset();
        this.dismissTooltip();
        this.dismissPopup();
        this.updateHeight();
    }

    public final void showLanguageSelector(int languageIndex, boolean languageSwitchingAfterSelcting) {
        AppCompatActivity context = this.activity;
        LanguagePreferencesManager languagePrefs = LanguagePreferencesManager.getInstance(context);
        Bundle bundle = new Bundle();
        bundle.putInt("key_language_index", languageIndex);
        bundle.putString("key_current_language", languagePrefs.getSelectedLanguage(languageIndex).label);
        // Only index 2 also passes language 1's label as the one to gray out. Index 1, for
        // example, sends only its own label and the switching flag.
        if (languageIndex == 2) {
            bundle.putString("key_gray_out_language", languagePrefs.getSelectedLanguage(1).label);
        }
        bundle.putBoolean("key_language_switching_after_selecting", languageSwitchingAfterSelcting);
        this.languageLauncher.launch(AppUtils.createLanguageIntent(context, bundle));
    }

    public final void showFuwFragment() {
        FragmentManager fm = this.activity.getSupportFragmentManager();
        // The "fuw" tag is how findSheetFragment finds the sheet, so this method adds at most one.
        // The tooltip is dismissed either way.
        if (this.findSheetFragment() == null) {
            new QuickSettingsFragment().show(fm, "fuw");
        }
        this.dismissTooltip();
    }

    public final void setBarVisibility(int visibility) {
        ScribeBottomAppBar bottomAppBar = this.bottomAppBar;
        bottomAppBar.setVisibility(visibility);
        this.updateHeight();
    }

    public final void setEnabledState(boolean enabledState) {
        this.enabled = enabledState;
        this.updateButtonIcon();
    }

    public final void showButton() {
        if (this.buttonShown) {
            return;
        }
        this.buttonShown = true;
        MaterialButton target = this.micButton;
        target.animate().cancel();
        // A hidden button starts from scale 0 and alpha 0 so it grows in. One that is already
        // visible, for example midway through a hide, animates from its current values.
        if (target.getVisibility() != View.VISIBLE) {
            target.setScaleX(0.0f);
            target.setScaleY(0.0f);
            target.setAlpha(0.0f);
        }
        target.setVisibility(View.VISIBLE);
        // setListener(null) clears any listener left on the view's animator, which every call on
        // this view shares.
        target.animate().scaleX(1.0f).scaleY(1.0f).alpha(1.0f).setDuration(150).setListener(null).start();
    }

    public final void showDelayedTooltip() {
        // Nothing is shown until the bar is ready.
        if (!this.bottomAppBar.ready) {
            return;
        }
        this.dismissTooltip();
        // The old tooltip is dismissed and a new one built, so each call shows a fresh instance.
        // DispatchTask 3 runs after AUTO_HIDE_DELAY, which is 10 seconds.
        this.setUpTooltip();
        this.tooltip.show();
        this.tooltip.getAnchorView().postDelayed(new DispatchTask(this, 3), AUTO_HIDE_DELAY.toMillis());
    }

    public final void showFirstTimeTooltip() {
        // Runs only with the haptic flag on, while type-back is not listening and the bar is not
        // expanded, and only while the haptic_count_key preference is still false.
        if (FlagsWrapper.isHapticFlagEnabled() && !isListening() && !isExpanded()) {
            AppCompatActivity context = this.activity;
            if (!PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(R.string.haptic_count_key), false)) {
                // dismissPopup leaves popupTooltip empty, so the branch below always builds a new
                // popup here.
                this.dismissPopup();
                if (!this.popupTooltip.isPresent()) {
                    View anchor = context.findViewById(R.id.recognition_action_diff_capture);
                    View cell = LayoutInflater.from(context).inflate(R.layout.bias_words_tooltip, null);
                    ((TextView) cell.findViewById(R.id.tooltip_text_view)).setText(R.string.haptic_tooltip_view_description);
                    this.popupTooltip = Optional.of(new LottieHelper(cell, anchor, context.getColor(R.color.colorPrimary)));
                    ClickListener2 clickListener = new ClickListener2(this, 15);
                    ((LottieHelper) this.popupTooltip.get()).setClickListener(clickListener);
                    ((LottieHelper) this.popupTooltip.get()).setOutsideTouchable(true);
                }
                ((LottieHelper) this.popupTooltip.get()).show();
                ((LottieHelper) this.popupTooltip.get()).getAnchorView().postDelayed(new DispatchTask(this, 6), AUTO_HIDE_DELAY.toMillis());
                // The seen state is recorded through ResponseStoreHolder.markSeen after the popup
                // is shown and its auto-hide is posted.
                ResponseStoreHolder.markSeen(context);
            }
        }
    }

    public final void collapseBarIfIdle() {
        // Expands the bar and refits the transcript spacing only when it is not busy, not
        // listening and not expanded; otherwise it changes nothing, the spacing included.
        if (!this.busy && !this.isListening() && !this.isExpanded()) {
            this.bottomAppBar.expand();
            this.updateHeight();
        }
    }

    public final void refreshViews() {
        LanguageMenuItemViewController helper = this.helper;
        // The language item is refreshed by a task posted to its own handler, not directly.
        if (helper != null) {
            helper.handler.post(new DispatchRunnable2(helper, 6));
        }
        this.updateButtonIcon();
        AppCompatActivity context = this.activity;
        MaterialButton micConfigurationButton = (MaterialButton) context.findViewById(R.id.recognition_action_bias_words_picker);
        if (micConfigurationButton != null) {
            // The listener is removed while the checked state is restored, so the restore does not
            // fire clickHandler as a user toggle would.
            micConfigurationButton.clearOnCheckedChangeListeners();
            micConfigurationButton.setChecked(ResponseStoreHolder.getDefaultTint(context));
            micConfigurationButton.addOnCheckedChangeListener(this.clickHandler);
        }
    }

    @Override
    public final void onCreate(LifecycleOwner owner) {
        // Reads force the flag classes to initialize.
        Duration nudgeDelay = ScribeUtils.RETENTION_PERIOD;
        Optional lineBreakOverride = FlagsWrapper.lineBreakOverride;
        int modeDefault = FlagDefaults.MODE_DEFAULT;
        FlagsWrapper.isHapticsAllowed();
        LanguageMenuItemViewController controller = this.helper;
        if (controller != null) {
            // The helper's launcher is registered at onCreate, before the activity starts, as
            // registerForActivityResult requires; onDestroy unregisters it.
            controller.launcher = this.activity.registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(controller, 0));
        }
    }

    @Override
    public final void onDestroy(LifecycleOwner owner) {
        LanguageMenuItemViewController controller = this.helper;
        if (controller != null) {
            controller.launcher.unregister();
        }
    }

    @Override
    public final void onPause(LifecycleOwner owner) {
    }

    @Override
    public final void onResume(LifecycleOwner owner) {
        DispatchTask resetRunnable = new DispatchTask(this, 0);
        this.bottomAppBar.post(resetRunnable);
    }

    @Override
    public final void onStart(LifecycleOwner owner) {
    }

    @Override
    public final void onStop(LifecycleOwner owner) {
        // A null token removes every pending callback and message on this handler.
        this.handler.removeCallbacksAndMessages(null);
        Fragment sheetFragment = this.findSheetFragment();
        // The quick-settings sheet is removed on stop through a committed transaction.
        if (sheetFragment != null) {
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(sheetFragment);
            transaction.commit();
        }
    }

    public final void toggleRecognition() {
        // While not listening, the bar is hidden and input started with no dismiss listener.
        // Otherwise stopListening runs. The focus update follows either way.
        if (!this.isListening()) {
            this.setBarVisibility(View.GONE);
            SignboardController controller = this.viewModel;
            controller.startInput(null, Objects.equals(controller.hasFocus.getValue(), Boolean.TRUE));
        } else {
            this.stopListening();
        }
        // updateFocus runs after either branch, so focus follows the new listening state.
        this.viewModel.updateFocus();
    }

    public final boolean isBottomBarVisible() {
        ScribeBottomAppBar bar = this.bottomAppBar;
        // Visible alone is not enough; ready must also be set, so updateHeight uses a spacing of 0
        // until then.
        return bar.getVisibility() == View.VISIBLE && bar.ready;
    }

    public final boolean isListening() {
        return viewModel.isKeyboardVisible();
    }

    public final boolean stopListening() {
        // Returns false and changes nothing when type-back is not listening. Otherwise it returns
        // true, even when the signboard was not visible.
        if (!isListening()) {
            return false;
        }
        SignboardController signboardController = this.viewModel;
        // The zero form of BarDispatchListener posts DispatchTask 8 after notifying listeners; it
        // goes to the slide-out animation's listener.
        BarDispatchListener fds = new BarDispatchListener(this, 0);
        if ((Boolean) signboardController.isVisible.getValue()) {
            signboardController.logSignboardSession();
            MutableLiveData isSigning = signboardController.isSigning;
            Boolean f = Boolean.FALSE;
            // Signing and typing are both turned off before the container is toggled.
            isSigning.setValue(f);
            signboardController.isTyping.setValue(f);
            signboardController.detachDraggableImage();
            SpeechSheet callback = signboardController.callback;
            if (callback != null) {
                boolean isExpanded = signboardController.isExpanded;
                boolean isCompact = signboardController.isCompact;
                callback.toggleContainer(signboardController.isSignLanguageEnabled(), signboardController.rootLayout,
                        isExpanded, isCompact);
            }
            // The layout listener is removed before the padding and margin resets, so those
            // changes do not reach it.
            signboardController.rootLayout.removeOnLayoutChangeListener(signboardController.layoutChangeListener);

            View contentView = signboardController.contentView;
            contentView.setPadding(0, 0, 0, 0);
            // The container slides down by the content view's height, accelerating, over
            // SHORT_DELAY.
            signboardController.containerLayout.animate().translationY(contentView.getHeight())
                    .setInterpolator(new AccelerateInterpolator())
                    .setDuration(SignboardController.SHORT_DELAY.toMillis())
                    .setListener(new SignboardAnimationListener(signboardController, fds));

            ScrollTextFlowLayout textFlowLayout = signboardController.textFlowLayout;
            ((ConstraintLayout.LayoutParams) textFlowLayout.getLayoutParams()).bottomMargin = 0;
            textFlowLayout.requestLayout();
            signboardController.updateFocus();
            signboardController.inputMethodManager.hideSoftInputFromWindow(signboardController.editText.getWindowToken(), 0);
            signboardController.metrics.setAnimated(false);
            signboardController.resetState();
        }
        // The bar comes back expanded and visible only when nothing holds it, that is, when it is
        // not expanded and not busy.
        if (!isExpanded() && !this.busy) {
            this.bottomAppBar.expand();
            this.setBarVisibility(View.VISIBLE);
        }
        return true;
    }

    /** Brings the bar's controls up to date with the activity's state. */
    public final void refresh() {
        updateControls();
    }

    /** Shows the hold button pressed or released. */
    public final void setHolding(boolean holding) {
        setHoldButtonPressed(holding);
    }
}
