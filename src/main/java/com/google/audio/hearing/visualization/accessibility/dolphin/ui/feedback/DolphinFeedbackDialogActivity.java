/*
 * Runs a feedback flow built from three dialogs: a start dialog, a dialog that asks whether the
 * detected sound was correct, and one for picking the true sound. onCreate builds all three and
 * binds the recording service. onServiceConnected then either looks up a saved recording by its id
 * or opens the start dialog directly. Audio, headers and the chosen sound are collected in
 * reportBuilder, and submitFeedback sends it. Which dialog was open, the chosen index and the
 * audio-check switch are kept across recreation through the bundle and copied into intent extras
 * that later steps read.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.materialswitch.MaterialSwitch;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.audio.hearing.visualization.accessibility.dolphin.R;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;

import java.util.Optional;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ServiceLocator;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.SwitchingConsumer;
import androidx.appcompat.app.AppCompatDialog;
import unnamed.FeedbackContexts;
import unnamed.SoundEventFilter;
import unnamed.SoundEventRegistry;
import unnamed.AppUtils;
import unnamed.ActionClickListener;
import unnamed.ThemeUtils2;
import unnamed.ItemClickHandler;
import unnamed.WavLogger;
import unnamed.SoundEventMapper;
import unnamed.EventInfo;
import unnamed.SoundEventItem;
import unnamed.SearchViewModel;
import unnamed.RecordingData;
import unnamed.IntAction;
import unnamed.UsageTracker;
import unnamed.ChangeObserver;
import unnamed.ServiceBinder;
import unnamed.DialogClickHandler;
import unnamed.ClickListener2;
import unnamed.CancelListener;
import unnamed.DialogClickListener;
import unnamed.ChangeObserver2;
import unnamed.SoundChipViewModel;
import unnamed.DataChangeObserver;
import unnamed.WavRecordings;
import unnamed.ScribeAudioEngine;
import unnamed.AsyncServiceClient;
import unnamed.FeedbackDialog;
import unnamed.ScribeConfigMessage;
import com.google.common.collect.ImmutableList;
import com.google.common.flogger.GoogleLogger;
import com.google.common.io.ByteStreams;

/**
 * Activity for the Feedback Dialog.
 *
 * <p>This activity handles reporting incorrectly and correctly detected sounds.
 */
public class DolphinFeedbackDialogActivity extends AppCompatActivity implements ServiceConnection {
    public static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinFeedbackDialogActivity");
    /** Optional extra in the calling intent which specifies the id of a sound event. */
    public static final String EXTRA_KEY_SOUND_EVENT_ID = "recording_sound_event_id";
    /** Selected sound index if feedback dialog was reloaded due to configuration changed. */
    public static final String EXTRA_KEY_SELECTED_SOUND_EVENT_INDEX = "SELECTED_SOUND_EVENT_INDEX";
    /** Indicates that the incorrect sound dropdown is showing before an orientation change. */
    public static final String EXTRA_KEY_DIALOG_FOR_INCORRECT_FEEDBACK = "IS_FEEDBACK_INCORRECT_SOUND_DIALOG_SHOWING";

    /** Indicates that the correct sound confirmation dialog is showing before an orientation change. */
    public static final String EXTRA_KEY_DIALOG_FOR_CORRECT_FEEDBACK = "IS_FEEDBACK_CORRECT_SOUND_DIALOG_SHOWING";

    /** Used in case orientation changed while correct sound was being displayed. */
    public static final String EXTRA_KEY_CORRECT_DIALOG_TITLE = "FEEDBACK_CORRECT_SOUND_DIALOG_TITLE";

    /** Used in case orientation changed while incorrect sound was being changed. */
    public static final String EXTRA_KEY_SELECTED_INCORRECT_SOUND_EVENT_INDEX = "SELECTED_INCORRECT_SOUND_EVENT_INDEX";

    /**
     * Bundle key for the audio-check switch state; onRestoreInstanceState falls back to checked
     * (true) when it is absent.
     */
    private static final String EXTRA_KEY_AUDIO_CHECK_STATE = "AUDIO_CHECK_STATE";

