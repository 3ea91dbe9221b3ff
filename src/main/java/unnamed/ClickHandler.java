package unnamed;

import android.speech.tts.Voice;
import android.view.View;
import android.widget.LinearLayout;

import com.android.settingslib.widget.SelectorWithWidgetPreference;

import java.util.Objects;

/**
 * The constructors put their arguments into different fields. The (presenter, Object, String) form
 * puts the presenter in second, while the other two forms put it in first or use third for the
 * fragment. Each case casts fields according to the constructor it is built with.
 */
public final class ClickHandler implements View.OnClickListener {
    private final int switching_field;
    public final Object first;
    public final Object second;
    public final Object third;

    public ClickHandler(SurveyDialogPresenter surveyDialogPresenter, Object obj, String str, int i) {
        this.switching_field = i;
        this.second = surveyDialogPresenter;
        this.first = obj;
        this.third = str;
    }

    @Override
    public final void onClick(View view) {
        switch (this.switching_field) {
            // Cases 0, 1 and 3 clear one reference, finish the survey, dismiss the dialog allowing
            // state loss, then log a click labeled by third.
            case 0:
                LogEvent logEvent = new LogEvent();
                ((CallbackHolder) this.second).answerCallback = null;
                SurveyDialogPresenter surveyDialogPresenter = (SurveyDialogPresenter) this.first;
                surveyDialogPresenter.finishSurvey(surveyDialogPresenter.context, surveyDialogPresenter.surveyId, surveyDialogPresenter.surveyType, SurveyUtils.buildParams(surveyDialogPresenter.surveyConfig));
                surveyDialogPresenter.dialog.dismissAllowingStateLoss();
                BaseController.logClick(logEvent, surveyDialogPresenter.context, (String) this.third);
                return;
            case 1:
                LogEvent logEvent2 = new LogEvent();
                ((ChoiceDialog) this.second).target = null;
                SurveyDialogPresenter surveyDialogPresenter2 = (SurveyDialogPresenter) this.first;
                surveyDialogPresenter2.finishSurvey(surveyDialogPresenter2.context, surveyDialogPresenter2.surveyId, surveyDialogPresenter2.surveyType, SurveyUtils.buildParams(surveyDialogPresenter2.surveyConfig));
                surveyDialogPresenter2.dialog.dismissAllowingStateLoss();
                BaseController.logClick(logEvent2, surveyDialogPresenter2.context, (String) this.third);
                return;
            // The wrapped listener runs first, and a dismiss is logged afterward using the
            // presenter's context.
            case 2:
                LogEvent logEvent3 = new LogEvent();
                ((View.OnClickListener) this.first).onClick(view);
                BaseController.logDismiss(logEvent3, ((SurveyDialogPresenter) this.second).context, (String) this.third);
                return;
            case 3:
                LogEvent logEvent4 = new LogEvent();
                ((ChoiceHolder) this.first).choice = null;
                SurveyDialogPresenter surveyDialogPresenter3 = (SurveyDialogPresenter) this.second;
                surveyDialogPresenter3.finishSurvey(surveyDialogPresenter3.context, surveyDialogPresenter3.surveyId, surveyDialogPresenter3.surveyType, SurveyUtils.buildParams(surveyDialogPresenter3.surveyConfig));
                surveyDialogPresenter3.dialog.dismissAllowingStateLoss();
                BaseController.logClick(logEvent4, surveyDialogPresenter3.context, (String) this.third);
                return;
            // Tapping the preference that is already previewing only stops the preview. Otherwise
            // the current preview is stopped and the voice is set. A nonzero result shows a
            // snackbar and no preview, while zero starts the preview on this preference.
            default:
                VoiceSettingsFragment voiceSettingsFragment = (VoiceSettingsFragment) this.third;
                if (Objects.equals(voiceSettingsFragment.previewPreference, this.second)) {
                    voiceSettingsFragment.stopPreview();
                    return;
                }
                Voice voice = (Voice) this.first;
                voiceSettingsFragment.stopPreview();
                if (voiceSettingsFragment.voiceManager.setVoice(voice) != 0) {
                    voiceSettingsFragment.showSnackbar();
                    return;
                } else {
                    voiceSettingsFragment.playPreview((SelectorWithWidgetPreference) this.second, voice);
                    return;
                }
        }
    }

    /**
     * Presenter in first, layout in second, label in third.
     */
    public ClickHandler(SurveyDialogPresenter surveyDialogPresenter, LinearLayout linearLayout, String str, int i) {
        this.switching_field = i;
        this.first = surveyDialogPresenter;
        this.second = linearLayout;
        this.third = str;
    }

    /**
     * Fragment in third, preference in second, voice in first.
     */
    public ClickHandler(VoiceSettingsFragment voiceSettingsFragment, SelectorWithWidgetPreference selectorWithWidgetPreference, Voice voice, int i) {
        this.switching_field = i;
        this.third = voiceSettingsFragment;
        this.second = selectorWithWidgetPreference;
        this.first = voice;
    }
}
