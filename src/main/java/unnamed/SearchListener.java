package unnamed;

/**
 * Told when the transcript search opens or closes. The search banner reports found results as the
 * search being open and an empty result as it being closed.
 */
public interface SearchListener extends SearchResultListener {
  void onSearchOpened();

  void onSearchClosed();

  @Override
  default void onSearchFound() {
    onSearchOpened();
  }

  @Override
  default void onSearchEmpty() {
    onSearchClosed();
  }
}