    /**
     * Dropdown in the view given to audioReportBuilder, whose dialog becomes incorrectSoundDialog.
     */
    public MaterialAutoCompleteTextView soundDropdown;
    /**
     * Despite its name, this dropdown sits in the view given to reportBuilder. refreshSoundOptions
     * fills it from soundLabels.
     */
    private MaterialAutoCompleteTextView incorrectSoundDropdown;
    /**
     * Its isChecked value is the flag passed to reportBuilder.sendReport and is saved across
     * recreation.
     */
    public MaterialSwitch audioCheckSwitch;
    public AudioToggleButton audioToggleButton;
    public MaterialButton sendButton;
    private MaterialButton secondaryButton;
    private MaterialButton cancelButton;
    /**
     * All three dialog Optionals are set with Optional.of in onCreate, so after onCreate every
     * isPresent check on them is true.
     */
    public Optional feedbackDialog = Optional.empty();
    public Optional correctSoundDialog = Optional.empty();
    public Optional incorrectSoundDialog = Optional.empty();

    /**
     * Stays null until onServiceConnected receives a non-null binder. refreshSoundOptions and
     * findCustomSound call getModel on it, so they need a connection first.
     */
    public ServiceBinder recordingService;

    /**
     * Starts as a LiveData holding null, so isCurrentRecordingSound returns false until a search
     * result replaces it.
     */
    public LiveData recordingLiveData = new MutableLiveData<Object>(null);

    private SoundChipViewModel viewModel;

    /**
     * Position in the list given to selectSoundEvent; -1 means nothing has been chosen, which is
     * also the restore default.
     */
    public int selectedIncorrectSoundIndex = -1;
    private WavLogger feedbackSettings;
    /**
     * Display labels kept parallel to soundKeys: entry i of soundLabels names the sound whose key
     * is entry i of soundKeys.
     */
    private final List soundLabels = new ArrayList<String>();
    public final List soundKeys = new ArrayList<String>();

    /**
     * Collects every attachment and header and is the only builder that sends. audioReportBuilder
     * is used only to create incorrectSoundDialog.
     */
    public FeedbackDialog reportBuilder;
    private FeedbackDialog audioReportBuilder;
    /**
     * Key of the chosen sound. submitFeedback writes "NOT_SELECTED" when it is empty, and
     * onSaveInstanceState stores its index in soundKeys.
     */
    public Optional selectedSoundKey = Optional.empty();
    /**
     * String resource id used for the title of the correct-sound dialog; it is saved and restored
     * so a recreated dialog shows the same title.
     */
    public int correctDialogTitle = 2131951993;

    /**
     * Id of the sound chosen through selectSoundEvent; refreshSoundOptions leaves that id out of
     * the predefined options.
     */
    public Optional selectedSoundId = Optional.empty();

    public final List unusedSounds = new ArrayList<String>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ThemeUtils2.apply(this);
        super.onCreate(savedInstanceState);

        // Log where the feedback was started from.
        logFeedbackFrom();

        // Binds with flag 1, which is Context.BIND_AUTO_CREATE. The result arrives later in
        // onServiceConnected, and onDestroy unbinds it.
        bindService(AppUtils.createForegroundServiceIntent(getApplicationContext()), this, 1);

        // Fallback audio source: when there is no saved recording, WavRecordings.toBytes turns
        // this object into the "RECORDING" attachment.
        feedbackSettings = ScribeAudioEngine.getInstance(getApplicationContext()).levelSmoother;

        // Initialize custom sound chip.
        viewModel = new SoundChipViewModel(this);
        // Registers the view model with this activity's lifecycle, then observes its chips.
        // onDestroy removes the same observer.
        getLifecycle().addObserver(viewModel);
        viewModel.chips.observe(this, viewModelObserver);

        // Initialize feedback report dialog.
        LayoutInflater inflater = getLayoutInflater();
        // Inflates the start-dialog layout. Its send, secondary and cancel buttons get their
        // listeners only in showFeedbackDialog.
        View feedbackDialogContentView = inflater.inflate(2131623998, null);

        AlertDialog.Builder feedbackDialogBuilder = AppUtils.createDialogBuilder(this);
        feedbackDialogBuilder.setView(feedbackDialogContentView);
        feedbackDialogBuilder.setOnCancelListener(new CancelListener(this, 2));
        feedbackDialog = Optional.of(feedbackDialogBuilder.create());
        sendButton = feedbackDialogContentView.findViewById(R.id.send_button);
        secondaryButton = feedbackDialogContentView.findViewById(R.id.secondary_button);
        cancelButton = feedbackDialogContentView.findViewById(R.id.cancel_button);

        // Show all descriptive data under title.
        // Kind 2 closes the dialogs (logs 21, as the cancel buttons do); no code here shows more data.
        feedbackDialogContentView
                .findViewById(R.id.descriptive_info_toggle)
                .setOnClickListener(new ClickListener2(this, 2));

