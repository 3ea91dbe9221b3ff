package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import androidx.fragment.app.Fragment;
import androidx.preference.PreferenceCategory;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import unnamed.BiasWordsFragment;
import unnamed.ScribeSettingsFragment2;
import unnamed.TranscriptRepository;

@RunWith(RobolectricTestRunner.class)
public class ScribeSettingsActivityTest {

  @Test
  public void showsTheSettingsPreferences() {
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("ScribeSettingsFragment2");
    assertTrue(fragment instanceof ScribeSettingsFragment2);
    assertTrue(fragment.isResumed());
    assertNotNull(((ScribeSettingsFragment2) fragment).getPreferenceScreen());
  }

  @Test
  public void customWordsTypedOnTheirScreenAreStoredListedAndSentToTheRecognizer()
      throws Exception {
    ActivityController<ScribeSettingsActivity> screen =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup();
    ScribeSettingsActivity activity = screen.get();
    idle();
    ScribeSettingsFragment2 settings =
        (ScribeSettingsFragment2)
            activity.getSupportFragmentManager().findFragmentByTag("ScribeSettingsFragment2");
    settings.findPreference(activity.getString(0x7f13048a)).performClick();
    idle();
    BiasWordsFragment words = null;
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BiasWordsFragment) {
        words = (BiasWordsFragment) fragment;
      }
    }
    assertNotNull(words);

    BiasWordPreference input = words.biasWordPreference;
    for (String typed : new String[] {"Anjali", "   ", "Kubernetes"}) {
      input.editText.setText(typed);
      input.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
    ((ScheduledThreadPoolExecutor) TranscriptRepository.getInstance().executor)
        .submit(() -> {})
        .get(10, TimeUnit.SECONDS);

    assertEquals(List.of("Anjali", "Kubernetes"), storedWords());
    PreferenceCategory listed = words.findPreference(activity.getString(0x7f13048d));
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < listed.getPreferenceCount(); i++) {
      shown.add(((BiasWordPreference) listed.getPreference(i)).wordText);
    }
    assertEquals(List.of("Anjali", "Kubernetes"), shown);

    screen.pause().stop().destroy();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    for (int i = 0; i < 100 && main.audioEngine.speechRecognizer.modelOptions.recognizerIds.size() < 2; i++) {
      idle();
      Thread.sleep(20);
    }
    assertEquals(
        Set.of("Anjali", "Kubernetes"),
        new HashSet<>(main.audioEngine.speechRecognizer.modelOptions.recognizerIds));
  }

  private static List<String> storedWords() {
    List<String> values = new ArrayList<>();
    try (Cursor c =
        TranscriptRepository.getInstance()
            .database
            .getOpenHelper()
            .getReadableDatabase()
            .query("SELECT text FROM bias_word ORDER BY id")) {
      while (c.moveToNext()) {
        values.add(c.getString(0));
      }
    }
    return values;
  }

  private static void idle() {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
  }
}
