/*
 * Kind codes 0 through 19, plus a default branch, map one View click to a handler on the target
 * cast for that kind. The handlers cover feedback dialog playback and submit, onboarding
 * navigation and help, the event list and the sound-detection switch, the main activity's
 * recognition bar buttons, text size steps and banner actions. Many branches also log a usage or
 * state-change code. The clicked view is read only in kind 12, where its id chooses among the
 * recognition bar's buttons.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.TextSizeLinearLayout;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBanner;

import java.util.Locale;
import androidx.preference.PreferenceManager;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.RecyclerView;

public final class ClickListener2 implements View.OnClickListener {
    /**
     * Codes above 19 all reach the default branch, which runs the banner's secondary action.
     */
    private final int kind;
    public final Object target;

    public ClickListener2(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        // defaultCode and altCode feed the logged codes in kinds 0 and 12, and two is used in
        // kinds 9 and 12.
        int defaultCode = 12;
        int altCode = 13;
        int two = 2;
        boolean flag = false;
        switch (kind) {
            case 0:
                {
                    Object target = this.target;
                    // Only logs: 13 when audio is playing at click time, 12 otherwise.
                    UsageTracker.getInstance().logCode(true == ((DolphinFeedbackDialogActivity) target).audioToggleButton.isPlaying() ? 13 : defaultCode);
                    break;
                }
            case 1:
                ((Fragment) this.target).getActivity().onBackPressed();
                return;
            case 2:
                UsageTracker.getInstance().logCode(21);
                ((DolphinFeedbackDialogActivity) this.target).dismissDialogsAndFinish();
                return;
            case 3:
                UsageTracker.getInstance().logCode(16);
                ((DolphinFeedbackDialogActivity) this.target).submitFeedback();
                return;
            case 4:
                {
                    UsageTracker.getInstance().logCode(77);
                    Object host;
                    Object fragment = host = this.target;
                    // Launches first, then marks the onboarding page as not completed.
                    LaunchUtils.launchForActivity(((Fragment) host).getActivity());
                    ((OnboardingPageFragment) fragment).setCompleted(false);
                    return;
                }
            case 5:
                {
                    UsageTracker.getInstance().logCode(76);
                    OnboardingActivity activity = (OnboardingActivity) this.target;
                    // A false from showFragment for the next position ends onboarding by finishing
                    // the activity.
                    if (!activity.showFragment(activity.currentPosition + 1)) {
                        ((GoogleLogger.Api) ((GoogleLogger.Api) OnboardingActivity.logger.atInfo())
                                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingActivity",
                                "navigateToNextPage", 108, "OnboardingActivity.java"))
                                .log("Unable to switch to next fragment, now finishing activity.");
                        activity.finish();
                        return;
                    }
                    break;
                }
            case 6:
                {
                    UsageTracker.getInstance().logCode(75);
                    Object target = this.target;
                    Intent intent = AppUtils.createHelpIntent();
                    LaunchUtils.startActivitySafely((Activity) target, intent);
                    return;
                }
            case 7:
                ((SmokeAlertCard) this.target).startAlert();
                return;
            case 8:
                {
                    UsageTracker.getInstance().logCode(11);
                    Object target;
                    Object adapter = target = this.target;
                    Context context = ((EventListAdapter) target).context;
                    // Stores true under a preference key, then refreshes every row so the adapter
                    // redraws with the new value.
                    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(2131952916), true).apply();
                    ((RecyclerView.Adapter) adapter).notifyDataSetChanged();
                    return;
                }
            case 9:
                {
                    Object target;
                    Object fragment = target = this.target;
                    MainContextFragment mainFragment = (MainContextFragment) target;
                    // CompoundButton toggles itself before its click listener runs, so checked is
                    // the new state.
                    boolean checked = mainFragment.soundSwitch.isChecked();
                    if (checked) {
                        PermissionChecker permissionChecker = mainFragment.settingsHelper;
                        Context context = ((Fragment) fragment).getContext();
                        PermissionRequest[] soundTypes = MainContextFragment.SOUND_TYPES;
                        if (permissionChecker.hasPermissions(context, soundTypes)) {
                            mainFragment.onPermissionsGranted();
                        } else {
                            ((GoogleLogger.Api) ((GoogleLogger.Api) MainContextFragment.LOG.atInfo())
                                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/visualizer/MainContextFragment",
                                    "enableSoundNotificationsService", 387, "MainContextFragment.java"))
                                    .log("No record audio permission.");
                            mainFragment.settingsHelper.requestPermissions(soundTypes);
                            // Without permission, the permissions are requested and the switch is
                            // turned back off.
                            mainFragment.soundSwitch.setChecked(false);
                        }
                    } else {
                        ServiceBinder serviceBinder = mainFragment.detectionController;
                        if (serviceBinder != null && serviceBinder.isDetecting()) {
                            mainFragment.detectionController.stopDetection();
                        }
                    }
                    // Logs 2 when turning on and 3 when turning off, even when turning on was
                    // blocked for lack of permission.
                    int code = !checked ? 3 : two;
                    UsageTracker.getInstance().logCode(code);
                    return;
                }
            case 10:
                UsageTracker.getInstance().logCode(4);
                ((MainContextFragment) this.target).navigateToSoundTypeSettings();
                return;
            case 11:
                ((LanguageMenuItemViewController) this.target).toggleLanguageSwitching();
                return;
            case 12:
                {
                    int id = view.getId();
                    Object target = this.target;
                    // The numeric id and R.id.recognition_action_fuw_button both open the same
                    // fragment.
                    if (id == 2131427475 || id == R.id.recognition_action_fuw_button) {
                        ((MainActivity) target).holdButtonController.showFuwFragment();
                        AsrEventLogger.getInstance().logStateChange(12);
                        return;
                    }
                    if (view.getId() == 2131427819) {
                        LanguageMenuItemViewController languageMenu = ((MainActivity) target).holdButtonController.helper;
                        if (languageMenu != null) {
                            languageMenu.toggleLanguageSwitching();
                            return;
                        }
                        break;
                    }
                    // Ids 2131428442 and 2131428090 skip this chain and reach the locale branch at
                    // its end.
                    if (view.getId() != 2131428442 && view.getId() != 2131428090) {
                        if (view.getId() == 2131427613) {
                            MainActivity activity = (MainActivity) target;
                            // Readiness is read before toggleDualDisplay runs, so the action is
                            // recorded only if the trigger was ready beforehand and the toggle
                            // returns true.
                            boolean triggerReady = activity.voiceTriggerController.isReady();
                            VoiceTriggerController triggerController = activity.voiceTriggerController;
                            boolean dualDisplay = TutorialHelper.toggleDualDisplay((AppCompatActivity) target, triggerController);
                            if (triggerReady && dualDisplay) {
                                activity.metricsRecorder.recordAction(4);
                                return;
                            }
                            break;
                        }
                        if (view.getId() == 2131427774) {
                            MainActivity activity = (MainActivity) target;
                            if (activity.holdButtonController.enabled) {
                                HoldTranscriptionController holdController = (HoldTranscriptionController) activity.transcriptionSession.holdControllers.get(AudioSource.DEVICE_DEFAULT);
                                if (holdController != null) {
                                    // isActive and hadUpdate are read under the controller's lock
                                    // so that both come from one state.
                                    synchronized (holdController.lock) {
                                        android.os.Process.myTid();
                                        if (holdController.isActive() && holdController.hadUpdate) {
                                            flag = true;
                                        }
                                    }
                                    if (flag) {
                                        activity.scrollTextFlow.stopAnimation();
                                    }
                                }
                                // When the bar was enabled, holds end, unless the activity was
                                // paused by touch or broadcast mode is on, in which case holds
                                // start with 2.
                                if (!activity.pausedByTouch && !activity.broadcastModeController.isEnabled()) {
                                    activity.transcriptionSession.endHolds();
                                } else {
                                    activity.transcriptionSession.startHolds(2);
                                }
                            } else {
                                // When the bar was disabled, holds start with 1, or with 2 when
                                // paused by touch or in broadcast mode, and the fallback count
                                // grows.
                                activity.transcriptionSession.startHolds(!activity.pausedByTouch && !activity.broadcastModeController.isEnabled() ? 1 : two);
                                activity.metricsRecorder.fallbackCount++;
                            }
                            RecognitionBarController bar = activity.holdButtonController;
                            // Flipped only after the session call, so enabled above was the state
                            // before the click.
                            bar.setEnabledState(!bar.enabled);
                            AsrEventLogger.getInstance().logStateChange(14);
                            return;
                        }
                        break;
                    }
                    int id1 = view.getId();
                    // True only for 2131428090, since flag is still false on this path.
                    boolean searchMode = id1 == 2131428090 ? true : flag;
                    MainActivity activity = (MainActivity) target;
                    activity.holdButtonController.setAutoHideEnabled(searchMode);
                    SignboardController signboard = activity.holdButtonController.viewModel;
                    Locale locale = Locale.forLanguageTag(activity.languageSettings.localeTag);
                    int languageSlot = activity.languageSettings.activeIndex;
                    signboard.setLocale(locale);
                    // 2131428090 logs 79; the other id logs altCode, 13.
                    int eventCode = id1 == 2131428090 ? 79 : altCode;
                    AsrEventLogger.getInstance().logStateChange(eventCode);
                    return;
                }
            case 13:
                // Each click shows a new dialog fragment tagged with its class's simple name.
                new StyledDialogFragment().show(((MainActivity) this.target).getSupportFragmentManager(), StyledDialogFragment.class.getSimpleName());
                AsrEventLogger.getInstance().logStateChange(16);
                return;
            case 14:
                ((RecognitionBarController) this.target).tooltip.dismissPopup();
                return;
            case 15:
                ((RecognitionBarController) this.target).dismissPopup();
                return;
            case 16:
                {
                    Fragment target = (Fragment) this.target;
                    LaunchUtils.launchSearchActivity(target.getContext(), new Intent());
                    FragmentManager manager = target.getActivity().getSupportFragmentManager();
                    FragmentTransaction transaction = manager.beginTransaction();
                    // The fragment removes itself after launching search, in a transaction
                    // committed on this click.
                    transaction.remove(target);
                    transaction.commit();
                    AsrEventLogger.getInstance().logStateChange(25);
                    return;
                }
            case 17:
                ((TextSizeLinearLayout) this.target).stepTextSize(false);
                return;
            case 18:
                ((TextSizeLinearLayout) this.target).stepTextSize(true);
                return;
            case 19:
                {
                    Runnable action = ((ScribeBanner) this.target).onPrimaryClick;
                    // A banner with no primary action set makes the click do nothing.
                    if (action != null) {
                        action.run();
                        return;
                    }
                    break;
                }
            default:
                {
                    Runnable secondaryAction = ((ScribeBanner) this.target).onSecondaryClick;
                    if (secondaryAction != null) {
                        secondaryAction.run();
                        return;
                    }
                    break;
                }
        }
    }
}
