/*
 * Menu item callback whose behavior depends on kind. With kind 0 it forwards the item to
 * MainActivity.onOptionsItemSelected. With any other kind, the toolbar's C tries the item first,
 * and D's listener is the fallback.
 */
package unnamed;

import androidx.appcompat.widget.Toolbar;
import android.view.MenuItem;

import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;

public final class ToolbarMenuListener implements hy {
    /**
     * Must match the owner's type. Otherwise the cast in a() throws ClassCastException.
     */
    private final int kind;
    public final Object owner;

    public ToolbarMenuListener(Toolbar toolbar, int i) {
        kind = i;
        owner = toolbar;
    }

    @Override
    public final boolean a(MenuItem menuItem) {
        if(kind != 0) {
            // If C accepts the item, the call stops here and D is never asked.
            if(((Toolbar)owner).C.A(menuItem)) {
                return true;
            }
            hne menuClickListener = ((Toolbar)owner).D;
            if(menuClickListener != null) {
                return ((fe)menuClickListener.a_2).a.onMenuItemSelected(0, menuItem);
            }
            // With no D set, the item is reported as unhandled.
            return false;
        }
        return ((MainActivity)owner).onOptionsItemSelected(menuItem);
    }

    public ToolbarMenuListener(MainActivity activity, int i) {
        kind = i;
        owner = activity;
    }
}
