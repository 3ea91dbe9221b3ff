package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import androidx.recyclerview.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.libraries.surveys.internal.view.EmbeddedSurveyFragment;
import com.google.audio.hearing.visualization.accessibility.dolphin.common.ui.recording.AudioToggleButton;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.util.Optional;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import com.google.common.flogger.GoogleLogger;
import androidx.fragment.app.Fragment;

/**
 * Performs one of twenty click actions, chosen by type. What target and data must hold depends on
 * the branch, and a mismatch fails with a ClassCastException at click time.
 */
public final class MultiActionClickListener implements View.OnClickListener {
   
   public final Object target;
   
   public final Object data;
   
   /**
    * kind picks the branch in onClick. target and data must be the types that branch casts them
    * to.
    */
   public MultiActionClickListener(Object target, Object data, int kind) {
      this.type = kind;
      this.target = target;
      this.data = data;
   }
   
   // Selects which action this listener performs.
   private final int type;

   @Override
   public final void onClick(View view) {
      // Stays -1 unless the default branch can resolve a bound adapter position.
      int position = -1;
      switch (type) {
         case 0: {
            SurveyFragment self = (SurveyFragment) target;
            QuestionProto question = (QuestionProto) data;
            self.onOptionSelected(question);
         } return;
         case 1: {
            ClickTimer timer = new ClickTimer();
            SurveyFragment self = (SurveyFragment) target;
            self.logSurveyEvent(self.context, self.sessionId,
               self.surveyId, SurveyUtils.getLogData(self.config));
            self.dialog.dismissAllowingStateLoss();
            String action = (String) data;
            ThemeUtils.logEvent(timer, self.context, action);
         } return;
         case 2: {
            SurveyFragment self = (SurveyFragment) target;
            String text = self.textValue;
            // The answer is filled in only for multi-select state. Otherwise an empty AnswerProto
            // is built and saved.
            MessageBuilder answerBuilder = AnswerProto.DEFAULT.createBuilder();
            if (self.selectionState.isMultiSelect()) {
               String answerText = StringUtil.orEmpty(text);
               MessageBuilder textBuilder = TextAnswerProto.DEFAULT.createBuilder();
               // A builder made from DEFAULT must copy before its first field write, or the write
               // would land in the shared default instance. Every write here is guarded the same
               // way.
               if (!textBuilder.instance.isMutable()) {
                  textBuilder.copyOnWrite();
               }
               ((TextAnswerProto) textBuilder.instance).text = answerText;
               TextAnswerProto textAnswer = (TextAnswerProto) textBuilder.build();
               int questionId = ((QuestionProto) data).id;
               if (!answerBuilder.instance.isMutable()) {
                  answerBuilder.copyOnWrite();
               }
               ProtoMessage answerInstance = answerBuilder.instance;
               ((AnswerProto) answerInstance).questionId = questionId;
               if (!answerInstance.isMutable()) {
                  answerBuilder.copyOnWrite();
               }
               AnswerProto pending = (AnswerProto) answerBuilder.instance;
               pending.answer = textAnswer;
               // Case 5 marks answer as a TextAnswerProto. It must stay paired with the type
               // assigned on the line above.
               pending.answerCase = 5;
            }
            AnswerProto answer = (AnswerProto) answerBuilder.build();
            if (answer != null) {
               self.responseHolder.answer = answer;
            }
            self.saveAnswer((QuestionProto) data);
            self.refresh();
         } return;
         case 3: {
            ClickTimer timer = new ClickTimer();
            SurveyFragment self = (SurveyFragment) target;
            self.logSurveyEvent(self.context, self.sessionId,
               self.surveyId, SurveyUtils.getLogData(self.config));
            self.dialog.dismissAllowingStateLoss();
            String action = (String) data;
            ThemeUtils.logEvent(timer, self.context, action);
         } return;
         case 4: {
            SurveyFragment self = (SurveyFragment) target;
            SurveyPage currentPage = self.getCurrentPage();
            int choiceIndex = 0;
            // Recording happens only when a current page exists. The answer below is saved either
            // way.
            if (currentPage != null) {
               List<Integer> selectedOptionIds = new ArrayList<Integer>();
               for (int i = 0; i < ((boolean[]) self.currentAnswer.selections).length; ++i) {
                  if (((boolean[]) self.currentAnswer.selections)[i]) {
                     selectedOptionIds.add(i);
                  }
               }
               PageRecorder recorder = DownloadUtils.instance;
               CollectionUtil.copyOf(selectedOptionIds);
               PageRecorder.record(recorder, currentPage);
            }
            QuestionProto question = (QuestionProto) data;
            TextResult result = self.currentAnswer;
            MessageBuilder answerBuilder = AnswerProto.DEFAULT.createBuilder();
            if (self.selectionState.isMultiSelect()) {
               MessageBuilder choiceBuilder = ChoiceAnswerProto.DEFAULT.createBuilder();
               // Options come from the question only when questionCase is 5. Otherwise they come
               // from the default message, whose choice list may be shorter than the selections.
               AnswerChoicesProto options = (question.questionCase == 5
                  ? (MultiSelectQuestionProto) question.question
                  : MultiSelectQuestionProto.DEFAULT).options;
               // choices must have at least as many entries as selections has, or choices.get
               // throws IndexOutOfBoundsException.
               List choices = (options == null ? AnswerChoicesProto.DEFAULT : options).choices;
               // Runs once per selection flag, selected or not. With zero flags the loop exits at
               // once, and the saved answer has neither questionId nor choices.
               while (true) {
                  boolean[] selections = (boolean[]) result.selections;
                  if (choiceIndex >= selections.length) {
                     break;
                  }
                  if (selections[choiceIndex]) {
                     Object text = ((AnswerChoiceProto) choices.get(choiceIndex)).text;
                     int choiceType = ProtoEnums.decodeType(((AnswerChoiceProto) choices.get(choiceIndex)).type);
                     // A choice of type 4 takes the text the user typed, if any.
                     if (choiceType != 0 && choiceType == 4 && !TextUtils.isEmpty((CharSequence) result.otherText)) {
                        text = result.otherText;
                     }
                     MessageBuilder selectedBuilder = SelectedChoiceProto.DEFAULT.createBuilder();
                     int choiceId = ((AnswerChoiceProto) choices.get(choiceIndex)).choiceId;
                     if (!selectedBuilder.instance.isMutable()) {
                        selectedBuilder.copyOnWrite();
                     }
                     ProtoMessage selectedInstance = selectedBuilder.instance;
                     ((SelectedChoiceProto) selectedInstance).choiceId = choiceId;
                     if (!selectedInstance.isMutable()) {
                        selectedBuilder.copyOnWrite();
                     }
                     ((SelectedChoiceProto) selectedBuilder.instance).text = (String) text;
                     // Map the choice's type onto the type stored with the selected choice.
                     int mappedType = ProtoEnums.decodeType(((AnswerChoiceProto) choices.get(choiceIndex)).type);
                     if (mappedType == 0) {
                        mappedType = 1;
                     }
                     // After the shift, decoded types 3, 4 and 5 pass through unchanged. For
                     // example, 4 becomes 2, which gives selectedType 4. Every other type,
                     // including 0 (treated as 1), becomes 2.
                     mappedType -= 2;
                     int selectedType;
                     if (mappedType != 1) {
                        selectedType = 2;
                        if (mappedType != 2) {
                           if (mappedType == 3) {
                              selectedType = 5;
                           }
                        } else {
                           selectedType = 4;
                        }
                     } else {
                        selectedType = 3;
                     }
                     if (!selectedBuilder.instance.isMutable()) {
                        selectedBuilder.copyOnWrite();
                     }
                     ((SelectedChoiceProto) selectedBuilder.instance).type = ProtoEnums.encodeType(selectedType);
                     choiceBuilder.addChoice((SelectedChoiceProto) selectedBuilder.build());
                     // Selection state is reset after each selected choice is added.
                     self.selectionState.reset();
                  }
                  int questionId = question.id;
                  if (!answerBuilder.instance.isMutable()) {
                     answerBuilder.copyOnWrite();
                  }
                  ((AnswerProto) answerBuilder.instance).questionId = questionId;
                  // Rebuilt on every pass, so the answer from the last pass holds every choice
                  // selected up to that point.
                  ChoiceAnswerProto choiceAnswer = (ChoiceAnswerProto) choiceBuilder.build();
                  if (!answerBuilder.instance.isMutable()) {
                     answerBuilder.copyOnWrite();
                  }
                  AnswerProto pending = (AnswerProto) answerBuilder.instance;
                  pending.answer = choiceAnswer;
                  // Case 3 marks answer as a ChoiceAnswerProto, unlike the text case above.
                  pending.answerCase = 3;
                  choiceIndex++;
               }
            }
            AnswerProto answer = (AnswerProto) answerBuilder.build();
            if (answer != null) {
               self.responseHolder.answer = answer;
            }
            self.saveAnswer(question);
            self.refresh();
         } return;
         case 5: {
            // The overlay is dismissed at once. The follow-up runs 250 ms later on the looper of
            // the thread that handled the click.
            SurveyViews.dismissOverlay((ViewGroup) target);
            new Handler().postDelayed(new DelayedRunnable(data, 15), 250L);
         } return;
         case 6: {
            SurveyViews.dismissOverlay((ViewGroup) target);
            new Handler().postDelayed(new DelayedRunnable(data, 16), 250L);
         } return;
         case 7: {
            ClickTimer timer = new ClickTimer();
            SurveyActivity self = (SurveyActivity) target;
            // Status is set before the session ends and the activity finishes. The timer is
            // started before these steps and passed to the log call after them.
            self.setStatus(6);
            SurveyUtils.endSession(self.sessionId);
            self.activity.finish();
            String action = (String) data;
            ThemeUtils.logEvent(timer, self.activity, action);
         } return;
         case 8: {
            ClickTimer timer = new ClickTimer();
            SurveyActivity self = (SurveyActivity) target;
            // The timer starts before submit and is logged as an impression after it.
            self.submit();
            String action = (String) data;
            ThemeUtils.logImpression(timer, self.activity, action);
         } return;
         case 9: {
            ClickTimer timer = new ClickTimer();
            SurveyPageFragment self = (SurveyPageFragment) target;
            self.setStatus(6);
            SurveyUtils.endSession(self.sessionId);
            for (EmbeddedSurveyFragment fragment : (Set<EmbeddedSurveyFragment>) self.getEmbeddedFragments()) {
            }
            String action = (String) data;
            ThemeUtils.logEvent(timer, self.getContext(), action);
         } return;
         case 10: {
            ClickTimer timer = new ClickTimer();
            SurveyPageFragment self = (SurveyPageFragment) target;
            self.submit();
            String action = (String) data;
            ThemeUtils.logImpression(timer, self.getContext(), action);
         } return;
         case 11: {
            AppSettings.getInstance().logEvent(14);
            DolphinFeedbackDialogActivity self = (DolphinFeedbackDialogActivity) target;
            self.handleIncorrectFeedback((Optional) data);
         } return;
         case 12: {
            AppSettings.getInstance().logEvent(15);
            DolphinFeedbackDialogActivity self = (DolphinFeedbackDialogActivity) target;
            self.feedbackDialogTitle = 2131951941;
            self.handleCorrectFeedback((Optional) data);
         } return;
         case 13: {
            AppSettings.getInstance().logEvent(78);
            OnboardingActivity self = (OnboardingActivity) target;
            // data is cast both to BaseFragment and to OnboardingSoundTypeFragment, so it must be
            // the latter.
            if (self.fragmentCallbacks.hasPermissions(((Fragment) data).getContext(),
                  OnboardingSoundTypeFragment.soundTypes)) {
               ((OnboardingSoundTypeFragment) data).completeOnboarding();
            } else {
               ((GoogleLogger.Api) ((GoogleLogger.Api) OnboardingSoundTypeFragment.logger.atWarning()).withInjectedLogSite(
                  "com/google/audio/hearing/visualization/accessibility/dolphin/ui/onboarding/OnboardingSoundTypeFragment",
                  "checkRequiredPermissions", 152, "OnboardingSoundTypeFragment.java"))
                  .log("The required permissions are not granted.");
               // Onboarding stays open. Completion happens only on a later click once the
               // permissions are granted.
               self.fragmentCallbacks.requestPermissions(OnboardingSoundTypeFragment.soundTypes);
            }
         } return;
         case 14: {
            AppSettings.getInstance().logEvent(10);
            RecordingListAdapter self = (RecordingListAdapter) target;
            String recordingSoundEventId = ((SoundEventItem) data).getSoundEventId();
            Context context = self.context;
            Intent recordingIntent = IntentFactory.create(context);
            // The started activity reads the sound event id from this extra.
            recordingIntent.putExtra("recording_sound_event_id", recordingSoundEventId);
            context.startActivity(recordingIntent);
         } return;
         case 15: {
            // view must be an AudioToggleButton. data is the adapter, and target is the holder.
            AudioToggleButton toggle = (AudioToggleButton) view;
            if (toggle.isPlaying()) {
               RecordingListAdapter self = (RecordingListAdapter) data;
               if (self.playingToggle != null) {
                  // Keeps at most one toggle playing: starting a different toggle stops the
                  // previous one.
                  if (!self.playingToggle.equals(toggle)) {
                     self.playingToggle.stop();
                  }
               }
            } else {
               // A toggle that is not playing clears the adapter's current toggle.
               toggle = null;
            }
            RecordingViewHolder holder = (RecordingViewHolder) target;
            ((RecordingListAdapter) data).playingToggle = toggle;
            AppSettings settings = AppSettings.getInstance();
            // Logs 8 if the holder's toggle is now playing, 9 otherwise.
            int eventId = !holder.audioToggle.isPlaying() ? 9 : 8;
            settings.logEvent(eventId);
         } return;
         case 16: {
            ConstraintLayout layout = (ConstraintLayout) target;
            ScrollTextFlowLayout textFlowLayout = (ScrollTextFlowLayout) layout
               .findViewById(R.id.text_flow_layout);
            textFlowLayout.scrollToBottom();
            ScribeBottomBarController controller = (ScribeBottomBarController) data;
            controller.snackHelper.show(17);
         } return;
         case 17: {
            // Here the roles are reversed: data is the fragment and target is the preference.
            LanguageListFragment self = (LanguageListFragment) data;
            LanguageItemPreference preference = (LanguageItemPreference) target;
            self.handleDownloadClick(preference);
         } return;
         case 18: {
            String languageToDownload = (String) data;
            Intent result = new Intent();
            result.putExtra("request_download_locale", languageToDownload);
            DownloadLanguagesDialogActivity self = (DownloadLanguagesDialogActivity) target;
            // The chosen locale goes back to the caller under "request_download_locale" before the
            // dialog closes.
            self.setResult(Activity.RESULT_OK, result);
            self.dismissAndFinish();
         } return;
         case 19: {
            ScribeAdapter adapter = (ScribeAdapter) target;
            adapter.header.setHeaderText((CharSequence) data, true);
         } return;
         default: {
            ItemHolder self = (ItemHolder) data;
            if (self.bindingAdapter != null) {
               RecyclerView owner = self.ownerRecyclerView;
               if (owner != null) {
                  ItemAdapter adapter = owner.l;
                  if (adapter != null) {
                     int globalPosition = owner.b(self);
                     // A position is reported only when the holder is bound by the same adapter
                     // the RecyclerView currently uses. Otherwise -1 is passed to onItemSelected.
                     if (globalPosition != -1 && self.bindingAdapter == adapter) {
                        position = globalPosition;
                     }
                  }
               }
            }
            ((ItemSelectionListener) target).onItemSelected(position);
         } return;
      }
   }

   // Takes the arguments in the opposite order; the array only tells the overloads apart.
   public MultiActionClickListener(Object data, Object target, int kind, byte[] overloadMarker) {
      this.type = kind;
      this.data = data;
      this.target = target;
   }
}
