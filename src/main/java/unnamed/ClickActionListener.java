/*
 * Routes button clicks for the recording, feedback, onboarding, settings and main screens through
 * one listener, where the integer kind fixed at construction picks the branch that onClick runs.
 * Each caller passes itself as target, and the branch casts target back to the type it needs, so a
 * kind paired with the wrong target type throws ClassCastException on click. Several branches move
 * through the recording flow by replacing the activity's content view with a new fragment that
 * receives the host's arguments. Others call back into the host, and many record a numeric code
 * through UsageTracker before or after acting.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import androidx.preference.Preference;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;

import java.util.Optional;

import java.util.concurrent.atomic.AtomicReference;
import com.google.common.flogger.GoogleLogger;
import androidx.preference.PreferenceManager;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class ClickActionListener
        implements View.OnClickListener {
    /**
     * Selects the onClick branch. Values 0 to 19 each have their own case, and any other value,
     * such as 20 or -1, falls to the default branch, which opens sound type settings.
     */
    private final int kind;
    /**
     * Its type must match what the kind's branch casts it to, for example a Fragment for kind 2, a
     * Preference for kind 10 or a RecordingListAdapter for kind 18.
     */
    public final Object target;

    public ClickActionListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                // Shows a fresh RecordingFragment in place of whatever fills android.R.id.content.
                // It hands on the host fragment's arguments so that keys such as
                // recording_sound_event_id stay available to the next screen.
                RecordingFragment fragment = new RecordingFragment();
                Fragment host = (Fragment) this.target;
                fragment.setArguments(host.getArguments());

                FragmentManager manager = host.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Tagging with the simple class name lets the fragment be found later through
                // findFragmentByTag.
                transaction.replace(android.R.id.content, fragment, fragment.getClass().getSimpleName());
                // commit schedules the transaction rather than running it at once, so the swap
                // happens on a later pass of the main thread.
                transaction.commit();
                break;
            }
            case 1: {
                RecordingSummaryFragment fragment = new RecordingSummaryFragment();
                Fragment host = (Fragment) this.target;
                fragment.setArguments(host.getArguments());

                FragmentManager manager = host.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                // Added without a tag, unlike kinds 0, 4 and 7, so this summary screen cannot be
                // looked up by tag.
                transaction.replace(android.R.id.content, fragment);
                transaction.commit();
                break;
            }
            case 2: {
                Fragment host = (Fragment) this.target;
                // Leaves the current screen the way the system back key would: the activity pops
                // its back stack or finishes.
                host.getActivity().onBackPressed();
                break;
            }
            case 3: {
                RecordingProgressFragment fragment = (RecordingProgressFragment) this.target;
                // RecordingProgressFragment attaches this kind to its feedback button only after
                // assigning feedbackReport in onChanged.
                fragment.feedbackReport.launch();
                break;
            }
            case 4: {
                // Same as kind 0. RecordingSummaryFragment uses this kind for its continue button.
                RecordingFragment fragment = new RecordingFragment();
                Fragment host = (Fragment) this.target;
                fragment.setArguments(host.getArguments());

                FragmentManager manager = host.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = manager.beginTransaction();
                transaction.replace(android.R.id.content, fragment, fragment.getClass().getSimpleName());
                transaction.commit();
                break;
            }
            case 5: {
                Fragment host = (Fragment) this.target;
                host.getActivity().onBackPressed();
                break;
            }
            case 6: {
                Fragment host = (Fragment) this.target;
                // The recording's sound event id comes from the arguments handed along by earlier
                // screens.
                String recordingId = host.getArguments().getString("recording_sound_event_id");
                CustomSoundNameFragment fragment = (CustomSoundNameFragment) this.target;
                // Leading and trailing spaces are trimmed before the name is compared or stored,
                // so " Doorbell " and "Doorbell" count as the same name.
                String name = fragment.nameInput.getText().toString().trim();
                ScribeAudioEngine engine = fragment.recording.service.scribeClient;
                // Stays null unless every check below passes and the rename yields a label. A null
                // value sends the click to the error branch.
                String resultLabel = null;
                if (engine.isSoundEventEnabled()) {
                    SoundEventDetector2 soundView = engine.soundEventDetector;
                    DetectionFacade menu = (DetectionFacade) soundView.audioSource.get();
                    // Renames only when the store still holds this recording and no model in
                    // labelToModel matches the typed name under a NameMatcher built with that name
                    // and 2. Any match counts as a duplicate.
                    if (menu.store.hasSound(recordingId) && !menu.modelManager.labelToModel.values().stream().anyMatch(new NameMatcher(name, 2))) {
                        SoundModelSource event = menu.store.getSound(recordingId);
                        final AtomicReference<String> newEventName = new AtomicReference<>();
                        // The label is read from newEventName straight after subscribe returns, so
                        // only a value set before that return counts. If none was set, the result
                        // is null and the error branch runs.
                        event.subscribe(name, new RenameCallback(menu, newEventName, event));
                        String result = newEventName.get();
                        resultLabel = result;
                    }
                }
                Optional optional = Optional.ofNullable(resultLabel);
                if (optional.isPresent()) {
                    // Logs 70 when is_new_recording is true and 71 when it is false, then logs the
                    // recording and replay counts taken from the arguments.
                    UsageTracker.getInstance().logCode(true != host.getArguments().getBoolean("is_new_recording") ? 71 : 70);
                    UsageTracker.getInstance().logIntPair(host.getArguments().getInt("recording_count"), host.getArguments().getInt("replay_count"));
                    // Only when is_new_recording is false is the CUSTOM_SOUNDS chip for this id
                    // updated with the typed name and the returned label.
                    if (!host.getArguments().getBoolean("is_new_recording")) {
                        fragment.lifecycleObserver.updateSoundChip(SoundCategory.CUSTOM_SOUNDS, name, recordingId, (String) optional.get());
                    }
                    // Finishing the activity ends the whole flow once the name is saved.
                    host.getActivity().finish();
                } else {
                    fragment.errorView.setVisibility(8);
                    fragment.errorView.setVisibility(0);
                    // Every failure shows this same duplicate-label message: the sound engine
                    // being off, the recording being missing, or the name being taken.
                    fragment.errorView.setText(R.string.error_duplicate_label);
                }
                break;
            }
            case 7: {
                Fragment host = (Fragment) this.target;
                // Arguments that carry loudness_values lead to RecordingInProgressFragment.
                // Without them, the click just goes back, as in kind 2.
                if (host.getArguments().containsKey("loudness_values")) {
                    RecordingInProgressFragment fragment = new RecordingInProgressFragment();
                    fragment.setArguments(host.getArguments());
                    FragmentManager manager = host.getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    transaction.replace(android.R.id.content, fragment, fragment.getClass().getSimpleName());
                    transaction.commit();
                } else {
                    host.getActivity().onBackPressed();
                }
                break;
            }
            case 8: {
                RecordingFragment fragment = (RecordingFragment) this.target;
                fragment.startRecording();
                break;
            }
            case 9: {
                Fragment fragment = (Fragment) this.target;
                fragment.getActivity().onBackPressed();
                break;
            }
            case 10: {
                Preference preference = (Preference) this.target;
                // A preference with an intent starts it first, and the tree click listener, if one
                // is set, is still notified afterwards, so both can act on one click.
                if (preference.getIntent() != null) {
                    preference.getContext().startActivity(preference.getIntent());
                }
                PreferenceManager.OnPreferenceTreeClickListener listener = preference.getPreferenceManager().getOnPreferenceTreeClickListener();
                if (listener != null) {
                    listener.onPreferenceTreeClick(preference);
                }
                break;
            }
            case 11: {
                DolphinFeedbackDialogActivity host = (DolphinFeedbackDialogActivity) this.target;
                // Logs 13 while the toggle reports playing and 12 otherwise, using the state at
                // the moment of the click.
                UsageTracker.getInstance().logCode(true != host.audioToggleButton.isPlaying() ? 12 : 13);
                break;
            }
            case 12: {
                DolphinFeedbackDialogActivity host = (DolphinFeedbackDialogActivity) this.target;
                // The code is logged before dismissDialogsAndFinish, so it is recorded even though
                // the activity then finishes.
                UsageTracker.getInstance().logCode(21);
                host.dismissDialogsAndFinish();
                break;
            }
            case 13: {
                DolphinFeedbackDialogActivity host = (DolphinFeedbackDialogActivity) this.target;
                UsageTracker.getInstance().logCode(16);
                host.submitFeedback();
                break;
            }
            case 14: {
                OnboardingSoundTypeFragment fragment = (OnboardingSoundTypeFragment) this.target;
                UsageTracker.getInstance().logCode(77);
                Fragment host = (Fragment) fragment;
                LaunchUtils.clearLaunchFlag(host.getActivity());
                fragment.onPermissionsGranted();
                break;
            }
            case 15: {
                OnboardingActivity host = (OnboardingActivity) this.target;
                UsageTracker.getInstance().logCode(76);
                // Moves to the page one past currentPosition. A false result from showFragment
                // makes the activity log and finish rather than stay on the current page.
                if (!host.showFragment(host.currentPosition + 1)) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) OnboardingActivity.logger.atInfo()).withInjectedLogSite(
                            "com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingActivity",
                            "navigateToNextPage", 110, "OnboardingActivity.java")).log("Unable to switch to next fragment, now finishing activity.");
                    host.finish();
                }
                break;
            }
            case 16: {
                Fragment host = (Fragment) this.target;
                UsageTracker.getInstance().logCode(75);
                Intent intent = AppUtils.createHelpIntent();
                host.startActivity(intent);
                break;
            }
            case 17: {
                ((VisualizerController) this.target).start();
                break;
            }
            case 18: {
                RecordingListAdapter host = (RecordingListAdapter) this.target;
                UsageTracker.getInstance().logCode(11);
                // Stores the seen-note flag as true in the default shared preferences. apply
                // writes it in the background, and notifyDataSetChanged then binds every row again
                // with the new flag.
                PreferenceManager.getDefaultSharedPreferences(host.context).edit().putBoolean(host.context.getString(R.string.pref_has_seen_recording_time_note), true).apply();
                host.notifyDataSetChanged();
                break;
            }
            case 19: {
                Fragment host = (Fragment) this.target;
                MainContextFragment fragment = (MainContextFragment) host;
                int action;
                // The switch state is read once. The branches below and the logged code all use
                // this value, even when the no-permission path unchecks the switch.
                boolean checked = fragment.soundSwitch.isChecked();
                if (checked) {
                    // If the SOUND_TYPES permissions are already held, this goes straight to
                    // onPermissionsGranted. Otherwise it requests them and turns the switch back
                    // off.
                    if (fragment.settingsHelper.hasPermissions(host.getContext(), MainContextFragment.SOUND_TYPES)) {
                        fragment.onPermissionsGranted();
                    } else {
                        ((GoogleLogger.Api) ((GoogleLogger.Api) MainContextFragment.LOG.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment", "enableSoundNotificationsService", 357, "MainContextFragment.java")).log("No record audio permission.");
                        fragment.settingsHelper.requestPermissions(MainContextFragment.SOUND_TYPES);
                        fragment.soundSwitch.setChecked(false);
                    }
                } else {
                    ServiceBinder serviceController = fragment.detectionController;
                    // Turning off stops detection only when a controller is bound and currently
                    // detecting. A null controller is skipped.
                    if (serviceController != null && serviceController.isDetecting()) {
                        fragment.detectionController.stopDetection();
                    }
                }
                // Code 2 is logged when the switch was read as on and 3 when it was off, so a
                // request for missing permissions still logs 2.
                action = true != checked ? 3 : 2;
                UsageTracker.getInstance().logCode(action);
                // Returning here has the same effect as break, since nothing follows the switch.
                return;
            }
            default: {
                // Any kind not listed, such as 20, logs code 4 and needs a MainContextFragment as
                // target.
                UsageTracker.getInstance().logCode(4);
                MainContextFragment host = (MainContextFragment) this.target;
                host.navigateToSoundTypeSettings();
                break;
            }
        }
    }
}
