package unnamed;

/**
 * The single instance of the parameterless binding that AppComponent2 hands out as
 * getVibratorService(): the log-settings builder, which is binding 4 of the merged ExecutorFactory.
 */
public final class MessageBuilderFactory {
  public static final ExecutorFactory INSTANCE = new ExecutorFactory(4);

  private MessageBuilderFactory() {}
}
