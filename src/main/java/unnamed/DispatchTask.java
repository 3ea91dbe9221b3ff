/*
 * Runs one of twenty-one deferred actions on recognition UI, scroll text, surveys, audio engines,
 * watchdogs, reporting clients or Room databases, chosen by an integer code fixed at construction.
 * This lets one Runnable class stand in for many small actions; case 12, for example, uses it as
 * an animation end action. The code decides how target is cast: codes 0 to 8 expect a recognition
 * bar or scroll text controller, 9 to 17 a survey, banner, bottom bar, audio engine, watchdog,
 * detector or service client, and 18, 19 and every other value a database holder. A target of the
 * wrong type makes run() throw ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.speech.SpeechRecognizer;
import android.view.View;

import com.google.android.gms.usagereporting.UsageReportingOptInOptions;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.ArrayList;
import java.util.List;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import com.google.common.base.Optional;

    public final class DispatchTask implements Runnable {
        /**
         * Selects the branch in run() and never changes, so a task repeats the same action each
         * time it runs.
         */
        private final int taskType;
        /**
         * The object the branch acts on; its required type depends on taskType.
         */
        public final Object target;

        /**
         * Nothing checks that obj matches i; a mismatched pair is detected only when run() casts
         * target.
         */
        public DispatchTask(Object obj, int i) {
            this.taskType = i;
            this.target = obj;
        }

        @Override // java.lang.Runnable
        public final void run() {
            switch (this.taskType) {
                // Codes 0 and 8 do the same thing: show the recognition bar's first-time tooltip.
                case 0:
                    ((RecognitionBarController) this.target).showFirstTimeTooltip();
                    return;
                case 1:
                    // Runs the restart task, then clears the text flow's indices, tells its
                    // adapter that every item changed and requests a new layout, before flagging a
                    // pending restart and resetting the scroller.
                    ScrollTextController scrollTextController = (ScrollTextController) this.target;
                    scrollTextController.restartTask.run();
                    ScrollTextFlowLayout textFlowLayout = scrollTextController.textFlowLayout;
                    TextFlowController textController = textFlowLayout.controller;
                    textController.clearIndices();
                    textController.adapter.notifyDataSetChanged();
                    textFlowLayout.requestLayout();
                    scrollTextController.pendingRestart = true;
                    scrollTextController.textScroller.resetState();
                    return;
                case 2:
                    ((RecognitionBarController) this.target).stopListening();
                    return;
                case 3:
                    ((RecognitionBarController) this.target).dismissTooltip();
                    return;
                case 4:
                    // Stops listening only if the bar was showing, then always resets the bottom
                    // bar and hides the button.
                    RecognitionBarController barController = (RecognitionBarController) this.target;
                    if (barController.wasShowing) {
                        barController.stopListening();
                    }
                    barController.resetBottomBar();
                    barController.hideButton();
                    return;
                case 5:
                    // Restores the previous auto-hide setting when the bar was showing, and
                    // otherwise collapses it if idle; the button is shown again only if it was
                    // visible before.
                    RecognitionBarController recognitionBarController = (RecognitionBarController) this.target;
                    if (recognitionBarController.wasShowing) {
                        recognitionBarController.setAutoHideEnabled(recognitionBarController.wasEnabled);
                    } else {
                        recognitionBarController.collapseBarIfIdle();
                    }
                    if (recognitionBarController.wasVisible) {
                        recognitionBarController.showButton();
                        return;
                    }
                    return;
                case 6:
                    ((RecognitionBarController) this.target).dismissPopup();
                    return;
                case 7:
                    ((RecognitionBarController) this.target).micButton.setVisibility(8);
                    return;
                case 8:
                    ((RecognitionBarController) this.target).showFirstTimeTooltip();
                    return;
                case 9:
                    SurveyController surveyController = (SurveyController) this.target;
                    AppCompatActivity compatActivity = surveyController.host;
                    // With no host activity nothing happens; otherwise the survey activity is
                    // started with the silent-period survey action.
                    if (compatActivity != null) {
                        ((GoogleLogger.Api) ((GoogleLogger.Api) SurveyController.LOG.atInfo()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/SurveyController", "showSurvey", 87, "SurveyController.java")).log("Show survey after a period of silence.");
                        compatActivity.startActivity(AppUtils.createPromptSurveyIntent(compatActivity, ActionKind.SURVEY_FROM_MAIN_PAGE_IN_SILENT));
                        return;
                    }
                    return;
                case 10:
                    ((SlideOutBanner) this.target).slideOut();
                    return;
                case 11:
                    ((BottomBarLayoutController) this.target).view.setVisibility(8);
                    return;
                case 12:
                    BottomBarLayoutController bottomBarLayoutController = (BottomBarLayoutController) this.target;
                    // Clears pending handler callbacks and cancels any running animation before
                    // deciding whether to slide.
                    bottomBarLayoutController.handler.removeCallbacksAndMessages(null);
                    View view = bottomBarLayoutController.view;
                    view.animate().cancel();
                    // Only a VISIBLE (0) view slides, down by its own height over 500 ms; a 120 px
                    // bar, for example, moves to translationY 120, then a new task with code 11
                    // sets it to GONE. An invisible or gone view is left as it is.
                    if (view.getVisibility() == 0) {
                        view.animate().translationY(view.getHeight()).setDuration(500).withEndAction(new DispatchTask(bottomBarLayoutController, 11));
                        return;
                    }
                    return;
                case 13:
                    ((ScribeAudioEngine) this.target).speechRecognizer.stopRecognizers();
                    return;
                case 14:
                    ScribeAudioEngine scribeAudioEngine = (ScribeAudioEngine) this.target;
                    // Stops the scribe recognizer only while an audio source is set; with none,
                    // nothing is called.
                    if (scribeAudioEngine.audioSource != null) {
                        scribeAudioEngine.stopRecognition(RecognizerType.SCRIBE);
                        return;
                    }
                    return;
                case 15:
                    StartupWatchdog startupWatchdog = (StartupWatchdog) this.target;
                    // Acts only while the watchdog is still waiting and not yet ready; otherwise
                    // the task does nothing.
                    if (startupWatchdog.waiting.get() && !((Boolean) startupWatchdog.readyState.getValue()).booleanValue()) {
                        RecognitionSession previousSession = startupWatchdog.sessionManager;
                        // Closes the earlier session before replacing it, so this watchdog keeps
                        // at most one session open.
                        if (previousSession != null) {
                            previousSession.close();
                        }
                        SpeechConfig recognizer = startupWatchdog.recognizer;
                        SessionConfigBuilder configBuilder = SessionConfigs.builder();
                        configBuilder.setRecognizer(recognizer);
                        Context context = startupWatchdog.context;
                        configBuilder.setContext(context);
                        configBuilder.languagePackStore = (LanguagePackStore) this.target;
                        configBuilder.localeOverride = Optional.of(LocaleReader.read(context));
                        // The new session is started and stored before the recognizer is read back
                        // through sessionManager.
                        RecognitionSession session = SpeechServiceClients.createSession(configBuilder.build());
                        session.start();
                        startupWatchdog.sessionManager = session;
                        RecognitionSession currentSession = startupWatchdog.sessionManager;
                        SpeechRecognizer speechRecognizer;
                        // A RecognizerSession already carries its recognizer. For any other
                        // session one is created for the configured service type, falling back to
                        // SSBG_AGSA when fromNumber returns null.
                        if (currentSession instanceof RecognizerSession) {
                            speechRecognizer = ((RecognizerSession) currentSession).recognizer;
                        } else {
                            SpeechConfig configuredKind = SpeechConfig.fromNumber(startupWatchdog.sessionFactory.currentSettings().serviceType);
                            speechRecognizer = SoundEventRegistry.createSpeechRecognizer(context, configuredKind == null ? SpeechConfig.SSBG_AGSA : configuredKind);
                        }
                        startupWatchdog.sessionFactory.state.speechRecognizer = speechRecognizer;
                        // onReady runs first, and the timeout task is then posted to fire
                        // TIMEOUT.toMillis() milliseconds from this point.
                        startupWatchdog.onReady.run();
                        startupWatchdog.mainHandler.postDelayed(startupWatchdog.timeoutTask, StartupWatchdog.TIMEOUT.toMillis());
                        return;
                    }
                    return;
                case 16:
                    ((SoundEventDetector) this.target).close();
                    return;
                case 17:
                    AsyncServiceClient asyncServiceClient = (AsyncServiceClient) this.target;
                    ServiceResponse connection = asyncServiceClient.getServiceResult();
                    // Does nothing until the service has produced a result.
                    if (connection != null) {
                        List arrayList = new ArrayList();
                        // Moves at most 200 queued requests out in one pass; with 250 queued, 200
                        // are drained and 50 stay for a later run.
                        asyncServiceClient.pendingRequests.drainTo(arrayList, 200);
                        UsageReportingOptInOptions usageReportingOptInOptions = ((OptInResponse) connection.value).options;
                        ClientConnector.checkPresent(usageReportingOptInOptions);
                        // The drained requests run in queue order only when the options' a field
                        // is 1; otherwise they have already left the queue and are not run.
                        if (usageReportingOptInOptions.a == 1) {
                            int size = arrayList.size();
                            for (int i = 0; i < size; i++) {
                                ((Runnable) arrayList.get(i)).run();
                            }
                            return;
                        }
                        return;
                    }
                    return;
                case 18:
                    // Codes 18, 19 and the default each run a CleanupCallback in a blocking,
                    // writable transaction on the target's Room database; they differ only in the
                    // target type and the callback's code.
                    DBUtil.performBlocking((RoomDatabase) ((EventGenerator) this.target).viewCache, false, true, new CleanupCallback(9));
                    return;
                case 19:
                    DBUtil.performBlocking((RoomDatabase) ((CrossProcessLock) this.target).channel, false, true, new CleanupCallback(11));
                    return;
                default:
                    // Any unlisted code, including negative values and values above 19, lands here
                    // and expects a TranscriptDao.
                    DBUtil.performBlocking((RoomDatabase) ((TranscriptDao) this.target).database, false, true, new CleanupCallback(13));
                    return;
            }
        }
    }
