/*
 * Implements Runnable as a dispatcher: the int id passed with the target picks the branch run()
 * takes, and each branch casts target to the type it needs, so a mismatched pair fails with
 * ClassCastException. Ids 0, 2, 3 and 4 drive BannerMessageController's banner lifecycle (queue
 * promotion on hide, preference bookkeeping on show, primary and secondary clicks), and id 1 hides
 * a ScribeBanner. The remaining ids forward to methods on settings, display, announcement and
 * type-back objects, and any unlisted id treats its target as a PendingAction.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.preference.ListPreference;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBanner;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.TextSizeAndColorFragment;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.List;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.Fragment;

/** Runs one of several deferred actions on {@link #target}, selected by the action id. */
public final class ScribeBannerTask implements Runnable {
	private final int action;

	/**
	 * Callers pair each id with a target of the matching type, for example id 0 with a
	 * BannerMessageController and id 1 with a ScribeBanner.
	 */
	public ScribeBannerTask(Object obj, int id) {
		this.action = id;
        this.target = obj;
	}

    public final Object target;

    @Override
	public final void run() {
		int action = this.action;
        // Filled only by case 13, where null means no list entry is selected.
        Integer selectedIndex = null;

        switch (action) {
            // Hidden callback. Clears the finished message's actions and currentMessage, then
            // promotes first(), the pending message with the lowest priority number; removing it
            // before showBanner matters because showBanner with no current message draws it
            // directly. Example: pending {MIC_H(3), SETTINGS_M(4)} shows MIC_H and keeps
            // SETTINGS_M queued.
            case 0:
                {
                    BannerMessageController controller = (BannerMessageController) target;
                    BannerMessage currentMessage = controller.currentMessage;
                    if (currentMessage != null) {
                        // Both maps are TreeMaps ordered by priority, so an action registered for
                        // another message of the same priority is removed as well.
                        controller.showActions.remove(currentMessage);
                        controller.dismissActions.remove(controller.currentMessage);
                        controller.currentMessage = null;
                    }
                    if (controller.pendingMessages.isEmpty()) {
                        return;
                    }
                    BannerMessage message = (BannerMessage) controller.pendingMessages.first();
                    controller.pendingMessages.remove(message);
                    controller.showBanner(message);
                    return;
                }
            case 1:
                ((ScribeBanner) target).hide();
                return;
            // Shown callback; skipped while hostActivity is null. MIC_H and MIC_I increment one
            // stored counter and SETTINGS_N another, both defaulting to 0, so the first showing
            // stores 1; SETTINGS_M sets a boolean to true and the permission banners call
            // markFlagSet.
            case 2:
                {
                    BannerMessageController controller = (BannerMessageController) target;
                    ActivityHolder activity = controller.hostActivity;
                    if (activity != null) {
                        BannerMessage currentMessage = controller.currentMessage;
                        Object activityContext = activity.owner;
                        if (currentMessage == BannerMessageController.MIC_H || currentMessage == BannerMessageController.MIC_I) {
                            Context context = ((MainActivity) activityContext).getApplicationContext();
                            GoogleLogger logger = ScribeUtils.LOGGER;
                            SharedPreferences preferences = PreferenceUtils.getPreferences(context);
                            int beginnerMicrophoneCount = preferences.getInt(context.getString(2131952656), 0);
                            // apply() updates the in-memory preferences at once and writes them to
                            // disk asynchronously.
                            preferences.edit()
                                    .putInt(context.getString(2131952656), beginnerMicrophoneCount + 1)
                                    .apply();
                        } else if (currentMessage == BannerMessageController.SETTINGS_N) {
                            // Here owner is used directly as the Context, not through
                            // MainActivity's application context as in the other branches.
                            Context context = (Context) activityContext;
                            int preferenceCount = PreferenceUtils.getPreferences(context).getInt(context.getString(2131952655), 0) + 1;
                            PreferenceUtils.getPreferences(context)
                                    .edit()
                                    .putInt(context.getString(2131952655), preferenceCount)
                                    .apply();
                        } else if (currentMessage == BannerMessageController.SETTINGS_M) {
                            Context context = ((MainActivity) activityContext).getApplicationContext();
                            PreferenceUtils.getPreferences(context)
                                    .edit()
                                    .putBoolean(context.getString(2131952669), true)
                                    .apply();
                        } else if (currentMessage == BannerMessageController.PERMISSION_K || currentMessage == BannerMessageController.PERMISSION_J) {
                            Context context = ((MainActivity) activityContext).getApplicationContext();
                            ScribeUtils2.markFlagSet(context);
                        }
                    }
                    return;
                }
            // Primary click. Logs an event type per message (1 for the INFO presets, TIMED_E,
            // PERMISSION_J, NETWORK_L and anything not listed), runs the registered show action,
            // then applies the message's own response.
            case 3:
                {
                    BannerMessageController controller = (BannerMessageController) target;
                    if (controller.currentMessage != null) {
                        AccessibilityMetrics metrics = AccessibilityMetrics.getInstance();
                        int metricFlag = 1;
                        if (controller.currentMessage == BannerMessageController.WIRELESS_F || controller.currentMessage == BannerMessageController.WIRELESS_G) {
                            metricFlag = 4;
                        } else if (controller.currentMessage == BannerMessageController.MIC_H || controller.currentMessage == BannerMessageController.MIC_I) {
                            metricFlag = 8;
                        } else if (controller.currentMessage == BannerMessageController.PERMISSION_K) {
                            metricFlag = 10;
                        } else if (controller.currentMessage == BannerMessageController.SETTINGS_M) {
                            metricFlag = 3;
                        } else if (controller.currentMessage == BannerMessageController.SETTINGS_N) {
                            metricFlag = 5;
                        } else if (controller.currentMessage == BannerMessageController.TIMED_O) {
                            metricFlag = 7;
                        } else if (controller.currentMessage == BannerMessageController.ERROR_P) {
                            metricFlag = 2;
                        }
                        metrics.logEventType(metricFlag);
                        if (controller.showActions.containsKey(controller.currentMessage)) {
                            ((Runnable) controller.showActions.get(controller.currentMessage)).run();
                        }
                        // Read again after the registered action, so the branches below follow
                        // whatever message is current once that action returns.
                        BannerMessage message = controller.currentMessage;
                        if (message == BannerMessageController.WIRELESS_F || message == BannerMessageController.WIRELESS_G) {
                            // Opens the system wireless settings screen from the controller's
                            // context; these messages are not hidden here.
                            controller.context.startActivity(new Intent("android.settings.WIRELESS_SETTINGS").addFlags(268435456));
                        } else if (message == BannerMessageController.SETTINGS_M) {
                            // SETTINGS_M passes false and SETTINGS_N passes true to
                            // setPreferenceCommit before hiding.
                            ScribeUtils2.setPreferenceCommit(controller.context, false);
                            controller.hideBanner();
                        } else if (message == BannerMessageController.SETTINGS_N) {
                            ScribeUtils2.setPreferenceCommit(controller.context, true);
                            controller.hideBanner();
                        } else if (message == BannerMessageController.TIMED_O || message == BannerMessageController.MIC_H || message == BannerMessageController.MIC_I || message == BannerMessageController.PERMISSION_J) {
                            controller.hideBanner();
                        } else if (message == BannerMessageController.PERMISSION_K) {
                            // K stays current until the hidden callback clears it, so J (same
                            // priority 2) is queued by showBanner rather than drawn, and case 0
                            // later promotes it.
                            controller.hideBanner();
                            controller.showBanner(BannerMessageController.PERMISSION_J);
                        }
                    }
                    return;
                }
            // Secondary click. Runs the registered dismiss action, then: the settings banners log
            // 6 and open feedback without hiding, which needs controller.context to be an
            // Activity; the microphone banners log 9 and hide; PERMISSION_K logs 11 and hides.
            // Other messages get only their dismiss action.
            case 4:
                {
                    BannerMessageController controller = (BannerMessageController) target;
                    BannerMessage currentMessage = controller.currentMessage;
                    if (currentMessage != null) {
                        if (controller.dismissActions.containsKey(currentMessage)) {
                            ((Runnable) controller.dismissActions.get(controller.currentMessage)).run();
                        }
                        BannerMessage message = controller.currentMessage;
                        if (message == BannerMessageController.SETTINGS_M || message == BannerMessageController.SETTINGS_N) {
                            AccessibilityMetrics.getInstance().logEventType(6);
                            ScribeUtils.showFeedback((Activity) controller.context);
                        } else if (message == BannerMessageController.MIC_H || message == BannerMessageController.MIC_I) {
                            AccessibilityMetrics.getInstance().logEventType(9);
                            controller.hideBanner();
                        } else if (message == BannerMessageController.PERMISSION_K) {
                            AccessibilityMetrics.getInstance().logEventType(11);
                            controller.hideBanner();
                        }
                    }
                    return;
                }
            // The target is a TranscriptListener whose own target is the DualDisplayController
            // whose adapter is refreshed.
            case 5:
                ((DualDisplayController) ((TranscriptListener) target).target).view.adapter.refresh();
                return;
            // Ids 6 and 7 apply visibility true and false on the same DualDisplayView target.
            case 6:
                ((DualDisplayView) target).applyVisibility(true);
                return;
            case 7:
                ((DualDisplayView) target).applyVisibility(false);
                return;
            // Calls release() first, then builds a new OffsetDialog offset by a dimension resource
            // in pixels, wires its confirm and cancel actions to further tasks on the same target,
            // and announces a string resource.
            case 8:
                {
                    AccessibilityAnnouncer controller = (AccessibilityAnnouncer) target;
                    controller.release();
                    Context context = controller.context;
                    Resources resources = context.getResources();
                    int mediumPadding = resources.getDimensionPixelSize(2131165419);
                    controller.layoutState = new OffsetDialog(context, mediumPadding);
                    controller.layoutState.setOnConfirmAction(new AnnouncerTask(target, 1));
                    controller.layoutState.setOnCancelAction(new AccessibilityDialogTask(target, 0));
                    controller.announce(controller.context.getString(2131952112));
                    return;
                }
            case 9:
                ((AccessibilityAnnouncer) target).release();
                return;
            case 10:
                ((MicrophonePickerItem) target).commitHeight();
                return;
            // Switches the text flow's overlay to HIGHLIGHT selection mode.
            case 11:
                {
                    Object layout = this.target;
                    SelectionMode mode = SelectionMode.HIGHLIGHT;
                    ((ScrollTextFlowLayout) layout).textFlow.overlayHelper.setSelectionMode(mode);
                    return;
                }
            case 12:
                ((ScribeSettingsFragment) target).refreshPreferences();
                return;
            // Rebuilds the microphone ListPreference: one entry per available device with values
            // "0" to "n-1", plus a last entry with value "n", labelled by a string resource with
            // the priority microphone's label on a second line. Example: two devices give three
            // entries with values "0", "1" and "2".
            case 13:
                {
                    MainActivityCallback callback = (MainActivityCallback) target;
                    Object callbackTarget = callback.target;
                    ScribeSettingsFragment fragment = (ScribeSettingsFragment) callbackTarget;
                    MicrophoneInformationProvider provider = fragment.bluetoothObserver;
                    Fragment hostFragment = (Fragment) callbackTarget;
                    List listeners = provider.getListOfAvailableMicrophoneDevices(hostFragment.getContext());
                    String defaultName = ((ScribeSettingsFragment) callback.target).bluetoothObserver.defaultName;
                    AudioSettings selectedMic = ScribeUtils.getAudioInput(hostFragment.getContext());
                    fragment.listeners.clear();
                    fragment.listeners.addAll(listeners);
                    int size = listeners.size() + 1;
                    CharSequence[] names = new CharSequence[size];
                    CharSequence[] values = new CharSequence[size];
                    String index = null;
                    // The device matching the stored audio input becomes selectedIndex, a later
                    // match overwriting an earlier one; an entry whose channelCount is 15 is kept
                    // separately in index as the fallback value.
                    for (int j = 0; j < listeners.size(); j++) {
                        AudioSettings priorityNode = (AudioSettings) listeners.get(j);
                        names[j] = fragment.bluetoothObserver.getMicrophoneLabel(priorityNode);
                        values[j] = String.valueOf(j);
                        if (AudioRoutingManager.isSameDevice(priorityNode, selectedMic)) {
                            selectedIndex = j;
                        }
                        if (priorityNode.channelCount == 15) {
                            index = String.valueOf(j);
                        }
                    }
                    int idx = listeners.size();
                    Context context2 = hostFragment.getContext();
                    MicrophoneInformationProvider microphone = fragment.bluetoothObserver;
                    String name = microphone.getMicrophoneLabel(microphone.getPriorityMicrophoneInformation());
                    String newName = context2.getString(2131951663) + "\n" + name;
                    SpannableString spannable = new SpannableString(newName);
                    // Both spans run from where indexOf finds the label to the end, shrinking it
                    // to 0.88 of the text size and tinting it with the theme's secondary text
                    // colour.
                    spannable.setSpan(new RelativeSizeSpan(0.88f), newName.indexOf(name), newName.length(), 0);
                    spannable.setSpan(
                            new ForegroundColorSpan(IntentFactory.resolveAttrColor(
                                    context2, android.R.attr.textColorSecondary)),
                            newName.indexOf(name),
                            newName.length(),
                            0);
                    names[idx] = spannable;
                    values[listeners.size()] = String.valueOf(listeners.size());
                    // When isPreferenceEnabled holds, the last entry is selected regardless of any
                    // device match.
                    if (ScribeUtils.isPreferenceEnabled(hostFragment.getContext())) {
                        selectedIndex = listeners.size();
                    }
                    ListPreference microphoneListPreference = fragment.microphoneListPreference;
                    microphoneListPreference.setEntries(names);
                    microphoneListPreference.setEntryValues(values);
                    // With no match the fallback index is used, and it stays null when no entry
                    // has channelCount 15. The summary shows defaultName with no selection, the
                    // string resource for the last entry, and the chosen device label otherwise.
                    microphoneListPreference.setValue(selectedIndex != null ? selectedIndex.toString() : index);
                    fragment.microphoneListPreference.setSummary(selectedIndex == null ? defaultName
                            : selectedIndex.intValue() == listeners.size() ? hostFragment.getContext().getString(2131951663)
                            : names[selectedIndex.intValue()]);
                    MicrophonePreferenceDialogFragment preferenceListener = fragment.microphoneListPreference.microphoneListener;
                    if (preferenceListener != null) {
                        // Refreshes the attached microphone dialog listener, when there is one,
                        // before the preference is enabled.
                        preferenceListener.updateMicrophoneList();
                    }
                    fragment.microphoneListPreference.setEnabledState(true);
                    return;
                }
            // Ids 14 and 15 pass the TextSizeAndColorFragment target to two different static
            // handlers on that class.
            case 14:
                TextSizeAndColorFragment.$r8$lambda$wklXtj3MU6ubeeIeWMWMpQcoGIs((TextSizeAndColorFragment) target);
                return;
            case 15:
                TextSizeAndColorFragment.$r8$lambda$Ep5kzdMJGWgB5qTWQ0wFcXomcIY((TextSizeAndColorFragment) target);
                return;
            // Ids 16 and 17 act on a TypeBackViewController directly; 18 and 19 both reset the
            // speak button of a TypeBackListener's owner.
            case 16:
                ((TypeBackViewController) target).dismissSnackbar();
                return;
            case 17:
                ((TypeBackViewController) target).updateFocus();
                return;
            case 18:
                TypeBackViewController.resetSpeakButton(((TypeBackListener) target).owner);
                return;
            case 19:
                TypeBackViewController.resetSpeakButton(((TypeBackListener) target).owner);
                return;
            // Every id not listed above falls through here, so its target must be a PendingAction.
            default:
                ((PendingAction) target).execute();
                return;
        }
    }
}
