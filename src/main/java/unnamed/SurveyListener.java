/*
 * Routes survey events to the hosting activity. Skipping or dismissing closes the survey, while
 * submitting logs analytics only when the launching intent named where the survey came from.
 */
package unnamed;

import android.content.Intent;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.PromptSurveyActivity;

/**
 * A class to handle events for the prompt survey.
 */
public final class SurveyListener implements SurveyEventListener {

  final PromptSurveyActivity activity;

  /**
   * @param activity The activity to fulfill survey events.
   */
  public SurveyListener(PromptSurveyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onSurveySkipped() {
    this.activity.closeSurvey();
  }

  @Override
  public void onSurveyDismissed() {
    this.activity.closeSurvey();
  }

  @Override
  public void onSurveySubmitted() {
    PromptSurveyActivity activity = this.activity;
    Intent intent = activity.getIntent();
    // Without the extra, a submission logs nothing and does not close the survey here.
    if (intent.hasExtra("survey_from")) {
      Analytics scribeLogger = activity.scribeLogger;
      // The extra must hold an ActionKind; any other serializable value fails this cast with a
      // ClassCastException.
      ActionKind ActionKind = (ActionKind) intent.getSerializableExtra("survey_from");
      ifv builder = SettingsMessage.DEFAULT_INSTANCE.k();
      builder.p();
      SettingsMessage msg = (SettingsMessage) builder.b;
      msg.extensions = ActionKind.value;
      msg.bitField0 = 13;
      // The settings event is enqueued before the action for the same kind is logged with code 11.
      scribeLogger.enqueueEvent(builder);
      ObjectAction ScribeViewerAction = new ObjectAction(ActionKind, 11);
      scribeLogger.logAction(ScribeViewerAction);
    }
  }
}
