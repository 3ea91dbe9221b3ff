package unnamed;

/**
 * The usage logger settings changes are reported to: proto events go to the proto sinks and other
 * events to every registered logger, both through the app's AsrEventLogger.
 */
public final class UsageLogger {
  private static final UsageLogger INSTANCE = new UsageLogger();

  private UsageLogger() {}

  public static UsageLogger getInstance() {
    return INSTANCE;
  }

  /** Hands a built proto event to the proto sinks. */
  public void log(MessageLiteBuilder builder) {
    AsrEventLogger.getInstance().enqueueEvent(builder);
  }

  /** Hands an event to every registered logger. */
  public void post(ResultCallback2 event) {
    AsrEventLogger.getInstance().log(event);
  }
}
