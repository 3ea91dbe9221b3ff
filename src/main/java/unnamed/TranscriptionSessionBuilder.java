/*
 * Collects the settings a TranscriptViewModel is built from. Callers fill in the public fields,
 * may call seal, then call build, which hands the builder itself to the view model's constructor.
 */
package unnamed;

import android.content.Context;

import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

/** Builder for creating {@link TranscriptViewModel}. */
public final class TranscriptionSessionBuilder {
  public Runnable task;
  public ScrollTextFlowLayout layout;
  public TranscriptSearchViewModel cache;
  public boolean isFinal;
  public SegmentCounter bufferConfig;
  public Context context;
  public int mode = 0;
  public String tag;
  public TranscriptStore transcriptStore;
  public boolean sealed = false;


  /** Constructs a new {@link TranscriptViewModel}. */
  public TranscriptViewModel build() {
    // Each getClass call throws NullPointerException on a null field, so context, bufferConfig,
    // task, layout and cache must be set. Mode, tag and transcriptStore may stay unset.
    context.getClass();
    bufferConfig.getClass();
    task.getClass();
    layout.getClass();
    cache.getClass();
    return new TranscriptViewModel(this);
  }

  public void seal() {
    sealed = true;
  }
}
