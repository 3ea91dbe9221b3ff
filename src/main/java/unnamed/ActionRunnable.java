/*
 * Runs one small action on a target object, picked by an integer kind, so that one Runnable type
 * can be posted for many unrelated callers. run casts the target to the type that the kind
 * expects, so the two constructor arguments must agree or the cast throws ClassCastException.
 * Kinds 6 to 9 share the currentMessage, pendingMessages, dismissActions and secondaryActions
 * state of a BannerController: 6 moves to the next queued banner, 7 updates stored counters for
 * some banners, and 8 and 9 handle a banner's primary and secondary buttons. Any kind outside 0 to
 * 19 rebuilds the microphone list preference on the settings screen.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;

import androidx.preference.ListPreference;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBanner;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.JoinBroadcastActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Objects;

import java.io.File;
import java.util.List;
import java.util.NavigableSet;
import androidx.preference.PreferenceManager;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.MicrophoneListPreference;
import androidx.fragment.app.Fragment;

/** Runs one of several actions on {@link #target}, selected by the switch field. */
public final class ActionRunnable implements Runnable {
    /**
     * Fixed at construction, so one instance always runs the same action each time it is posted.
     */
    private final int switchField;
    /**
     * Its runtime type must match the cast in the chosen case, or run fails with
     * ClassCastException.
     */
    public final Object target;

