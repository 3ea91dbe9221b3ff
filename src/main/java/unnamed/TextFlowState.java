package unnamed;

/** Where the transcript list stands: how many items it holds and the last one on screen. */
public final class TextFlowState {
  public int itemCount;
  public int lastVisiblePosition = -1;
}
