/*
 * Runs on each child that attaches to a RecyclerView, with the job picked by mode. For any mode
 * other than 0 the target is a ScribeSettingsFragment2 and the child's android.R.id.icon image, if
 * any, is tinted with a theme color. For mode 0 the target is a TextFlowRecyclerView, and children
 * at or above the selected index get a HeightCaptureListener that saves their height into
 * itemHeights after layout. Detaching does nothing.
 */
package unnamed;

import android.content.res.ColorStateList;
import androidx.recyclerview.widget.LinearLayoutManager;
import android.view.View;
import android.widget.ImageView;
import androidx.recyclerview.widget.RecyclerView;

public final class ViewInitializer implements RecyclerView.OnChildAttachStateChangeListener {
  private final int mode;
  final Object target;

  public ViewInitializer(Object target, int mode) {
    this.mode = mode;
    this.target = target;
  }

  @Override
  public final void onChildViewAttachedToWindow(View child) {
    if (mode != 0) {
      // Tint the icon of the attached view.
      ImageView iv = child.findViewById(android.R.id.icon);
      if (iv != null) {
        iv.setImageTintList(
            ColorStateList.valueOf(
                SoundEventRegistry.getThemeColor(((ScribeSettingsFragment2) target).getActivity(),
                    android.R.attr.textColorPrimaryDisableOnly)));
      }
      return;
    }

    TextFlowRecyclerView recycler = (TextFlowRecyclerView) target;
    recycler.getLinearLayoutManager();
    int position = recycler.getLinearLayoutManager().getPosition(child);

    // Record the height of items up to the selected index once they are laid out.
    if (position <= recycler.selectedIndex) {
      child.addOnLayoutChangeListener(new HeightCaptureListener(this, child, position));
    }
  }

  @Override
  public final void onChildViewDetachedFromWindow(View view) {}
}