    public ActionRunnable(Object target, int switchField) {
        this.switchField = switchField;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.switchField) {
            // Deletes each entry directly inside the export directory. listFiles returns null when
            // the directory is missing or can't be read, hence the check. delete fails on a
            // non-empty subdirectory and its false result is ignored.
            case 0: {
                TranscriptShareController controller = (TranscriptShareController) this.target;
                File exportDir = new File(TextFlowUtils.getExportPath(controller.appContext));
                File[] files = exportDir.listFiles();
                if (files != null) {
                    for (File f : files) {
                        f.delete();
                    }
                }
                break;
            }

            case 1:
                ((AudioTranscriptionController) this.target).resetSessions();
                break;

            // A full shutdown: clears state, releases the engine, then ends the thread with
            // quitSafely, which lets messages that are already due run before the looper stops.
            case 2: {
                TtsController controller = (TtsController) this.target;
                controller.resetAll();
                controller.ttsEngine.shutdown();
                controller.ttsThread.quitSafely();
                break;
            }

            case 3:
                ((ScrollTextFlowLayout) this.target).speak();
                break;

            // Unlike kind 2, this only stops the current speech, so the engine and thread stay
            // usable.
            case 4: {
                TtsController controller = (TtsController) this.target;
                controller.resetAll();
                controller.ttsEngine.stopSpeaking();
                break;
            }

            case 5:
                ((ScribeBanner) this.target).hide();
                break;

            // Drops the dismiss and secondary actions registered for the banner being replaced, so
            // no stale handler runs for it later. It then shows the lowest key in the set's
            // ordering.
            case 6: {
                BannerController bannerController = (BannerController) this.target;
                if (bannerController.currentMessage != null) {
                    bannerController.dismissActions.remove(bannerController.currentMessage);
                    bannerController.secondaryActions.remove(bannerController.currentMessage);
                    bannerController.currentMessage = null;
                }
                NavigableSet<SortKey> msgs = bannerController.pendingMessages;
                // With nothing queued, the controller is left with no current banner.
                if (msgs.isEmpty()) break;
                SortKey next = msgs.first();
                // Removed before showing, so the same key can't be shown twice from the queue.
                msgs.remove(next);
                bannerController.showBanner(next);
                break;
            }

            // Without a listener nothing happens. Objects.equals lets a null currentMessage match
            // no branch instead of throwing.
            case 7: {
                BannerController bannerController2 = (BannerController) this.target;
                ActivityCallback holder = bannerController2.listener;
                if (holder == null) break;

                SortKey currentKey = bannerController2.currentMessage;
                if (Objects.equals(currentKey, BannerController.BANNER_ALERT) ||
                        Objects.equals(currentKey, BannerController.BANNER_NOTICE)) {
                    Context ctx = ((MainActivity) holder.activity).getApplicationContext();
                    SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(ctx);
                    String prefKey = ctx.getString(2131952842);
                    // A missing key reads as 0, so the first time it stores 1, and a stored 2
                    // becomes 3. apply writes in the background.
                    int oldValue = prefs.getInt(prefKey, 0);
                    prefs.edit().putInt(prefKey, oldValue + 1).apply();
                } else if (Objects.equals(currentKey, BannerController.BANNER_SUCCESS) ||
                        Objects.equals(currentKey, BannerController.BANNER_PROGRESS)) {
                    Context ctx = ((MainActivity) holder.activity).getApplicationContext();
                    ResponseStoreHolder.markShown(ctx);
                }
                break;
            }

            // Primary button. First a state code is logged per banner: 4 for ERROR or WARNING, 8
            // for ALERT or NOTICE, 10 for SUCCESS, 7 for HELP, 1 for any other key such as
            // PROGRESS or LIMIT. Then any dismiss action registered for the banner runs. Keys are
            // compared by identity here.
            case 8: {
                BannerController bannerController3 = (BannerController) this.target;
                if (bannerController3.currentMessage == null) break;
                AsrEventLogger logger = AsrEventLogger.getInstance();
                SortKey msg = bannerController3.currentMessage;
                if (msg == BannerController.BANNER_ERROR || msg == BannerController.BANNER_WARNING) {
                    logger.logStateChange(4);
                } else if (msg == BannerController.BANNER_ALERT || msg == BannerController.BANNER_NOTICE) {
                    logger.logStateChange(8);
                } else if (msg == BannerController.BANNER_SUCCESS) {
                    logger.logStateChange(10);
                } else if (msg == BannerController.BANNER_HELP) {
                    logger.logStateChange(7);
                } else {
                    logger.logStateChange(1);
                }

                if (bannerController3.dismissActions.containsKey(bannerController3.currentMessage)) {
                    ((Runnable) bannerController3.dismissActions.get(bannerController3.currentMessage)).run();
                }
                // currentMessage is read again after the dismiss action has run, so the branch
                // follows whatever the field holds at that point.
                SortKey action = bannerController3.currentMessage;
                // ERROR and WARNING open wireless settings. HELP, ALERT, NOTICE, PROGRESS and
                // LIMIT hide the banner. SUCCESS hides it and shows PROGRESS in its place. Any
                // other key only gets the log and the dismiss action.
                if (action != BannerController.BANNER_ERROR && action != BannerController.BANNER_WARNING) {
                    if (action != BannerController.BANNER_HELP && action != BannerController.BANNER_ALERT &&
                            action != BannerController.BANNER_NOTICE && action != BannerController.BANNER_PROGRESS &&
                            action != BannerController.BANNER_LIMIT) {
                        if (action == BannerController.BANNER_SUCCESS) {
                            bannerController3.hide();
                            bannerController3.showBanner(BannerController.BANNER_PROGRESS);
                        }
                    } else {
                        bannerController3.hide();
                    }
                } else {
                    Context ctx = bannerController3.context;
                    // FLAG_ACTIVITY_NEW_TASK lets startActivity work when the context is not an
                    // Activity.
                    ctx.startActivity(new Intent("android.settings.WIRELESS_SETTINGS")
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
                break;
            }

            // Secondary button: runs the registered secondary action if there is one. ALERT or
            // NOTICE then logs 9 and hides, SUCCESS logs 11 and hides, and any other key leaves
            // the banner shown.
            case 9: {
                BannerController bannerController4 = (BannerController) this.target;
                SortKey secondaryKey = bannerController4.currentMessage;
                if (secondaryKey == null) break;
                if (bannerController4.secondaryActions.containsKey(secondaryKey)) {
                    ((Runnable) bannerController4.secondaryActions.get(bannerController4.currentMessage)).run();
                }
                if (!Objects.equals(bannerController4.currentMessage, BannerController.BANNER_ALERT) &&
                        bannerController4.currentMessage != BannerController.BANNER_NOTICE) {
                    if (bannerController4.currentMessage == BannerController.BANNER_SUCCESS) {
                        AsrEventLogger.getInstance().logStateChange(11);
                        bannerController4.hide();
                    }
                } else {
                    AsrEventLogger.getInstance().logStateChange(9);
                    bannerController4.hide();
                }
                break;
            }

            case 10:
                ((JoinBroadcastActivity) this.target).finish();
                break;

            // Refreshes the controller reached through the panel's session.
            case 11:
                ((SessionPanel) this.target).session.controller.refresh();
                break;

            case 12:
                ((ScribeOverlayView) this.target).setActionVisible(true);
                break;

            case 13:
                ((ScribeOverlayView) this.target).setActionVisible(false);
                break;

            case 14:
                ((PanelController) this.target).hide();
                break;

            case 15:
                ((PanelController) this.target).show();
                break;

            // The listener is told only after hide has run, so it sees the panel already hidden.
            case 16: {
                PanelController cont = (PanelController) this.target;
                cont.hide();
                cont.listener.onHidden();
                break;
            }

            case 17:
                ((SessionTimer) this.target).start();
                break;

            case 18: {
                ScrollTextFlowLayout layout = (ScrollTextFlowLayout) this.target;
                layout.controller.notifyState(ActionMode2.HIGHLIGHT);
                break;
            }

            case 19:
                ((ScribeSettingsFragment2) this.target).updateStatusSummary();
                break;

            // Rebuilds the microphone ListPreference. Each available device gets its position as
            // its value, and one trailing entry stands for the priority microphone, with value
            // equal to the device count.
            default: {
                MicrophoneUpdateCallback callback = (MicrophoneUpdateCallback) this.target;
                ScribeSettingsFragment2 settingsFrag = (ScribeSettingsFragment2) callback.host;
                Fragment activityRef = (Fragment) settingsFrag;

                MicrophoneInformationProvider infoProvider = settingsFrag.deviceProvider;
                List<AudioSettings> micList =
			infoProvider.getListOfAvailableMicrophoneDevices(activityRef.getContext());
                CharSequence defaultMic = settingsFrag.deviceProvider.defaultName;
                AudioSettings currentMic = ScribeUtils.getAudioInput(activityRef.getContext());

                // Kept in the same order as the entries, so a chosen value, read as an index,
                // points into this list.
                settingsFrag.microphones.clear();
                settingsFrag.microphones.addAll(micList);

                // One extra slot for the trailing entry: with 3 devices there are 4 labels and the
                // values are "0" to "3".
                int labelCount = micList.size() + 1;
                CharSequence[] labels = new CharSequence[labelCount];
                CharSequence[] values = new CharSequence[labelCount];
                Integer selIndex = null;
                String defaultValue = null;

                for (int i = 0; i < micList.size(); i++) {
                    AudioSettings mic = micList.get(i);
                    labels[i] = infoProvider.getMicrophoneLabel(mic);
                    values[i] = String.valueOf(i);

                    // If several devices match, the last match wins. The same holds for
                    // defaultValue.
                    if (AudioRoutingManager.isSameDevice(mic, currentMic)) {
                        selIndex = i;
                    }
                    if (mic.channelCount == 15) {
                        defaultValue = String.valueOf(i);
                    }
                }

                // The trailing label has two lines: a resource string, then the priority device's
                // label.
                int extraIdx = micList.size();
                Context ctx = activityRef.getContext();
                AudioSettings priority = infoProvider.getPriorityMicrophoneInformation();
                String priLabel = infoProvider.getMicrophoneLabel(priority);
                String fullText = ctx.getString(2131951667) + "\n" + priLabel;
                SpannableString span = new SpannableString(fullText);

                // The second line, from the start of priLabel to the end, is drawn at 0.88 size in
                // the theme's secondary text colour.
                span.setSpan(new RelativeSizeSpan(0.88f), fullText.indexOf(priLabel),
                        fullText.length(), 0);
                span.setSpan(new ForegroundColorSpan(
                                SoundEventRegistry.resolveColor(ctx, android.R.attr.textColorSecondary)),
                        fullText.indexOf(priLabel), fullText.length(), 0);
                labels[extraIdx] = span;
                values[micList.size()] = String.valueOf(micList.size());

                // While this setting is enabled, the trailing entry is selected even if a listed
                // device matched the current input.
                if (ScribeUtils.isPreferenceEnabled(activityRef.getContext())) {
                    selIndex = micList.size();
                }

                // Without a built-in microphone in the list, the trailing priority entry is the
                // default, so the list always holds a value.
                if (defaultValue == null) {
                    defaultValue = String.valueOf(micList.size());
                }
                MicrophoneListPreference listPref = settingsFrag.microphonePreference;
                listPref.setEntries(labels);
                listPref.setEntryValues(values);
                // The value is the selected index if there is one, otherwise defaultValue. The
                // summary is the bare resource string for the trailing entry, the device label for
                // a listed device, or the provider's defaultName when nothing matched. For
                // example, with 3 devices and the setting on, the value is "3".
                listPref.setValue(selIndex != null ? selIndex.toString() : defaultValue);
                listPref.setSummary(selIndex != null ?
                                (selIndex == micList.size() ? activityRef.getContext().getString(
				2131951667) :
                                labels[selIndex]) : defaultMic);

                // An open picker dialog is refreshed so it lists the new entries. The preference
                // is enabled only after all its data is set.
                MicrophonePreferenceDialogFragment dialog = listPref.microphoneListener;
                if (dialog != null) {
                    dialog.updateMicrophoneList();
                }
                listPref.setEnabledState(true);
                break;
            }
        }
    }
}
