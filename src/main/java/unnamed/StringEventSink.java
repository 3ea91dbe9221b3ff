package unnamed;

/** Receives free-form string events: as a counted metric, or as a logged event. */
public interface StringEventSink {
  void recordStringMetric(String s);

  void logStringEvent(String s);
}
