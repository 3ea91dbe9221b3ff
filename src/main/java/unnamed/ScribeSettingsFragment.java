/*
 * Presents the transcription settings list and reacts to taps and to shared preference changes.
 * onCreatePreferences loads the XML, shows or hides the broadcast entries depending on a flag and
 * on MainActivity being the host, wires the language picker to an activity-result launcher, and
 * starts an asynchronous export build for the transcript. onStart and onStop add and remove the
 * shared-preference listener, and onDestroy releases the launcher and broadcast listener added at
 * creation. Taps that open another screen remove the parent fragment so the enclosing sheet
 * closes.
 */
package unnamed;

import com.google.common.collect.Range;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;

import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.SwitchPreferenceCompat;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.BroadcastModeController;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.LanguagePreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.Objects;
import java.util.Optional;

import java.text.SimpleDateFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import androidx.lifecycle.LiveData;
import androidx.preference.PreferenceFragmentCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.view.ContextThemeWrapper;
import com.google.common.base.Joiner;

public final class ScribeSettingsFragment extends PreferenceFragmentCompat implements SharedPreferences.OnSharedPreferenceChangeListener {
    private SwitchPreferenceCompat switchPreference;
    private LanguagePreference languagePreference;
    private LanguagePreferencesManager preferenceHelper;
    /**
     * Holds a Runnable run when the export preference is tapped; empty until other code stores
     * one.
     */
    public Optional pendingAction = Optional.empty();
    /** Source of the microphones offered in microphoneListPreference. */
    public MicrophoneInformationProvider bluetoothObserver;
    /** The microphones listed, in the order of the preference's entry values. */
    public final List listeners = new java.util.ArrayList();
    public com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.MicrophoneListPreference microphoneListPreference;

    /** Brings the preferences shown up to date: the language summary. */
    public final void refreshPreferences() {
        updateLanguageSummary();
    }

    /**
     * Removes the parent through the activity's fragment manager; when there is no parent fragment
     * nothing happens.
     */
    private final void popToParentFragment() {
        if (getParentFragment() == null) {
            return;
        }
        FragmentManager manager = getActivity().getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();
        transaction.remove(getParentFragment());
        transaction.commit();
    }

    public final void updateLanguageSummary() {
        // Null until onCreatePreferences runs, so calls from onResume or listeners before then do
        // nothing.
        LanguagePreferencesManager helper = this.preferenceHelper;
        if (helper == null) {
            return;
        }
        // The title shows the label of the language at the helper's active index.
        String name = helper.getSelectedLanguage(helper.activeIndex).label;
        languagePreference.setTitle(name);
    }

    @Override
    public final Context getContext() {
        Context context = super.getContext();
        // Null before the fragment is attached; callers such as onPreferenceTreeClick assume it is
        // attached.
        if (context == null) {
            return null;
        }
        // A fresh theme wrapper is built on every call, so preference views pick up the dark or
        // light style in effect now.
        int themeResId = true != ThemeUtils.isDarkMode(context) ? 2132017839 : 2132017838;
        return new ContextThemeWrapper(context, themeResId);
    }

