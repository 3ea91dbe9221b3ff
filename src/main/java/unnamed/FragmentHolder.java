package unnamed;

import androidx.fragment.app.Fragment;

/** Holds the fragment a posted task works on (TaskRunnable kind 14: the voice settings screen). */
public class FragmentHolder {
  public final Fragment fragment;

  public FragmentHolder(Fragment fragment) {
    this.fragment = fragment;
  }
}
