/*
 * Runs the custom-sound recording flow around a bound foreground service. onCreate binds the
 * service, and each connection publishes the binder through recordingService. Only the first
 * connection of a flow puts a fragment in the content container: a naming fragment when the intent
 * carries a sound event id, otherwise a help fragment, and in that case the service is muted until
 * Instant.MAX. recordingStarted and stopSnoozeOnDestroy are saved with the instance state, so a
 * recreated activity neither replaces its fragment again nor forgets to reset the mute. Back
 * presses and permission results decide when the activity finishes.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.customsounds;

import android.content.ComponentName;
import android.content.Context;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.os.SystemClock;

import java.time.Instant;

import java.util.Set;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import unnamed.SoundEventRegistry;
import unnamed.AppUtils;
import unnamed.ThemeUtils2;
import unnamed.SetupWizardThemeActivity;
import unnamed.UsageTracker;
import unnamed.ServiceBinder;
import unnamed.DialogClickHandler;
import unnamed.DialogDismissHandler;
import unnamed.RecordingInProgressFragment;
import unnamed.CustomSoundHelpFragment;
import unnamed.CustomSoundNameFragment;
import unnamed.RecordingFragment;
import unnamed.PermissionRequestBuilder;
import unnamed.PermissionRequest;
import unnamed.DemoStateListener;
import unnamed.PermissionChecker;
import com.google.common.flogger.GoogleLogger;

/** An activity for recording and playing custom sound. */
public final class CustomSoundRecordingActivity extends SetupWizardThemeActivity
        implements ServiceConnection, DemoStateListener {

    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/CustomSoundRecordingActivity");

    /**
     * Holds one request, for RECORD_AUDIO, built in the constructor and checked in each onStart.
     */
    private final PermissionRequest[] permissions;

    private PermissionChecker permissionHelper;
    /**
     * Becomes true once the first fragment is committed. It is restored after recreation, so a
     * reconnect does not replace the current screen.
     */
    private boolean recordingStarted = false;
    /**
     * Set only on the help-fragment path, which mutes the service until Instant.MAX. onDestroy
     * resets the mute only when this is true.
     */
    private boolean stopSnoozeOnDestroy;

    // Holds the bound recording service, or null while disconnected.
    public final MutableLiveData recordingService =
            new MutableLiveData<>();

    public CustomSoundRecordingActivity() {
        PermissionRequestBuilder recordAudioRequest = new PermissionRequestBuilder();
        recordAudioRequest.permission = "android.permission.RECORD_AUDIO";
        permissions = new PermissionRequest[] {new PermissionRequest(recordAudioRequest)};
    }

    /** A dialog button that only closes its dialog: the dialog closes itself, nothing else is due. */
    public final void dismissDialogOnly() {
    }

    public final void finishActivity() {
        finish();
        // Called right after finish, this disables the exit transition.
        overridePendingTransition(0, 0);
    }

    /**
     * Expects the current content fragment, if any, to have arguments. Without a fragment the
     * activity finishes without logging. A missing count key reads as 0.
     */
    public final void finishRecording() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        if (fragment == null) {
            finishActivity();
            return;
        }
        int recordingCount = fragment.getArguments().getInt("recording_count");
        int replayCount = fragment.getArguments().getInt("replay_count");
        UsageTracker.getInstance().logIntPair(recordingCount, replayCount);
        finishActivity();
    }

    @Override
    public final void onPermissionsDenied(Set soundNames) {
        AlertDialog alertDialog;
        // A set with more than one name gets the combined dialog. Otherwise the first element is
        // used, so an empty set makes findFirst().get() throw NoSuchElementException.
        if (soundNames.size() > 1) {
            alertDialog = SoundEventRegistry.createMultipleSoundTypesDialog(this);
        } else {
            alertDialog = SoundEventRegistry.createSoundTypeDialog(this, (String) soundNames.stream().findFirst().get());
        }
        alertDialog.setOnDismissListener(new DialogDismissHandler(this, 0));
        alertDialog.show();
    }

    @Override
    public final void onPermissionsGranted() {
    }

    @Override
    public final void onBackPressed() {
        Fragment fragment = getSupportFragmentManager().findFragmentById(android.R.id.content);
        // The recording, in-progress and naming screens ask for confirmation instead of leaving at
        // once. The negative button has no listener and only closes the dialog.
        if (fragment instanceof RecordingFragment
                || fragment instanceof RecordingInProgressFragment
                || fragment instanceof CustomSoundNameFragment) {
            AlertDialog.Builder builder = AppUtils.createDialogBuilder(this);
            builder.setTitle(2131951862);
            builder.setMessage(2131951860);
            builder.setPositiveButton(
                    2131951861, new DialogClickHandler(this, 0));
            builder.setNegativeButton(2131951834, null);
            builder.show();
        } else {
            // Any other content fragment, such as the help screen, logs its counts and finishes.
            finishRecording();
        }
    }

    @Override
    protected final void onCreate(Bundle bundle) {
        // The theme is applied and the enter transition is disabled before super.onCreate creates
        // the views.
        ThemeUtils2.applyTheme(this);
        overridePendingTransition(0, 0);
        super.onCreate(bundle);
        // BIND_AUTO_CREATE starts the service if needed. Because this activity is the
        // ServiceConnection, onServiceConnected then chooses the first screen.
        bindService(AppUtils.createForegroundServiceIntent(this), this, Context.BIND_AUTO_CREATE);
        permissionHelper = new PermissionChecker(this, this);
    }

    @Override
    protected final void onDestroy() {
        super.onDestroy();
        // The mute is not reset on a configuration change, because the recreated activity rebinds
        // and restores the flag. It is also skipped when no binder is held.
        if (!isChangingConfigurations()
                && recordingService.getValue() != null
                && stopSnoozeOnDestroy) {
            ((ServiceBinder) recordingService
                    .getValue())
                    .setMuteUntil(Instant.ofEpochMilli(SystemClock.elapsedRealtime()));
        }
        // Pairs with the bindService call in onCreate, which runs on every creation.
        unbindService(this);
    }

    @Override
    public final void onRestoreInstanceState(Bundle bundle) {
        // A null bundle returns before super, so the flags keep their field values.
        if (bundle == null) {
            return;
        }
        super.onRestoreInstanceState(bundle);
        recordingStarted = bundle.getBoolean("is_recording_started", false);
        stopSnoozeOnDestroy =
                bundle.getBoolean("stop_snooze_on_destroy", false);
    }

    @Override
    protected final void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        bundle.putBoolean("is_recording_started", recordingStarted);
        bundle.putBoolean("stop_snooze_on_destroy", stopSnoozeOnDestroy);
    }

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        // A null binder is ignored, leaving recordingService and the screen unchanged.
        if (service == null) {
            return;
        }
        recordingService.setValue((ServiceBinder) service);

        // Only the first connection of a flow chooses a screen. After recreation the restored flag
        // skips this block and keeps the existing fragment.
        if (!recordingStarted) {
            Fragment fragment;
            // Check if the intent has a sound event ID extra
            Bundle arguments = new Bundle();
            arguments.putBoolean("is_new_recording", true);
            // An existing sound event id opens the naming screen in edit mode, with
            // is_new_recording overridden to false.
            if (getIntent().hasExtra("recording_sound_event_id")) {
                fragment = new CustomSoundNameFragment();
                arguments.putString("recording_sound_event_id",
                        getIntent().getStringExtra("recording_sound_event_id"));
                arguments.putBoolean("is_new_recording", false);
            } else {
                // A new recording starts at the help screen and mutes the service indefinitely.
                // stopSnoozeOnDestroy marks that onDestroy must reset the mute.
                fragment = new CustomSoundHelpFragment();
                ((ServiceBinder) recordingService
                        .getValue())
                        .setMuteUntil(Instant.MAX);
                stopSnoozeOnDestroy = true;
            }
            fragment.setArguments(arguments);
            FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
            // Uses android.R.id.content, the same container that onBackPressed and finishRecording
            // search.
            fragmentTransaction.replace(android.R.id.content, fragment, null);
            fragmentTransaction.commit();
            recordingStarted = true;
        }
    }

    @Override
    public final void onServiceDisconnected(ComponentName name) {
        // Clearing the value lets observers and onDestroy see that no binder is available.
        recordingService.setValue(null);
    }

    @Override
    protected final void onStart() {
        super.onStart();
        // Checked on every start, so the permission is requested again after the user returns
        // without granting it.
        if (!permissionHelper.hasPermissions(this, permissions)) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo())
                    .withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/dolphin/ui/customsounds/CustomSoundRecordingActivity",
                            "onStart",
                            98,
                            "CustomSoundRecordingActivity.java"))
                    .log("No record audio permission.");
            // PermissionChecker was built in onCreate with this activity as its listener.
            permissionHelper.requestPermissions(permissions);
        }
    }
}