    @Override
    public final void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        this.preferenceHelper = LanguagePreferencesManager.getInstance(getContext());
        addPreferencesFromResource(2132213761);
        Preference hostPreference = findPreference(getString(2131952785));
        Preference categoryPreference = (PreferenceCategory) findPreference(getString(2131952786));
        // The broadcast entries exist only with the accessibility menu flag on and MainActivity as
        // host; otherwise both are hidden.
        if (FlagsWrapper.isAccessibilityMenuEnabled() && getActivity() instanceof MainActivity) {
            BroadcastModeController controller = ((MainActivity) getActivity()).broadcastModeController;
            if (categoryPreference != null) {
                categoryPreference.setVisible(true);
            }
            // With no broadcast running the entry offers to start one as host; during a broadcast
            // it stays shown but disabled.
            if (!controller.isEnabled()) {
                hostPreference.setTitle(2131951714);
                hostPreference.setVisible(true);
            } else {
                hostPreference.setEnabled(false);
            }
        } else {
            hostPreference.setVisible(false);
            if (categoryPreference != null) {
                categoryPreference.setVisible(false);
            }
        }
        this.switchPreference = (SwitchPreferenceCompat) findPreference(getString(2131952953));
        // Brings the switch in line with the stored value before the list is shown.
        ResponseStoreHolder.syncSwitch(getContext(), this.switchPreference);
        LanguagePreference languageItem = (LanguagePreference) findPreference(getString(2131952869));
        languagePreference = languageItem;
        languageItem.helper = new ActivityResultHandler(languageItem, 6);
        // Picker results go to the handler built above; the registry belongs to the activity,
        // which outlives this fragment, so onDestroy unregisters the launcher.
        languageItem.resultListener = requireActivity().getActivityResultRegistry().register("LanguagePreferenceLauncherKey", new ActivityResultContracts.StartActivityForResult(), languageItem.helper);
        updateLanguageSummary();
        if (FlagsWrapper.isAccessibilityMenuEnabled() && getActivity() instanceof MainActivity) {
            BroadcastModeController controller = ((MainActivity) getActivity()).broadcastModeController;
            // When a broadcast is already running and this device is not its host, the language
            // preference is told now, since the listener is only added on the next line.
            if (controller.isEnabled() && !controller.isSessionHost()) {
                languagePreference.broadcastListener.onBroadcastModeStarted("", false);
            }
            controller.addBroadcastModeChangedListener(languagePreference.broadcastListener);
        }
        Preference exportPreference = findPreference(getString(2131952859));
        // Hidden at first; the callback built below is given this preference.
        exportPreference.setVisible(false);
        if (getActivity() instanceof MainActivity) {
            TranscriptShareController shareController = ((MainActivity) getActivity()).transcriptShareController;
            TaggedConsumer2 callback = new TaggedConsumer2(this, exportPreference, 2);
            // Today's date in the device's time zone, used as the fallback and as the end of the
            // file name range.
            LocalDate today = Instant.now().atZone(ZoneId.systemDefault()).toLocalDate();
            LiveData shareStatus = shareController.shareStatus;
            LocalDate latestDate;
            if (shareStatus.getValue() == null) {
                latestDate = today;
            } else {
                // The first date found in the share status list, or today when the list yields
                // none.
                latestDate = (LocalDate) ((List) shareStatus.getValue()).stream().flatMap(new StreamMapper(12)).map(new StreamMapper(13))
                        .findFirst().orElse(today);
            }
            Context appContext = shareController.appContext;
            ScrollTextFlowLayout scrollLayout = shareController.scrollLayout;
            SimpleDateFormat dateFormat = new SimpleDateFormat("ddMMyy", Locale.getDefault());
            // One ddMMyy date when the found date is today, otherwise the found date and today
            // joined by a hyphen.
            String fileName = latestDate.equals(today) ? String.format("LiveTranscribe_Transcript_%s", TextFlowUtils.formatDate(dateFormat, latestDate))
                    : String.format("LiveTranscribe_Transcript_%s",
                    Joiner.on("-").join(TextFlowUtils.formatDate(dateFormat, latestDate), TextFlowUtils.formatDate(dateFormat, today)));
            TranscriptShareHandler shareHandler = new TranscriptShareHandler(shareController, callback);
            ExportRequest releaseCallback = new ExportRequest(shareHandler, appContext, fileName);
            TextSelectionController selectionController = scrollLayout.textFlow.overlayHelper;
            LinkedHashMap map = new LinkedHashMap<>();
            // Collects each transcript item that has a translation or any text, keyed by its
            // index, with a range covering its text from 0 to its length.
            for (int i = 0; i < selectionController.textLayout.size(); i++) {
                TranscriptItem item = selectionController.textLayout.get(i);
                if (!item.translation.isEmpty() || TextSelectionController.textLengthOf(item) != 0) {
                    Range range = Range.closed(0, TextSelectionController.textLengthOf(item));
                    map.put(i, new ValidationResult(true, com.google.common.base.Optional.of(range)));
                }
            }
            // The export is built on the selection controller's executor, so this method returns
            // before it completes.
            selectionController.executor.submit(new SwitchRunnable2(selectionController, map, releaseCallback, 2));
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        LanguagePreference languageItem = languagePreference;
        // Null when onCreatePreferences never ran, as with a view that was never created.
        if (languageItem != null) {
            ActivityResultLauncher launcher = languageItem.resultListener;
            if (launcher != null) {
                launcher.unregister();
            }
        }
        // Mirrors the condition under which the listener was added in onCreatePreferences.
        if (FlagsWrapper.isAccessibilityMenuEnabled() && getActivity() instanceof MainActivity) {
            LanguagePreference languageItem2 = languagePreference;
            if (languageItem2 != null) {
                ((MainActivity) getActivity()).broadcastModeController.removeBroadcastModeChangedListener(languageItem2.broadcastListener);
            }
        }
    }

    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        // Keys are checked in order and only the first match acts; the logging below runs for
        // every tap.
        if (preference.getKey().equals(getString(2131952888))) {
            startActivity(new Intent(getActivity(), ScribeSettingsActivity.class).addFlags(268435456));
            // Removing the parent closes the sheet this list sits in once another screen takes
            // over.
            popToParentFragment();
            AsrEventLogger.getInstance().logSessionPause(8);
        } else if (preference.getKey().equals(getString(2131952869))) {
            LanguagePreference languageItem = languagePreference;
            if (languageItem != null) {
                languageItem.onItemClicked();
                updateLanguageSummary();
            }
        } else if (preference.getKey().equals(getString(2131952894))) {
            Context context = getContext();
            Intent intent = new Intent();
            // Opens another activity of this same package, named by class.
            intent.setClassName(context.getPackageName(),
                    "com.google.audio.hearing.visualization.accessibility.dolphin.ui.visualizer.DolphinMainActivity");
            Bundle bundle = new Bundle();
            bundle.putString("from", AppUtils.getEntryPointName(6));
            intent.putExtras(bundle);
            intent.addFlags(872415232);
            LaunchUtils.launchIntent(context, intent, false);
            popToParentFragment();
        } else if (preference.getKey().equals(getString(2131952785)) && getActivity() instanceof MainActivity) {
            BroadcastModeController controller = ((MainActivity) getActivity()).broadcastModeController;
            // Starts a broadcast as host only when none is running; the sheet closes either way.
            if (!controller.isEnabled()) {
                controller.startBroadcastModeAsHost();
            }
            popToParentFragment();
        } else if (preference.getKey().equals(getString(2131952859)) && getActivity() instanceof MainActivity) {
            Optional action = this.pendingAction;
            // Runs the stored export action if one has been set.
            if (true == action.isPresent()) {
                ((Runnable) action.get()).run();
            }
            popToParentFragment();
        }
        if (preference.getKey().equals(getString(2131952953))) {
            // The switch key always logs bucket 26; other keys log the bucket LoggingBuckets finds
            // for the key.
            AsrEventLogger.getInstance().logStateChange(26);
        } else {
            AsrEventLogger.getInstance().logStateChange(LoggingBuckets.findIndexForLabel(getContext(), preference.getKey()));
        }
        // Returning false leaves the tap to the base class's default handling as well.
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        updateLanguageSummary();
    }

    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String key) {
        // Changes delivered while detached are ignored, since getString needs the fragment
        // attached.
        if (isAdded()) {
            if (Objects.equals(key, getString(2131952953))) {
                ResponseStoreHolder.syncSwitch(getContext(), switchPreference);
                return;
            }
            // Both language keys come from one format string with 1 and 2, so a change in either
            // slot refreshes the title.
            if (Objects.equals(key, getString(2131952870, Integer.valueOf(1)))
                    || Objects.equals(key, getString(2131952870, Integer.valueOf(2)))) {
                updateLanguageSummary();
                return;
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        if (getPreferenceManager() != null && getPreferenceManager().getSharedPreferences() != null) {
            // Registered only while started, matching the unregistration in onStop.
            getPreferenceManager().getSharedPreferences().registerOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (getPreferenceManager() != null && getPreferenceManager().getSharedPreferences() != null) {
            getPreferenceManager().getSharedPreferences().unregisterOnSharedPreferenceChangeListener(this);
        }
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        if (!ThemeUtils.isDarkMode(getContext())) {
            // The divider decoration is added only in light mode, at index 0.
            getListView().addItemDecoration(new ListDecoration(getContext()), 0);
        }
        // A null item animator turns off the list's change animations.
        getListView().setItemAnimator(null);
    }
}
