package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.social.licenses.LicenseActivity;
import com.google.android.libraries.social.licenses.LicenseMenuActivity;
import com.google.android.libraries.surveys.internal.view.EmbeddedSurveyFragment;
import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.Fragment;
import com.google.common.collect.ImmutableList;
import com.google.common.base.Preconditions;

/**
 * Selects one of many click behaviors by switching_field. first and second are cast differently in
 * each case, so the objects passed in must match the case number, or the cast throws on click.
 */
public final class ActionClickListener implements View.OnClickListener {
    private final int switching_field;
    public final Object first;
    public final Object second;

    /**
     * Stores first and second in the order given.
     */
    public ActionClickListener(Object first, Object second, int i) {
        this.switching_field = i;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        // Used only by case 19, which logs 9 by default and 8 when the holder's toggle is
        // recording.
        int i = 9;
        switch (this.switching_field) {
            // Cases 0 and 4 do the same thing: finish the survey, dismiss the dialog, then log a
            // click labeled by second, which must be a String.
            case 0:
                LogEvent logEvent = new LogEvent();
                SurveyDialogPresenter surveyDialogPresenter = (SurveyDialogPresenter) this.first;
                surveyDialogPresenter.finishSurvey(surveyDialogPresenter.context, surveyDialogPresenter.surveyId, surveyDialogPresenter.surveyType, SurveyUtils.buildParams(surveyDialogPresenter.surveyConfig));
                // dismissAllowingStateLoss lets the dismissal go through even after the host has
                // saved its instance state.
                surveyDialogPresenter.dialog.dismissAllowingStateLoss();
                BaseController.logClick(logEvent, surveyDialogPresenter.context, (String) this.second);
                return;
            case 1:
                LicenseMenuActivity licenseMenuActivity = ((LicenseHolder) this.second).menuActivity;
                // With no menu activity on the holder, the click does nothing.
                if (licenseMenuActivity != null) {
                    Object obj = this.first;
                    Intent intent = new Intent(licenseMenuActivity, LicenseActivity.class);
                    // The license goes under the "license" key. first must be Parcelable.
                    intent.putExtra("license", (Parcelable) obj);
                    licenseMenuActivity.startActivity(intent);
                    return;
                }
                return;
            case 2:
                ((SurveyDialogPresenter) this.first).selectOption((SurveyAnswer) this.second);
                return;
            // The free text becomes the answer value only for multi-select questions. Otherwise
            // the default answer set is stored.
            case 3:
                SurveyDialogPresenter surveyDialogPresenter2 = (SurveyDialogPresenter) this.first;
                String str = surveyDialogPresenter2.textValue;
                MessageBuilder createBuilder = SurveyAnswerSet.DEFAULT_INSTANCE.createBuilder();
                Object obj2 = this.second;
                if (surveyDialogPresenter2.selectionState.isMultiSelect()) {
                    String checkedText = Preconditions.checkNotNull(str);
                    MessageBuilder createBuilder2 = QuestionText.DEFAULT_INSTANCE.createBuilder();
                    // copyOnWrite must come before each direct write to the builder's instance.
                    createBuilder2.copyOnWrite();
                    ((QuestionText) createBuilder2.instance).text = checkedText;
                    QuestionText questionText = (QuestionText) createBuilder2.build();
                    int i2 = ((SurveyAnswer) obj2).questionId_;
                    createBuilder.copyOnWrite();
                    ((SurveyAnswerSet) createBuilder.instance).questionId_ = i2;
                    createBuilder.copyOnWrite();
                    SurveyAnswerSet surveyAnswerSet = (SurveyAnswerSet) createBuilder.instance;
                    questionText.getClass();
                    surveyAnswerSet.value_ = questionText;
                    // valueCase_ tags what value_ holds. Here 5 goes with the QuestionText set
                    // just above, so the two must be set together.
                    surveyAnswerSet.valueCase_ = 5;
                }
                SurveyAnswerSet surveyAnswerSet2 = (SurveyAnswerSet) createBuilder.build();
                if (surveyAnswerSet2 != null) {
                    surveyDialogPresenter2.resultHolder.answer = surveyAnswerSet2;
                }
                // The answer is recorded before the view is refreshed.
                surveyDialogPresenter2.recordAnswer((SurveyAnswer) obj2);
                surveyDialogPresenter2.refresh();
                return;
            case 4:
                LogEvent logEvent2 = new LogEvent();
                SurveyDialogPresenter surveyDialogPresenter3 = (SurveyDialogPresenter) this.first;
                surveyDialogPresenter3.finishSurvey(surveyDialogPresenter3.context, surveyDialogPresenter3.surveyId, surveyDialogPresenter3.surveyType, SurveyUtils.buildParams(surveyDialogPresenter3.surveyConfig));
                surveyDialogPresenter3.dialog.dismissAllowingStateLoss();
                BaseController.logClick(logEvent2, surveyDialogPresenter3.context, (String) this.second);
                return;
            // If a response exists, it is stored first. The loop collects the indices of true
            // selections, so {false, true, true} gives [1, 2].
            case 5:
                SurveyDialogPresenter surveyDialogPresenter4 = (SurveyDialogPresenter) this.first;
                SurveyResponse response = surveyDialogPresenter4.getResponse();
                if (response != null) {
                    ArrayList arrayList = new ArrayList();
                    for (int i3 = 0; i3 < ((boolean[]) surveyDialogPresenter4.answerState.selections).length; i3++) {
                        if (((boolean[]) surveyDialogPresenter4.answerState.selections)[i3]) {
                            arrayList.add(Integer.valueOf(i3));
                        }
                    }
                    ResponseStore responseStore = ResponseStoreHolder.RESPONSE_STORE;
                    ImmutableList.copyOf(arrayList);
                    ResponseStore.record(responseStore, response);
                }
                Object obj3 = this.second;
                AnswerState answerState = surveyDialogPresenter4.answerState;
                MessageBuilder createBuilder3 = SurveyAnswerSet.DEFAULT_INSTANCE.createBuilder();
                // Each selected index is used to read the same index of the option list, so the
                // list must have at least as many items as selections has, or list.get throws.
                if (surveyDialogPresenter4.selectionState.isMultiSelect()) {
                    MessageBuilder createBuilder4 = QuestionAnswers.DEFAULT_INSTANCE.createBuilder();
                    SurveyAnswer surveyAnswer = (SurveyAnswer) obj3;
                    ListHolderMessage listMessage = (surveyAnswer.valueCase_ == 5 ? (AnswerWrapper) surveyAnswer.value_ : AnswerWrapper.DEFAULT_INSTANCE).list_;
                    List list = (listMessage == null ? ListHolderMessage.DEFAULT_INSTANCE : listMessage).items_;
                    int i4 = 0;
                    while (i4 < ((boolean[]) answerState.selections).length) {
                        if (((boolean[]) answerState.selections)[i4]) {
                            Object caption = ((CounterMessage) list.get(i4)).caption_;
                            int answerType = TableInfoFormatter.forNumber(((CounterMessage) list.get(i4)).height);
                            // An option of answer type 4 takes the user's otherText as its text,
                            // but only when that text is non-empty.
                            if (answerType != 0 && answerType == 4) {
                                Object otherText = answerState.otherText;
                                if (!TextUtils.isEmpty((CharSequence) otherText)) {
                                    caption = otherText;
                                }
                            }
                            MessageBuilder createBuilder5 = OptionValue.DEFAULT_INSTANCE.createBuilder();
                            int i5 = ((CounterMessage) list.get(i4)).depth_;
                            createBuilder5.copyOnWrite();
                            ((OptionValue) createBuilder5.instance).index_ = i5;
                            createBuilder5.copyOnWrite();
                            OptionValue optionValue = (OptionValue) createBuilder5.instance;
                            caption.getClass();
                            optionValue.text_ = (String) caption;
                            int internalGetNumber = TableInfoFormatter.forNumber(((CounterMessage) list.get(i4)).height);
                            // Maps the answer type to an option type. 0 is first treated as 1. 1
                            // and 2 give 2, 3 gives 3, 4 gives 4, 5 gives 5, and any other value
                            // gives 2.
                            if (internalGetNumber == 0) {
                                internalGetNumber = 1;
                            }
                            int i6 = 2;
                            switch (internalGetNumber - 2) {
                                case 1:
                                    i6 = 3;
                                    break;
                                case 2:
                                    i6 = 4;
                                    break;
                                case 3:
                                    i6 = 5;
                                    break;
                            }
                            createBuilder5.copyOnWrite();
                            ((OptionValue) createBuilder5.instance).type_ = OptionType.forNumber(i6);
                            createBuilder4.addOption((OptionValue) createBuilder5.build());
                            // Called once for every selected option added.
                            surveyDialogPresenter4.selectionState.onSelectionChanged();
                        }
                        // Runs on every pass, selected or not, and rebuilds QuestionAnswers from
                        // all options added so far. The last pass therefore leaves the full list,
                        // tagged with valueCase 3. If selections is empty, the answer set stays at
                        // its default.
                        int i7 = surveyAnswer.questionId_;
                        createBuilder3.copyOnWrite();
                        ((SurveyAnswerSet) createBuilder3.instance).questionId_ = i7;
                        QuestionAnswers questionAnswers = (QuestionAnswers) createBuilder4.build();
                        createBuilder3.copyOnWrite();
                        SurveyAnswerSet surveyAnswerSet3 = (SurveyAnswerSet) createBuilder3.instance;
                        questionAnswers.getClass();
                        surveyAnswerSet3.value_ = questionAnswers;
                        surveyAnswerSet3.valueCase_ = 3;
                        i4++;
                    }
                }
                SurveyAnswerSet surveyAnswerSet4 = (SurveyAnswerSet) createBuilder3.build();
                if (surveyAnswerSet4 != null) {
                    surveyDialogPresenter4.resultHolder.answer = surveyAnswerSet4;
                }
                surveyDialogPresenter4.recordAnswer((SurveyAnswer) obj3);
                surveyDialogPresenter4.refresh();
                return;
            // Cases 6 and 7 reset focus and then run a DelayedAction 250 ms later on the calling
            // thread's looper. The two cases differ only in the selector, 8 or 9.
            case 6:
                CallbackHolder.resetFocus((ViewGroup) this.first);
                new Handler().postDelayed(new DelayedAction(this.second, 8), 250L);
                return;
            case 7:
                CallbackHolder.resetFocus((ViewGroup) this.first);
                new Handler().postDelayed(new DelayedAction(this.second, 9), 250L);
                return;
            // Finishes with code 6 and cleans up the params before the activity finishes. The
            // click is logged against the finished activity.
            case 8:
                LogEvent logEvent3 = new LogEvent();
                SurveyActivityPresenter surveyActivityPresenter = (SurveyActivityPresenter) this.first;
                surveyActivityPresenter.finishWithCode(6);
                SurveyUtils.cleanup(surveyActivityPresenter.surveyParams);
                Activity activity = surveyActivityPresenter.activity;
                activity.finish();
                BaseController.logClick(logEvent3, activity, (String) this.second);
                return;
            // A dismissal is logged as a dismiss, not a click.
            case 9:
                LogEvent logEvent4 = new LogEvent();
                SurveyActivityPresenter surveyActivityPresenter2 = (SurveyActivityPresenter) this.first;
                surveyActivityPresenter2.dismissSurvey();
                BaseController.logDismiss(logEvent4, surveyActivityPresenter2.activity, (String) this.second);
                return;
            // Same as case 8, but for an embedded fragment: no activity is finished, and logging
            // uses the host context.
            case 10:
                LogEvent logEvent5 = new LogEvent();
                SurveyEmbeddedFragment surveyEmbeddedFragment = (SurveyEmbeddedFragment) this.first;
                surveyEmbeddedFragment.finishWithCode(6);
                SurveyUtils.cleanup(surveyEmbeddedFragment.surveyParams);
                // Child fragments are visited without further handling.
                for (EmbeddedSurveyFragment fragment : (Set<EmbeddedSurveyFragment>) surveyEmbeddedFragment.getChildFragments()) {
                }
                BaseController.logClick(logEvent5, surveyEmbeddedFragment.getContext(), (String) this.second);
                return;
            case 11:
                LogEvent logEvent6 = new LogEvent();
                SurveyEmbeddedFragment surveyEmbeddedFragment2 = (SurveyEmbeddedFragment) this.first;
                surveyEmbeddedFragment2.dismissSurvey();
                BaseController.logDismiss(logEvent6, surveyEmbeddedFragment2.getContext(), (String) this.second);
                return;
            // Checks the primary id, then the secondary id. A view whose id is 0 counts as the
            // tertiary button. Every click, matched or not, is then passed on to the delegate in
            // second.
            case 12:
                int id = view.getId();
                OnboardingFragment onboardingFragment = (OnboardingFragment) this.first;
                if (id == onboardingFragment.primaryButtonId) {
                    OnboardingFragment.logger.info("Primary button is clicked.");
                    onboardingFragment.presenter.onButtonClicked(1);
                } else if (view.getId() == onboardingFragment.secondaryButtonId) {
                    OnboardingFragment.logger.info("Secondary button is clicked.");
                    onboardingFragment.presenter.onButtonClicked(2);
                } else if (view.getId() == 0) {
                    OnboardingFragment.logger.info("Tertiary button is clicked.");
                    onboardingFragment.presenter.onButtonClicked(3);
                }
                ((OnClickDelegate) this.second).onClick(view);
                return;
            // The count rises only after the wrapped listener returns, so it stays unchanged if
            // that listener throws.
            case 13:
                ((View.OnClickListener) this.first).onClick(view);
                ((ClickCounter) this.second).count++;
                return;
            // The button is made unclickable before the callback runs, so repeated taps do
            // nothing. Nothing here makes it clickable again.
            case 14:
                ((MaterialButton) this.first).setClickable(false);
                ((Callback) this.second).onComplete();
                return;
            case 15:
                UsageTracker.getInstance().logCode(14);
                Object obj4 = this.second;
                ((DolphinFeedbackDialogActivity) this.first).showIncorrectSoundDialog((Optional) obj4);
                return;
            case 16:
                UsageTracker.getInstance().logCode(15);
                ((DolphinFeedbackDialogActivity) this.first).correctDialogTitle = R.string.dolphin_feedback_right_dialog_title;
                ((DolphinFeedbackDialogActivity) this.first).showCorrectSoundDialog((Optional) this.second);
                return;
            // Onboarding finishes only when every sound-type permission is held. Otherwise it logs
            // a warning, requests the permissions and stays on this screen. second must be both a
            // HostFragment and an OnboardingSoundTypeFragment.
            case 17:
                UsageTracker.getInstance().logCode(78);
                OnboardingActivity onboardingActivity = (OnboardingActivity) this.first;
                PermissionManager permissionManager = onboardingActivity.permissionManager;
                FragmentActivity hostActivity = ((Fragment) this.second).getActivity();
                SoundTypePermission[] soundTypes = OnboardingSoundTypeFragment.soundTypes;
                if (permissionManager.hasPermissions(hostActivity, soundTypes)) {
                    ((OnboardingSoundTypeFragment) this.second).onFinishOnboarding();
                } else {
                    ((GoogleLogger.Api) ((GoogleLogger.Api) OnboardingSoundTypeFragment.logger.atWarning()).withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingSoundTypeFragment", "checkRequiredPermissions", 147, "OnboardingSoundTypeFragment.java")).log("The required permissions are not granted.");
                    onboardingActivity.permissionManager.requestPermissions(soundTypes);
                }
                return;
            case 18:
                UsageTracker.getInstance().logCode(10);
                String str4 = ((AnswerState) this.second).getStringValue();
                Context context = ((EventListAdapter) this.first).context;
                Intent intent2 = AppUtils.createRecordingIntent(context);
                // The event's string value is passed under "recording_sound_event_id".
                intent2.putExtra("recording_sound_event_id", str4);
                context.startActivity(intent2);
                return;
            // The view must be an AudioToggleButton. The adapter keeps at most one recording
            // toggle: starting this one stops any other that is recording. recordingToggle becomes
            // this button, or null once it has stopped.
            case 19:
                AudioToggleButton audioToggleButton = (AudioToggleButton) view;
                if (audioToggleButton.isRecording()) {
                    AudioToggleButton audioToggleButton2 = ((EventListAdapter) this.second).recordingToggle;
                    if (audioToggleButton2 != null && !audioToggleButton2.equals(audioToggleButton)) {
                        ((EventListAdapter) this.second).recordingToggle.stopRecording();
                    }
                } else {
                    audioToggleButton = null;
                }
                ((EventListAdapter) this.second).recordingToggle = audioToggleButton;
                UsageTracker usageTracker = UsageTracker.getInstance();
                if (true == ((RecordingViewHolder) this.first).toggleButton.isRecording()) {
                    i = 8;
                }
                usageTracker.logCode(i);
                return;
            // Any selector not matched above lands here.
            default:
                ((ScrollTextFlowLayout) ((ConstraintLayout) this.first).findViewById(2131428412)).scrollToBottom();
                ((TextFlowHost) this.second).eventLogger.logCode(17);
                return;
        }
    }

    /**
     * Same as the three-argument constructor, except second comes first in the parameter list. The
     * byte array is ignored.
     */
    public ActionClickListener(Object second, Object first, int i, byte[] bArr) {
        this.switching_field = i;
        this.second = second;
        this.first = first;
    }
}
