/*
 * Runs one deferred UI action, chosen by the int given at construction, so a single Runnable class
 * can be posted to handlers or views for many owners. The target is cast according to that int:
 * kinds 0 to 2 expect a SmokeAlertCard, 3 and 4 a MainContextFragment, 5 a DimScreenController, 6
 * a LanguageMenuItemViewController, 7 to 18 a MainActivity, 19 an AudioTranscriptionController,
 * and any other value an ActivityHolder wrapping a MainActivity. A target of the wrong type for
 * its kind throws ClassCastException when run. The object holds no state beyond its two fields, so
 * one instance can be posted more than once.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity;

import java.util.Map;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.Fragment;
import androidx.activity.result.ActivityResultLauncher;
import androidx.appcompat.app.AlertDialog;

public final class DispatchRunnable2 implements Runnable {
    private final int kind;
    public final Object target;

    public DispatchRunnable2(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // Holds the visibility for the second language text in kind 6: 8 (gone), unless the first
        // language turns out to be inactive.
        int i = 8;
        switch (this.kind) {
            // Posted by SmokeAlertCard when animations are off. Ending the animation by hand stops
            // the alert and triggers the completion listener, just as a finished animation would.
            case 0:
                ((SmokeAlertCard) this.target).animationCallback.onAnimationEnd(((SmokeAlertCard) this.target).animatedIcon);
                return;
            case 1:
                // Posted on the card's hide handler only when accessibility is on. The alert
                // layout takes focus, then receives an accessibility action and sends an event.
                // stopAlert removes this step if it has not run yet.
                LinearLayout linearLayout = ((SmokeAlertCard) this.target).alertLayout;
                linearLayout.requestFocus();
                linearLayout.performAccessibilityAction(64, null);
                linearLayout.sendAccessibilityEvent(8);
                return;
            // The delayed alert step of the animated path: it posts the alarm notification,
            // vibrates and flashes. stopAlert cancels it if the alert ends before the delay
            // passes.
            case 2:
                ((SmokeAlertCard) this.target).recordShown();
                return;
            case 3:
                Fragment fragment = (Fragment) this.target;
                // Builds a dialog that cannot be cancelled, whose positive button uses
                // DialogActionListener kind 1. The dialog is stored on the fragment before its
                // show listener is attached and before it is shown, so the fragment can reach it
                // later.
                AlertDialog.Builder builder = AppUtils.createDialogBuilder(fragment.getContext());
                builder.setMessage(2131952061);
                builder.setCancelable(false);
                builder.setPositiveButton(2131952324, new DialogActionListener(1));
                AlertDialog dialog = builder.create();
                MainContextFragment mainContextFragment = (MainContextFragment) fragment;
                mainContextFragment.alertDialog = dialog;
                mainContextFragment.alertDialog.setOnShowListener(new DialogShowListener(fragment, 1));
                mainContextFragment.alertDialog.show();
                return;
            case 4:
                ((MainContextFragment) this.target).soundSwitch.setChecked(false);
                return;
            case 5:
                DimScreenController dimScreenController = (DimScreenController) this.target;
                // The dimmed flag is read when the runnable runs, not when it is posted, so the
                // latest dimmed state decides the brightness.
                if (dimScreenController.dimmed) {
                    dimScreenController.setBrightness(0.01f);
                    return;
                } else {
                    dimScreenController.setBrightness(-1.0f);
                    return;
                }
            case 6:
                LanguageMenuItemViewController languageMenuItemViewController = (LanguageMenuItemViewController) this.target;
                LanguagePreferencesManager languagePreferencesManager = languageMenuItemViewController.languageSettings;
                // The first language counts as active when the label of selected language 1 equals
                // the current locale tag.
                languageMenuItemViewController.firstLanguageActive = languagePreferencesManager.getSelectedLanguage(1).label.equals(languagePreferencesManager.localeTag);
                languageMenuItemViewController.firstLanguageText = (TextView) languageMenuItemViewController.bottomAppBar.findViewById(2131427976);
                languageMenuItemViewController.secondLanguageText = (TextView) languageMenuItemViewController.bottomAppBar.findViewById(2131428051);
                // Views are looked up from the bottom app bar before listeners and labels are
                // applied, so this step must run after that bar has been inflated.
                languageMenuItemViewController.menuItemView = languageMenuItemViewController.bottomAppBar.findViewById(2131427819);
                languageMenuItemViewController.menuItemView.setOnClickListener(new ClickListener2(languageMenuItemViewController, 11));
                languageMenuItemViewController.menuItemView.setOnLongClickListener(new ViewLongClickListener(languageMenuItemViewController, 1, null));
                languageMenuItemViewController.setEnabledAppearance();
                languageMenuItemViewController.menuItemView.setAccessibilityLiveRegion(0);
                languageMenuItemViewController.updateLabels();
                // Exactly one of the two language texts ends up visible: the first when it is
                // active, the second otherwise.
                languageMenuItemViewController.firstLanguageText.setVisibility(true != languageMenuItemViewController.firstLanguageActive ? 8 : 0);
                TextView textView = languageMenuItemViewController.secondLanguageText;
                if (true != languageMenuItemViewController.firstLanguageActive) {
                    i = 0;
                }
                textView.setVisibility(i);
                return;
            case 7:
                MainActivity mainActivity = (MainActivity) this.target;
                View findViewById = mainActivity.findViewById(2131428340);
                // The anchor is replaced only when the view exists; otherwise the previous anchor
                // stays.
                if (findViewById != null) {
                    mainActivity.thermalWarningController.anchorView = findViewById;
                    return;
                }
                return;
            case 8:
                MainActivity launcherOwner = (MainActivity) this.target;
                ActivityResultLauncher activityResultLauncher = launcherOwner.activityLauncher;
                launcherOwner.offlineSettingsManager.setLauncher(activityResultLauncher);
                return;
            // Kinds 9 and 15 do the same thing: refresh the hold button controller.
            case 9:
                ((MainActivity) this.target).holdButtonController.refresh();
                return;
            case 10:
                ScribeAudioEngine scribeAudioEngine = ((MainActivity) this.target).audioPipeline;
                // Without a mic manager the engine counts as not initialized, and the reset is
                // only logged. Otherwise active recognizers restart, and inactive ones have the
                // pending session under the same key reset, if one exists.
                if (scribeAudioEngine.micManager != null) {
                    RecognizerPool recognizerPool = scribeAudioEngine.speechRecognizer;
                    for (Map.Entry entry : (Set<Map.Entry>) recognizerPool.recognizersBySource.entrySet()) {
                        if (((Recognizer) entry.getValue()).isActive()) {
                            ((Recognizer) entry.getValue()).restart(true);
                        } else {
                            SafeTranscriptionResultFormatter safeTranscriptionResultFormatter = (SafeTranscriptionResultFormatter) recognizerPool.pendingSessions.get(entry.getKey());
                            if (safeTranscriptionResultFormatter != null) {
                                safeTranscriptionResultFormatter.reset();
                            }
                        }
                    }
                    return;
                }
                ((GoogleLogger.Api) ((GoogleLogger.Api) ScribeAudioEngine.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/common/audio/ScribeAudioEngine", "resetRecognitionSession", 789, "ScribeAudioEngine.java")).log("Ignore reset recognition session because audio engine is not initialized.");
                return;
            case 11:
                ((MainActivity) this.target).stopTranscription();
                return;
            case 12:
                MainActivity sessionActivity = (MainActivity) this.target;
                // Nothing happens when no session is active, so the hold state is cleared only
                // together with a real stop.
                if (sessionActivity.transcriptionSession.isActive()) {
                    sessionActivity.transcriptionSession.stop();
                    sessionActivity.holdButtonController.setHolding(false);
                    return;
                }
                return;
            case 13:
                ((MainActivity) this.target).finish();
                return;
            case 14:
                MainActivity metricsActivity = (MainActivity) this.target;
                // Stored responses are cleared through the application context before action 3 is
                // logged.
                ResponseStoreHolder.clear(metricsActivity.getApplicationContext());
                metricsActivity.metricsRecorder.logAction(3);
                return;
            case 15:
                ((MainActivity) this.target).holdButtonController.refresh();
                return;
            case 16:
                MainActivity bannerActivity = (MainActivity) this.target;
                // Network and microphone status are refreshed on every run. The offline-ready
                // banner is shown only when a pack state exists for the current locale, that state
                // is available, and the locale is among the downloaded ones.
                bannerActivity.updateNetworkMessage();
                bannerActivity.updateMicrophoneStatus();
                String localeTag = bannerActivity.languageSettings.localeTag;
                LanguagePackState packState = bannerActivity.offlineSettingsManager.getPackState(localeTag);
                if (packState != null && packState.isAvailable() && bannerActivity.offlineSettingsManager.getDownloadedLocales().contains(localeTag)) {
                    bannerActivity.bannerManager.show(BannerController.OFFLINE_READY);
                    return;
                }
                return;
            case 17:
                ScribeAudioEngine audioEngine = ((MainActivity) this.target).audioPipeline;
                // With no audio source, nothing happens. A recording in progress is stopped first
                // (callback, then source), then the source is reset and recording restarts, so
                // each restart follows a reset.
                if (audioEngine.audioSource != null) {
                    if (audioEngine.isRecording()) {
                        audioEngine.stopRecordingCallback();
                        audioEngine.audioSource.stop();
                    }
                    audioEngine.audioSource.reset();
                    audioEngine.startRecordingCallback();
                    return;
                }
                return;
            case 18:
                MainActivity offlineActivity = (MainActivity) this.target;
                int offlineState = offlineActivity.offlineSettingsManager.offlineState;
                // States 1 to 5 map to names that are logged as an ObjectAction with code 19; any
                // other nonzero state is logged under "null".
                String offlineStateName = offlineState != 1 ? offlineState != 2 ? offlineState != 3 ? offlineState != 4 ? offlineState != 5 ? "null" : "DEVICE_NOT_SUPPORT_OFFLINE" : "OFFLINE_PACK_INFO_UNKNOWN" : "OFFLINE_MODEL_UNAVAILABLE" : "REQUIRE_TO_SETUP" : "OFFLINE_AVAILABLE";
                if (offlineState == 0) {
                    throw null;
                }
                offlineActivity.metricsRecorder.log(new ObjectAction(offlineStateName, 19));
                return;
            case 19:
                ((AudioTranscriptionController) this.target).endHolds();
                return;
            default:
                // Any kind outside 0 to 19 opens the settings activity, started from the
                // application context with the flag added.
                MainActivity hostActivity = (MainActivity) ((ActivityHolder) this.target).activity;
                Context applicationContext = hostActivity.getApplicationContext();
                hostActivity.startActivity(new Intent(applicationContext, ScribeSettingsActivity.class).addFlags(268435456));
                return;
        }
    }
}
