/*
 * Robolectric tests of the main settings screen and the pages it opens. They cover row navigation,
 * a microphone choice carried through to audio routing, the help item falling back to a browser,
 * and the offline-pack offer through its dialog activity. They also cover the custom words and
 * names pages backed by the bias_word table; two of those tests end by checking that a new
 * MainActivity's recognizer received the stored words. start() idles the looper and returns the
 * resumed ScribeSettingsFragment2 that each test works from. The repository and its table outlive
 * each test, so some tests empty the table or delete their own rows. Writes are awaited through an
 * empty task sent to the repository executor, and screen updates through polling loops that idle
 * the main looper.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.media.AudioDeviceInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.os.Looper;
import android.view.inputmethod.EditorInfo;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceCategory;
import androidx.sqlite.db.SupportSQLiteDatabase;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.R;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.bias.BiasWordPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.tts.TtsLanguageSettingsActivity;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.AudioDeviceInfoBuilder;
import org.robolectric.shadows.ShadowDialog;
import unnamed.AudioRoutingManager;
import unnamed.AudioSettings;
import unnamed.BiasWordsFragment;
import unnamed.ScribeAudioEngine;
import unnamed.ScribeSettingsFragment2;
import unnamed.ScribeUtils;
import unnamed.TranscriptRepository;

@RunWith(RobolectricTestRunner.class)
public class ScribeSettingsActivityTest {

  private static ScribeSettingsFragment2 start(ScribeSettingsActivity activity) {
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    Fragment fragment =
        activity.getSupportFragmentManager().findFragmentByTag("ScribeSettingsFragment2");
    // Requiring the fragment to be resumed makes sure setup ran the full lifecycle before any
    // preference is looked up.
    assertTrue(fragment.isResumed());
    return (ScribeSettingsFragment2) fragment;
  }

  @Test
  public void eachRowOpensItsPage() {
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    ScribeSettingsFragment2 fragment = start(activity);

    // Each click records a started intent, and getNextStartedActivity takes it off the record, so
    // every click must be followed by its own read.
    fragment.findPreference(activity.getString(R.string.text_size_and_color_key)).performClick();
    Intent textSize = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(
        TextSizeAndColorPreferencesActivity.class.getName(), textSize.getComponent().getClassName());

    fragment.findPreference(activity.getString(R.string.str_7f130545)).performClick();
    Intent tts = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(TtsLanguageSettingsActivity.class.getName(), tts.getComponent().getClassName());
  }

  @Test
  public void theMicrophoneRowListsAndStoresAChoiceTheEngineUses() {
    AudioDeviceInfo wired =
        AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_WIRED_HEADSET).build();
    AudioDeviceInfo usb =
        AudioDeviceInfoBuilder.newBuilder().setType(AudioDeviceInfo.TYPE_USB_HEADSET).build();
    Application app = RuntimeEnvironment.getApplication();
    // Only a wired and a USB headset are reported, with no built-in microphone. The Bluetooth
    // permission is granted before the screen is built, since the list is made during setup.
    Shadows.shadowOf(app.getSystemService(AudioManager.class))
        .setInputDevices(Arrays.asList(wired, usb));
    Shadows.shadowOf(app).grantPermissions("android.permission.BLUETOOTH_CONNECT");
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    ScribeSettingsFragment2 fragment = start(activity);

    MicrophoneListPreference microphone =
        fragment.findPreference(activity.getString(R.string.str_7f130486));
    // Two devices give three entries, indices 0 to 2. Index 2 is the trailing entry that the
    // comment below names as the default.
    assertEquals(3, microphone.getEntries().length);
    // No built-in microphone is listed, so the trailing priority entry is the default.
    assertEquals("2", microphone.getValue());

    microphone.performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
    RadioGroup group = dialog.findViewById(2131427879);
    assertEquals(3, group.getChildCount());
    ((RadioButton) group.getChildAt(1)).setChecked(true);
    dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    assertEquals("1", microphone.getValue());
    AudioSettings stored = ScribeUtils.getAudioInput(activity);
    // The stored settings carry the chosen device's type in their channelCount field.
    assertEquals(AudioDeviceInfo.TYPE_USB_HEADSET, stored.channelCount);
    ScribeAudioEngine engine = ScribeAudioEngine.getInstance(activity);
    // The engine takes the new settings, and its selector's preferred device then feeds a fresh
    // AudioRoutingManager. assertSame requires the very usb object back, not just an equal device.
    engine.onMicConfigChanged(stored);
    AudioRoutingManager routing = new AudioRoutingManager(activity, engine.micSelector.preferredDevice);
    assertSame(usb, routing.getInputSourceMatchingPreferredMic().target);
  }

  @Test
  public void helpWithoutPlayServicesOpensTheHelpPageInTheBrowser() {
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    start(activity);
    // Only a browser is registered to resolve this VIEW intent. The help item must then start an
    // intent with the same action and data.
    Intent view =
        new Intent(Intent.ACTION_VIEW)
            .setData(Uri.parse("https://support.google.com/accessibility/android/answer/9158064"));
    ResolveInfo browser = new ResolveInfo();
    browser.activityInfo = new ActivityInfo();
    browser.activityInfo.packageName = "org.example.browser";
    browser.activityInfo.name = "Browser";
    Shadows.shadowOf(activity.getPackageManager()).addResolveInfoForIntent(view, browser);

    // Calling onOptionsItemSelected with a RoboMenuItem triggers the help item without inflating a
    // menu.
    activity.onOptionsItemSelected(new RoboMenuItem(R.id.menu_feedback));
    Shadows.shadowOf(Looper.getMainLooper()).idle();

    Intent started = Shadows.shadowOf(activity).getNextStartedActivity();
    assertEquals(Intent.ACTION_VIEW, started.getAction());
    assertEquals(view.getData(), started.getData());
  }

  @Test
  public void theOfflineRowDownloadsThePackOfTheDefaultLanguage() throws Exception {
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    ScribeSettingsFragment2 fragment = start(activity);
    // Polls for up to about five seconds until the tracker reaches state 2, in which the row
    // offers the download. If it never gets there, the isEnabled assert fails.
    for (int i = 0; i < 250 && fragment.statusTracker.state != 2; i++) {
      idle();
      Thread.sleep(20);
    }
    // en-US's pack can be downloaded: the row offers it.
    Preference offline = fragment.findPreference(activity.getString(R.string.str_7f1304fc));
    assertTrue(offline.isEnabled());
    offline.performClick();
    Intent offer = Shadows.shadowOf(activity).getNextStartedActivity();
    // The offer names the default language, en-US, in the primary_language_pack_locale extra.
    assertEquals("en-US", offer.getStringExtra("primary_language_pack_locale"));

    // The dialog activity is built from the offer intent itself. Its left button sets the result,
    // and receiveResult hands that result back to the settings screen as if the dialog had
    // returned. The tracker must then reach state 1.
    DownloadLanguagesDialogActivity dialog =
        Robolectric.buildActivity(DownloadLanguagesDialogActivity.class, offer).setup().get();
    ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
    Shadows.shadowOf(activity).receiveResult(
        offer, Shadows.shadowOf(dialog).getResultCode(), Shadows.shadowOf(dialog).getResultIntent());
    for (int i = 0; i < 250 && fragment.statusTracker.state != 1; i++) {
      idle();
      Thread.sleep(20);
    }
    assertEquals(1, fragment.statusTracker.state);
  }

  @Test
  public void customWordsTypedOnTheirScreenAreStoredListedAndSentToTheRecognizer()
      throws Exception {
    // The controller is kept so the settings screen can be destroyed before MainActivity is built.
    ActivityController<ScribeSettingsActivity> screen =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup();
    ScribeSettingsActivity activity = screen.get();
    ScribeSettingsFragment2 settings = start(activity);
    assertEquals("No custom words", settings.findPreference(activity.getString(0x7f13048a)).getSummary());
    settings.findPreference(activity.getString(0x7f13048a)).performClick();
    idle();
    assertEquals("Custom words", activity.getTitle());
    BiasWordsFragment words = null;
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BiasWordsFragment) {
        words = (BiasWordsFragment) fragment;
      }
    }
    assertNotNull(words);

    BiasWordPreference input = words.biasWordPreference;
    // Each entry is submitted with IME_ACTION_DONE. The whitespace-only entry is not stored, so
    // only two rows reach the table, in the order they were typed.
    for (String typed : new String[] {"Anjali", "   ", "Kubernetes"}) {
      input.editText.setText(typed);
      input.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
    ((ScheduledThreadPoolExecutor) TranscriptRepository.getInstance().executor)
        .submit(() -> {})
        .get(10, TimeUnit.SECONDS);

    assertEquals(List.of("Anjali", "Kubernetes"), storedWords());
    // Words typed on this page are stored with biasWordType 0.
    assertEquals(List.of("0", "0"), stored("biasWordType"));
    PreferenceCategory listed = words.findPreference(activity.getString(0x7f13048d));
    List<String> shown = new ArrayList<>();
    for (int i = 0; i < listed.getPreferenceCount(); i++) {
      shown.add(((BiasWordPreference) listed.getPreference(i)).wordText);
    }
    assertEquals(List.of("Anjali", "Kubernetes"), shown);

    // A word checked while selecting is counted in the title and goes with the delete action,
    // from the list and from the table.
    words.onOptionsItemSelected(new RoboMenuItem(R.id.cancel_action));
    ((BiasWordPreference) listed.getPreference(0)).setChecked(true);
    assertEquals("1 selected", activity.getTitle().toString());
    words.onOptionsItemSelected(new RoboMenuItem(R.id.action_delete));
    ((ScheduledThreadPoolExecutor) TranscriptRepository.getInstance().executor)
        .submit(() -> {})
        .get(10, TimeUnit.SECONDS);
    assertEquals(List.of("Kubernetes"), storedWords());
    assertEquals(1, listed.getPreferenceCount());
    // The deleted word is typed again. The recognizer later holds both words, so this entry is
    // stored anew.
    input.editText.setText("Anjali");
    input.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);

    screen.pause().stop().destroy();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Polls until the recognizer holds at least two ids. They are compared as a set because their
    // order is not asserted.
    for (int i = 0; i < 100 && main.audioEngine.speechRecognizer.modelOptions.recognizerIds.size() < 2; i++) {
      idle();
      Thread.sleep(20);
    }
    assertEquals(
        Set.of("Anjali", "Kubernetes"),
        new HashSet<>(main.audioEngine.speechRecognizer.modelOptions.recognizerIds));
  }

  @Test
  public void customWordsAndNamesAreListedAndCountedEachOnTheirOwnPage() throws Exception {
    // The table outlives each test; this one starts and ends with it empty.
    SupportSQLiteDatabase db =
        TranscriptRepository.getInstance().database.getOpenHelper().getWritableDatabase();
    // Emptying the table first makes the counts below exact.
    db.execSQL("DELETE FROM bias_word");
    ActivityController<ScribeSettingsActivity> screen =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup();
    ScribeSettingsActivity activity = screen.get();
    ScribeSettingsFragment2 settings = start(activity);
    Preference wordsRow = settings.findPreference(activity.getString(0x7f13048a));
    Preference namesRow = settings.findPreference(activity.getString(0x7f130489));
    // Both rows open a BiasWordsFragment. Popping the back stack between them removes the old
    // page, so the next openPage finds only the new one.
    type(openPage(activity, wordsRow), "Kubernetes", "Grafana");
    activity.getSupportFragmentManager().popBackStackImmediate();
    type(openPage(activity, namesRow), "Anjali", "Priya");
    activity.getSupportFragmentManager().popBackStackImmediate();

    // The names are written last, so the loop waits on their summary and then checks that both
    // summaries count two.
    for (int i = 0; i < 100 && !String.valueOf(namesRow.getSummary()).startsWith("2 "); i++) {
      idle();
      Thread.sleep(20);
    }
    assertTrue(String.valueOf(wordsRow.getSummary()).startsWith("2 "));
    assertTrue(String.valueOf(namesRow.getSummary()).startsWith("2 "));
    // Each page, opened again, lists what was saved on it and nothing else.
    assertEquals(Set.of("Kubernetes", "Grafana"), listed(openPage(activity, wordsRow), 2));
    activity.getSupportFragmentManager().popBackStackImmediate();
    assertEquals(Set.of("Anjali", "Priya"), listed(openPage(activity, namesRow), 2));

    screen.pause().stop().destroy();
    MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
    // All four entries, from both pages, must reach the recognizer.
    for (int i = 0; i < 100 && main.audioEngine.speechRecognizer.modelOptions.recognizerIds.size() < 4; i++) {
      idle();
      Thread.sleep(20);
    }
    assertEquals(
        Set.of("Kubernetes", "Grafana", "Anjali", "Priya"),
        new HashSet<>(main.audioEngine.speechRecognizer.modelOptions.recognizerIds));
    // Emptying the table again leaves it as the test found it for later tests.
    db.execSQL("DELETE FROM bias_word");
  }

  /** Taps a custom words row and gives the page it opens. */
  private static BiasWordsFragment openPage(ScribeSettingsActivity activity, Preference row) {
    // The page is looked up after the click and an idle. The first BiasWordsFragment found is
    // returned, and an AssertionError is thrown if none exists.
    row.performClick();
    idle();
    for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
      if (fragment instanceof BiasWordsFragment) {
        return (BiasWordsFragment) fragment;
      }
    }
    throw new AssertionError("No words page");
  }

  /** Types each entry into the page's input and waits until it is stored. */
  private static void type(BiasWordsFragment page, String... entries) throws Exception {
    // All entries are typed first; one empty task on the executor then waits for their writes.
    for (String entry : entries) {
      page.biasWordPreference.editText.setText(entry);
      page.biasWordPreference.editText.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }
    ((ScheduledThreadPoolExecutor) TranscriptRepository.getInstance().executor)
        .submit(() -> {})
        .get(10, TimeUnit.SECONDS);
  }

  /** The entries the page lists, once it lists the given number of them. */
  private static Set<String> listed(BiasWordsFragment page, int count) throws Exception {
    // Waits up to about two seconds for the count. It returns whatever is listed even on a
    // timeout, so the caller's set comparison reports the shortfall.
    PreferenceCategory list = page.findPreference(page.getString(0x7f13048d));
    for (int i = 0; i < 100 && list.getPreferenceCount() < count; i++) {
      idle();
      Thread.sleep(20);
    }
    idle();
    Set<String> shown = new HashSet<>();
    for (int i = 0; i < list.getPreferenceCount(); i++) {
      shown.add(((BiasWordPreference) list.getPreference(i)).wordText);
    }
    return shown;
  }

  @Test
  public void fiveThousandCustomWordsDisableTheInput() throws Exception {
    SupportSQLiteDatabase db =
        TranscriptRepository.getInstance().database.getOpenHelper().getWritableDatabase();
    // The 5000 inserts share one transaction and commit together. They use type 0, the same type
    // the custom words page stores.
    db.beginTransaction();
    for (int i = 0; i < 5000; i++) {
      db.execSQL("INSERT INTO bias_word (text, biasWordType) VALUES (?, 0)", new Object[] {"w" + i});
    }
    db.setTransactionSuccessful();
    db.endTransaction();
    ScribeSettingsActivity activity =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup().get();
    start(activity).findPreference(activity.getString(0x7f13048a)).performClick();
    BiasWordsFragment words = null;
    // The loop goes on while the page is missing or its input is still enabled. It rescans the
    // fragments each round because the page appears only after the click is processed.
    for (int i = 0; i < 100 && (words == null || words.biasWordPreference.isEnabled()); i++) {
      idle();
      Thread.sleep(20);
      for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
        if (fragment instanceof BiasWordsFragment) {
          words = (BiasWordsFragment) fragment;
        }
      }
    }
    // The inserted rows are removed before the asserts, so a failing assert doesn't leave 5000
    // rows behind. The GLOB matches text of a "w" followed by a digit.
    db.execSQL("DELETE FROM bias_word WHERE text GLOB 'w[0-9]*'");
    assertNotNull(words);
    assertFalse(words.biasWordPreference.isEnabled());
  }

  private static List<String> storedWords() {
    return stored("text");
  }

  /** A column of the stored words. */
  private static List<String> stored(String column) {
    List<String> values = new ArrayList<>();
    try (Cursor c =
        TranscriptRepository.getInstance()
            .database
            .getOpenHelper()
            .getReadableDatabase()
            .query("SELECT " + column + " FROM bias_word ORDER BY id")) {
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
