/*
 * Handles clicks for many unrelated views through one class: the type fixed at construction
 * selects a branch of onClick, and that branch casts target to the class it expects. Since target
 * is stored as a plain Object, a wrong pairing of type and target only shows up at the first
 * click. The branches clear a text field, toggle password masking, close dialogs, toggle
 * recording, swap fragments in the container with id 16908290, go back, and rename a custom sound
 * before finishing the activity.
 */
package unnamed;

import android.app.Activity;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.setupdesign.GlifLayout;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;

import java.util.Optional;

import java.util.concurrent.atomic.AtomicReference;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AppCompatDialog;

public final class ClickListener implements View.OnClickListener {
    /**
     * Picks the branch in onClick. Any value not listed there, negatives included, reaches the
     * default branch, which casts target to RecordingFragment.
     */
    private final int type;
    public final Object target;

    public ClickListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // The type selects which kind of target this listener serves.
        switch (this.type) {
            case 0:
                ((fdo) this.target).m();
                return;
            // Clear branch: focus returns to the field only when the clicked view itself had
            // focus. The text is cleared in place rather than replaced, and x() is called
            // afterwards. With no attached field nothing happens.
            case 1:
                ClearTextEndIconDelegate clearDelegate = (ClearTextEndIconDelegate) this.target;
                EditText editText = clearDelegate.editText;
                if (editText == null) {
                    return;
                }
                Editable text = editText.getText();
                if (view.hasFocus()) {
                    clearDelegate.editText.requestFocus();
                }
                if (text != null) {
                    text.clear();
                }
                clearDelegate.x();
                return;
            // k() decides the direction: when it is true the transformation is removed, otherwise
            // the password transformation is applied. The selection end is saved first and set
            // again afterwards so the cursor stays where it was. A negative value, meaning no
            // selection, is not restored. Example: a cursor at 4 in a 6-character field stays at
            // 4.
            case 2:
                fdy passwordDelegate = (fdy) this.target;
                EditText editText2 = passwordDelegate.a;
                if (editText2 == null) {
                    return;
                }
                int selectionEnd = editText2.getSelectionEnd();
                if (passwordDelegate.k()) {
                    passwordDelegate.a.setTransformationMethod(null);
                } else {
                    passwordDelegate.a.setTransformationMethod(PasswordTransformationMethod.getInstance());
                }
                if (selectionEnd >= 0) {
                    passwordDelegate.a.setSelection(selectionEnd);
                }
                passwordDelegate.x();
                return;
            case 3:
                GlifLayout glifLayout = (GlifLayout) this.target;
                glifLayout.y();
                return;
            case 4:
                int glifLayoutValue = GlifLayout.h;
                ((Activity) this.target).onBackPressed();
                return;
            // The coroutine is launched only when a view model exists, in its viewModelScope.
            // close() runs in both cases, so the dialog closes even without a view model.
            case 5:
                ActionDialog actionDialog = (ActionDialog) this.target;
                ActionViewModel viewModel = actionDialog.viewModel;
                if (viewModel != null) {
                    kotlinx.coroutines.BuildersKt.launch(viewModel.viewModelScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new afk(viewModel, null, 19));
                }
                actionDialog.close();
                return;
            case 6:
                ((AppCompatDialog) this.target).dismiss();
                return;
            // Clickable is cleared before handleClick runs, and this branch does not set it back.
            case 7:
                FabWithLabelView fabWithLabelView = (FabWithLabelView) this.target;
                fabWithLabelView.setClickable(false);
                fabWithLabelView.handleClick();
                return;
            // Recording is toggled first. A listener held in the Optional then receives the same
            // view, and an empty Optional just ends the branch.
            case 8:
                AudioToggleButton audioToggleButton = (AudioToggleButton) this.target;
                audioToggleButton.toggleRecording();
                if (audioToggleButton.clickListener.isPresent()) {
                    ((View.OnClickListener) audioToggleButton.clickListener.get()).onClick(view);
                    return;
                }
                return;
            // Without support from SoundEventRegistry, a short toast is shown and nothing
            // launches. Otherwise the launch intent starts and overridePendingTransition(0, 0)
            // turns off the transition animation.
            case 9:
                Fragment voiceMatchNotEnabledFragment = (Fragment) this.target;
                if (!SoundEventRegistry.isSupported(voiceMatchNotEnabledFragment.getContext())) {
                    Toast.makeText(voiceMatchNotEnabledFragment.getContext(), voiceMatchNotEnabledFragment.getString(2131952005), 0).show();
                    return;
                } else {
                    voiceMatchNotEnabledFragment.startActivity(AppUtils.createLaunchIntent(voiceMatchNotEnabledFragment.getContext()));
                    voiceMatchNotEnabledFragment.getActivity().overridePendingTransition(0, 0);
                    return;
                }
            // replay_count rises by one only when toggleReplay returns true, and it is read and
            // written back through getArguments(). Example: 2 becomes 3 after a successful replay.
            case 10:
                Fragment recordingInProgressFragment = (Fragment) this.target;
                if (((RecordingInProgressFragment) recordingInProgressFragment).recordButton.toggleReplay()) {
                    recordingInProgressFragment.getArguments().putInt("replay_count", recordingInProgressFragment.getArguments().getInt("replay_count") + 1);
                    return;
                }
                return;
            // Cases 11, 12, 13, 16 and 19 share one pattern: a new fragment takes the current
            // fragment's arguments and replaces what the container 16908290 holds. Case 12 adds
            // its fragment with no tag, and the others tag it with its simple class name. Each
            // transaction goes through commit(), which runs it asynchronously.
            case 11:
                Fragment recordingInProgressFragment2 = (Fragment) this.target;
                CustomSoundNameFragment customSoundNameFragment = new CustomSoundNameFragment();
                customSoundNameFragment.setArguments(recordingInProgressFragment2.getArguments());
                FragmentManager fragmentManager = recordingInProgressFragment2.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(16908290, customSoundNameFragment, customSoundNameFragment.getClass().getSimpleName());
                transaction.commit();
                return;
            case 12:
                Fragment recordingInProgressFragment3 = (Fragment) this.target;
                CustomSoundHelpFragment customSoundHelpFragment = new CustomSoundHelpFragment();
                customSoundHelpFragment.setArguments(recordingInProgressFragment3.getArguments());
                FragmentManager fragmentManager2 = recordingInProgressFragment3.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction2 = fragmentManager2.beginTransaction();
                transaction2.replace(16908290, customSoundHelpFragment, null);
                transaction2.commit();
                return;
            // Cases 13 and 16 run identical code, as do 14 and 17.
            case 13:
                Fragment recordingFailedFragment = (Fragment) this.target;
                RecordingFragment recordingFragment = new RecordingFragment();
                recordingFragment.setArguments(recordingFailedFragment.getArguments());
                FragmentManager fragmentManager3 = recordingFailedFragment.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction3 = fragmentManager3.beginTransaction();
                transaction3.replace(16908290, recordingFragment, recordingFragment.getClass().getSimpleName());
                transaction3.commit();
                return;
            case 14:
                ((Fragment) this.target).getActivity().onBackPressed();
                return;
            case 15:
                ((RecordingFailedFragment) this.target).feedbackReport.launch();
                return;
            case 16:
                Fragment recordingFailedFragment2 = (Fragment) this.target;
                RecordingFragment recordingFragment2 = new RecordingFragment();
                recordingFragment2.setArguments(recordingFailedFragment2.getArguments());
                FragmentManager fragmentManager4 = recordingFailedFragment2.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction4 = fragmentManager4.beginTransaction();
                transaction4.replace(16908290, recordingFragment2, recordingFragment2.getClass().getSimpleName());
                transaction4.commit();
                return;
            case 17:
                ((Fragment) this.target).getActivity().onBackPressed();
                return;
            // Rename branch: the same target is read as a Fragment for its arguments and as a
            // CustomSoundNameFragment for its input and view model. The sound to rename is the id
            // stored under recording_sound_event_id, and the new name is the input text with its
            // outer whitespace trimmed.
            case 18:
                Fragment recordingInProgressFragment4 = (Fragment) this.target;
                String string = recordingInProgressFragment4.getArguments().getString("recording_sound_event_id");
                CustomSoundNameFragment customSoundNameFragment2 = (CustomSoundNameFragment) this.target;
                String trim = customSoundNameFragment2.inputField.getText().toString().trim();
                String newEventId = null;
                ScribeAudioEngine soundEventController = customSoundNameFragment2.viewModel.service.scribeClient;
                // With sound events disabled, newEventId stays null and the branch ends by showing
                // the hint without finishing.
                if (soundEventController.isSoundEventEnabled()) {
                    SoundEventDetector2 repository = soundEventController.soundEventDetector;
                    SegmentTimer cachedStore = repository.audioSource;
                    DetectionFacade store = (DetectionFacade) repository.audioSource.get();
                    CustomSoundsDataStorage recordings = store.store;
                    // Rename only a known recording, and only if no other sound already has the new name.
                    if (recordings.hasSound(string) && !store.modelManager.labelToModel.values().stream().anyMatch(new NameMatcher(trim, 2))) {
                        SoundModelSource recording = recordings.getSound(string);
                        AtomicReference reference = new AtomicReference();
                        // The reference is read as soon as subscribe returns, so newEventId is
                        // non-null only if RenameCallback stored a value during that call.
                        recording.subscribe(trim, new RenameCallback(store, reference, recording));
                        newEventId = (String) reference.get();
                    }
                }
                Optional optional = Optional.ofNullable(newEventId);
                if (optional.isPresent()) {
                    // Logs 70 for a new recording and 71 otherwise, since the true != form selects
                    // 71 when is_new_recording is false. It then logs recording_count and
                    // replay_count as a pair.
                    UsageTracker.getInstance().logCode(true != recordingInProgressFragment4.getArguments().getBoolean("is_new_recording") ? 71 : 70);
                    UsageTracker.getInstance().logIntPair(recordingInProgressFragment4.getArguments().getInt("recording_count"), recordingInProgressFragment4.getArguments().getInt("replay_count"));
                    // Only an existing recording updates its sound chip, with the trimmed name,
                    // the old id and the new id. A new recording skips this, and the activity
                    // finishes either way.
                    if (!recordingInProgressFragment4.getArguments().getBoolean("is_new_recording")) {
                        customSoundNameFragment2.lifecycleObserver.updateSoundChip(SoundCategory.CUSTOM_SOUNDS, trim, string, (String) optional.get());
                    }
                    recordingInProgressFragment4.getActivity().finish();
                    return;
                }
                // Reached when no new id came back: the hint ends visible with text 2131951849 and
                // the activity stays open.
                customSoundNameFragment2.hintView.setVisibility(8);
                customSoundNameFragment2.hintView.setVisibility(0);
                customSoundNameFragment2.hintView.setText(2131951849);
                return;
            // Without loudness_values in the arguments this acts as back. With it, a new
            // RecordingInProgressFragment gets the same arguments and replaces the container
            // content.
            case 19:
                Fragment recordingInProgressFragment5 = (Fragment) this.target;
                if (!recordingInProgressFragment5.getArguments().containsKey("loudness_values")) {
                    recordingInProgressFragment5.getActivity().onBackPressed();
                    return;
                }
                RecordingInProgressFragment recordingInProgressFragment6 = new RecordingInProgressFragment();
                recordingInProgressFragment6.setArguments(recordingInProgressFragment5.getArguments());
                FragmentManager fragmentManager5 = recordingInProgressFragment5.getActivity().getSupportFragmentManager();
                FragmentTransaction transaction5 = fragmentManager5.beginTransaction();
                transaction5.replace(16908290, recordingInProgressFragment6, recordingInProgressFragment6.getClass().getSimpleName());
                transaction5.commit();
                return;
            // Every type without its own case, such as 20 or -1, starts recording.
            default:
                ((RecordingFragment) this.target).startRecording();
                return;
        }
    }
}
