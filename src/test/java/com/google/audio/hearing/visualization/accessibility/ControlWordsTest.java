/*
 * Launches every activity the manifest declares, with a bound detection service that has reported
 * a fire alarm. It then opens settings rows, type-back panels, onboarding steps, the feedback
 * confirm dialog, notification actions and the snooze panel. Each pass over a view goes through
 * screen, which runs controls over the window and newly shown dialogs, and rows over preference
 * screens. Both feed check, which adds a fault line, and a word list that screen scans for
 * duplicates. Faults gather in one ordered set, so identical lines collapse, and the last
 * assertion prints them all.
 */
package com.google.audio.hearing.visualization.accessibility;

import static org.junit.Assert.assertEquals;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.preference.DialogPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceGroup;
import com.google.audio.hearing.visualization.accessibility.dolphin.R;
import com.google.audio.hearing.visualization.accessibility.dolphin.service.DolphinForegroundService;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.feedback.DolphinFeedbackDialogActivity;
import com.google.audio.hearing.visualization.accessibility.dolphin.ui.onboarding.OnboardingActivityV2;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.MessageLiteBuilder;
import unnamed.ScribeSettingsMessage;
import unnamed.SnoozeRemoteViews;
import unnamed.SoundEventHandler;
import unnamed.SoundEventLabel;

