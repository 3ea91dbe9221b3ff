package unnamed;

/** A logging request queued on UsageTracker; the same contract as ResultCallback2. */
public interface ListenerCallback extends ResultCallback2 {
}
