package unnamed;

/** Events handed to FeedbackLogger.logEvent; DEFAULT is the one the usage tracker sends each day of use. */
public enum FeedbackEvents {
  DEFAULT
}
