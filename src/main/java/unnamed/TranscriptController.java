package unnamed;

public final class TranscriptController {
  public ihw listener;

  public TranscriptController(etz transcriptSink, int level) {
    this.sink = transcriptSink;
    this.level = level;
  }

  public final etz sink;
  public int level;
  /**
   * Lock for level. setLevel synchronizes on it.
   */
  public final Object lock;
  {
    lock = new Object();
  }
}