/**
 * A new user's walk over every screen of the manifest (the two launcher screens among them), the
 * pages their settings rows open in place, their dialogs and app bar menus, what a step shows (the
 * onboarding's pages, the feedback's confirm dialog), and the notifications
 * a detected sound posts with its snooze panel: each control (a button, menu item, settings row,
 * chip) shows a word (text, description or title), and no numbered placeholder or key.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlWordsTest {

  /**
   * Screens start the app's one audio engine. A quiet microphone paces its reads (Robolectric's
   * own returns at once, so the engine would spin), and it stops after the test.
   */
  @Before
  public void quietMicrophone() {
    // silent() has hz 0, so every sample is zero, but readInByteArray still sleeps until each
    // chunk is due in real time. This paces the engine's read loop.
    ShadowAudioRecord.setSource(Microphone.silent());
  }

  @After
  public void stopMicrophone() throws Exception {
    // Stops the shared engine's microphone and clears its static instance, so the next test begins
    // with a fresh engine. Only then is the shadow's source reset.
    Microphone.newAudioEngine();
    ShadowAudioRecord.clearSource();
  }

  /**
   * Action of the intent handed to SnoozeRemoteViews near the end of the test, for the panel in
   * its expanded form.
   */
  private static final String SNOOZE_EXPAND =
      "com.google.audio.hearing.visualization.accessibility.dolphin.ui.notification.action_snooze_expand_click";

  @Test
  public void everyControlOfEveryScreenShowsAWord() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    // Both permissions are granted up front, so the screens' permission checks for recording and
    // camera succeed.
    Shadows.shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
    // US availability and two US voices give the voice settings screen, which is launched with
    // Locale.US below, a list of voices to show.
    ShadowTextToSpeech.addLanguageAvailability(Locale.US);
    ShadowTextToSpeech.addVoice(new Voice("en-us-x-one", Locale.US, 400, 200, false, null));
    ShadowTextToSpeech.addVoice(new Voice("en-us-x-two", Locale.US, 400, 200, false, null));
    // A connected detection service that has heard an alarm: the dolphin pages show it.
    Intent bind = new Intent(app, DolphinForegroundService.class);
    DolphinForegroundService service = Robolectric.buildService(DolphinForegroundService.class, bind).create().get();
    ComponentName detection = new ComponentName(app, DolphinForegroundService.class);
    // Any bindService to this component now returns the real service's binder, so every screen
    // that binds sees this one service.
    Shadows.shadowOf(app).setComponentNameAndServiceForBindService(detection, service.onBind(bind));
    // 32000 bytes is one second of the 16-bit mono 16 kHz audio that Microphone describes.
    service.scribeClient.levelSmoother.write(new byte[32000], 32000);
    new SoundEventHandler(service).setItems(List.of(detected(SoundEventLabel.FIRE_ALARM)));
    // Waits until the recorder's executor has reached an empty task submitted after the detection,
    // then drains the main looper so values posted there arrive.
    service.detectionRecorder.executor.submit(() -> {}).get();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    // LinkedHashSet keeps faults in the order found and drops repeated lines, such as one screen's
    // duplicate word reported once per occurrence.
    Set<String> faults = new LinkedHashSet<>();
    for (ActivityInfo info :
        app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_ACTIVITIES).activities) {
      // Activity aliases carry a targetActivity. Skipping them stops the same class from being
      // launched twice.
      if (info.targetActivity != null) {
        continue;
      }
      // Simple class name, for example "DolphinMainActivity" from a fully qualified name.
      String screen = info.name.substring(info.name.lastIndexOf('.') + 1);
      Intent intent = new Intent().setClassName(app, info.name);
      if (screen.equals("DownloadLanguagesDialogActivity")) {
        intent.putExtra("primary_language_name", "English").putExtra("primary_language_pack_locale", "en-US")
            .putExtra("secondary_language_name", "French").putExtra("secondary_language_pack_locale", "fr-FR");
      } else if (screen.equals("TtsVoiceSettingsActivity")) {
        intent.putExtra("key_language_index", 1).putExtra("locale", Locale.US)
            .putExtra("shared_preference_key", "tts_voice_key_1");
      } else if (screen.equals("DolphinSettingsPreferenceActivity")) {
        // Settings are walked twice: once here with sound_type true under the "(sounds)" name,
        // then again at the common walk below without that extra.
        walk(screen + "(sounds)", new Intent(intent).putExtra("sound_type", true), faults);
      } else if (screen.equals("LabeledCustomSoundActivity")) {
        // A saved custom sound's page, here without the service that holds the sound.
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(detection, null);
        walk(screen, intent, faults);
        Shadows.shadowOf(app).setComponentNameAndServiceForBindService(detection, service.onBind(bind));
        continue;
      }
      walk(screen, intent, faults);
    }
    // The notifications (the detected alarm's among them) and the alarm's snooze panel, expanded.
    for (Notification notification :
        Shadows.shadowOf(app.getSystemService(NotificationManager.class)).getAllNotifications()) {
      // Notifications without buttons have null actions. The empty array lets them pass without a
      // null check inside the loop.
      for (Notification.Action action : notification.actions == null ? new Notification.Action[0] : notification.actions) {
        // String.valueOf turns a null title into "null", which check reports as a fault.
        check("notification " + notification.getChannelId(), String.valueOf(action.title), "action", faults);
      }
    }
    // What a step shows: each page of the onboarding, and the feedback's confirm dialog after "wrong sound".
    OnboardingActivityV2 onboarding = Robolectric.buildActivity(OnboardingActivityV2.class).setup().get();
    // The dialog count is read after each step is shown, so screen checks the step's window and
    // rows but no dialog the step opens.
    for (int step = 1; step < onboarding.getFragmentNames().size(); step++) {
      onboarding.showStep(step);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      screen("OnboardingActivityV2 step " + step, onboarding, ShadowDialog.getShownDialogs().size(), faults);
    }
    ActivityController<DolphinFeedbackDialogActivity> feedback =
        Robolectric.buildActivity(DolphinFeedbackDialogActivity.class).setup();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // Counted before the clicks, so the confirm dialog they lead to counts as opened since and is
    // checked.
    int dialogs = ShadowDialog.getShownDialogs().size();
    ((Dialog) feedback.get().feedbackDialog.get()).findViewById(R.id.send_button).performClick();
    ((AlertDialog) feedback.get().incorrectSoundDialog.get()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    screen("DolphinFeedbackDialogActivity > confirm", feedback.get(), dialogs, faults);
    // Gone, so its observer of the shared sound list doesn't run in later tests.
    feedback.pause().stop().destroy();
    // Applying the RemoteViews inflates a real view under a FrameLayout parent. It is walked with
    // a fresh word list, so duplicate words inside the panel are not compared.
    View snooze = new SnoozeRemoteViews(app, new Intent(SNOOZE_EXPAND).putExtras(new Bundle()))
        .apply(app, new FrameLayout(app));
    controls("snooze panel", snooze, faults, new ArrayList<>());
    // Passes only with no faults; on failure the message lists each fault on its own line.
    assertEquals(String.join("\n", faults), 0, faults.size());
  }

  /** Starts the screen as the system does, checks it, then each page its rows open in place. */
  private static void walk(String screen, Intent intent, Collection<String> faults) throws Exception {
    // Taken before launch, so dialogs the activity opens while being created count as this
    // screen's.
    int dialogs = ShadowDialog.getShownDialogs().size();
    Activity activity = Robolectric.buildActivity(
        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    // Lists are read off the main thread.
    for (int i = 0; i < 10; i++) {
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      Thread.sleep(20);
    }
    // The newest TTS instance's init listener is called with SUCCESS by hand, so a screen waiting
    // for its engine goes on to fill its voice list.
    TextToSpeech tts = ShadowTextToSpeech.getLastTextToSpeechInstance();
    if (tts != null && Shadows.shadowOf(tts).getOnInitListener() != null) {
      Shadows.shadowOf(tts).getOnInitListener().onInit(TextToSpeech.SUCCESS);
      Shadows.shadowOf(Looper.getMainLooper()).idle();
    }
    screen(screen, activity, dialogs, faults);
    // The captions screen's type-back panel, opened.
    View typeBack = activity.findViewById(com.google.audio.hearing.visualization.accessibility.scribe.R.id.type_back);
    // Only screens whose layout has this view get the extra check; findViewById returns null
    // elsewhere.
    if (typeBack != null) {
      typeBack.performClick();
      Shadows.shadowOf(Looper.getMainLooper()).idle();
      screen(screen + " > type back", activity, dialogs, faults);
    }
    if (!(activity instanceof FragmentActivity)) {
      return;
    }
    FragmentManager manager = ((FragmentActivity) activity).getSupportFragmentManager();
    // Iterates over a copy, since clicking rows can add or remove fragments while the loop runs.
    for (Fragment fragment : new ArrayList<>(manager.getFragments())) {
      if (fragment instanceof PreferenceFragmentCompat && ((PreferenceFragmentCompat) fragment).getPreferenceScreen() != null) {
        for (Preference row : pageRows(((PreferenceFragmentCompat) fragment).getPreferenceScreen(), new ArrayList<>())) {
          dialogs = ShadowDialog.getShownDialogs().size();
          // The baseline is refreshed per row, so each row's check sees only the dialogs that row
          // opened.
          row.performClick();
          Shadows.shadowOf(Looper.getMainLooper()).idle();
          screen(screen + " > " + row.getTitle(), activity, dialogs, faults);
          // Every dialog shown so far is dismissed, including ones from earlier rows, so the next
          // row starts with none on screen.
          for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            dialog.dismiss();
          }
          // A row that names a fragment pushes a page onto the back stack. One pop returns to the
          // list before the next row.
          if (manager.getBackStackEntryCount() > 0) {
            manager.popBackStackImmediate();
          }
        }
      }
    }
  }

  /** The screen's window, the dialogs it opened since, and its settings rows. */
  private static void screen(String screen, Activity activity, int dialogs, Collection<String> faults) {
    List<String> words = new ArrayList<>();
    controls(screen, activity.getWindow().getDecorView(), faults, words);
    List<Dialog> shown = ShadowDialog.getShownDialogs();
    // The sublist runs from the caller's baseline to the end, so the baseline must not exceed the
    // current count. Dialogs already dismissed are skipped.
    for (Dialog dialog : shown.subList(dialogs, shown.size())) {
      if (dialog.isShowing()) {
        controls(screen + " dialog", dialog.getWindow().getDecorView(), faults, words);
      }
    }
    if (activity instanceof FragmentActivity) {
      for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
        if (fragment instanceof PreferenceFragmentCompat && ((PreferenceFragmentCompat) fragment).getPreferenceScreen() != null) {
          rows(screen, ((PreferenceFragmentCompat) fragment).getPreferenceScreen(), faults, words);
        }
      }
    }
    // Two controls of one screen that show the same word can't be told apart.
    for (String word : words) {
      // Differing first and last positions mean the word occurs at least twice. Each occurrence
      // adds the same line, and the set keeps one. Rows are stored with a "row " prefix, so a row
      // titled "Sounds" never clashes with a button reading "Sounds".
      if (words.indexOf(word) != words.lastIndexOf(word)) {
        faults.add(screen + ": two controls show '" + word + "'");
      }
    }
  }

  /** Rows that open a page or a dialog in the same screen. */
  private static List<Preference> pageRows(PreferenceGroup group, List<Preference> out) {
    // Groups are always descended into, whatever their visibility, and never added themselves.
    // Only leaves are tested for visibility and for opening a fragment page or a dialog.
    for (int i = 0; i < group.getPreferenceCount(); i++) {
      Preference row = group.getPreference(i);
      if (row instanceof PreferenceGroup) {
        pageRows((PreferenceGroup) row, out);
      } else if (row.isVisible() && (row.getFragment() != null || row instanceof DialogPreference)) {
        out.add(row);
      }
    }
    return out;
  }

  private static void rows(String screen, PreferenceGroup group, Collection<String> faults, List<String> words) {
    for (int i = 0; i < group.getPreferenceCount(); i++) {
      Preference row = group.getPreference(i);
      // A hidden row is skipped along with all its children.
      if (!row.isVisible()) {
        continue;
      }
      if (row instanceof PreferenceGroup) {
        // An untitled category is only a divider and is not checked. Any other group, and a titled
        // category, must show a word. Children are checked either way.
        if (!(row instanceof PreferenceCategory) || !TextUtils.isEmpty(row.getTitle())) {
          check(screen, String.valueOf(row.getTitle()), "heading " + row.getKey(), faults);
        }
        rows(screen, (PreferenceGroup) row, faults, words);
      } else if (row.isSelectable()) {
        check(screen, String.valueOf(row.getTitle()), "row " + row.getKey(), faults);
        words.add("row " + row.getTitle());
      }
    }
  }

  private static void controls(String screen, View view, Collection<String> faults, List<String> words) {
    // An invisible view returns before its children, so hidden subtrees are never checked.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // Toolbar menu items are not child views, so they are read from the menu. A hidden item is
    // skipped, and the item id in hex names the control in the fault.
    if (view instanceof androidx.appcompat.widget.Toolbar) {
      Menu menu = ((androidx.appcompat.widget.Toolbar) view).getMenu();
      for (int i = 0; i < menu.size(); i++) {
        MenuItem item = menu.getItem(i);
        if (item.isVisible()) {
          check(screen, String.valueOf(item.getTitle()), "menu item " + Integer.toHexString(item.getItemId()), faults);
        }
      }
    }
    // A clickable group with a word inside is a row; a list holds rows; selectable text is content.
    if (view.isClickable() && !(view instanceof ViewGroup && hasWord(view)) && !(view instanceof AdapterView)
        && !(view instanceof TextView && ((TextView) view).isTextSelectable())) {
      check(screen, word(view), view.getClass().getSimpleName() + " " + Integer.toHexString(view.getId()), faults);
      words.add(word(view));
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        controls(screen, ((ViewGroup) view).getChildAt(i), faults, words);
      }
    }
  }

  private static boolean hasWord(View view) {
    // Depth-first search that stops at the first view showing any word.
    if (!word(view).isEmpty()) {
      return true;
    }
    if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        if (hasWord(((ViewGroup) view).getChildAt(i))) {
          return true;
        }
      }
    }
    return false;
  }

  private static String word(View view) {
    // Order of precedence: shown text, then the hint (so an empty field with a hint still has a
    // word), then the content description, else an empty string.
    if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
      return ((TextView) view).getText().toString();
    }
    if (view instanceof TextView && ((TextView) view).getHint() != null) {
      return ((TextView) view).getHint().toString();
    }
    return view.getContentDescription() == null ? "" : view.getContentDescription().toString();
  }

  /** A word: not empty, not a numbered string's placeholder ("Text 7f13…"), not a key. */
  private static void check(String screen, String text, String control, Collection<String> faults) {
    // The first pattern, case-insensitive and spanning lines, flags "text", "str" or "array"
    // followed by 7f and six hex digits anywhere in the text. The second flags a string of
    // lowercase letters, digits, underscores or percent signs with at least one underscore, such
    // as "key_auto_start". "Sounds" and "Fire alarm" pass both.
    if (text.trim().isEmpty() || text.equals("null") || text.matches("(?is).*\\b(text|str|array) 7f[0-9a-f]{6}.*")
        || text.matches("[a-z0-9_%]*_[a-z0-9_%]*")) {
      faults.add(screen + ": " + control + " shows '" + text + "'");
    }
  }

  /** A sound the model detected (type 2), as the detector reports it. */
  private static ScribeSettingsMessage detected(SoundEventLabel label) {
    MessageLiteBuilder builder = ScribeSettingsMessage.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ScribeSettingsMessage sound = (ScribeSettingsMessage) builder.instance;
    sound.name_ = "event-1";
    // address_ takes the label's key and label_ the enum constant's name, for example FIRE_ALARM.
    sound.address_ = label.key;
    sound.label_ = label.name();
    sound.version_ = 2;
    return builder.build();
  }
}
