/*
 * Callback for a chosen result, given its position in the list.
 */
package unnamed;

public interface ResultCallback3 {
   void onResultSelected(int position);
}
