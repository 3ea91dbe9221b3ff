package com.google.audio.hearing.visualization.accessibility;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

/** Every screen's controls show a word (text, description or title) that tells them apart. */
@RunWith(RobolectricTestRunner.class)
public class ControlWordsTest {

  @Test
  public void everyScreenOfTheManifestShowsAWordOnEachControl() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ActivityInfo[] activities =
        app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities;
    java.util.Set<String> faults = new java.util.LinkedHashSet<>();
    for (ActivityInfo info : activities) {
      if (info.targetActivity != null) {
        continue;
      }
      String screen = info.name.substring(info.name.lastIndexOf('.') + 1);
      try {
        Intent intent = new Intent().setClassName(app, info.name);
        switch (screen) {
          case "DownloadLanguagesDialogActivity":
            intent.putExtra("primary_language_name", "English").putExtra("primary_language_pack_locale", "en-US")
                .putExtra("secondary_language_name", "French").putExtra("secondary_language_pack_locale", "fr-FR");
            break;
          case "TtsVoiceSettingsActivity":
            intent.putExtra("key_language_index", 1).putExtra("locale", java.util.Locale.US)
                .putExtra("shared_preference_key", "tts_voice_key_1");
            break;
          case "DolphinSettingsPreferenceActivity":
            walk(screen + "(sound_type)", new Intent(intent).putExtra("sound_type", true), faults);
            break;
          case "DolphinFeedbackDialogActivity":
          case "DolphinPlaySoundDialogActivity":
            Intent bind = new Intent(app, DolphinForegroundService.class);
            DolphinForegroundService service =
                Robolectric.buildService(DolphinForegroundService.class, bind).create().get();
            Shadows.shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, DolphinForegroundService.class), service.onBind(bind));
            break;
          default:
        }
        walk(screen, intent, faults);

      } catch (Throwable e) {
        e.printStackTrace();
        faults.add(screen + ": does not start: " + e);
      }
    }
    System.out.println(String.join("\n", faults));
    assertEquals(String.join("\n", faults), 0, faults.size());
  }

  static void walk(String screen, Intent intent, java.util.Collection<String> faults) throws Exception {
    int dialogs = ShadowDialog.getShownDialogs().size();
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    check(screen, activity, dialogs, faults);
    if (!(activity instanceof FragmentActivity)) {
      return;
    }
    // The sub-pages a row opens in the same screen.
    androidx.fragment.app.FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
    for (Fragment fragment : new ArrayList<>(manager.getFragments())) {
      if (fragment instanceof PreferenceFragmentCompat && ((PreferenceFragmentCompat) fragment).getPreferenceScreen() != null) {
        for (Preference row : rows(((PreferenceFragmentCompat) fragment).getPreferenceScreen(), new ArrayList<>())) {
          dialogs = ShadowDialog.getShownDialogs().size();
          row.performClick();
          Shadows.shadowOf(Looper.getMainLooper()).idle();
          check(screen + ">" + row.getTitle(), activity, dialogs, faults);
          for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
          }
          if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
          }
        }
      }
    }
  }

  private static List<Preference> rows(PreferenceGroup group, List<Preference> out) {
    for (int i = 0; i < group.getPreferenceCount(); i++) {
      Preference preference = group.getPreference(i);
      if (preference instanceof PreferenceGroup) {
        rows((PreferenceGroup) preference, out);
      } else if (preference.isVisible() && (preference.getFragment() != null || preference instanceof androidx.preference.DialogPreference)) {
        out.add(preference);
      }
    }
    return out;
  }

  static void check(String screen, Activity activity, int dialogs, java.util.Collection<String> faults) {
    List<String> words = new ArrayList<>();
    controls(screen, activity.getWindow().getDecorView(), faults, words);
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    for (Dialog dialog : shown.subList(dialogs, shown.size())) {
      if (dialog.isShowing()) {
        controls(screen + "/dialog", dialog.getWindow().getDecorView(), faults, words);
      }
    }
    if (activity instanceof FragmentActivity) {
      for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        if (fragment instanceof PreferenceFragmentCompat && ((PreferenceFragmentCompat) fragment).getPreferenceScreen() != null) {
          preferences(screen + "/" + fragment.getClass().getSimpleName(), ((PreferenceFragmentCompat) fragment).getPreferenceScreen(), faults, words);
        }
      }
    }
    System.out.println("== " + screen + ": " + words);
  }

  private static void preferences(String screen, PreferenceGroup group, java.util.Collection<String> faults, List<String> words) {
    for (int i = 0; i < group.getPreferenceCount(); i++) {
      Preference preference = group.getPreference(i);
      if (!preference.isVisible() || !preference.isSelectable() && !(preference instanceof PreferenceGroup)) {
        continue;
      }
      if (preference instanceof PreferenceCategory && TextUtils.isEmpty(preference.getTitle())) {
        preferences(screen, (PreferenceGroup) preference, faults, words);
        continue;
      }
      String title = preference.getTitle() == null ? "" : preference.getTitle().toString();
      words.add("P:" + title);
      if (!word(title)) {
        faults.add(screen + ": row " + preference.getKey() + " " + preference.getClass().getSimpleName() + " titled '" + title + "'");
      }
      if (preference instanceof PreferenceGroup) {
        preferences(screen, (PreferenceGroup) preference, faults, words);
      }
    }
  }

  private static void controls(String screen, View view, java.util.Collection<String> faults, List<String> words) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view instanceof androidx.appcompat.widget.Toolbar) {
      menu(screen, ((androidx.appcompat.widget.Toolbar) view).getMenu(), faults, words);
    }
    boolean control = view.isClickable() && !(view instanceof ViewGroup && hasText(view))
        && !(view instanceof TextView && ((TextView) view).isTextSelectable());
    if (control && !(view instanceof ViewGroup && view.getId() == View.NO_ID && !view.hasOnClickListeners())) {
      String word = label(view);
      words.add(word);
      if (!word(word)) {
        String id = view.getId() == View.NO_ID ? "" : Integer.toHexString(view.getId());
        faults.add(screen + ": " + view.getClass().getSimpleName() + " " + id + " shows '" + word + "'");
      }
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        controls(screen, ((ViewGroup) view).getChildAt(i), faults, words);
      }
    }
  }

  private static void menu(String screen, Menu menu, java.util.Collection<String> faults, List<String> words) {
    for (int i = 0; i < menu.size(); i++) {
      MenuItem item = menu.getItem(i);
      if (item.isVisible()) {
        String title = item.getTitle() == null ? "" : item.getTitle().toString();
        words.add("M:" + title);
        if (!word(title)) {
          faults.add(screen + ": menu item " + item.getItemId() + " titled '" + title + "'");
        }
      }
    }
  }

  private static boolean hasText(View view) {
    if (view instanceof TextView) {
      return ((TextView) view).getText().length() > 0;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (hasText(((ViewGroup) view).getChildAt(i))) {
          return true;
        }
      }
    }
    return view.getContentDescription() != null && view.getContentDescription().length() > 0;
  }

  private static String label(View view) {
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      return ((TextView) view).getText().toString();
    }
    if (view instanceof TextView && ((TextView) view).getHint() != null) {
      return ((TextView) view).getHint().toString();
    }
    return view.getContentDescription() == null ? "" : view.getContentDescription().toString();
  }

  /** A word: not empty, not a placeholder of a numbered string, not a key. */
  private static boolean word(String text) {
    return !text.trim().isEmpty()
        && !text.matches("(?is).*\\b(text|str) 7f13[0-9a-f]{4}.*")
        && !text.matches("[a-z0-9_%]*_[a-z0-9_%]*");
  }
}
