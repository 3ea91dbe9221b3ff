/*
 * Contract for a component that exposes a ListView, can reset and refresh, and reports whether it
 * is active.
 */
package unnamed;

import android.widget.ListView;

public interface ListViewHost {
   ListView getListView();

   void reset();

   void refresh();

   boolean isActive();
}
