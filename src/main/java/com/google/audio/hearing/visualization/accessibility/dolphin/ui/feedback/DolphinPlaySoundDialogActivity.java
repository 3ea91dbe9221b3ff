/*
 * Shows a recorded sound as a dialog over an activity that has no content view of its own, from
 * which the user can play, save or start feedback for that sound. onCreate binds to the recording
 * service with this activity as the connection, builds the dialog's view from the launch extras,
 * and starts loading the recording by its event id. onServiceConnected later stores the binder and
 * its readiness, and recordingObserver receives the loaded recording. Back presses and the
 * feedback path go through closeDialog, and onDestroy dismisses the dialog and unbinds.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback;

import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;
import android.widget.Button;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;

import java.util.Optional;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import unnamed.TextStyleUtils;
import unnamed.IntentFactory;
import unnamed.ThemeUtils2;
import com.google.android.material.shape.ShapeAppearanceModel;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.PlaySoundStateListener;
import unnamed.RecordingViewModel;
import unnamed.ServiceBinder;
import unnamed.ClickAction;
import unnamed.SoundClickAction;
import unnamed.FeedbackAction;
import unnamed.PlaySoundRecordingObserver;
import unnamed.FeedbackDialog;
import com.google.common.flogger.GoogleLogger;

public class DolphinPlaySoundDialogActivity extends AppCompatActivity implements ServiceConnection {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinPlaySoundDialogActivity");


    /**
     * Set only by onServiceConnected when the binder is non-null, so it stays null until that
     * callback arrives, and after it if the connection delivered no binder.
     */
    public ServiceBinder recordingService;
    public Optional optionalSound = Optional.empty();
    public LiveData recordingData;
    public AudioToggleButton audioToggleButton;
    public AlertDialog dialog;
    public FeedbackDialog feedbackReport;
    /**
     * Attached in onCreate to recordingData with this activity as lifecycle owner, so LiveData
     * delivers updates only while the activity is started and drops the observer when it is
     * destroyed. It is never attached when the launch intent lacks the event id.
     */
    protected final Observer recordingObserver = new PlaySoundRecordingObserver(this, 0);
    /**
     * Stays false until onServiceConnected copies the binder's isReady, and a null binder leaves
     * it false.
     */
    public boolean serviceReady = false;

    /**
     * Back skips the default finish and goes through closeDialog, so the dialog is dismissed and
     * no exit animation plays.
     */
    @Override
    public final void onBackPressed() {
        closeDialog();
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        // The local night mode is set on the delegate before super.onCreate so the first inflation
        // already uses the resolved mode.
        super.getDelegate().setLocalNightMode(TextStyleUtils.resolveNightMode(this));
        ThemeUtils2.apply(this);
        super.onCreate(bundle);

        // BIND_AUTO_CREATE starts the service if needed, but the binder arrives asynchronously in
        // onServiceConnected, so recordingService can still be null while the dialog is first
        // shown.
        bindService(IntentFactory.serviceIntent(getApplicationContext()), this, BIND_AUTO_CREATE);

        View contentView = getLayoutInflater().inflate(R.layout.dolphin_play_sound_dialog_activity, null);
        audioToggleButton = contentView.findViewById(R.id.audio_toggle_button);
        audioToggleButton.setOnClickListener(new ClickAction(this, 7));
        audioToggleButton.stateListener = Optional.of(new PlaySoundStateListener(this, 8));

        // Null when the extra is missing, and it is still handed to the save-sound action below.
        String eventId = getIntent().getStringExtra("recording_sound_event_id");
        // The save button is shown unless the caller passes false explicitly, because a missing
        // extra counts as true.
        boolean isSoundSaveEnabled = getIntent().getBooleanExtra("enable_save_sound", true);
        Button buttonSaveSound = contentView.findViewById(R.id.dolphin_feedback_save_sound);
        buttonSaveSound.setOnClickListener(new SoundClickAction(this, eventId, 2));
        buttonSaveSound.setVisibility(isSoundSaveEnabled ? View.VISIBLE : View.GONE);

        MaterialButton buttonStartFeedback = contentView.findViewById(R.id.dolphin_feedback_start_feeback);
        buttonStartFeedback.setOnClickListener(new ClickAction(this, 8));
        // With the save button gone, the start-feedback button gets its own corner sizes in
        // pixels: the top two from one dimension resource and the bottom two from another.
        if (!isSoundSaveEnabled) {
            ShapeAppearanceModel.Builder cornerSizeBuilder = ShapeAppearanceModel.builder();
            cornerSizeBuilder.setTopLeftCornerSize(getResources().getDimensionPixelSize(R.dimen.tonal_and_hybrid_button_elevation));
            cornerSizeBuilder.setTopRightCornerSize(getResources().getDimensionPixelSize(R.dimen.tonal_and_hybrid_button_elevation));
            cornerSizeBuilder.setBottomLeftCornerSize(getResources().getDimensionPixelSize(R.dimen.tonal_and_hybrid_button_elevation_hover));
            cornerSizeBuilder.setBottomRightCornerSize(getResources().getDimensionPixelSize(R.dimen.tonal_and_hybrid_button_elevation_hover));
            buttonStartFeedback.setShapeAppearanceModel(cornerSizeBuilder.build());
        }

        Button buttonCancel = contentView.findViewById(R.id.dolphin_feedback_cancel);
        buttonCancel.setOnClickListener(new ClickAction(this, 9));

        // Wraps the same content view, with one action string for reports that include the audio
        // clip and another for reports without it.
        feedbackReport = new FeedbackDialog(this);
        feedbackReport.actionWithAudio = "com.google.audio.hearing.visualization.accessibility.dolphin.USER_INITIATED_FEEDBACK_REPORT_WITH_AUDIO_CLIP";
        feedbackReport.actionWithoutAudio = "com.google.audio.hearing.visualization.accessibility.dolphin.USER_INITIATED_FEEDBACK_REPORT";
        feedbackReport.setView(contentView);
        feedbackReport.setCallback(new FeedbackAction(this, 2));

        // The recording is loaded only when the launch intent names an event id; otherwise
        // recordingData stays null, no observer is attached and only a warning is logged.
        if (getIntent() != null && getIntent().hasExtra("recording_sound_event_id")) {
            // Calling NewInstanceFactory.create directly builds a fresh RecordingViewModel that no
            // ViewModelStore keeps, so the load runs again on every onCreate.
            recordingData = ((RecordingViewModel) new ViewModelProvider.NewInstanceFactory().create(RecordingViewModel.class)).loadRecording(eventId);
            recordingData.observe(this, recordingObserver);
        } else {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinPlaySoundDialogActivity", "onCreate", 166, "DolphinPlaySoundDialogActivity.java")).log("Failed to load recording data, data not saved.");
        }

        // The sound's dialog: the content view with its play, save, start-feedback and cancel
        // buttons, which close it through closeDialog.
        dialog = unnamed.AppUtils.createDialogBuilder(this).setView(contentView).create();
        // The activity never sets its own content view, so this dialog is its only visible UI.
        dialog.show();
    }

    @Override
    protected void onDestroy() {
        // A dialog still showing would outlive the destroyed activity's window, and the binding
        // made in onCreate would keep the activity.
        if (dialog != null) {
            dialog.dismiss();
        }
        unbindService(this);
        super.onDestroy();
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder leaves recordingService null and serviceReady false.
        if (service == null) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinPlaySoundDialogActivity", "onServiceConnected", 187, "DolphinPlaySoundDialogActivity.java")).log("Failed to connect to service.");
            return;
        }

        // The cast expects the service to hand back its ServiceBinder object; any other binder
        // type throws ClassCastException here.
        recordingService = (ServiceBinder) service;
        serviceReady = recordingService.isReady();
    }

    /**
     * Nothing is reset here, so recordingService and serviceReady keep their last values after a
     * disconnect.
     */
    @Override
    public final void onServiceDisconnected(ComponentName name) {
    }

    /**
     * Dismisses before finishing so the dialog window is not left on a finishing activity; a
     * dialog that was never created is skipped.
     */
    public final void closeDialog() {
        if (dialog != null) {
            dialog.dismiss();
        }

        finish();
        // Passing zero for both the enter and exit animation turns off the transition, so the
        // close looks like the dialog simply vanishing.
        overridePendingTransition(0, 0);
    }

    public final void sendFeedbackIntent() {
        // Intent.getExtras returns a copy, so adding hide_play_sound leaves this activity's own
        // intent unchanged. The feedback flow receives the launch extras, if any, plus that flag.
        Bundle bundle = Optional.ofNullable(getIntent().getExtras()).orElseGet(Bundle::new);
        bundle.putBoolean("hide_play_sound", true);
        try {
            IntentFactory.feedbackIntent(getApplicationContext(), bundle).send();
        } catch (PendingIntent.CanceledException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinPlaySoundDialogActivity", "lambda$onCreate$3", 129, "DolphinPlaySoundDialogActivity.java")).log("Failed to start feedback.");
        }
        // The activity closes whether or not the feedback intent was sent, because a cancelled
        // PendingIntent is only logged.
        closeDialog();
    }
}
