/*
 * A single LiveData observer class serves eight unrelated owners, and the kind code fixes both how
 * target is cast and how the new value is read. It fills the feedback dialog from a recording and
 * places a DialogFragment's view into its dialog. Microphone silence status drives a fragment's
 * warning, and in another kind a main activity's banners and transcript. A sync mode picks the
 * recognition model, growth of the transcript list shows or hides a banner, bias word lists are
 * copied into a manager, and an auto-send flag updates a signboard. Kinds 0 and 5 remove
 * themselves after their first value, so they act once.
 */
package unnamed;

import android.text.Editable;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.typeback.TypeBackViewButton;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import java.time.Instant;
import java.time.temporal.Temporal;
import java.util.Optional;

import java.util.List;
import androidx.lifecycle.LifecycleOwner;
import androidx.preference.PreferenceManager;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.DialogFragment;
import androidx.appcompat.app.AlertDialog;

public final class ChangeObserver2 implements Observer {
    /**
     * Chooses the case in onChanged; 7 and any code above 6 take the default branch, which expects
     * a Boolean value and a SignboardController target.
     */
    private final int kind;
    /**
     * Cast per kind, so a target that does not match its kind fails with ClassCastException when
     * the first value arrives.
     */
    final Object target;

    public ChangeObserver2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object newValue) {
        int kind = this.kind;
        // Only case 2 uses flag, where it ends true only for status ordinal 1.
        boolean flag = true;
        switch (kind) {
            case 0:
                {
                    RecordingData recording = (RecordingData) newValue;
                    // A null recording means the stored data was deleted, so the activity skips
                    // the dialog and submits feedback directly; both paths then stop observing.
                    if (recording == null) {
                        ((GoogleLogger.Api) ((GoogleLogger.Api) DolphinFeedbackDialogActivity.logger.atWarning())
                                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinFeedbackDialogActivity$2",
                                "onChanged", 279, "DolphinFeedbackDialogActivity.java"))
                                .log("Failed to read recording data, data deleted.");
                        ((DolphinFeedbackDialogActivity) this.target).submitFeedback();
                    } else {
                        DolphinFeedbackDialogActivity activity = (DolphinFeedbackDialogActivity) this.target;
                        activity.audioToggleButton.setAudioData((byte[]) recording.audioData);
                        activity.showFeedbackDialog(Optional.of(recording));
                        AsyncServiceClient client = UsageTracker.getInstance();
                        // A label id that matches a user-added custom sound is reported under one
                        // fixed label instead of the recording's own sound name.
                        String label = activity.findCustomSound(recording.soundEventLabelId).isPresent() ? "CUSTOM_SOUND_USER_ADDED" : recording.soundEventName;
                        client.enqueueRequest(new ObjectAction(label, 3));
                    }
                    ((DolphinFeedbackDialogActivity) this.target).recordingLiveData.removeObserver(this);
                    return;
                }
            case 1:
                // A null lifecycle owner skips the attachment altogether.
                if ((LifecycleOwner) newValue != null) {
                    Object target;
                    Object fragment = target = this.target;
                    DialogFragment dialogFragment = (DialogFragment) target;
                    if (dialogFragment.getShowsDialog()) {
                        View view = ((Fragment) fragment).requireView();
                        // A view that already has a parent cannot become dialog content, so a
                        // fragment placed in a container fails fast here.
                        if (view.getParent() != null) {
                            throw new IllegalStateException("DialogFragment can not be attached to a container view");
                        }
                        if (dialogFragment.getDialog() != null) {
                            // Level 3 is Log.DEBUG, so the message is built only when debug
                            // logging is enabled for the FragmentManager tag.
                            if (Log.isLoggable("FragmentManager", 3)) {
                                Log.d("FragmentManager",
                                        "DialogFragment " + this + " setting the content view on " + dialogFragment.getDialog());
                            }
                            dialogFragment.getDialog().setContentView(view);
                            return;
                        }
                    }
                }
                break;
            case 2:
                {
                    // Ordinal 1 leaves flag true and ordinals 0 and 2 clear it, so
                    // microphoneUnavailable holds only for the second status constant; any further
                    // constant throws.
                    int ordinal = ((MicSilenceStatus) newValue).ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal != 2) {
                                throw new RuntimeException(null, null);
                            }
                            flag = false;
                        }
                    } else {
                        flag = false;
                    }
                    Object target = this.target;
                    MainContextFragment mainFragment = (MainContextFragment) target;
                    mainFragment.microphoneUnavailable = flag;
                    Fragment fragment = (Fragment) target;
                    if (fragment.getActivity() != null) {
                        // savedFlag is read before the reset below, so it holds the value stored
                        // before this change.
                        boolean savedFlag = PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).getBoolean(fragment.getString(2131952772), false);
                        if (!flag) {
                            PreferenceManager.getDefaultSharedPreferences(fragment.getContext()).edit().putBoolean(fragment.getString(2131952772), false).apply();
                        }
                        // The runnable is posted only on the change from a stored false to
                        // unavailable; when savedFlag is true or the mic is available, any showing
                        // alertDialog is dismissed instead.
                        if (!savedFlag && flag) {
                            fragment.getActivity().runOnUiThread(new DispatchRunnable2(target, 3));
                        } else {
                            AlertDialog dialog = mainFragment.alertDialog;
                            if (dialog != null && dialog.isShowing()) {
                                mainFragment.alertDialog.dismiss();
                            }
                        }
                    }
                    // Runs even when the fragment has no activity, because it depends only on
                    // fields already set above.
                    if (mainFragment.microphoneUnavailable) {
                        TextView view = (TextView) mainFragment.soundTypeLayout.findViewById(2131428060);
                        TextView view1 = (TextView) mainFragment.soundTypeLayout.findViewById(2131428059);
                        view.setText(2131952013);
                        view1.setText(2131951940);
                        // 0 is View.VISIBLE.
                        view1.setVisibility(0);
                        return;
                    }
                    // With the mic available, the buttons are rebuilt from the view model's
                    // current sound types.
                    mainFragment.updateSoundTypeButtons((List) mainFragment.soundViewModel.soundTypes.getValue());
                    return;
                }
            case 3:
                {
                    Object target = this.target;
                    SyncMode mode = (SyncMode) newValue;
                    MainActivity activity = (MainActivity) target;
                    // Maps by ordinal, so the two enums must list their constants in the same
                    // order; a SyncMode ordinal past ModelSelectionMode's length throws
                    // ArrayIndexOutOfBoundsException.
                    activity.modelSelectionMode = ModelSelectionMode.values()[mode.ordinal()];
                    // The pipeline is handed a freshly built config after the mode field is set.
                    activity.audioPipeline.setRecognitionConfig(activity.buildRecognitionConfig());
                    activity.updateNetworkMessage();
                    return;
                }
            case 4:
                {
                    MicSilenceStatus status = (MicSilenceStatus) newValue;
                    int ordinal = status.ordinal();
                    // Ordinal 0 hides both banners and commits an unfinalized transcript, ordinals
                    // 1 and 2 change banners and reset the transcript, and any other ordinal does
                    // nothing.
                    if (ordinal != 0) {
                        if (ordinal != 1 && ordinal != 2) {
                            break;
                        }
                        Object target = this.target;
                        // Ordinal 1 shows the short-info banner with a label set just before;
                        // ordinal 2 hides the confirm banner and passes a follow-up runnable.
                        int ordinal1 = status.ordinal();
                        if (ordinal1 != 1) {
                            if (ordinal1 != 2) {
                                break;
                            }
                            ((MainActivity) target).bannerManager.hideBanner(BannerController.BANNER_CONFIRM, new DispatchRunnable2(target, 17));
                        } else {
                            MainActivity activity = (MainActivity) target;
                            BannerController banners = activity.bannerManager;
                            SortKey banner = BannerController.BANNER_SHORT_INFO;
                            // The label is written onto the shared BANNER_SHORT_INFO constant, so
                            // it stays set for later showings.
                            banner.label = activity.getString(2131951662);
                            banners.showBanner(banner);
                        }
                        AsrEventLogger.getInstance().logUserAction(20);
                        AudioTranscriptionController transcription = ((MainActivity) target).transcriptionSession;
                        if (transcription != null) {
                            ScrollTextFlowLayout textLayout = transcription.textLayout;
                            if (textLayout != null) {
                                textLayout.resetPosition();
                            }
                            // Clearing finalized lets a later ordinal-0 status commit this
                            // session's text.
                            transcription.finalized = false;
                            return;
                        }
                        break;
                    }
                    MainActivity activity = (MainActivity) this.target;
                    activity.bannerManager.hideBanner(BannerController.BANNER_SHORT_INFO);
                    activity.bannerManager.hideBanner(BannerController.BANNER_CONFIRM);
                    AudioTranscriptionController transcription = activity.transcriptionSession;
                    if (transcription != null && !transcription.finalized) {
                        // Skipped once the session is finalized.
                        transcription.commitText("", true);
                        return;
                    }
                    break;
                }
            case 5:
                {
                    int size = ((List) newValue).size();
                    SlideOutBanner banner = (SlideOutBanner) this.target;
                    TranscriptViewModel viewModel = banner.sourceData;
                    // Example: with 1 snapshot item and 3 incoming transcripts, 3 - 1 = 2 > 0, yet
                    // the banner is still shown only if the text can scroll forward and
                    // isTextEmpty holds.
                    if ((size - viewModel.snapshotItems().size() > 0 || viewModel.snapshotItems().size() > 1)
                            && banner.textFlowLayout.canScrollForward() && banner.isTextEmpty()) {
                        banner.showTemporarily();
                    } else {
                        View bannerView = banner.view;
                        if (bannerView.isShown()) {
                            // 8 is View.GONE; the banner is hidden only if it is currently shown.
                            bannerView.setVisibility(8);
                        }
                    }
                    banner.stateSource.transcripts.removeObserver(this);
                    return;
                }
            case 6:
                {
                    BiasWordListManager manager = (BiasWordListManager) this.target;
                    List selected = manager.selectedWords;
                    List incoming = (List) newValue;
                    // The incoming list seeds the selection only while both the selected and
                    // pending lists are empty, so an existing selection is kept.
                    if (selected.isEmpty() && manager.pendingWords.isEmpty()) {
                        selected.addAll(incoming);
                        manager.rebuildPreferences();
                    }
                    List words = manager.biasWords;
                    // biasWords is always replaced wholesale by the incoming list.
                    words.clear();
                    words.addAll(incoming);
                    return;
                }
            default:
                {
                    Boolean enabled = (Boolean) newValue;
                    boolean value = enabled;
                    Object target = this.target;
                    if (value) {
                        SignboardController signboard = (SignboardController) target;
                        Editable text = signboard.editText.getText();
                        // Replacing the whole text with its own string keeps the characters but
                        // runs the Editable's change notifications.
                        text.replace(0, text.length(), text.toString());
                        // Marks the start of an enabled segment; a false value turns start-to-now
                        // into a Duration and clears the start, and a false with no start adds
                        // nothing.
                        signboard.segmentStart = Optional.of(Instant.now());
                    } else {
                        SignboardController signboard = (SignboardController) target;
                        if (signboard.segmentStart.isPresent()) {
                            signboard.segmentDurations.add(Duration.between((Temporal) signboard.segmentStart.get(), Instant.now()));
                            signboard.segmentStart = Optional.empty();
                        }
                    }
                    SignboardController signboard = (SignboardController) target;
                    TypeBackViewButton button = signboard.primaryButton;
                    button.setSelectedState(value);
                    TypeBackController callback = signboard.callback;
                    if (callback != null) {
                        callback.setAutoSend(value);
                    }
                    // true != value picks the first string id when disabled and the second when
                    // enabled.
                    button.setContentDescription(signboard.context.getString(true != value ? 2131953497 : 2131953496));
                    return;
                }
        }
    }
}
