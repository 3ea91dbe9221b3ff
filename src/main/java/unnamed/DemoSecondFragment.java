package unnamed;

import androidx.fragment.app.Fragment;

/**
 * Step page of DemoActivity's sound demo (its second step, found by simple class name). What the
 * page shows is not in the tree: it has no view of its own, and the activity's footer buttons
 * drive the demo.
 */
public final class DemoSecondFragment extends Fragment {
  public DemoSecondFragment() {}
}
