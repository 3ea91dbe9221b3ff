/*
 * Robolectric tests of the offline language-pack screen. The first test reaches the pack list
 * through the activity's SettingsFragment and that fragment's child page tagged "edo". It waits
 * for the list to fill, downloads two packs in turn, checks the rows' icon descriptions and closes
 * the screen. The second test recreates the activity and counts the SettingsFragment instances.
 * Because the pack service answers on its own threads, each wait goes through await, which
 * alternates sleeping with running the main looper.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.offline;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Looper;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceScreen;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import unnamed.InstructionsFragment;
import unnamed.SettingsFragment;

@RunWith(RobolectricTestRunner.class)
public class OfflineSettingsActivityTest {

  /** Runs the main looper until the condition holds (the service answers on its own threads). */
  private static void await(BooleanSupplier condition) throws InterruptedException {
    // The cap of 250 rounds of 20 ms gives about five seconds. Sleeping before idling gives the
    // service threads time to post their answers, so the idle can run them.
    for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
      Thread.sleep(20);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    // Checking once more after the loop turns a timeout into a test failure instead of a silent
    // pass.
    assertTrue(condition.getAsBoolean());
  }

  private static int state(PreferenceScreen rows, String languageTag) {
    LanguageItemPreference row = rows.findPreference(languageTag);
    // A row that is not listed yet yields -1, so an await condition on it stays false instead of
    // throwing.
    return row == null ? -1 : row.state;
  }

  @Test
  public void listsThePacksAndDownloadsOneAfterAnother() throws Exception {
    OfflineSettingsActivity activity =
        Robolectric.buildActivity(OfflineSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag("SettingsFragment");
    assertTrue(fragment instanceof SettingsFragment);
    InstructionsFragment page =
        (InstructionsFragment) fragment.getChildFragmentManager().findFragmentByTag("edo");
    PreferenceScreen rows = page.getPreferenceScreen();

    String[] offered = activity.getResources().getStringArray(R.array.language_pack_service_languages);
    // The list is complete only when it has exactly one row per entry of the offered-languages
    // array.
    await(() -> rows.getPreferenceCount() == offered.length);
    // Before any click, fr-FR is in state 2, the same state es-US still holds at the end, when its
    // icon reads "can be downloaded".
    assertEquals(2, state(rows, "fr-FR"));

    // Waiting for fr-FR to reach state 1 before clicking de-DE is what makes the two downloads run
    // one after the other.
    rows.findPreference("fr-FR").performClick();
    await(() -> state(rows, "fr-FR") == 1);
    rows.findPreference("de-DE").performClick();
    await(() -> state(rows, "de-DE") == 1);
    // The second download must leave the first pack's row in state 1.
    assertEquals(1, state(rows, "fr-FR"));
    assertEquals(2, state(rows, "es-US"));
    // The rows' icons say which packs are there and which can be downloaded.
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    List<String> labels = new ArrayList<>();
    // Only the list's laid-out child views are read, which is why the looper is idled just before.
    // The same view id is looked up in each row.
    for (int i = 0; i < page.getListView().getChildCount(); i++) {
      labels.add(String.valueOf(page.getListView().getChildAt(i).findViewById(2131427821).getContentDescription()));
    }
    // The whole label list is the failure message, so a mismatch shows what was actually there.
    assertTrue(labels.toString(), labels.contains("French (France) downloaded"));
    assertTrue(labels.toString(), labels.contains("Spanish (United States) can be downloaded"));

    activity.findViewById(R.id.okay).performClick();
    assertTrue(activity.isFinishing());
  }

  @Test
  public void aRecreatedScreenShowsTheSettingsOnce() {
    ActivityController<OfflineSettingsActivity> controller =
        Robolectric.buildActivity(OfflineSettingsActivity.class).setup();
    // A configuration change (a rotation) builds the screen again from its saved state.
    controller.recreate();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    List<Fragment> shown = new ArrayList<>();
    // The count covers every SettingsFragment in the activity's fragment manager. Exactly one
    // means the restored fragment was not joined by a second one added on recreation.
    for (Fragment fragment : controller.get().getSupportFragmentManager().getFragments()) {
      if (fragment instanceof SettingsFragment) {
        shown.add(fragment);
      }
    }
    assertEquals(1, shown.size());
  }
}
