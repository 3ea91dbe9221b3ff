package unnamed;

/** Stands in for the Play services Feedback client (not served); owner holds its context. */
public final class FeedbackApiImpl implements FeedbackApi {
  public final FeedbackAttachments owner;

  public FeedbackApiImpl(FeedbackAttachments owner) {
    this.owner = owner;
  }

  @Override
  public void execute(SubmitFeedbackTask task) {
    task.submit();
  }
}
