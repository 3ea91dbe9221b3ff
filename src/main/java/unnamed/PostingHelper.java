/*
 * onStart passes a single refresh task to the owner's startPosting, and onStop passes that same
 * instance to stopPosting, so both calls receive one object.
 */
package unnamed;

public final class PostingHelper extends ViewCallbacks {
  protected final Runnable refreshTask = new IndexedRunnable(this, 14, null);
  public final ExpandableView owner;

  /**
   * Instantiates a new posting helper.
   *
   * @param owner the owner
   */
  public PostingHelper(final ExpandableView owner) {
    super(null);
    this.owner = owner;
  }

  @Override
  public final void onStart() {
    owner.startPosting(this.refreshTask);
  }

  @Override
  public final void onStop() {
    owner.stopPosting(refreshTask);
  }
}
