package unnamed;

/** Receives a value with a flag; DeferredAction's last kind hands its target and flag to one. */
public interface ValueSink {
  void dispatch(Object value, boolean flag);
}
