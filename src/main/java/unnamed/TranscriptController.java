/*
 * Holds a map builder, a level and a lock object; SurveyBannerController.setLevel writes level
 * while holding lock.
 */
package unnamed;
import com.google.common.collect.ImmutableMap;

public final class TranscriptController {
  public ihw listener;

  public TranscriptController(ImmutableMap.Builder transcriptSink, int level) {
    this.sink = transcriptSink;
    this.level = level;
  }

  public final ImmutableMap.Builder sink;
  public int level;
  public final Object lock;
  {
    lock = new Object();
  }
}
