/*
 * A vertical linear layout manager that turns down every request to bring a child rectangle on
 * screen, so such requests never scroll the list.
 */
package unnamed;

import android.graphics.Rect;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import android.view.View;

final class NoFocusLayoutManager
        extends LinearLayoutManager {
    public NoFocusLayoutManager() {
        super(null);
    }

    @Override
    public final boolean requestChildRectangleOnScreen(RecyclerView recyclerView, View view, Rect rect, boolean bl, boolean bl2) {
        return false;
    }
}
