package unnamed;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.LayerDrawable;
import android.icu.text.MessageFormat;
import androidx.appcompat.widget.ActionMenuView;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.AnticipateOvershootInterpolator;
import android.widget.TextView;

import androidx.preference.PreferenceCategory;

import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

import java.util.Comparator;
import java.util.Optional;
import java.util.stream.Stream;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import androidx.preference.PreferenceFragmentCompat;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableCollection;
import com.google.common.collect.ImmutableSet;

/**
 * Single observer whose behaviour is chosen by caseId. The target must have the type that the
 * matching case casts it to. Any id outside 0 to 19 falls through to the ServiceState handling
 * after the switch.
 */
public final class SwitchObserver implements Observer {
    private final int caseId;
    public final Object target;

    public SwitchObserver(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onChanged(Object value) {
        switch (this.caseId) {
            case 0: {
                // Kind 0 restarted a running detection of DolphinForegroundService; no caller in this tree builds it.
                return;
            }
            case 1: {
                // Kind 1 passed the enabled sounds to DolphinForegroundService; no caller in this tree builds it.
                return;
            }
            case 2: {
                List list = (List) value;
                Object fragment = this.target;
                String key = ((Fragment) fragment).getString(2131952732);
                PreferenceCategory preferenceCategory = (PreferenceCategory) ((PreferenceFragmentCompat) fragment).findPreference(key);
                // An empty list only calls P(false) and adds nothing. Otherwise P(true) and ab()
                // run before one entry per list item is added.
                if (list.isEmpty()) {
                    preferenceCategory.setVisible(false);
                } else {
                    preferenceCategory.setVisible(true);
                    preferenceCategory.removeAll();
                    Stream stream = list.stream().map(new DispatchFunction(fragment, 3));
                    stream.forEach(new SoundEventConsumer((Object) preferenceCategory, 4));
                }
                return;
            }
            case 3: {
                // Kind 3 filled the incorrect-sound dropdown of DolphinFeedbackDialogActivity; no caller in this tree builds it.
                return;
            }
            case 4: {
                List customSounds = (List) value;
                int size = customSounds.size();
                Object fragment = ((BoundServiceConnection) this.target).target;
                // No sounds give a fixed string and one sound gives its path. More give the first
                // path with the rest counted, so three sounds show the first path and 2.
                if (size == 0) {
                    ((DolphinSettingsPreferenceFragment) fragment).customSoundsPreference.setSummary(
                        ((Fragment) fragment).getContext().getString(2131951900));
                    return;
                }
                if (size == 1) {
                    ((DolphinSettingsPreferenceFragment) fragment).customSoundsPreference.setSummary(((CustomSound) customSounds.get(0)).path);
                    return;
                }
                // First sound's name followed by the count of the remaining ones
                ((DolphinSettingsPreferenceFragment) fragment).customSoundsPreference.setSummary(MessageFormat.format(
                    ((Fragment) fragment).getContext().getString(R.string.detected_sounds_multiple_items_format, ((CustomSound) customSounds.get(0)).path),
                    Integer.valueOf(customSounds.size() - 1)));
                return;
            }
            case 5: {
                List lomoLabels = (List) value;
                ((MainContextFragment) this.target).refreshDetectedSounds(lomoLabels);
                return;
            }
            case 6: {
                // Kind 6 re-rendered MainContextFragment's detected sounds; no caller in this tree builds it.
                return;
            }
            case 7: {
                // Kind 7 refilled SoundChipViewModel's pending chips; no caller in this tree builds it.
                return;
            }
            case 8: {
                // Kind 8 refilled SoundChipViewModel's recent chips; no caller in this tree builds it.
                return;
            }
            case 9: {
                // Kind 9 refreshed MainActivity's stream settings; no caller in this tree builds it.
                return;
            }
            case 10: {
                // Kind 10 counted stream changes into MainActivity's accessibility metrics; no caller in this tree builds it.
                return;
            }
            case 11: {
                // Kind 11 showed or hid MainActivity's pending-recording banner; no caller in this tree builds it.
                return;
            }
            case 12: {
                // Kind 12 logged MainActivity's language settings; no caller in this tree builds it.
                return;
            }
            case 13: {
                // Kind 13 switched MainActivity to a new transcript language; no caller in this tree builds it (ChangeObserver kind 14 does this).
                return;
            }
            case 14: {
                // Kind 14 stored MainActivity's bias words; no caller in this tree builds it (ChangeObserver kind 17 does this).
                return;
            }
            case 15: {
                // Kind 15 tinted MainActivity's dual-display menu icon; no caller in this tree builds it.
                return;
            }
            case 16: {
                boolean micPermissionStatus = (Boolean) value;
                LoadingIndicatorController controller = (LoadingIndicatorController) this.target;
                // Each permission, silence and mute case changes one field of the shared state and
                // refreshes, leaving the other fields as they were.
                controller.state.micPermissionGranted = micPermissionStatus;
                controller.refresh();
                return;
            }
            case 17: {
                boolean notificationPermissionStatus = (Boolean) value;
                LoadingIndicatorController controller = (LoadingIndicatorController) this.target;
                controller.state.notificationPermissionGranted = notificationPermissionStatus;
                controller.refresh();
                return;
            }
            case 18: {
                int ordinal = ((MicSilenceState) value).ordinal();
                LoadingIndicatorController controller = (LoadingIndicatorController) this.target;
                // Ordinal 0 clears the silenced flag and 1 and 2 set it. Any other ordinal leaves
                // it as it was, and refresh runs in every case.
                if (ordinal != 0) {
                    if (ordinal == 1 || ordinal == 2) {
                        controller.state.micSilenced = true;
                    }
                } else {
                    controller.state.micSilenced = false;
                }
                controller.refresh();
                return;
            }
            case 19: {
                boolean muted = ((StreamSettingsProto) value).muted;
                LoadingIndicatorController controller = (LoadingIndicatorController) this.target;
                controller.state.muted = muted;
                controller.refresh();
                return;
            }
            default:
                break;
        }
        ServiceState serviceState = (ServiceState) value;
        MenuItem menuItem = ((android.view.Menu) this.target).findItem(2131427590);
        int ordinal = serviceState.ordinal();
        // Ordinals 0 and 1 show the item only when dual display is available, and 2 and 3 hide it.
        // Any other ordinal leaves visibility unchanged.
        if (ordinal != 0 && ordinal != 1) {
            if (ordinal != 2 && ordinal != 3) {
                return;
            }
            menuItem.setVisible(false);
            return;
        }
        menuItem.setVisible(FeatureFlags.isDualDisplayAvailable());
    }
}
