package unnamed;

/**
 * Told whether the latest search update found results or none.
 */
public interface SearchResultListener {
   void onSearchFound();

   void onSearchEmpty();
}
