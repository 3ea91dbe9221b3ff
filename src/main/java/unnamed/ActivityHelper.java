package unnamed;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Sets up the frame of a single-fragment screen: a toolbar as the action bar, with the Up button,
 * over the content area (R.id.activity_content) that the screen fills with its fragment.
 */
public final class ActivityHelper {
  private final AppCompatActivity activity;

  public ActivityHelper(AppCompatActivity activity) {
    this.activity = activity;
  }

  public void initialize() {
    activity.setContentView(R.layout.activity_frame);
    Toolbar toolbar = activity.findViewById(R.id.activity_toolbar);
    activity.setSupportActionBar(toolbar);
    ActionBar actionBar = activity.getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayHomeAsUpEnabled(true);
    }
  }
}
