package unnamed;

/**
 * Stands in for the Play services Feedback client API (play-services-feedback, not served): runs
 * the submission of a report.
 */
public interface FeedbackApi {
  void execute(SubmitFeedbackTask task);
}
