/*
 * One ActivityResultCallback serves several screens. The kind given at construction picks the
 * branch that handles a result and the class that target is cast to, so a target of the wrong
 * class throws ClassCastException. Most branches act only on RESULT_OK (-1): they read
 * key_language_index and key_selected_language from the returned Intent, store the choice through
 * a LanguagePreferencesManager and then refresh the owning screen. Kinds 2 and 8 instead read
 * request_download_locale and check OfflineSettingsManager.canDownload before logging a session.
 * Kind 1 parses an enqueue status carried as bytes and reports a LanguagePackDownloadError to the
 * requester's LanguagePackStore.
 */
package unnamed;

import android.content.Intent;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.LanguagePreference;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

public final class ActivityResultHandler implements ActivityResultCallback {
    /**
     * Selects the case in onActivityResult and stays fixed for the handler's lifetime.
     */
    private final int kind;
    /**
     * Owner of the launch, and its class must match kind: for example
     * LanguageMenuItemViewController for 0 or LegacyLanguagePackRequester for 1.
     */
    public final Object target;

    public ActivityResultHandler(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onActivityResult(Object object) {
        switch (this.kind) {
            case 0: {
                ActivityResult result = (ActivityResult) object;
                // -1 is Activity.RESULT_OK, so a cancelled or failed picker leaves the stored
                // languages untouched.
                if (result.getResultCode() == -1) {
                    LanguageMenuItemViewController controller = (LanguageMenuItemViewController) this.target;
                    Intent data = result.getData();
                    // A missing index falls back to 1, so a result without key_language_index
                    // updates the first language slot.
                    int languageIndex = data.getIntExtra("key_language_index", 1);
                    String selectedLanguage = data.getStringExtra("key_selected_language");
                    LanguagePreferencesManager languagePreferencesManager = controller.languageSettings;
                    languagePreferencesManager.updateNthLanguage(languageIndex, selectedLanguage);
                    // A missing key defaults to true, so the app switches to the next language
                    // right after a pick unless the launcher sent false. The switch also needs two
                    // languages to be set, because with one there is nothing to switch to.
                    boolean languageSwitchingAfterSelecting =
                            data.getBooleanExtra("key_language_switching_after_selecting", true);
                    if (languageSwitchingAfterSelecting && languagePreferencesManager.hasMultipleLanguages()) {
                        languagePreferencesManager.changeToNextLanguage();
                    }
                    return;
                }
                return;
            }
            case 1: {
                // Kind 1 reports to the requester's callback store, keyed by the requester's
                // locale.
                LegacyLanguagePackRequester target = (LegacyLanguagePackRequester) this.target;
                LanguagePackStore packStore = target.callback;
                // With no store attached, the result is dropped before it is read, so nothing is
                // logged either.
                if (packStore == null) {
                    return;
                }
                ActivityResult activityResult = (ActivityResult) object;
                Intent data = activityResult.getData();
                int resultCode = activityResult.getResultCode();
                LanguagePackDownloadError status = LanguagePackDownloadError.SUCCESS;
                // A non-OK result code and a missing Intent both count as ACTIVITY_RESULT_FAILED,
                // and parsing is skipped.
                if (resultCode != -1 || data == null) {
                    packStore.setPackStatus(target.locale, LanguagePackDownloadError.DOWNLOAD_ERROR_ACTIVITY_RESULT_FAILED);
                    return;
                }
                try {
                    // The status arrives as serialized bytes under the ENQUEUE_STATUS extra and is
                    // read into an EnqueueStatusProto. A failure here lands in the catch below and
                    // is logged as a warning.
                    byte[] enqueueStatusBytes = data.getByteArrayExtra("com.google.recognition.extra.ENQUEUE_STATUS");
                    EnqueueStatusProto enqueueStatus =
                            (EnqueueStatusProto) iga.w(EnqueueStatusProto.DEFAULT_INSTANCE, enqueueStatusBytes, ifp.a());
                    int enqueueStatusValue = ProtoEnums.enqueueStatusForNumber(enqueueStatus.status);
                    // A mapped value of 0 is raised to 1, so it is logged and reported exactly
                    // like ENQUEUE_STATUS_FAIL.
                    if (enqueueStatusValue == 0) {
                        enqueueStatusValue = 1;
                    }
                    String statusName;
                    // This switch only picks a readable name for the info log; the reported status
                    // comes from the next switch.
                    switch (enqueueStatusValue) {
                        case 1:
                            statusName =
                                    "ENQUEUE_STATUS_FAIL";
                            break;
                        case 2:
                            statusName =
                                    "ENQUEUE_STATUS_ALREADY_DOWNLOADING";
                            break;
                        case 3:
                            statusName = "ENQUEUE_STATUS_SUCCESS";
                            break;
                        case 4:
                            statusName =
                                    "ENQUEUE_STATUS_NOT_DOWNLOADABLE";
                            break;
                        default:
                            statusName =
                                    "ENQUEUE_STATUS_ALREADY_INSTALLED";
                            break;
                    }
                    ((GoogleLogger.Api) ((GoogleLogger.Api) LegacyLanguagePackRequester.logger.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/LegacyLanguagePackRequester",
                                    "handleDownloadRequestResult", 364, "LegacyLanguagePackRequester.java"))
                            .log("Download request result: enqueueStatus = %s", statusName);
                    // Subtracting one lines the cases up with the names above. For example, value
                    // 1 (FAIL) is case 0 and value 4 (NOT_DOWNLOADABLE) is case 3. Any other value
                    // reaches default and becomes DOWNLOAD_ERROR_UNKNOWN.
                    switch (enqueueStatusValue - 1) {
                        case 0:
                            status =
                                    LanguagePackDownloadError.DOWNLOAD_ERROR_ENQUEUE_STATUS_FAIL;
                            break;
                        // Already downloading or enqueued: the request stands, so status stays SUCCESS.
                        case 1:
                        case 2:
                            break;
                        case 3:
                            status =
                                    LanguagePackDownloadError.DOWNLOAD_ERROR_ENQUEUE_STATUS_NOT_DOWNLOADABLE;
                            break;
                        default:
                            status =
                                    LanguagePackDownloadError.DOWNLOAD_ERROR_UNKNOWN;
                            break;
                    }
                } catch (igr e) {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) LegacyLanguagePackRequester.logger.atWarning()).withCause(e))
                            .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/asr/offline/LegacyLanguagePackRequester",
                                    "handleDownloadRequestResult", 372, "LegacyLanguagePackRequester.java"))
                            .log("Invalid EnqueueStatus");
                }
                // Reports the mapped status for the requester's locale; SUCCESS means the enqueue
                // request stands.
                target.callback.setPackStatus(target.locale, status);
                return;
            }
            case 2: {
                ActivityResult activityResult = (ActivityResult) object;
                if (activityResult.getResultCode() == -1) {
                    // The locale the picker asked to download, used both for the check and for the
                    // logged session.
                    String sender = activityResult.getData().getStringExtra("request_download_locale");
                    MainActivity activity = (MainActivity) this.target;
                    // When the locale cannot be downloaded, the user sees a message through
                    // thermalWarningController and no session is logged.
                    if (!activity.offlineSettingsManager.canDownload(sender)) {
                        activity.thermalWarningController.show(activity.getString(2131952537), 1);
                        return;
                    }
                    AsrEventLogger appLogger = AsrEventLogger.getInstance();
                    OfflineSettingsManager offlineSettings = activity.offlineSettingsManager;
                    String langCode = sender;
                    // Logs the locale with the version stored for it; the last argument is 2 here,
                    // while kind 8 passes 3.
                    appLogger.logSession(langCode, offlineSettings.getLanguageInfo(langCode).version, 2);
                    return;
                }
                return;
            }
            case 3: {
                ActivityResult activityResult = (ActivityResult) object;
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    // Unlike kind 0, this branch ignores a RESULT_OK that carries no Intent
                    // instead of reading from it.
                    if (data == null) {
                        return;
                    }
                    RecognitionBarController controller = (RecognitionBarController) this.target;
                    int languageIndex = data.getIntExtra("key_language_index", 1);
                    AppCompatActivity context = controller.activity;
                    String selectedLanguage = data.getStringExtra("key_selected_language");
                    LanguagePreferencesManager languagePreferencesManager =
                            LanguagePreferencesManager.getInstance(context);
                    languagePreferencesManager.updateNthLanguage(languageIndex, selectedLanguage);
                    boolean languageSwitchingAfterSelecting =
                            data.getBooleanExtra("key_language_switching_after_selecting", true);
                    if (languageSwitchingAfterSelecting && languagePreferencesManager.hasMultipleLanguages()) {
                        languagePreferencesManager.changeToNextLanguage();
                        return;
                    }
                    return;
                }
                return;
            }
            case 4: {
                ActivityResult activityResult = (ActivityResult) object;
                int resultCode = activityResult.getResultCode();
                Object target = this.target;
                if (resultCode == -1) {
                    Intent data = activityResult.getData();
                    int languageIndex = data.getIntExtra("key_language_index", 1);
                    String selectedLanguage = data.getStringExtra("key_selected_language");
                    LanguagePreferencesManager languagePreferencesManager =
                            ((DownloadLanguagesDialogActivity) target).languagePackManager;
                    languagePreferencesManager.updateNthLanguage(languageIndex, selectedLanguage);
                }
                ((DownloadLanguagesDialogActivity) target).closeDialog();
                return;
            }
            case 5: {
                ActivityResult activityResult = (ActivityResult) object;
                if (activityResult.getResultCode() == -1) {
                    LanguageSetupController controller = (LanguageSetupController) this.target;
                    Intent data = activityResult.getData();
                    int languageIndex = data.getIntExtra("key_language_index", 1);
                    // Defaults to false, so only an explicit flag in the result starts a download.
                    boolean downloadingLanguage = data.getBooleanExtra("key_downloading_language", false);
                    String selectedLanguage = data.getStringExtra("key_selected_language");
                    controller.languageSettings.updateNthLanguage(languageIndex, selectedLanguage);
                    // The refresh and the view update run for every OK result; startDownload runs
                    // after them only when the flag is set.
                    controller.packController.refresh();
                    controller.updateViews();
                    if (downloadingLanguage) {
                        controller.packController.startDownload();
                        return;
                    }
                    return;
                }
                return;
            }
            case 6: {
                ActivityResult activityResult = (ActivityResult) object;
                if (activityResult.getResultCode() == -1) {
                    Intent data = activityResult.getData();
                    if (data == null) {
                        return;
                    }
                    LanguagePreference preference = (LanguagePreference) this.target;
                    int languageIndex = data.getIntExtra("key_language_index", 1);
                    String selectedLanguage = data.getStringExtra("key_selected_language");
                    preference.getLanguageSettings()
                            .updateNthLanguage(languageIndex, selectedLanguage);
                    boolean languageSwitchingAfterSelecting =
                            data.getBooleanExtra("key_language_switching_after_selecting", true);
                    if (languageSwitchingAfterSelecting
                            && preference.getLanguageSettings().hasMultipleLanguages()) {
                        preference.getLanguageSettings().changeToNextLanguage();
                        return;
                    }
                    return;
                }
                return;
            }
            case 7: {
                ActivityResult activityResult = (ActivityResult) object;
                if (activityResult.getResultCode() == -1) {
                    ScribeSettingsFragment2 controller = (ScribeSettingsFragment2) this.target;
                    Intent data = activityResult.getData();
                    int languageIndex = data.getIntExtra("key_language_index", 1);
                    String selectedLanguage = data.getStringExtra("key_selected_language");
                    controller.languageManager.updateNthLanguage(languageIndex, selectedLanguage);
                    // Recomputes the fragment's status summary from the preferences just updated.
                    controller.updateStatusSummary();
                    return;
                }
                return;
            }
            case 8: {
                ActivityResult activityResult = (ActivityResult) object;
                if (activityResult.getResultCode() == -1) {
                    String sender = activityResult.getData().getStringExtra("request_download_locale");
                    ScribeSettingsFragment2 fragment = (ScribeSettingsFragment2) this.target;
                    OfflineSettingsManager offlineSettings = fragment.offlineSettingsManager;
                    String langCode = sender;
                    // Same check as kind 2, but a refusal shows a snackbar on the fragment's
                    // activity instead of a warning.
                    if (!offlineSettings.canDownload(langCode)) {
                        UiHelpers.showSnackbar(fragment.getActivity());
                        return;
                    }
                    AsrEventLogger appLogger = AsrEventLogger.getInstance();
                    OfflineSettingsManager offlineSettings2 = fragment.offlineSettingsManager;
                    String langCode2 = sender;
                    appLogger.logSession(langCode2, offlineSettings2.getLanguageInfo(langCode2).version, 3);
                    return;
                }
                return;
            }
            // Catches kind 9 and every value not listed above, treating target as a
            // TtsLanguageSettingsFragment.
            default: {
                ActivityResult activityResult = (ActivityResult) object;
                if (activityResult.getResultCode() == -1) {
                    TtsLanguageSettingsFragment controller = (TtsLanguageSettingsFragment) this.target;
                    Intent data = activityResult.getData();
                    int languageIndex = data.getIntExtra("key_language_index", 1);
                    String selectedLanguage = data.getStringExtra("key_selected_language");
                    controller.languageRepository.updateNthLanguage(languageIndex, selectedLanguage);
                    controller.updateSummaries();
                    return;
                }
                return;
            }
        }
    }
}
