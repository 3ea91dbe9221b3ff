/*
 * Plain holder of inputs that SurveyBannerController's constructor copies once; fields left unset
 * stay null or false.
 */
package unnamed;

import android.content.Context;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

public final class SurveyControllerBuilder {
  public TranscriptsViewModel transcriptSource;
  public ScrollTextFlowLayout textFlowLayout;
  public Context context;
  public Runnable dismissAction;
  public TranscriptController controller;
  public TranscriptSession captionSink;
  public boolean showOnStart;
}
