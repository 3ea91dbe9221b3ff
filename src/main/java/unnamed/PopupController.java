package unnamed;

import android.graphics.drawable.Drawable;
import android.widget.ListAdapter;

/**
 * Controls a popup list window: its adapter, background, title, offsets, size and input mode; show
 * displays it and isShowing reports whether it is up.
 */
public interface PopupController {
    Drawable getBackground();

    int getHorizontalOffset();

    int getVerticalOffset();

    CharSequence getTitle();

    boolean isShowing();

    void setAdapter(ListAdapter listAdapter);

    void setBackground(Drawable drawable);

    void setHorizontalOffset(int i);

    void setVerticalOffset(int i);

    void setInputMethodMode(int i);

    void setSize(int i, int i2);

    void setTitle(CharSequence charSequence);

    void show();
}