        // Initialize audio report dialog
        LayoutInflater audioReportInflater = getLayoutInflater();
        // The view built here goes to audioReportBuilder, and the dialog it creates is stored as
        // incorrectSoundDialog.
        View audioReportContentView = audioReportInflater.inflate(2131623999, null);
        soundDropdown = audioReportContentView.findViewById(R.id.narrow_text_dropdown);
        audioToggleButton = audioReportContentView.findViewById(R.id.audio_toggle_button);
        // The toggle gets both a click listener and a state listener. selectSoundEvent stops its
        // recording before loading a new clip.
        audioToggleButton.setOnClickListener(new ClickListener2(this, 0));
        audioToggleButton.setStateListener(new SwitchingConsumer(this, 10));

        // Both report builders get the same body and log names and the same userEmail, and each
        // takes its screenshot context from this activity.
        FeedbackDialog audioFeedbackDialogBuilder = new FeedbackDialog(this);
        audioFeedbackDialogBuilder.bodyFileName =
                "com.google.audio.hearing.visualization.accessibility.dolphin.USER_INITIATED_FEEDBACK_REPORT_WITH_AUDIO_CLIP";
        audioFeedbackDialogBuilder.logFileName =
                "com.google.audio.hearing.visualization.accessibility.dolphin.USER_INITIATED_FEEDBACK_REPORT";
        audioFeedbackDialogBuilder.setReportView(audioReportContentView);
        audioFeedbackDialogBuilder.setCancelListener(new CancelListener(this, 0));
        audioFeedbackDialogBuilder.userEmail = "dolphin_feedback";
        audioFeedbackDialogBuilder.screenshot = FeedbackContexts.from(this);
        this.audioReportBuilder = audioFeedbackDialogBuilder;
        incorrectSoundDialog = Optional.of(this.audioReportBuilder.create());

        // Initialize correct sound report dialog.
        LayoutInflater reportInflater = getLayoutInflater();
        // This view, with the audio-check switch and the option dropdown, goes to reportBuilder,
        // whose created dialog becomes correctSoundDialog.
        View reportContentView = reportInflater.inflate(2131623996, null);
        audioCheckSwitch = reportContentView.findViewById(R.id.audio_check);
        incorrectSoundDropdown = reportContentView.findViewById(R.id.narrow_text_dropdown);

