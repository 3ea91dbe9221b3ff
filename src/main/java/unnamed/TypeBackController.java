/*
 * Controls the typeback sheet beside the signboard. The constructor registers this as the host's
 * callback and observes the dual-display overlay with an ObserverAdapter in mode 0, which inflates
 * the sheet's views into these fields; it also observes the locale preference. Setters store state
 * first and touch views only if they exist, so values set before inflation are reapplied later.
 * updateVisibility combines visible with the host's caption, keyboard, expanded and compact flags.
 * toggleContainer then shows or hides the container and times each visible stretch for logging.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.appbar.ScribeAppBar;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.Temporal;
import java.util.Optional;
import androidx.appcompat.app.AppCompatActivity;

public final class TypeBackController implements SpeechSheet {
    /**
     * Minimum visible time before hiding logs a pause event.
     */
    private static final Duration HIDE_DELAY = Duration.ofSeconds(15L);
    public final AppCompatActivity activity;
    private final SignboardController host;
    public final AsrEventLogger eventLogger;
    public final LanguagePreferencesManager viewModel;
    public final RecognitionBarController delegate;
    public View container;
    public TypeBackViewButton clearButton;
    public TypeBackViewButton dismissButton;
    public TypeBackViewButton submitButton;
    public TypeBackViewButton speakButton;
    public TextView statusText;
    public ScribeAppBar appBar;
    public boolean visible;
    private boolean buttonsVisible;
    public boolean autoSend;
    public boolean toggled;
    /**
     * Instant the container was last shown; empty while it is hidden or after a hide has been
     * handled.
     */
    private Optional visibleSince;

    public TypeBackController(AppCompatActivity activity, DualDisplayController overlay, RecognitionBarController delegate, SignboardController host) {
        this.visibleSince = Optional.empty();
        this.visible = false;
        this.buttonsVisible = true;
        this.autoSend = false;
        this.toggled = false;
        this.activity = activity;
        this.eventLogger = AsrEventLogger.getInstance();
        this.delegate = delegate;
        this.host = host;
        this.viewModel = LanguagePreferencesManager.getInstance(activity);
        host.setCallback(this);
        final ObserverAdapter observerAdapter = new ObserverAdapter(this, activity, 0);
        overlay.observe(activity, observerAdapter);
        viewModel.localeLiveData.observe(activity, new PreferenceChangeHandler(this, 7));
    }

    public final void setAutoSend(boolean enabled) {
        autoSend = enabled;
        if (dismissButton != null) {
            dismissButton.setSelectedState(enabled);
            // Enabled picks enable_auto_send and disabled picks disable_auto_send for the content
            // description.
            dismissButton.setContentDescription(activity.getString(true != enabled ? R.string.disable_auto_send : R.string.enable_auto_send));
        }
    }

    public final void setButtonsVisible(boolean visible) {
        this.buttonsVisible = visible;
        updateButtons();
    }

    public final void setToggled(boolean toggled) {
        this.toggled = toggled;
        final MaterialButton materialButton = speakButton;
        if (materialButton != null) {
            materialButton.setChecked(toggled);
            speakButton.setSelectedState(toggled);
        }
    }

    public final void updateButtons() {
        if (dismissButton != null) {
            dismissButton.setVisibility(true != buttonsVisible ? View.GONE : View.VISIBLE);
        }
        if (clearButton != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) clearButton.getLayoutParams();
            // With the buttons hidden, the clear button's end is anchored to the without-buttons
            // guide instead.
            layoutParams.endToEnd = (true != buttonsVisible ? R.id.typeback_guide_without_buttons : R.id.typeback_guide_with_buttons);
            clearButton.setLayoutParams(layoutParams);
        }
    }

    public final void updateStatusText() {
        if (statusText != null) {
            if (viewModel != null) {
                // Shows the label of the language at activeIndex, or null text when none is
                // selected. The content description formats that label into a status string, or
                // falls back to the generic status string.
                String languageCode = viewModel.getSelectedLanguage(viewModel.activeIndex) != null ? viewModel.getSelectedLanguage(viewModel.activeIndex).label : null;
                this.statusText.setText(languageCode);
                String someRandomVariableForLambdaWorkaround = activity.getString(R.string.typeback_language_status);
                if (viewModel.getSelectedLanguage(viewModel.activeIndex) != null) {
                    someRandomVariableForLambdaWorkaround = String.format(activity.getString(R.string.typeback_language_status_format), languageCode);
                }
                this.statusText.setContentDescription(someRandomVariableForLambdaWorkaround);
            }
        }
    }

    public final void updateVisibility() {
        // True only when visible is set and the host shows no caption.
        final boolean shouldShow = !this.visible || this.host.isCaptionVisible ? false : true;
        // postValue lets this publish from any thread. The host layout is updated only while the
        // keyboard is visible.
        this.host.signLanguageEnabled.postValue(Boolean.valueOf(shouldShow));
        if (this.host.isKeyboardVisible()) {
            SignboardController signboardController = this.host;
            signboardController.updateLayout(shouldShow, signboardController.contentView.getResources().getBoolean(R.bool.use_sign_language_keyboard_height));
        }
        if (this.container != null) {
            boolean expanded = this.host.isExpanded;
            boolean compact = this.host.isCompact;
            AppCompatActivity activity = this.activity;
            View divider = activity.findViewById(R.id.navigation_bar_divider);
            toggleContainer(shouldShow, divider, expanded, compact);
        }
    }

    public final void toggleContainer(boolean shouldShow, View navigationBarDivider, boolean expanded, boolean compact) {
        if (this.container != null) {
            boolean isContainerShowing = this.container.getVisibility() == 0;
            // Expanded layouts hide the sheet unless they are also compact; caption visibility is
            // checked again here as well.
            shouldShow = shouldShow && (!expanded || compact) && !this.host.isCaptionVisible;
            // Timing changes only when the state really flips: showing records the current time,
            // and hiding measures the time since then. For example, shown for 20 s gives 20 ≥ 15,
            // so an ObjectAction and a PauseDetails event are logged; 10 s logs nothing, though
            // visibleSince is still cleared.
            if (shouldShow != isContainerShowing) {
                if (!shouldShow) {
                    if (this.visibleSince.isPresent()) {
                        Duration duration = Duration.between((Temporal) this.visibleSince.get(), Instant.now());
                        // Only visits lasting at least HIDE_DELAY are logged.
                        if (duration.compareTo(HIDE_DELAY) >= 0) {
                            AsrEventLogger eventLogger = this.eventLogger;
                            eventLogger.logAction(new ObjectAction(duration, 17));
                            MessageBuilder settingsBuilder = SettingsMessage.DEFAULT_INSTANCE.newBuilder();
                            MessageBuilder pauseBuilder = PauseDetails.DEFAULT_INSTANCE.newBuilder();
                            ProtoDuration protoDuration = DurationConverter.toProto(duration);
                            pauseBuilder.makeMutable();
                            PauseDetails pauseDetails = (PauseDetails) pauseBuilder.message;
                            pauseDetails.duration = protoDuration;
                            pauseDetails.bitField0 |= 0x1;
                            settingsBuilder.makeMutable();
                            SettingsMessage settings = (SettingsMessage) settingsBuilder.message;
                            PauseDetails builtPause = (PauseDetails) pauseBuilder.build();
                            // getClass() throws NullPointerException on a null build result before
                            // it is attached.
                            builtPause.getClass();
                            settings.extensions = builtPause;
                            settings.bitField0 = 0x21;
                            eventLogger.logEvent(settingsBuilder);
                        }
                        this.visibleSince = Optional.empty();
                    }
                } else {
                    this.visibleSince = Optional.of(Instant.now());
                }
            }
            // Visibility is applied even when unchanged. The divider update is posted only while
            // the divider has a parent.
            this.container.setVisibility(true != shouldShow ? View.GONE : View.VISIBLE);
            if (navigationBarDivider.getParent() != null) {
                navigationBarDivider.post(new DeferredAction(this, navigationBarDivider, shouldShow, 2));
            }
        }
    }
}
