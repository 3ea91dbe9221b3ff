/*
 * Main timeline screen, with a timeline view of sound events, arrow buttons animated back and
 * forth, a go button, and actions to play the selected recording or start feedback for it.
 * onCreate records the launch source for analytics and may redirect and finish. It then wires the
 * toolbar, the timeline's LiveData observers and view model, binds the recording service and
 * starts the arrow animations. onNewIntent, also run for the first launch intent, sets the
 * analytics entry point and centers the timeline on a notification's trigger time.
 * selectedRecording feeds both the feedback and play-sound launches, and onDestroy undoes the
 * listeners, binding and animations.
 */
package com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.SharedPreferences;
import android.os.Bundle;
import androidx.appcompat.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.model.TimelineViewModel;

import java.time.Duration;
import java.time.LocalDateTime;
import java.util.Optional;

import androidx.lifecycle.Observer;
import androidx.preference.PreferenceManager;
import unnamed.TextStyleUtils;
import unnamed.IntentFactory;
import unnamed.PendingIntents;
import androidx.appcompat.app.ActionBar;
import unnamed.TouchAction;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import unnamed.NamedEntryPoint;
import unnamed.DefaultEntryPoint;
import unnamed.Analytics;
import unnamed.LaunchSource;
import unnamed.ServiceBinder;
import unnamed.TimelineObserver;
import unnamed.TimelineServiceConnection;
import unnamed.ClickAction;
import unnamed.TimelineTask;
import unnamed.RecordingClickAction;
import unnamed.TimelineStateListener;
import unnamed.SoundEventItem;
import unnamed.RedirectHelper;
import com.google.common.flogger.GoogleLogger;
import unnamed.TimelineListener;
import androidx.appcompat.app.ActionBar;

