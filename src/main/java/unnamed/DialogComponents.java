/*
 * Holds the application and activity components for a dialog; the fragment and dialog session
 * slots stay null until they are assigned from outside.
 */
package unnamed;
import androidx.fragment.app.Fragment;

public final class DialogComponents {
  public final AppComponent2 repository;
  public final MainComponent dataSource;
  public Fragment fragment;
  public DialogSessionComponent sessionComponent;

  public DialogComponents(AppComponent2 repository, MainComponent dataSource) {
    this.repository = repository;
    this.dataSource = dataSource;
  }
}
