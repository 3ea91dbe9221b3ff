package unnamed;

import android.content.Context;
import android.view.WindowManager;

public final class FloatingDialog extends OrientationPopup {
    public WindowManager.LayoutParams layoutParams;

    public FloatingDialog(Context context, int i) {
        super(context, 2131624006, i);
    }

    @Override
    protected final WindowManager.LayoutParams createLayoutParams() {
        // Flags 264 combine FLAG_LAYOUT_IN_SCREEN and FLAG_NOT_FOCUSABLE, and format -2 is
        // TRANSPARENT. The params are kept for later updates.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams(-2, -2, 4, 264, -2);
        this.layoutParams = layoutParams;
        layoutParams.width = this.width;
        layoutParams.height = -2;
        return layoutParams;
    }
}
