package unnamed;

import android.view.GestureDetector;
import android.view.View;

/**
 * Text selection on SnapRecyclerView's rows: the list hands every touch to gestureDetector. How a
 * selection is made on this list is not in the tree, so the gestures select nothing here.
 */
public final class SelectionController extends GestureDetector.SimpleOnGestureListener {
  public final View view;
  public final GestureDetector gestureDetector;

  public SelectionController(View view) {
    this.view = view;
    this.gestureDetector = new GestureDetector(view.getContext(), this);
  }
}
