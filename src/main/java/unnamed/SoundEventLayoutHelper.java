package unnamed;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.RecyclerViewAccessibilityDelegate;

/** The accessibility delegate of the sound event list. */
public final class SoundEventLayoutHelper extends RecyclerViewAccessibilityDelegate {
  public SoundEventLayoutHelper(RecyclerView recyclerView) {
    super(recyclerView);
  }
}
