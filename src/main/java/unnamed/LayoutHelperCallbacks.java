/*
 * Callbacks through which a layout helper asks its host about children, item count, padding, size
 * limits and start and end space. Through them it also asks the host to measure, attach and lay
 * out views, and to track scrap views and measured items. The RecyclerView pool parameters tie
 * implementations to a RecyclerView-based host.
 */
package unnamed;

import android.view.View;

import java.util.List;
import androidx.recyclerview.widget.RecyclerView;

public interface LayoutHelperCallbacks {
    void attachViewAt(int i, View view);

    boolean isAutoMeasureEnabled();

    int getChildCount();

    int getItemCount();

    int getChildSpaceForMeasure(int i, int i2, int i3);

    int getSpecForChild(int i, int i2, int i3);

    int getPaddingBottom();

    int getPaddingEnd();

    int getPaddingLeft();

    int getPaddingRight();

    int getPaddingStart();

    int getPaddingTop();

    int getViewPosition(View view);

    int measureView(View view, int i, int i2);

    void setRecycler(RecyclerView.RecycledViewPool pool);

    void setMeasuredItems(List list);

    int getHeight();

    int getWidth();

    int getStartSpace();

    int getEndSpace();

    int getMinHeight();

    int getMaxHeight();

    View getChildAt(int i);

    View findViewByPosition(int i);

    List getScrapViews();

    void layoutDecorated(View view, int i, int i2, RecyclerView.RecycledViewPool pool);
}
