/*
 * Builds and runs a preference screen that lists one language entry per configured language, a
 * microphone list filled from the device provider, and entries whose visibility depends on flags,
 * locale and device features. Clicks are dispatched by preference key to activities, dialogs,
 * fragment transactions or a feedback report, and every click then ends in event logging. A
 * StatusTracker fed by the offline settings manager drives the offline-status summary. A
 * shared-preferences listener keeps the linked speech-mode entries consistent. onDestroy and
 * onStop undo the tracker, shared-preference, launcher and microphone-callback registrations.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Bundle;
import androidx.recyclerview.widget.RecyclerView;
import android.telephony.TelephonyManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceGroup;
import androidx.preference.SwitchPreferenceCompat;
import androidx.preference.TwoStatePreference;

import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.language.LanguagePreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.OfflineSettingsActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.MicrophoneListPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsLanguageSettingsActivity;
import com.google.common.collect.ImmutableList;

import java.time.Duration;
import java.time.Instant;
import java.util.Objects;
import java.util.Optional;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.NavigableMap;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.lifecycle.Observer;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.AlertDialog;

public final class ScribeSettingsFragment2 extends InjectableFragment2 implements SharedPreferences.OnSharedPreferenceChangeListener, DemoStateListener, LanguagePackStore {
    /**
     * Holds only en-US; the support entry can be visible only for a locale in this list.
     */
    static final ImmutableList SUPPORTED_LOCALES = ImmutableList.of(new Locale.Builder().setLanguage("en").setRegion("US").build());
    public static final GoogleLogger LOGGER = GoogleLogger.forInjectedClassName("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment");
    /**
     * Filled by the static block with a single Bluetooth-connect request, which is checked before
     * every microphone refresh.
     */
    public static final PermissionRequest[] PERMISSIONS;
    public StatusTracker statusTracker;
    public LanguagePreferencesManager languageManager;
    /** Decides whether an offline pack the offline flow asked for can be downloaded. */
    public OfflineSettingsManager offlineSettingsManager;
    /**
     * Emptied and disabled in onCreatePreferences; MicrophoneChangeListener reads its entries to
     * find the chosen index.
     */
    public MicrophoneListPreference microphonePreference;
    public PermissionChecker permissionHelper;
    public MicrophoneInformationProvider deviceProvider;
    private LanguagePreference[] languagePreferences;
    private WavLogger featureFlags;
    private ActivityResultLauncher settingsLauncher;
    private ActivityResultLauncher offlineLauncher;
    private StatusObserver statusObserver;
    private LatencyListener smootherLog;
    /**
     * Microphone settings read by MicrophoneChangeListener at the index of the chosen non-priority
     * entry, so their order must match the preference's entries.
     */
    public final List microphones = new ArrayList<>();
    /**
     * Kind 0, so a change posts work to the UI thread; it is attached only between onStart and
     * onStop.
     */
    private final MicrophoneListener microphoneCallback = new MicrophoneUpdateCallback(this, 0);
    /**
     * PreferenceChangeHandler kinds 0 and 2; they observe the bias word search and total from
     * onCreatePreferences on, bound to this fragment's lifecycle.
     */
    private final Observer localeObserver = new PreferenceChangeHandler(this, 0);
    private final Observer speechObserver = new PreferenceChangeHandler(this, 2);

    static {
        // The title and summary resources travel with the permission through the builder into the
        // request.
        PermissionRequest[] permissionRequests = new PermissionRequest[1];
        PermissionRequestBuilder permissionRequestBuilder = new PermissionRequestBuilder();
        permissionRequestBuilder.permission = "android.permission.BLUETOOTH_CONNECT";
        permissionRequestBuilder.titleRes = 2131952699;
        permissionRequestBuilder.summaryRes = 2131952698;
        permissionRequests[0] = new PermissionRequest(permissionRequestBuilder);
        PERMISSIONS = permissionRequests;
    }

    /**
     * A denial leaves the microphone list untouched.
     */
    @Override
    public final void onPermissionsDenied(Set set) {}

    @Override
    public final void onPermissionsGranted() {
        refreshPermissions();
    }

    /**
     * Asks the device provider to enumerate microphones again; each caller in this class invokes
     * it only once the Bluetooth permission is known to be held.
     */
    public final void refreshPermissions() {
        deviceProvider.refreshMicrophones();
    }

    @Override
    public final void resetPack(Locale locale) {}

    @Override
    public final void setPackStatus(Locale locale, LanguagePackDownloadError languagePackDownloadError) {}

    /**
     * The pack map is not read; only a UI-thread action of kind 19 is posted.
     */
    @Override
    public final void persistPacks(Map map) {
        UiExecutor.post(new ActionRunnable(this, 19));
    }

    /**
     * A count of zero returns the plain string i1; any other count returns the plural form i2 for
     * that count with the count as its argument, so 3 gives the plural text formatted with 3.
     */
    public final String getQuantityOrString(int i, int i1, int i2) {
        if (i == 0) {
            return getString(i1);
        }
        return getResources().getQuantityString(i2, i, Integer.valueOf(i));
    }

    /**
     * Refreshes the tracker, then sets the offline-status summary from its state. State 1
     * describes offline support and pack status, 2 formats two strings into one, 3 and 4 share one
     * string, and 5 uses another and also disables the entry. State 0 or any other value throws.
     */
    public final void updateStatusSummary() {
        this.statusTracker.refresh();
        Preference preference = findPreference(getString(2131952892));
        Optional lineBreakOverride = FlagsWrapper.lineBreakOverride;
        int modeDefault = FlagDefaults.MODE_DEFAULT;
        preference.setEnabled(this.statusTracker.state != 5);
        StatusTracker statusTracker = this.statusTracker;
        int state = statusTracker.state;
        int i = state - 1;
        if (state == 0) {
            throw null;
        }
        String string;
        if (i != 0) {
            if (i != 1) {
                if (i != 2 && i != 3) {
                    if (i != 4) {
                        throw new RuntimeException(null, null);
                    }
                    string = statusTracker.context.getString(2131952175);
                } else {
                    string = statusTracker.context.getString(2131952178);
                }
            } else {
                Object[] os = new Object[2];
                Context context = statusTracker.context;
                os[0] = context.getString(2131952170);
                os[1] = context.getString(2131952180);
                string = context.getString(2131952172, os);
            }
        } else {
            Context context = statusTracker.context;
            // Without offline support the summary is only the first string; with it, a pack status
            // is formatted in beside a label.
            if (ResponseStoreHolder.hasOfflineSupport(context.getApplicationContext())) {
                String string1 = context.getString(2131952171);
                LanguagePackState primaryPack = statusTracker.primaryPack;
                LanguagePackState secondaryPack;
                String string2;
                // When both packs have started or finished, both statuses are shown. Otherwise the
                // primary status is shown if the primary pack has started or finished, else the
                // secondary state's status.
                if (primaryPack != null && (primaryPack.isStarted() || primaryPack.isFinished())
                        && (secondaryPack = statusTracker.secondaryPack) != null && (secondaryPack.isStarted() || secondaryPack.isFinished())) {
                    string2 = context.getString(2131952169, statusTracker.primaryState.status, statusTracker.secondaryState.status);
                } else {
                    string2 = (primaryPack != null && (primaryPack.isStarted() || primaryPack.isFinished())
                            ? statusTracker.primaryState : statusTracker.secondaryState).status;
                }
                string = context.getString(2131952172, string1, string2);
            } else {
                string = context.getString(2131952170);
            }
        }
        preference.setSummary(string);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        // The status observer also hears of configuration changes so it can adjust to them.
        super.onConfigurationChanged(configuration);
        statusObserver.onConfigurationChanged(configuration);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // super.onCreate runs onCreatePreferences first, so offlineSettingsManager and the
        // preferences already exist before the listeners below are added.
        super.onCreate(bundle);
        // The provider and the permission checker follow this fragment's lifecycle as observers.
        deviceProvider = new MicrophoneInformationProvider(getContext(), BluetoothAdapter.getDefaultAdapter());
        getLifecycle().addObserver(deviceProvider);
        ScribeAudioEngine scribeAudioEngine = ScribeAudioEngine.getInstance(getContext());
        featureFlags = scribeAudioEngine.levelSmoother;
        smootherLog = scribeAudioEngine.levelTracker;
        permissionHelper = new PermissionChecker(getActivity(), this);
        getLifecycle().addObserver(permissionHelper);
        // Both launchers are registered here, before the fragment starts, as the activity result
        // API requires; handler kinds 7 and 8 receive the language and offline results.
        settingsLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 7));
        offlineLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 8));
        // The tracker reports to this fragment and to the StatusObserver, and both are removed in
        // onDestroy.
        statusTracker.addListener(this);
        StatusObserver observer = statusObserver = new StatusObserver((AppCompatActivity) getActivity(), statusTracker);
        statusTracker.addListener(observer);
        getLifecycle().addObserver(statusObserver);
        // The tracker hears of the packs that the offline settings manager (made in
        // onCreatePreferences) asks the speech service for.
        offlineSettingsManager.addListener(statusTracker);
        getLifecycle().addObserver(offlineSettingsManager);
    }

    /**
     * Builds the screen from XML, then fills and configures it; the shared-preference listener is
     * registered last, so the setChecked write made during setup does not reach
     * onSharedPreferenceChanged.
     */
    @Override
    public final void onCreatePreferences(Bundle bundle, String s) {
        addPreferencesFromResource(2132213788);
        languageManager = LanguagePreferencesManager.getInstance(getActivity());
        offlineSettingsManager = new OfflineSettingsManager(getActivity());
        PreferenceGroup group = (PreferenceCategory) findPreference(getString(2131952788));
        String[] languageArray = languageManager.getLanguageArray();
        // Adds one entry per configured language, keyed by the template formatted with its 1-based
        // position (the third language gets the template formatted with 3) and ordered by a base
        // integer resource plus its 0-based position.
        languagePreferences = new LanguagePreference[languageArray.length];
        boolean z = false;
        int next;
        for (int i = 0; i < languageArray.length; i = next) {
            languagePreferences[i] = new LanguagePreference(getPreferenceScreen().getContext());
            Preference preference = languagePreferences[i];
            Locale locale = Locale.ENGLISH;
            String string = getString(2131952870);
            Object[] os = new Object[1];
            next = i + 1;
            os[0] = next;
            preference.setKey(String.format(locale, string, os));
            languagePreferences[i].setTitle(languageArray[i]);
            languagePreferences[i].setIconSpaceReserved(false);
            languagePreferences[i].setOrder(getResources().getInteger(2131492942) + i);
            group.addPreference(languagePreferences[i]);
        }
        BiasWordViewModel biasWordViewModel = (BiasWordViewModel) ServiceLocator.get(BiasWordViewModel.class);
        biasWordViewModel.getBiasWordSearch().observe(this, localeObserver);
        biasWordViewModel.getBiasWordTotal().observe(this, speechObserver);
        // The microphone list gets MicrophoneChangeListener kind 0; while its entries are empty,
        // any new value takes that listener's permission branch.
        MicrophoneListPreference preference = (MicrophoneListPreference) findPreference(getString(2131952774));
        microphonePreference = preference;
        preference.setOnPreferenceChangeListener(new MicrophoneChangeListener(this, 0));
        preference.setEntryValues(new String[0]); preference.setEntries(preference.getEntryValues());
        preference.setEnabledState(false);
        updateStatusSummary();
        ResponseStoreHolder.bindSwitch(getContext(), (SwitchPreferenceCompat) findPreference(getString(2131952953)));
        TwoStatePreference switchPreference = (SwitchPreferenceCompat) findPreference(getString(2131952923));
        // With speech-compass support the switch is checked when ScribeUtils.isLandscape or isRtl
        // is true; without it, the switch is removed from its category.
        if (ScribeUtils.hasSpeechCompass(getContext())) {
            boolean isLandscape = ScribeUtils.isLandscape(getActivity());
            boolean isRtl = ScribeUtils.isRtl(getActivity());
            switchPreference.setChecked(isLandscape || isRtl);
        } else {
            ((PreferenceCategory) findPreference(getString(2131952789))).removePreference(switchPreference);
        }
        Preference supportPreference = findPreference(getString(2131952817));
        Context context = getContext();
        Locale locale = Locale.getDefault();
        List list = SUPPORTED_LOCALES;
        int size = ((ImmutableList) list).size();
        int i1 = 0;
        // Shown only when the device locale is supported and the network country matches it.
        boolean supported;
        // For example, a device locale en_US with network country "us" uppercases to "US" and
        // shows the entry, while a null network country or a device locale en_GB hides it.
        while (true) {
            if (i1 >= size) {
                supported = false;
                break;
            }
            Locale supportedLocale = (Locale) list.get(i1);
            if (SpeechSettings.equal(locale.getLanguage(), supportedLocale.getLanguage()) && SpeechSettings.equal(locale.getCountry(), supportedLocale.getCountry())) {
                String networkCountryIso = ((TelephonyManager) context.getSystemService("phone")).getNetworkCountryIso();
                if (networkCountryIso != null && SpeechSettings.equal(supportedLocale.getCountry(), networkCountryIso.toUpperCase(Locale.ROOT))) {
                    supported = true;
                    break;
                }
            }
            i1++;
        }
        supportPreference.setVisible(supported);
        // Flags decide which entries show; the second legacy-input entry is also enabled only
        // while the first switch is checked, and onPreferenceTreeClick keeps that in step on later
        // clicks.
        findPreference(getString(2131952858)).setVisible(FlagsWrapper.isOnboardingEnabled());
        findPreference(getString(2131952934)).setVisible(FlagsWrapper.isLegacyInputEnabled());
        findPreference(getString(2131952935)).setVisible(FlagsWrapper.isLegacyInputEnabled());
        findPreference(getString(2131952935)).setEnabled(((SwitchPreferenceCompat) findPreference(getString(2131952934))).isChecked());
        // The mode list shows only with onboarding on and the line-break style unspecified.
        findPreference(getString(2131952882)).setVisible(FlagsWrapper.isOnboardingEnabled() && FlagsWrapper.getLineBreakStyle().equals(SpeechMode.UNSPECIFIED_LINE_BREAK_STYLE) ? true : z);
        findPreference(getString(2131952942)).setVisible(FlagsWrapper.isSurveyEnabled());
        int modeDefault = FlagDefaults.MODE_DEFAULT;
        // Registered here and unregistered in onDestroy.
        AppPreferences.getPreferences(getContext()).registerOnSharedPreferenceChangeListener(this);
    }

    @Override
    public final RecyclerView onCreateRecyclerView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        RecyclerView view = super.onCreateRecyclerView(inflater, group, bundle);
        view.setTextDirection(5);
        // ViewInitializer kind 1 is called for each row as it attaches to the list.
        view.addOnChildAttachStateChangeListener(new ViewInitializer(this, 1));
        return view;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup group, Bundle bundle) {
        getActivity().setTitle(2131953031);
        View view = super.onCreateView(inflater, group, bundle);
        Context activity = getActivity();
        Duration duration = ScribeUtils.RETENTION_PERIOD;
        // The survey prompt opens only with the phone-settings flag on and a stored count of 2 or
        // more; a missing value reads as 0.
        if (FlagsWrapper.isPhoneSettingsEnabled() && AppPreferences.getPreferences(activity).getInt(activity.getString(2131952875), 0) >= 2) {
            startActivity(AppUtils.createPromptSurveyIntent(getActivity(), ActionKind.SURVEY_FROM_SETTINGS));
        }
        return view;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Undoes the shared-preference, launcher and tracker registrations made in
        // onCreatePreferences and onCreate.
        AppPreferences.getPreferences(getContext()).unregisterOnSharedPreferenceChangeListener(this);
        settingsLauncher.unregister();
        offlineLauncher.unregister();
        statusTracker.removeListener(this);
        statusTracker.removeListener(statusObserver);
    }

    /**
     * The microphone list gets its own dialog fragment instead of the default one. The permission
     * is checked or requested first, then the dialog is shown with the preference key as argument
     * and this fragment as target, and it is stored as the list's microphoneListener.
     */
    @Override
    public final void onDisplayPreferenceDialog(Preference preference) {
        if (preference instanceof MicrophoneListPreference) {
            PermissionChecker permissionHelper = this.permissionHelper;
            Context context = getContext();
            PermissionRequest[] permissions = PERMISSIONS;
            if (permissionHelper.hasPermissions(context, permissions)) {
                refreshPermissions();
            } else {
                this.permissionHelper.requestPermissions(permissions);
            }
            MicrophoneListPreference microphonePreference = (MicrophoneListPreference) preference;
            String key = microphonePreference.getKey();
            MicrophonePreferenceDialogFragment dialogFragment = new MicrophonePreferenceDialogFragment();
            Bundle bundle = new Bundle(1);
            bundle.putString("key", key);
            dialogFragment.setArguments(bundle);
            dialogFragment.setTargetFragment(this, 0);
            dialogFragment.show(getFragmentManager(), MicrophoneListPreference.class.getSimpleName());
            microphonePreference.microphoneListener = dialogFragment;
            return;
        }
        super.onDisplayPreferenceDialog(preference);
    }

    /**
     * Dispatches on the clicked key; afterwards, for every key, a pause event may be logged and a
     * state change always is, and false is returned.
     */
    @Override
    public final boolean onPreferenceTreeClick(Preference preference) {
        if (preference.getKey().equals(getString(2131952895))) {
            Intent intent = new Intent(getActivity(), LicenseMenuActivity.class);
            intent.addFlags(268435456);
            startActivity(intent);
        } else if (preference.getKey().equals(getString(2131952965))) {
            startActivity(new Intent(getActivity(), TtsLanguageSettingsActivity.class).addFlags(268435456));
        } else if (preference.getKey().equals(getString(2131952817))) {
            FragmentActivity activity = getActivity();
            Intent intent = new Intent("android.intent.action.VIEW");
            // The support entry opens a fixed help page through a view intent on the activity.
            intent.setData(Uri.parse("https://support.google.com/accessibility/answer/7641084"));
            activity.startActivity(intent);
        } else if (preference.getKey().equals(getString(2131952922))) {
            // Builds a tab-separated report: two header lines with the fast and slow smoother
            // parameters, a column line, then one row per latency sample.
            FeedbackDialog feedbackDialog = new FeedbackDialog(getActivity());
            feedbackDialog.attachAudioRecording(AudioRecordingEncoder.encode(featureFlags));
            LatencyListener latencyListener = this.smootherLog;
            StringBuilder builder = new StringBuilder();
            Locale locale = Locale.ENGLISH;
            Object[] os = new Object[5];
            os[0] = "FasterSmoother";
            os[1] = "alpha";
            Coordinates fastParams = StabilityTracker.fastParams;
            os[2] = fastParams.x;
            os[3] = "threshold";
            os[4] = fastParams.y;
            builder.append(String.format(locale, "%s\t%s:%.3f\t%s:%.1f\n", os));
            Locale locale1 = Locale.ENGLISH;
            Object[] os1 = new Object[5];
            os1[0] = "SlowerSmoother";
            os1[1] = "alpha";
            Coordinates slowParams = StabilityTracker.slowParams;
            os1[2] = slowParams.x;
            os1[3] = "threshold";
            os1[4] = slowParams.y;
            builder.append(String.format(locale1, "%s\t%s:%.3f\t%s:%.1f\n", os1));
            builder.append("Timestamp\tAckTime\tSmoothedValue\tSmoother\n");
            // The lock on the listener is held while rows are read and the samples cleared, so
            // each report holds only the samples gathered since the previous one; an empty list
            // gives the headers alone.
            synchronized (latencyListener) {
                Object samples = latencyListener.samples;
                long l = ((List) samples).isEmpty() ? 0L : ((AudioStats) ((List) samples).get(0)).timestampMicros;
                for (Iterator iterator = ((List) samples).iterator(); iterator.hasNext();) {
                    AudioStats audioStats = (AudioStats) iterator.next();
                    // Times are milliseconds since the first sample, so timestamps of 1,000,000
                    // and 1,250,000 microseconds give rows 0.00 and 250.00; the peak level is cast
                    // to a whole number.
                    double d = (audioStats.timestampMicros - l) / 1000.0;
                    int i = audioStats.sampleCount;
                    // 'F' for the faster smoother, 'S' for the slower one.
                    int i1 = i == 0 || i == 1 ? 70 : 83;
                    builder.append(String.format(Locale.ENGLISH, "%.2f\t%d\t%.3f\t%s\n", Double.valueOf(d),
                            Long.valueOf((long) audioStats.peakLevel), Float.valueOf(audioStats.averageLevel), Character.valueOf((char) i1)));
                }
                ((List) samples).clear();
            }
            feedbackDialog.accountProvider = com.google.common.base.Optional.of(builder.toString().getBytes());
            Instant instant = Instant.now();
            // The attachment name is the current time, from year down to second, followed by
            // "_net.csv".
            feedbackDialog.userKey = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss", Locale.ENGLISH)
                    .format(Long.valueOf(instant.toEpochMilli())).concat("_net").concat(".").concat("csv");
            feedbackDialog.bodyFileName = "com.google.audio.hearing.visualization.accessibility.scribe.USER_INITIATED_FEEDBACK_REPORT";
            feedbackDialog.logFileName = "com.google.audio.hearing.visualization.accessibility.scribe.USER_INITIATED_FEEDBACK_REPORT";
            feedbackDialog.setTitleResource(2131953024);
            feedbackDialog.userEmail = "scribe_feedback";
            feedbackDialog.screenshot = ScreenshotCapture.capture(getActivity());
            feedbackDialog.show();
        } else if (preference.getKey().equals(getString(2131952830))) {
            AlertDialog.Builder dialogBuilder = AppUtils.createDialogBuilder(getContext());
            dialogBuilder.setTitle(2131951881);
            dialogBuilder.setMessage(2131951882);
            // DialogActionListener kinds 2 and 3 handle the confirm and cancel buttons.
            dialogBuilder.setPositiveButton(2131951880, new DialogActionListener(2));
            dialogBuilder.setNegativeButton(android.R.string.cancel, new DialogActionListener(3));
            dialogBuilder.create().show();
        } else if (preference.getKey().equals(getString(2131952892))) {
            StatusTracker statusTracker = this.statusTracker;
            // Only state 2 starts the offline flow through offlineLauncher; every other state
            // opens the offline settings activity.
            if (statusTracker.state == 2) {
                statusTracker.startOfflineFlow(offlineLauncher);
            } else {
                startActivity(new Intent(getContext(), OfflineSettingsActivity.class));
            }
        } else if (preference.getKey().equals(getString(2131952934))) {
            // Clicking the legacy-input switch enables the second entry only while the switch is
            // checked.
            findPreference(getString(2131952935)).setEnabled(((SwitchPreferenceCompat) preference).isChecked());
        } else {
            // The prefix is the template formatted with 0, minus its last character, so it matches
            // keys built in onCreatePreferences when the number ends the template; the rest of the
            // key is parsed as the language index.
            String s = String.format(Locale.ENGLISH, getString(2131952870), Integer.valueOf(0));
            String prefix = s.substring(0, s.length() - 1);
            Fragment fragment;
            if (preference.getKey().startsWith(prefix)) {
                Integer integer = NumberParser.parseNullable(preference.getKey().substring(prefix.length()));
                int i;
                // A suffix that does not parse is logged and treated as language 1.
                if (integer == null) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atWarning())
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
                            "onPreferenceTreeClick", 405, "ScribeSettingsFragment.java"))
                            .log("Invalid number format: %s", preference.getKey().substring(prefix.length()));
                    i = 1;
                } else {
                    i = integer;
                }
                Bundle bundle = new Bundle();
                bundle.putInt("key_language_index", i);
                bundle.putString("key_current_language", languageManager.getSelectedLanguage(i).label);
                // For any language but the first, the first language's label is also passed as the
                // gray-out language.
                if (i != 1) {
                    bundle.putString("key_gray_out_language", languageManager.getSelectedLanguage(1).label);
                }
                settingsLauncher.launch(AppUtils.createLanguageIntent(getContext(), bundle));
                fragment = null;
            } else {
                // Other keys open their preference's fragment, if one is set, in place of the
                // content view, with a back-stack entry so Back returns here.
                String fragmentName = preference.getFragment();
                if (fragmentName != null) {
                    // The entry's extras reach the fragment through the activity's intent, where
                    // BiasWordsFragment reads its word type.
                    getActivity().getIntent().putExtras(preference.getExtras());
                    fragment = Fragment.instantiate(getActivity(), fragmentName);
                } else {
                    fragment = null;
                }
            }
            if (fragment != null) {
                FragmentManager fragmentManager = getActivity().getSupportFragmentManager();
                FragmentTransaction transaction = fragmentManager.beginTransaction();
                transaction.replace(android.R.id.content, fragment, null);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        }
        AsrEventLogger asrEventLogger = AsrEventLogger.getInstance();
        Context context = getContext();
        NavigableMap navigableMap = LoggingBuckets.audioDurationBuckets;
        String key = preference.getKey();
        int i;
        // Four switches each log one of a pair of codes, the even one when checked and the odd one
        // when not (the first switch checked gives 16); the feedback entry logs 26; 2 marks every
        // other key, which logs no pause event.
        if (context.getString(2131952930).equals(key)) {
            if (true != ((SwitchPreferenceCompat) preference).isChecked()) {
                i = 17;
            } else {
                i = 16;
            }
        } else if (context.getString(2131952925).equals(key)) {
            if (true != ((SwitchPreferenceCompat) preference).isChecked()) {
                i = 21;
            } else {
                i = 20;
            }
        } else if (context.getString(2131952953).equals(key)) {
            if (true != ((SwitchPreferenceCompat) preference).isChecked()) {
                i = 23;
            } else {
                i = 22;
            }
        } else if (context.getString(2131952967).equals(key)) {
            if (true != ((SwitchPreferenceCompat) preference).isChecked()) {
                i = 25;
            } else {
                i = 24;
            }
        } else if (context.getString(2131952922).equals(key)) {
            i = 26;
        } else {
            i = 2;
        }
        if (i != 2) {
            asrEventLogger.logSessionPause(i);
        }
        // The bucket index found for the key is logged on every click.
        asrEventLogger.logStateChange(LoggingBuckets.findIndexForLabel(getContext(), preference.getKey()));
        return false;
    }

    @Override
    public final void onResume() {
        super.onResume();
        int next;
        // The manager counts languages from 1 while the array counts from 0, so entry 0 shows
        // language 1; the log line prints the 0-based index.
        for (int i = 0; i < languagePreferences.length; i = next) {
            LanguagePreferencesManager languageManager = this.languageManager;
            next = i + 1;
            ProtoConfig selectedLanguage = languageManager.getSelectedLanguage(next);
            Preference preference = languagePreferences[i];
            preference.setDefaultValue(selectedLanguage.label);
            preference.setSummary(selectedLanguage.value);
            languagePreferences[i].summaryDescription = selectedLanguage.value;
            ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
                    .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
                    "updateLanguagePreference", 738, "ScribeSettingsFragment.java"))
                    .log("selectedLanguage %d: %s", i, selectedLanguage.label);
        }
        ((GoogleLogger.Api) ((GoogleLogger.Api) LOGGER.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/ui/settings/ScribeSettingsFragment",
                "updateLanguagePreference", 740, "ScribeSettingsFragment.java")).log("currentActiveLocale: %s", this.languageManager.localeTag);
        // The status summary is refreshed on each resume as well.
        updateStatusSummary();
    }

    /**
     * Keeps linked entries consistent when a stored value changes; setValue and setChecked here
     * persist their values, so they can bring this method back with the mode or legacy-input key.
     */
    @Override
    public final void onSharedPreferenceChanged(SharedPreferences preferences, String s) {
        if (Objects.equals(s, getString(2131952953))) {
            ResponseStoreHolder.bindSwitch(getContext(), (SwitchPreferenceCompat) findPreference(getString(2131952953)));
            return;
        }
        if (Objects.equals(s, getString(2131952892))) {
            updateStatusSummary();
            return;
        }
        // Turning the legacy-input switch off while in speaker-change mode resets the mode list to
        // a fixed value.
        if (Objects.equals(s, getString(2131952934))) {
            if (SpeechSettings.getSpeechMode(getContext()) == SpeechMode.SPEAKER_CHANGE
                    && !((SwitchPreferenceCompat) findPreference(getString(2131952934))).isChecked()) {
                ((ListPreference) findPreference(getString(2131952882))).setValue(getString(2131952878));
                return;
            }
        } else if (Objects.equals(s, getString(2131952935))) {
            // With the flag on and speaker-change mode, any speaker count other than 2 also resets
            // the mode list.
            if (FlagsWrapper.isLegacyInputEnabled() && SpeechSettings.getSpeechMode(getContext()) == SpeechMode.SPEAKER_CHANGE && SpeechSettings.getNumSpeakers(getContext()) != 2) {
                ((ListPreference) findPreference(getString(2131952882))).setValue(getString(2131952878));
                return;
            }
        } else {
            boolean equals = Objects.equals(s, getString(2131952882));
            int i = 1;
            if (equals) {
                // Choosing speaker-change mode with the flag on enables the second legacy-input
                // entry, checks the switch and sets a fixed value on that entry.
                if (SpeechSettings.getSpeechMode(getContext()) == SpeechMode.SPEAKER_CHANGE && FlagsWrapper.isLegacyInputEnabled()) {
                    findPreference(getString(2131952935)).setEnabled(true);
                    ((SwitchPreferenceCompat) findPreference(getString(2131952934))).setChecked(true);
                    ((ListPreference) findPreference(getString(2131952935))).setValue(getString(2131952937));
                    return;
                }
            } else if (Objects.equals(s, getString(2131952942))) {
                // The survey choice maps to event 51, 52 or 53; a missing value reads as the first
                // option, and an unknown value logs 1.
                String string = preferences.getString(s, getString(2131952943));
                if (getString(2131952943).equals(string)) {
                    i = 51;
                } else if (getString(2131952944).equals(string)) {
                    i = 52;
                } else if (getString(2131952946).equals(string)) {
                    i = 53;
                }
                AsrEventLogger.getInstance().logStateChange(i);
            }
        }
    }

    @Override
    public final void onStart() {
        super.onStart();
        // The microphone callback is added on each start, and the list is refreshed if the
        // permission is already held; onStop removes the callback.
        deviceProvider.addListener(microphoneCallback);
        if (permissionHelper.hasPermissions(getContext(), PERMISSIONS)) {
            refreshPermissions();
        }
    }

    @Override
    public final void onStop() {
        super.onStop();
        deviceProvider.removeListener(microphoneCallback);
    }
}
