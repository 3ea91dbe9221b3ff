package unnamed;

/** The engine-held transcript notifier the recognizer sessions are given (ValueBox holds the engine). */
public interface ValueHolder {
}
