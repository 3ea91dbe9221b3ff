package unnamed;

/** Converts a java.time Duration to the Joda-Time Duration that ScribeLogger's methods take. */
public final class inh {
  private inh() {}

  public static org.joda.time.Duration g(java.time.Duration duration) {
    return org.joda.time.Duration.millis(duration.toMillis());
  }
}