public class TimelineActivity extends AppCompatActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
    private static final GoogleLogger logger = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineActivity");
    public static final int DEFAULT_FLAGS = 0;
    /**
     * Length of one leg of the arrow animation; with reverse repeat, a full out-and-back cycle
     * takes 1000 ms.
     */
    private static final Duration animationDuration = java.time.Duration.ofMillis(500);

    /**
     * Observes timelineView.selectedItem, while centerLineObserver below observes its
     * selectedFlag; both are attached in onCreate with this activity as owner.
     */
    final Observer timelineObserver = new TimelineObserver(this, 3);
    final Observer centerLineObserver = new TimelineObserver(this, 4);
    public TimelineViewModel viewModel;
    public TimelineView timelineView;
    public ImageView soundIcon;
    public TextView soundNameText;
    public TextView timeText;
    public Button goButton;
    public Button startFeedbackButton;
    public Button playSoundButton;
    public ImageButton leftArrowButton;
    public ImageButton rightArrowButton;
    private ObjectAnimator leftAnimator;
    private ObjectAnimator rightAnimator;
    /**
     * Copied from timelineView.live at the end of onCreate.
     */
    public boolean liveMode;
    public AlertDialog dialog;
    public ServiceBinder recordingService;
    public TimelineStateListener soundEventListener;
    /**
     * Set in onNewIntent when the intent asks to enable the sound alerts service; nothing here
     * clears it, so it stays set for later intents.
     */
    public Optional soundAlertAction = Optional.empty();
    public boolean feedbackEnabled;
    public boolean feedbackShown;
    /**
     * Bound in onCreate and unbound in onDestroy.
     */
    private final ServiceConnection serviceConnection = new TimelineServiceConnection(this, 3);
    /**
     * Read by startFeedbackDialog, where empty means no event id is sent, and by
     * startPlaySoundDialog, which requires it to be present.
     */
    public Optional selectedRecording = Optional.empty();
    public Optional pendingSound = Optional.empty();
    public Optional pendingTime = Optional.empty();
    /**
     * Installed as the timeline view's live-state listener in onCreate and detached in onDestroy.
     */
    private final TimelineListener gestureListener = new TimelineListener(this);

    /**
     * A launch from the launcher simply finishes, while any other launch gets the default back
     * handling. getIntent still returns the creating intent here because onNewIntent never calls
     * setIntent.
     */
    @Override
    public final void onBackPressed() {
        if (this.getIntent().hasCategory("android.intent.category.LAUNCHER")) {
            this.finish();
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        // Resolved and set before super.onCreate so the first inflation uses it; later changes
        // arrive through onSharedPreferenceChanged.
        this.getDelegate().setLocalNightMode(TextStyleUtils.resolveNightMode(this));
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.dolphin_visualizer_activity);
        // Register for SharedPreferences changes.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).registerOnSharedPreferenceChangeListener(this);

        // The launch source is chosen in this order: launcher category, then an explicit from
        // extra, then the shortcut-and-others fallback. A null intent leaves the source unset.
        final Intent intent = this.getIntent();
        if (intent != null) {
            if (intent.hasCategory("android.intent.category.LAUNCHER")) {
                Analytics.get().setLaunchSource(LaunchSource.APP_ICON);
            } else if (intent.hasExtra("from")) {
                final LaunchSource source = (LaunchSource) intent.getSerializableExtra("from");
                Analytics.get().setLaunchSource(source);
            } else {
                Analytics.get().setLaunchSource(LaunchSource.A11Y_SHORTCUT_AND_OTHERS);
            }
        }
        // The launch type follows the source: launcher gives 3, a from extra of ordinal 0 gives 1
        // and ordinal 1 gives 2, and any other ordinal or no extra gives 5. For example, an intent
        // with no category and no extra is recorded as 5 before redirecting.
        if (RedirectHelper.shouldRedirect(this.getApplicationContext())) {
            final Intent intent2 = this.getIntent();
            if (intent2 != null) {
                if (intent2.hasCategory("android.intent.category.LAUNCHER")) {
                    Analytics.get().setLaunchType(3);
                } else if (intent2.hasExtra("from")) {
                    final LaunchSource source2 = (LaunchSource) intent2.getSerializableExtra("from");
                    switch (source2.ordinal()) {
                        case 0: {
                            Analytics.get().setLaunchType(1);
                            break;
                        }
                        case 1: {
                            Analytics.get().setLaunchType(2);
                            break;
                        }
                        default: {
                            Analytics.get().setLaunchType(5);
                            break;
                        }
                    }
                } else {
                    Analytics.get().setLaunchType(5);
                }
            }
            RedirectHelper.redirect(this);
            // finish does not end onCreate, so all the setup below still runs; onDestroy relies on
            // it when it unbinds the connection and cancels the animators.
            this.finish();
            this.overridePendingTransition(0, 0);
        }

        this.soundEventListener = new TimelineStateListener(this);

        final Toolbar toolbar = this.findViewById(R.id.toolbar);
        toolbar.setTitle(this.getString(R.string.main_activity_name));
        this.setSupportActionBar(toolbar);

        // No home or up affordance is shown, so the toolbar carries only the title and the options
        // menu.
        final ActionBar actionBar = this.getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);

        this.timelineView = this.findViewById(R.id.timeline_view);
        // The view's LiveData fields are observed with this activity as owner, and the view itself
        // is added as a lifecycle observer so it follows the activity's lifecycle.
        this.timelineView.selectedItem.observe(this, timelineObserver);
        this.timelineView.selectedFlag.observe(this, centerLineObserver);
        this.getLifecycle().addObserver(this.timelineView);

        // Created directly rather than through a ViewModelProvider, so it is rebuilt on every
        // onCreate; the timeline view is handed the same instance.
        this.viewModel = new TimelineViewModel(this);
        this.viewModel.entries.observe(this, new TimelineObserver(this, 5));
        this.timelineView.viewModel = this.viewModel;

        this.goButton = this.findViewById(R.id.timeline_go_button);
        this.goButton.setOnClickListener(new ClickAction(this, 20));
        // On a fresh start the launch intent is processed as if newly delivered, which can center
        // the timeline. On recreation only the saved center time is restored, and it exists only
        // if the view was not live. timelineView must already be assigned here because onNewIntent
        // uses it.
        if (savedInstanceState == null) {
            this.onNewIntent(this.getIntent());
        } else if (savedInstanceState.containsKey("time_of_middle_line")) {
            this.timelineView.setCenterTime((LocalDateTime) savedInstanceState.getSerializable("time_of_middle_line"));
        }

        // The service is bound only after onNewIntent has run, so that first call cannot rely on
        // the connection.
        bindService(IntentFactory.serviceIntent(this), this.serviceConnection, Context.BIND_AUTO_CREATE);
        this.soundIcon = this.findViewById(R.id.visualizer_sound_icon);
        this.soundNameText = this.findViewById(R.id.visualizer_sound_name);
        this.timeText = this.findViewById(R.id.visualizer_time);
        this.startFeedbackButton = this.findViewById(R.id.visualizer_start_feedback);
        this.startFeedbackButton.setOnClickListener(new RecordingClickAction(this, 1));
        this.playSoundButton = this.findViewById(R.id.visualizer_play_sound);
        this.playSoundButton.setOnClickListener(new RecordingClickAction(this, 0));
        this.leftArrowButton = this.findViewById(R.id.indicator_arrow_left);
        this.leftArrowButton.setOnClickListener(new ClickAction(this, 18));
        this.rightArrowButton = this.findViewById(R.id.indicator_arrow_right);
        this.rightArrowButton.setOnClickListener(new ClickAction(this, 19));

        // The left arrow moves on X from one round-button size to its rest position, and the right
        // arrow moves from rest outward by the same distance. With infinite reverse repeat, each
        // travels 500 ms in each direction, as mirror images of each other.
        leftAnimator = ObjectAnimator
                .ofFloat(this.leftArrowButton, View.TRANSLATION_X, this.getResources().getDimension(R.dimen.round_button_size), 0.0f)
                .setDuration(animationDuration.toMillis());
        leftAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        leftAnimator.setRepeatCount(ValueAnimator.INFINITE);
        leftAnimator.setRepeatMode(ValueAnimator.REVERSE);
        leftAnimator.start();

        rightAnimator = ObjectAnimator
                .ofFloat(this.rightArrowButton, View.TRANSLATION_X, 0.0f, this.getResources().getDimension(R.dimen.round_button_size))
                .setDuration(animationDuration.toMillis());
        rightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        rightAnimator.setRepeatCount(ValueAnimator.INFINITE);
        rightAnimator.setRepeatMode(ValueAnimator.REVERSE);
        rightAnimator.start();

        this.timelineView.liveStateListener = gestureListener;
        this.liveMode = this.timelineView.live;
        // Touches on the go layout are handled by their own action, apart from the go button's
        // click listener.
        this.findViewById(R.id.timeline_go_layout).setOnTouchListener(new TouchAction(this, 2));
    }

    /**
     * The feedback item is made visible whatever its state in the menu resource, and returning
     * true lets the menu be shown.
     */
    @Override
    public final boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);
        this.getMenuInflater().inflate(R.menu.rateus, menu);
        final MenuItem item = menu.findItem(R.id.action_feedback);
        item.setVisible(true);
        return true;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Skipped while recordingService is null. Otherwise soundEventListener is detached both
        // through the binder's unregisterListener and by removing it from the service's listener
        // collection directly.
        if (this.recordingService != null) {
            this.recordingService.unregisterListener(this.soundEventListener);
            this.recordingService.service.listeners.remove(this.soundEventListener);
        }
        if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
        this.unbindService(this.serviceConnection);
        // The animators repeat forever, so they are cancelled to stop updating the arrow buttons
        // once the activity is gone.
        this.leftAnimator.cancel();
        this.rightAnimator.cancel();
        // Cleared so the timeline view no longer calls back into this destroyed activity.
        this.timelineView.liveStateListener = null;
        // Unregister since the activity is about to be closed.
        PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).unregisterOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final void onNewIntent(final Intent intent) {
        super.onNewIntent(intent);

        if (intent != null && intent.getExtras() != null && intent.getExtras().containsKey("sound_event_label_id")) {
            String soundEventName = intent.getExtras().getString("sound_event_name");
            Analytics.get().setEntryPoint(new NamedEntryPoint(soundEventName, 1));
        } else {
            Analytics.get().setEntryPoint(DefaultEntryPoint.INSTANCE);
        }

        // Check the states of Sound alerts service.
        if (intent == null) {
            GoogleLogger logger1 = logger;
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger1.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineActivity", "onNewIntent", 421, "TimelineActivity.java")).log("Intent is null when onNewIntent called.");
            return;
        }

        Bundle extras = intent.getExtras();
        if (extras == null) {
            GoogleLogger logger2 = logger;
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger2.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineActivity", "onNewIntent", 427, "TimelineActivity.java")).log("Bundle is null when onNewIntent called.");
            return;
        }

        // getBoolean defaults to false, so only an explicit true creates the alert action.
        if (extras.getBoolean("enable_sound_alerts_service")) {
            soundAlertAction = Optional.of(new TimelineTask(this, 0));
        }

        // Align to sound triggered time.
        LocalDateTime time = (LocalDateTime) extras.getSerializable("sound_notification_triggered_time");
        if (time == null) {
            GoogleLogger logger3 = logger;
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger3.atSevere()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineActivity", "onNewIntent", 445, "TimelineActivity.java")).log("Sound alert triggered time is null when onNewIntent called.");
            return;
        }

        // Centers the timeline on the trigger time and requests a redraw so the new position shows
        // at once.
        timelineView.setCenterTime(time);
        timelineView.invalidate();
    }

    @Override
    public final boolean onOptionsItemSelected(final MenuItem item) {
        if (item.getItemId() == R.id.action_settings) {
            try {
                final Intent intent = IntentFactory.explicitIntent(
                        "android.intent.action.MAIN",
                        this.getPackageName(),
                        "com.google.audio.hearing.visualization.accessibility.dolphin.ui.DolphinSettingsPreferenceActivity");
                // The same fixed flag combination is used by startPlaySoundDialog.
                intent.setFlags(872415232);
                // A cancelled send is only logged with its cause, and the method still falls
                // through to the default handling.
                PendingIntents.forActivity(this, 0, intent).send();
            } catch (PendingIntent.CanceledException e) {
                ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atWarning())
                        .withCause(e))
                        .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineActivity", "onOptionsItemSelected", 468, "TimelineActivity.java"))
                        .log("Exception while sending pending intent.");
            }
        } else if (item.getItemId() == R.id.action_feedback) {
            startFeedbackDialog();
        }
        // Both handled items still fall through to the default handling, and its result is
        // returned.
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Nothing is saved in live mode, so a recreated activity leaves the center time to the
        // view instead of pinning it to an old moment.
        if (!this.timelineView.live) {
            outState.putSerializable("time_of_middle_line", this.timelineView.getCenterTime());
        }
    }

    public final void startFeedbackDialog() {
        // With no selected recording the bundle is sent empty, so the feedback flow gets no event
        // id.
        Bundle bundle = new Bundle();
        if (selectedRecording.isPresent()) {
            bundle.putString("recording_sound_event_id", ((SoundEventItem) selectedRecording.get()).id());
        }

        try {
            IntentFactory.feedbackIntent(this.getApplicationContext(), bundle).send();
        } catch (PendingIntent.CanceledException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineActivity", "startFeedbackDialog", 696, "TimelineActivity.java")).log("Failed to start feedback.");
        }
    }

    // Listen to the current SharedPreferences changed.
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
        // Only the display setting triggers a night-mode update, and other keys are ignored.
        if (getString(R.string.preference_setting_display).equals(key)) {
            getDelegate().setLocalNightMode(TextStyleUtils.resolveNightMode(this));
        }
    }

    /**
     * The stored consent is read before anything is written, and a refusal stores false. Only a
     * change from not yet accepted to accepted posts TimelineTask 2 to the UI thread; every other
     * case dismisses a showing dialog. For example, stored false with accepted true runs the task,
     * while stored true with accepted true only dismisses.
     */
    public final void showFeedbackConsent(boolean accepted) {
        boolean isConsentAlreadyAccepted = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getBoolean(getString(R.string.key_feedback_consent_dialog_accepted), false);

        if (!accepted) {
            PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).edit().putBoolean(this.getString(R.string.key_feedback_consent_dialog_accepted), false).apply();
        }

        if (!isConsentAlreadyAccepted && accepted) {
            runOnUiThread(new TimelineTask(this, 2));
        } else if (this.dialog != null && this.dialog.isShowing()) {
            this.dialog.dismiss();
        }
    }

    /**
     * selectedRecording must be present, because get throws NoSuchElementException when it is
     * empty, before any intent is built.
     */
    public final void startPlaySoundDialog() {
        Bundle bundle = new Bundle();
        bundle.putString("recording_sound_event_id", ((SoundEventItem) selectedRecording.get()).id());
        bundle.putBoolean("enable_save_sound", isSoundSaveEnabled((SoundEventItem) selectedRecording.get()));
        try {
            Context applicationContext = getApplicationContext();
            Intent intent = IntentFactory.explicitIntent("android.intent.action.MAIN", applicationContext.getPackageName(), "com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinPlaySoundDialogActivity");
            intent.setFlags(872415232);
            intent.putExtras(bundle);
            // The event id's hashCode is the request code, so recordings whose ids hash
            // differently get separate PendingIntents, while repeating the same id reuses its
            // request code.
            PendingIntents.forActivity(applicationContext, bundle.getString("recording_sound_event_id", "").hashCode(), intent).send();
        } catch (PendingIntent.CanceledException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/TimelineActivity", "startPlaySoundDialog", 684, "TimelineActivity.java")).log("Failed to start play sound dialog.");
        }
    }

    /**
     * Requires recordingService to be non-null and asks it about this recording's id.
     */
    public final boolean isSoundSaveEnabled(SoundEventItem r) {
        return recordingService.canSaveSound(r.id());
    }
}
