/*
 * Settings screen that shows a language grid for language slot 2 and saves any changes when the
 * user backs out.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import android.os.Bundle;

import unnamed.ActivityTransitions;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LanguageGridFragment;
import unnamed.LanguageSettings;
import unnamed.ScribeUtils;
import unnamed.StartupInitializer;
import unnamed.ThemeUtils;

public class SecondaryLanguageActivity extends ScribeSettingsActivity {

  static {
    // Runs once, when the class is loaded.
    StartupInitializer.INSTANCE.init();
  }

  @Override
  protected final void onCreate(Bundle savedInstanceState) {
    // Non-tablet layouts get a navigation icon, set before super.onCreate.
    if (!ScribeUtils.isTablet()) {
      getAppBar().setNavigationIcon(
          ThemeUtils.getNavigationIcon(this));
    }

    super.onCreate(savedInstanceState);

    LanguageSettings settings = LanguageSettings.get(getApplicationContext());
    LanguageGridFragment language =
        LanguageGridFragment.newInstance(2,
            settings.getLanguage(2),
            settings.getLocale(2));
    FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
    // The grid fills the content area and is not added to the back stack.
    transaction.replace(android.R.id.content, language);
    transaction.disallowAddToBackStack();
    transaction.commit();
  }

  @Override
  public final void onBackPressed() {
    LanguageSettings settings = LanguageSettings.get(getApplicationContext());
    // Settings are saved only when something changed, then the activity finishes with the exit
    // transition.
    if (settings.isChanged()) {
      settings.save();
    }

    finish();
    ActivityTransitions.exit(this);
  }
}
