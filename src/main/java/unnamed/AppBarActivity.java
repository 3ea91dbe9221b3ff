package unnamed;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

/**
 * Base of the activities that show a collapsing app bar: the frame (app bar, toolbar, content
 * area) is set in onCreate, and setContentView fills only the content area below the bar.
 */
public class AppBarActivity extends AppCompatActivity {
  private AppBarLayout appBarLayout;
  private CollapsingToolbarLayout collapsingToolbar;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    super.setContentView(R.layout.app_bar_activity);
    appBarLayout = findViewById(R.id.app_bar_activity_app_bar);
    collapsingToolbar = findViewById(R.id.app_bar_activity_collapsing_toolbar);
    Toolbar toolbar = findViewById(R.id.app_bar_activity_toolbar);
    setSupportActionBar(toolbar);
  }

  /** The app bar of the frame; null before onCreate. */
  public AppBarLayout getAppBarLayout() {
    return appBarLayout;
  }

  @Override
  public void setContentView(int layoutResId) {
    ViewGroup content = findViewById(R.id.app_bar_activity_content);
    content.removeAllViews();
    getLayoutInflater().inflate(layoutResId, content);
  }

  @Override
  public void setContentView(View view) {
    ViewGroup content = findViewById(R.id.app_bar_activity_content);
    content.removeAllViews();
    content.addView(view);
  }

  @Override
  protected void onTitleChanged(CharSequence title, int color) {
    super.onTitleChanged(title, color);
    if (collapsingToolbar != null) {
      collapsingToolbar.setTitle(title);
    }
  }
}