        FeedbackDialog feedbackBuilder = new FeedbackDialog(this);
        feedbackBuilder.bodyFileName =
                "com.google.audio.hearing.visualization.accessibility.dolphin.USER_INITIATED_FEEDBACK_REPORT_WITH_AUDIO_CLIP";
        feedbackBuilder.logFileName =
                "com.google.audio.hearing.visualization.accessibility.dolphin.USER_INITIATED_FEEDBACK_REPORT";
        feedbackBuilder.setReportView(reportContentView);
        feedbackBuilder.setCancelListener(new CancelListener(this, 3));
        feedbackBuilder.userEmail = "dolphin_feedback";
        feedbackBuilder.screenshot = FeedbackContexts.from(this);
        this.reportBuilder = feedbackBuilder;
        correctSoundDialog = Optional.of(this.reportBuilder.create());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the observe in onCreate, then undoes the bindService call from onCreate.
        viewModel.chips.removeObserver(viewModelObserver);
        unbindService(this);
    }

    @Override
    public void onBackPressed() {
        // Replaces default back handling so that every open dialog is dismissed before the
        // activity finishes.
        dismissDialogsAndFinish();
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // With a null bundle, nothing below runs, including super.onRestoreInstanceState.
        if (savedInstanceState == null) {
            // No state to restore.
            return;
        }

        super.onRestoreInstanceState(savedInstanceState);
        // Values read here are pushed into the intent's extras, because showFeedbackDialog and
        // refreshSoundOptions read the intent rather than the bundle.
        audioCheckSwitch.setChecked(savedInstanceState.getBoolean(EXTRA_KEY_AUDIO_CHECK_STATE, true));
        int selectedTrueSoundEventIndex = savedInstanceState.getInt(EXTRA_KEY_SELECTED_SOUND_EVENT_INDEX, -1);
        // A negative index, including the -1 default for a missing key, leaves the intent extra
        // unset. refreshSoundOptions then preselects nothing.
        if (selectedTrueSoundEventIndex >= 0) {
            getIntent().putExtra(EXTRA_KEY_SELECTED_SOUND_EVENT_INDEX, selectedTrueSoundEventIndex);
        }

        // Check if the correct sound dialog is showing.
        getIntent().putExtra(EXTRA_KEY_DIALOG_FOR_CORRECT_FEEDBACK,
                savedInstanceState.getBoolean(EXTRA_KEY_DIALOG_FOR_CORRECT_FEEDBACK, false));
        // The title id is only overwritten when it was saved, so otherwise the field keeps its
        // initial resource id.
        if (savedInstanceState.containsKey(EXTRA_KEY_CORRECT_DIALOG_TITLE)) {
            correctDialogTitle = savedInstanceState.getInt(EXTRA_KEY_CORRECT_DIALOG_TITLE);
        }

        // Check if the incorrect sound dialog is showing.
        getIntent().putExtra(EXTRA_KEY_DIALOG_FOR_INCORRECT_FEEDBACK,
                savedInstanceState.getBoolean(EXTRA_KEY_DIALOG_FOR_INCORRECT_FEEDBACK, false));

        // Re-set the selected incorrect sound index.
        selectedIncorrectSoundIndex = savedInstanceState.getInt(EXTRA_KEY_SELECTED_INCORRECT_SOUND_EVENT_INDEX, -1);
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Mirrors onRestoreInstanceState: each key written here is read back there, with its own
        // default when missing.
        savedInstanceState.putBoolean(EXTRA_KEY_AUDIO_CHECK_STATE, audioCheckSwitch.isChecked());
        // Stores the position of the key in the current soundKeys. With keys ["a", "b",
        // "NONE_OF_THE_ABOVE"] and key "b", the saved index is 1; if the key is not in the list,
        // indexOf gives -1, which restore ignores.
        selectedSoundKey.ifPresent(object ->
                savedInstanceState.putInt(
                        EXTRA_KEY_SELECTED_SOUND_EVENT_INDEX,
                        soundKeys.indexOf((String) object)));

        // Save the state of the correct sound dialog.
        savedInstanceState.putBoolean(EXTRA_KEY_DIALOG_FOR_CORRECT_FEEDBACK,
                correctSoundDialog.isPresent() && ((AlertDialog) correctSoundDialog.get()).isShowing());
        // This is true after onCreate, so the title id is always written.
        if (correctSoundDialog.isPresent()) {
            savedInstanceState.putInt(EXTRA_KEY_CORRECT_DIALOG_TITLE, correctDialogTitle);
        }

        // Save the state of the incorrect sound dialog.
        savedInstanceState.putBoolean(EXTRA_KEY_DIALOG_FOR_INCORRECT_FEEDBACK,
                incorrectSoundDialog.isPresent() && ((AlertDialog) incorrectSoundDialog.get()).isShowing());

        // Save the selected incorrect sound event index as well
        savedInstanceState.putInt(EXTRA_KEY_SELECTED_INCORRECT_SOUND_EVENT_INDEX, selectedIncorrectSoundIndex);
    }

    @Override
    public void onServiceConnected(ComponentName name, IBinder service) {
        // With a null binder, recordingService stays null and no dialog is shown by this callback.
        if (service == null) {
            return;
        }
        recordingService = (ServiceBinder) service;
        // With a sound event id in the intent, the dialog waits for the search result through
        // dataObserver. Otherwise the start dialog opens at once with no recording.
        if (hasRecordingSoundEventId()) {
            String recordingSoundEventId = getIntent().getStringExtra(EXTRA_KEY_SOUND_EVENT_ID);
            SearchViewModel mSearchViewModel = ServiceLocator.get(SearchViewModel.class);
            // Replaces the initial null-valued LiveData. From here on, isCurrentRecordingSound
            // compares against the recording this search produces.
            recordingLiveData = mSearchViewModel.search(recordingSoundEventId);
            recordingLiveData.observe(this, dataObserver);
        } else {
            // If no has recording SoundEventId, just show feedback dialog.
            logger.atWarning().withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinFeedbackDialogActivity", "onServiceConnected", 475, "DolphinFeedbackDialogActivity.java").log("Failed to load recording data, data not saved.");
            showFeedbackDialog(Optional.empty());
        }
    }

    @Override
    public void onServiceDisconnected(ComponentName name) {}

    /**
     * Several registry keys can map to the same event value, so distinct() removes repeats, using
     * equals, before the options are built.
     */
    private static ImmutableList getDistinctSoundEvents() {
        return (ImmutableList)
                        SoundEventRegistry.getSoundEvents().values().stream()
                .distinct()
                .collect(ImmutableList.toImmutableList());
    }

    /**
     * Field initializers run during construction, before onCreate, so both observers exist when
     * onCreate and onServiceConnected register them.
     */
    private final Observer viewModelObserver =
            new ChangeObserver(this, 5);

    private final Observer dataObserver =
            new ChangeObserver2(this, 0);

    /** Adds information of a CustomSound to the feedback data. */
    private final void addCustomSoundFeedbackData(
            String featureName, ScribeConfigMessage customSoundData) {
        // Builds the path from the app's files directory plus the recording file name. For
        // example, files dir "/x/files" and name "c.wav" give "/x/files/c.wav".
        String customSoundPath =
                this.getFilesDir().toString() + File.separator + customSoundData.recordingFileName;
        // try-with-resources closes the stream in every case. An IOException, including a missing
        // file, is only logged, and no attachment is added.
        try (InputStream is = new FileInputStream(customSoundPath)) {
            this.reportBuilder.addAttachment(featureName, ByteStreams.toByteArray(is));
        } catch (IOException e) {
            logger.atWarning().withCause(e).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinFeedbackDialogActivity", "addCustomSoundFeedbackData", 827, "DolphinFeedbackDialogActivity.java").log("Failed to add custom sound recording data.");
        }
    }

    /** Updates sound options from the defaults and the available custom sounds. */
    private final void refreshSoundOptions() {
        // Both lists are cleared together and always get entries in pairs, so they keep the same
        // length and order.
        soundLabels.clear();
        soundKeys.clear();

        // The custom sounds come from the bound service's model, so this needs recordingService to
        // be connected.
        List customSounds = (List) recordingService.getModel().getValue();
        int i;

        // Display every custom sound except the one that triggered this feedback dialog.
        for (i = 0; i < customSounds.size(); i++) {
            // A custom sound is keyed by its labelName and shown by its summary. It is left out
            // when its key matches the recording's soundEventId.
            if (!isCurrentRecordingSound(((ScribeConfigMessage) customSounds.get(i)).labelName)) {
                soundLabels.add(((ScribeConfigMessage) customSounds.get(i)).summary);
                soundKeys.add(((ScribeConfigMessage) customSounds.get(i)).labelName);
            }
        }

        // Display every predefined sound except the one that triggered this feedback dialog and
        // the one already picked from a saved recording.
        ImmutableList defaultSounds = getDistinctSoundEvents();
        // A predefined sound is left out when it matches the current recording's id or the id
        // chosen through selectSoundEvent. With 3 distinct events, one of them equal to
        // selectedSoundId, 2 are added.
        for (i = 0; i < defaultSounds.size(); i++) {
            if (!isCurrentRecordingSound(((EventInfo) defaultSounds.get(i)).id)
                    && (!selectedSoundId.isPresent()
                            || !(selectedSoundId.get()).equals(((EventInfo) defaultSounds.get(i)).id))) {
                soundLabels.add(getString(((EventInfo) defaultSounds.get(i)).nameResId));
                soundKeys.add((String) ((EventInfo) defaultSounds.get(i)).id);
            }
        }

        // For the last one of the options, user can also pick none of the above.
        soundLabels.add(getString(2131952095));
        // This entry is always added last. With 1 custom and 2 predefined options kept, it sits at
        // index 3 of 4.
        soundKeys.add("NONE_OF_THE_ABOVE");

        // Set default selected sound from extra on the dialog activity.
        if (getIntent().hasExtra(EXTRA_KEY_SELECTED_SOUND_EVENT_INDEX)) {
            // The restored index is looked up in the lists just rebuilt, so it must fall within
            // their new size, from 0 to soundKeys.size() - 1.
            incorrectSoundDropdown.setText(
                    (CharSequence) soundLabels.get(
                            getIntent().getExtras().getInt(EXTRA_KEY_SELECTED_SOUND_EVENT_INDEX)));
            selectedSoundKey =
                    Optional.of(
                            (String) soundKeys.get(
                                    getIntent().getExtras().getInt(EXTRA_KEY_SELECTED_SOUND_EVENT_INDEX)));
        }
        // The dropdown gets the labels in the same order as soundKeys, so a picked position maps
        // to the key at that index.
        incorrectSoundDropdown.setSimpleItems((String[]) soundLabels.toArray(new String[soundLabels.size()]));
        incorrectSoundDropdown.setOnItemClickListener(new ItemClickHandler(this, 2, null));
    }

    private final void updateFeedbackRecording(Optional recordingData) {
        // With a saved recording, its audio and headers are attached; without one, the fallback
        // WavLogger audio is attached under the same "RECORDING" key.
        if (recordingData.isPresent()) {
            addRecordingFeedbackData((RecordingData) recordingData.get());
        } else {
            reportBuilder.addAttachment("RECORDING", WavRecordings.toBytes(feedbackSettings));
        }
        // Runs after the attachment step so the option lists reflect the current recording and any
        // selected sound.
        refreshSoundOptions();
    }

    private final boolean isCurrentRecordingSound(String soundKey) {
        // Returns false while no recording has loaded. Otherwise it compares the given key with
        // the recording's soundEventId.
        return recordingLiveData.getValue() != null
                && ((RecordingData) recordingLiveData.getValue()).soundEventId.equals(soundKey);
    }

    /** Add related information to the FeedbackDialog. */
    private final void addRecordingFeedbackData(RecordingData recording) {
        FeedbackDialog feedback = reportBuilder;
        // Audio goes in as an attachment, while the save time and detected name go in as headers.
        // Each addHeader call passes a string.
        feedback.addAttachment("RECORDING", (byte[]) recording.audioData);
        feedback.addHeader("RECORDING_TIME", recording.savedTime.toString());
        feedback.addHeader("DETECTED_SOUND_NAME", recording.soundEventName);
        // When the detected sound is a custom sound, its own stored clip is attached as well.
        Optional customSoundData = findCustomSound((String) recording.soundEventId);
        if (customSoundData.isPresent()) {
            addCustomSoundFeedbackData(
                    "DETECTED_SOUND_CUSTOM_SOUND_RECORDING", (ScribeConfigMessage) customSoundData.get());
        }
    }

    /** Creates view with an icon and specified title text for an AlertDialog. */
    public final View createTitleView(int titleResId) {
        // Inflates the shared title layout and sets its text from a string resource, so each
        // dialog title comes from a resource id.
        View titleView = View.inflate(this, 2131623997, null);
        TextView titleTextView = titleView.findViewById(R.id.dialog_title_text);
        titleTextView.setText(titleResId);
        return titleView;
    }

    /** Returns an Optional of ScribeConfigMessage of a list that matches soundEventId. */
    public final Optional findCustomSound(String soundEventId) {
        // Returns the first custom sound that passes the filter, or an empty Optional if none do.
        // It reads the service model, so it needs a connection.
        return ((List) recordingService.getModel().getValue()).stream()
                .filter(new SoundEventFilter(soundEventId, 16))
                .findFirst();
    }

    /** Make sure all related dialogs are destroyed before finished. */
    public final void dismissDialogsAndFinish() {
        // Each dialog is dismissed only if present. finish then ends the activity, and the zero
        // transition arguments turn off the exit animation.
        if (feedbackDialog.isPresent()) {
            ((AppCompatDialog) feedbackDialog.get()).dismiss();
        }
        if (correctSoundDialog.isPresent()) {
            ((AppCompatDialog) correctSoundDialog.get()).dismiss();
        }
        if (incorrectSoundDialog.isPresent()) {
            ((AppCompatDialog) incorrectSoundDialog.get()).dismiss();
        }
        finish();
        // Disables the window transition animation.
        overridePendingTransition(0, 0);
    }

    public final void selectSoundEvent(
            ImmutableList soundEventLut, int pos) {
        // Records both the chosen id and its position. The id feeds refreshSoundOptions, and the
        // position is saved across recreation.
        selectedSoundId = Optional.of(((SoundEventItem) soundEventLut.get(pos)).getSoundId());
        selectedIncorrectSoundIndex = pos;
        // Stops any recording on the toggle before the new clip is looked up.
        audioToggleButton.stopRecording();

        SearchViewModel mSearchViewModel = ServiceLocator.get(SearchViewModel.class);
        // Searches by the item's recording id, not its sound id. DataChangeObserver gets both this
        // activity and the LiveData it observes.
        LiveData soundRecording =
                mSearchViewModel.search(((SoundEventItem) soundEventLut.get(pos)).getRecordingId());
        soundRecording.observe(this, new DataChangeObserver(this, soundRecording, 1));
        // Rebuilds the options now so the newly chosen id is dropped from the predefined list.
        refreshSoundOptions();
    }

    public final void showFeedbackDialog(Optional recordingData) {
        // Both action listeners capture recordingData, so the choice made later in the start
        // dialog works on the same recording.
        sendButton.setOnClickListener(new ActionClickListener(this, recordingData, 15));

        // Only offer the secondary button while the service is detecting.
        if ((recordingService != null) && recordingService.isDetecting()) {
            // The secondary button only gets a listener when the service is connected and
            // detecting. Otherwise it is removed from the layout with GONE.
            secondaryButton.setOnClickListener(new ActionClickListener(this, recordingData, 16));
        } else {
            secondaryButton.setVisibility(View.GONE);
        }
        cancelButton.setOnClickListener(new ClickListener2(this, 3));

        // Check if there is a saved state for an incorrect or correct sound dialog after
        // an orientation change, and display the dialog before having the user select a
        // sound event.
        if (getIntent().getBooleanExtra(EXTRA_KEY_DIALOG_FOR_INCORRECT_FEEDBACK, false)) {
            // On a recreated activity, the saved dialog flags take priority: the incorrect-sound
            // dialog is checked first, then the correct-sound dialog, and only with neither does
            // the start dialog open.
            if (recordingData.isPresent()) {
                addRecordingFeedbackData((RecordingData) recordingData.get());
            } else {
                reportBuilder.addAttachment("RECORDING", WavRecordings.toBytes(feedbackSettings));
            }
            showIncorrectSoundDialog(recordingData);
        } else if (getIntent().getBooleanExtra(EXTRA_KEY_DIALOG_FOR_CORRECT_FEEDBACK, false)) {
            if (recordingData.isPresent()) {
                addRecordingFeedbackData((RecordingData) recordingData.get());
            } else {
                reportBuilder.addAttachment("RECORDING", WavRecordings.toBytes(feedbackSettings));
            }
            showCorrectSoundDialog(recordingData);
        } else {
            // The start dialog gets its custom title each time it is shown.
            feedbackDialog.ifPresent(
                    (dialog) -> {
                        AlertDialog alertDialog = (AlertDialog) dialog;
                        alertDialog.setCustomTitle(createTitleView(2131951999));
                        alertDialog.show();
                    });
        }
    }

    /** Shows sound truth options. */
    public final void showIncorrectSoundDialog(Optional recordingData) {
        // The title and both buttons are set before each show. The positive button's listener
        // captures recordingData.
        incorrectSoundDialog.ifPresent(
                (dialog) -> {
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    alertDialog.setCustomTitle(createTitleView(2131951992));
                    alertDialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            getString(2131951946),
                            new DialogClickListener(this, recordingData, 0));
                    alertDialog.setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            getString(2131951733),
                            new DialogClickHandler(this, 5));
                });
        // Attaches audio and fills the option lists before the dialog appears, so the lists are in
        // place when it is shown.
        updateFeedbackRecording(recordingData);
        // The start dialog is dismissed first, so only one of the flow's dialogs is on screen.
        feedbackDialog.ifPresent(dialog -> ((AppCompatDialog) dialog).dismiss());
        incorrectSoundDialog.ifPresent(dialog -> ((Dialog) dialog).show());
    }

    /** Shows sound confirmation question. */
    public final void showCorrectSoundDialog(Optional recordingData) {
        // Uses correctDialogTitle, so a title restored from the bundle is shown again after
        // recreation.
        correctSoundDialog.ifPresent(
                (dialog) -> {
                    AlertDialog alertDialog = (AlertDialog) dialog;
                    alertDialog.setCustomTitle(createTitleView(correctDialogTitle));
                    alertDialog.setButton(
                            DialogInterface.BUTTON_POSITIVE,
                            getString(2131951946),
                            new DialogClickHandler(this, 3));
                    alertDialog.setButton(
                            DialogInterface.BUTTON_NEGATIVE,
                            getString(2131951733),
                            new DialogClickHandler(this, 4));
                });

        // Same order as the incorrect-sound path: attach audio and refresh options, dismiss the
        // other two dialogs, then show this one.
        updateFeedbackRecording(recordingData);
        feedbackDialog.ifPresent(dialog -> ((AppCompatDialog) dialog).dismiss());
        incorrectSoundDialog.ifPresent(dialog -> ((AppCompatDialog) dialog).dismiss());
        correctSoundDialog.ifPresent(dialog -> ((Dialog) dialog).show());
    }

    /** Adds the selected sound to the feedback data and sends it. */
    public final void submitFeedback() {
        // The checks run in order: first "NONE_OF_THE_ABOVE", then a custom sound found by key,
        // then the predefined events. With no key at all, the header is "NOT_SELECTED".
        if (selectedSoundKey.isPresent()) {
            // The lookup runs for every present key, even "NONE_OF_THE_ABOVE", so it needs
            // recordingService to be connected.
            Optional customSoundData = findCustomSound((String) selectedSoundKey.get());

            if (((String) selectedSoundKey.get()).equals("NONE_OF_THE_ABOVE")) {
                reportBuilder.addHeader("SELECTED_SOUND_NAME", "NONE_OF_THE_ABOVE");
            } else if (customSoundData.isPresent()) {
                // A custom choice is reported by its summary, and its stored clip is attached
                // under a separate key from the detected sound's clip.
                reportBuilder.addHeader(
                        "SELECTED_SOUND_NAME", ((ScribeConfigMessage) customSoundData.get()).summary);
                addCustomSoundFeedbackData(
                        "SELECTED_SOUND_CUSTOM_SOUND_RECORDING",
                        (ScribeConfigMessage) customSoundData.get());
            } else {
                // Anything else is taken as a predefined event and handled by the filter, mapper
                // and consumer on the distinct event list.
                getDistinctSoundEvents().stream()
                        .filter(new SoundEventFilter(this, 17))
                        .map(new SoundEventMapper(15))
                        .forEach(new SwitchingConsumer(this, 11));
            }
        } else {
            reportBuilder.addHeader("SELECTED_SOUND_NAME", "NOT_SELECTED");
        }
        // Sends with the switch's current state, and only after all headers and attachments above
        // have been added.
        reportBuilder.sendReport(audioCheckSwitch.isChecked());
        reportBuilder.userEmail = "dolphin_feedback";
        // Sending ends the flow: all dialogs are dismissed and the activity finishes.
        dismissDialogsAndFinish();
    }

    public void toggleSwitch(View view) {
        // Looks up the switch under the given view; if it is not there, nothing happens and
        // nothing is logged.
        MaterialSwitch mSwitch = view.findViewById(R.id.audio_check);
        if (mSwitch != null) {
            // performClick flips the switch first, so isChecked gives the new state: code 19 is
            // logged when it is now on, and 20 when it is off.
            mSwitch.performClick();
            // Tracking audio_check switch.
            UsageTracker.getInstance().logCode(mSwitch.isChecked() ? 19 : 20);
        }
    }

    public final boolean hasRecordingSoundEventId() {
        // Checks for a null intent first, so this is false, not an exception, when there is no
        // intent.
        return getIntent() != null && getIntent().hasExtra(EXTRA_KEY_SOUND_EVENT_ID);
    }

    private final void logFeedbackFrom() {
        Intent intent = getIntent();
        // A missing intent or a missing "feedback_from" extra skips logging without error.
        if (intent == null || !intent.hasExtra("feedback_from")) {
            return;
        }
        try {
            AsyncServiceClient userLogger = UsageTracker.getInstance();
            String s = intent.getStringExtra("feedback_from");

            // Possible values: NOTIFICATION_ACTIVE, NOTIFICATION_EVENT, MAIN_ACTION_BAR_MENU,
            // PLAY_SOUND_DIALOG, SETTINGS
            int source = -1;
            // Each case value is the String hashCode of the name it compares, and equals guards
            // against hash collisions. For example, "NOTIFICATION_EVENT" gives source 3.
            switch (s.hashCode()) {
                case -2077709277:
                    if (s.equals("SETTINGS")) {
                        source = 5;
                    }
                    break;
                case -889429106:
                    if (s.equals("MAIN_ACTION_BAR_MENU")) {
                        source = 1;
                    }
                    break;
                case 1177465382:
                    if (s.equals("NOTIFICATION_EVENT")) {
                        source = 3;
                    }
                    break;
                case 1906884035:
                    if (s.equals("PLAY_SOUND_DIALOG")) {
                        source = 4;
                    }
                    break;
                case 2010067162:
                    if (s.equals("NOTIFICATION_ACTIVE")) {
                        source = 2;
                    }
                    break;
                default:
                    break;
            }
            // An unmatched value leaves source at -1. The thrown exception is caught just below
            // and logged, so nothing is enqueued.
            if (source == -1) {
                throw new IllegalArgumentException();
            }
            // Queues the source code with the UsageTracker instance; the second argument is always
            // 2 here.
            userLogger.enqueueRequest(new IntAction(source, 2));
        } catch (IllegalArgumentException e) {
            logger.atSevere().withCause(e).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/feedback/DolphinFeedbackDialogActivity", "logFeedbackFrom", 892, "DolphinFeedbackDialogActivity.java").log("Failed to get start feedback from.");
        }
    }
}
