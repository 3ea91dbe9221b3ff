/*
 * One LiveData observer whose work is chosen by mode. Mode -1 forwards each value to a Function1.
 * Mode 0 takes a Boolean from the dual-display controller: the first time it turns true it
 * inflates the typeback sheet into TypeBackController's fields and wires it, and every time it
 * updates visibility. Any other mode watches CameraX camera state for a CameraPresenceProvider and
 * schedules a refresh on the I/O executor when a state carries an error while monitoring is on.
 */
package unnamed;

import androidx.constraintlayout.widget.ConstraintLayout;
import android.view.View;
import android.view.ViewStub;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.appbar.ScribeAppBar;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton;

import java.time.Duration;
import java.util.Objects;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.CameraState;
import androidx.camera.core.Logger;
import androidx.camera.core.impl.CameraPresenceProvider;
import androidx.camera.core.impl.utils.executor.CameraXExecutors;
import kotlin.jvm.functions.Function1;

public final class ObserverAdapter implements Observer {
    /**
     * target and subject change meaning by mode: activity and TypeBackController for mode 0,
     * provider and camera id for camera mode, and function and null for mode -1.
     */
    public final Object target;
    public final Object subject;
    private final int mode;

    /**
     * Camera-state constructor; i must be neither 0 nor -1, or onChanged takes a different branch.
     */
    public ObserverAdapter(CameraPresenceProvider cameraPresenceProvider, String cameraId, int i) {
        this.mode = i;
        this.target = cameraPresenceProvider;
        this.subject = cameraId;
    }

    /**
     * Source observer of a mapped LiveData (TranscriptSearchViewModel): hands every value to the
     * callback function.
     */
    public ObserverAdapter(Function1 callback) {
        this.mode = -1;
        this.target = callback;
        this.subject = null;
    }

    @Override
    public final void onChanged(Object obj) {
        if (this.mode == -1) {
            ((Function1) this.target).invoke(obj);
            return;
        }
        int i = this.mode;
        if (i == 0) {
            // A null value counts as false, so visible is cleared.
            boolean paused = Objects.equals((Boolean) obj, Boolean.TRUE);
            TypeBackController controller = (TypeBackController) this.subject;
            controller.visible = paused;
            // Inflation happens once, since later values find container already set and only
            // update visibility. A missing stub leaves container null, so the sheet is never
            // built.
            if (paused && controller.container == null) {
                final ViewStub viewStub2 = (ViewStub) ((AppCompatActivity) this.target).findViewById(R.id.signboard_stub);
                if (viewStub2 != null) {
                    controller.container = viewStub2.inflate();
                    // The sheet starts GONE; updateVisibility at the end decides whether it is
                    // shown.
                    controller.container.setVisibility(View.GONE);
                    controller.clearButton = (TypeBackViewButton) controller.container.findViewById(R.id.typeback_clear_button);
                    controller.dismissButton = (TypeBackViewButton) controller.container.findViewById(R.id.typeback_dismiss_button);
                    controller.submitButton = (TypeBackViewButton) controller.container.findViewById(R.id.typeback_submit_button);
                    controller.speakButton = (TypeBackViewButton) controller.container.findViewById(R.id.typeback_speak_button);
                    controller.statusText = (TextView) controller.container.findViewById(R.id.language_status_text);
                    controller.appBar = (ScribeAppBar) controller.container.findViewById(R.id.scribe_app_bar);
                    // The autoSend and toggled states are reapplied because setters called before
                    // inflation found null buttons and only stored the values.
                    controller.updateButtons();
                    controller.setAutoSend(controller.autoSend);
                    controller.setToggled(controller.toggled);
                    TypeBackViewButton speakButton = controller.speakButton;
                    if (speakButton != null) {
                        speakButton.setEnabled(true);
                    }
                    // With the haptic flag on, the speak button is shown and given its
                    // accessibility delegate. Otherwise, width 0 means match-constraints and -1
                    // clears the startToEnd and endToStart anchors, leaving only the two guides.
                    if (FeatureFlags.isHapticFlagEnabled()) {
                        controller.speakButton.setVisibility(View.VISIBLE);
                        controller.speakButton.setAccessibilityDelegate(new SpeakButtonAccessibilityDelegate());
                    } else {
                        // Without the speak button the submit button stretches between the anchors.
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) controller.submitButton.getLayoutParams();
                        layoutParams.width = 0;
                        layoutParams.startToStart = R.id.typeback_guide_start;
                        layoutParams.endToEnd = R.id.typeback_guide_end;
                        layoutParams.startToEnd = -1;
                        layoutParams.endToStart = -1;
                        controller.submitButton.setLayoutParams(layoutParams);
                    }
                    AppCompatActivity activity = controller.activity;
                    Duration retentionPeriod = ScribeUtils.RETENTION_PERIOD;
                    int turnTakingSound = FlagDefaults.MODE_DEFAULT;
                    FeatureFlags.isHapticsAllowed();
                    controller.appBar.setVisibility(View.GONE);
                    controller.statusText.setVisibility(View.VISIBLE);
                    // Each view gets an ActionClickListener4 on the same controller with its own
                    // mode. The speak listener is added only under the same flag that shows the
                    // button.
                    controller.clearButton.setOnClickListener(new ActionClickListener4(controller, 4));
                    controller.dismissButton.setOnClickListener(new ActionClickListener4(controller, 5));
                    controller.submitButton.setOnClickListener(new ActionClickListener4(controller, 6));
                    controller.statusText.setOnClickListener(new ActionClickListener4(controller, 7));
                    controller.statusText.setOnLongClickListener(new ViewLongClickListener(controller, 3, null));
                    if (FeatureFlags.isHapticFlagEnabled()) {
                        controller.speakButton.setOnClickListener(new ActionClickListener4(controller, 8));
                    }
                    LanguagePreferencesManager viewModel = controller.viewModel;
                    PreferenceChangeHandler handler = new PreferenceChangeHandler(controller, 6);
                    // Observing localeLiveData with the activity as lifecycle owner keeps the
                    // status text in step with language changes; updateStatusText fills it once
                    // right now.
                    viewModel.localeLiveData.observe(activity, handler);
                    controller.updateStatusText();
                }
            }
            controller.updateVisibility();
        } else {
            // Errors are acted on only while the provider is monitoring, and a state without an
            // error is ignored; once monitoring has stopped, a debug line is logged instead.
            CameraState stateInfo = (CameraState) obj;
            CameraPresenceProvider provider = (CameraPresenceProvider) this.target;
            if (RefreshRunnable.isMonitoring(provider)) {
                CameraState.StateError error = stateInfo.getError();
                if (error != null) {
                    Object cameraId = this.subject;
                    CameraState.Type stateCode = stateInfo.getType();
                    Integer code = error.getCode();
                    Logger.w("CameraPresencePrvdr", "Camera " + (String) cameraId + " state changed to " + stateCode + " with error: " + code + ". Triggering refresh.");
                    // The refresh runs on CameraX's I/O executor rather than the observer's
                    // thread.
                    CameraXExecutors.ioExecutor().execute(new RefreshRunnable(provider, 11));
                }
                return;
            }
            Logger.d("CameraPresencePrvdr", "Ignore camera state change handling since already stop monitoring");
        }
    }

    /**
     * TypeBackController passes mode 0, storing itself as subject and the activity as target.
     */
    public ObserverAdapter(TypeBackController this$0, AppCompatActivity activity, int i) {
        this.mode = i;
        this.subject = this$0;
        this.target = activity;
    }
}
