/*
 * A View that never draws itself and reports a system UI visibility of 0.
 */
package unnamed;

import android.content.Context;
import android.view.View;

public final class EmptyView extends View {
    @Override
    public final int getWindowSystemUiVisibility() {
        return 0;
    }

    public EmptyView(Context context) {
        super(context);
        this.setWillNotDraw(true);
    }
}
