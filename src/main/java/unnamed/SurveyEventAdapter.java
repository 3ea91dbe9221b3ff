/*
 * Maps survey callbacks onto PromptSurveyActivity: close and failure both finish the survey, while
 * being shown logs metrics only when the launching intent has a "survey_from" extra.
 */
package unnamed;

import android.content.Intent;

import com.google.audio.hearing.visualization.accessibility.scribe.ui.PromptSurveyActivity;

public final class SurveyEventAdapter implements SurveyEventListener {
  final PromptSurveyActivity activity;

  public SurveyEventAdapter(PromptSurveyActivity activity) {
    this.activity = activity;
  }

  @Override
  public final void onSurveyClosed() {
    activity.finishSurvey();
  }

  @Override
  public final void onSurveyFailed() {
    activity.finishSurvey();
  }

  @Override
  public final void onSurveyShown() {
    PromptSurveyActivity promptSurveyActivity = activity;
    Intent intent = promptSurveyActivity.getIntent();
    if (intent.hasExtra("survey_from")) {
      AccessibilityMetrics accessibilityMetrics = promptSurveyActivity.metrics;
      // The extra is cast to SurveyType, so it must hold one.
      SurveyType surveyType = (SurveyType) intent.getSerializableExtra("survey_from");
      ggo messageBuilder = UsageEvent.DEFAULT_INSTANCE.m();
      if (!messageBuilder.b.B()) {
        messageBuilder.p();
      }
      UsageEvent usageEvent = (UsageEvent) messageBuilder.b;
      // The event carries the survey type's code with case 13 and is logged through the metrics
      // object, followed by a UiEvent with code 12.
      usageEvent.eventValue = surveyType.code;
      usageEvent.eventCase = 13;
      accessibilityMetrics.logEvent(messageBuilder);
      accessibilityMetrics.record(new UiEvent(surveyType, 12));
    }
  }
}
