package unnamed;

/** Told when the transcript search banner opens or closes. */
public interface SearchListener {
  void onSearchOpened();

  void onSearchClosed();
}
