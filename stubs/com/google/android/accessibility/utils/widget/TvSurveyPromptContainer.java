// Stand-in for the accessibility utils' TvSurveyPromptContainer: the frame a survey prompt shows
// in on TV. No survey is shown here (the surveys library is not available), so tryShowPrompt never
// shows one; layoutAround notes once the anchor view has been laid out (laidOut).
package com.google.android.accessibility.utils.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class TvSurveyPromptContainer extends FrameLayout {
  public boolean promptShown;
  public boolean laidOut;

  public TvSurveyPromptContainer(Context context) {
    this(context, null);
  }

  public TvSurveyPromptContainer(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  /** Shows the survey prompt next to child if there is a survey; there never is here. */
  public boolean tryShowPrompt(View child) {
    return promptShown;
  }

  public void layoutAround(View anchor) {
    if (anchor.getWidth() > 0 && anchor.getHeight() > 0) {
      laidOut = true;
    }
  }
}
