/*
 * Hosts a LanguageSettingsFragment in R.id.activity_content, takes its title from an intent extra,
 * and finishes on back or on the home action. onCreate switches the storage context and picks the
 * title before super.onCreate. It then registers the view model as a lifecycle observer,
 * initializes the activity helper, and installs the fragment without a back-stack entry.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.language;

import android.os.Bundle;
import android.view.MenuItem;

import com.google.audio.hearing.visualization.accessibility.scribe.R;

import unnamed.InjectableActivity;
import unnamed.LanguageSettingsFragment;
import unnamed.LanguageViewModel;
import unnamed.StaticInitializer;
import unnamed.StorageContextSwitcher;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

public final class LanguagePreferenceActivity extends InjectableActivity {
  /**
   * Not assigned in this class, yet onCreate passes it to addObserver, so it must be set before
   * onCreate runs.
   */
  public LanguageViewModel viewModel;

  static {
    StaticInitializer.INSTANCE.run();
  }

  @Override
  public final void onBackPressed() {
    finish();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    StorageContextSwitcher.switchToStorageContext(this);
    // Passing zero for both animations shows the activity without an open transition.
    overridePendingTransition(0, 0);
    // A missing extra defaults to 1, which selects the first title resource; any other value
    // selects the second.
    int index = getIntent().getIntExtra("key_language_index", 1);
    setTitle(index == 1 ? 2131952975 : 2131953020);
    super.onCreate(savedInstanceState);
    LanguageViewModel viewModel = this.viewModel;
    getLifecycle().addObserver(viewModel);
    getActivityHelper().initialize();

    LanguageSettingsFragment fragment = new LanguageSettingsFragment();

    FragmentManager fragmentManager = getSupportFragmentManager();
    FragmentTransaction transaction = fragmentManager.beginTransaction();
    transaction.replace(R.id.activity_content, fragment, fragment.getClass().getSimpleName());
    // No back-stack entry is needed because onBackPressed finishes the activity rather than
    // popping fragments.
    transaction.disallowAddToBackStack();
    transaction.commit();
  }

  @Override
  public final boolean onOptionsItemSelected(MenuItem menuItem) {
    int itemId = menuItem.getItemId();
    if (itemId == android.R.id.home) {
      finish();
      return true;
    }
    return super.onOptionsItemSelected(menuItem);
  }
}
