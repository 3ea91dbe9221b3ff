package com.google.audio.hearing.visualization.accessibility.scribe.ui;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The screen that shows a prompt survey (started by IntentFactory and AppUtils with a
 * "survey_from" extra). Only what its touch listener calls is in the tree: the first finger down
 * marks that the user touched the screen.
 */
public class PromptSurveyActivity extends AppCompatActivity {
  public boolean userTouched;

  public void onUserTouch() {
    userTouched = true;
  }
}
