/*
 * Robolectric tests that start MainActivity, act on its views, dialogs, recognition session and
 * type-back, and then check what the screen shows, speaks, saves or logs. start() builds an
 * activity through its whole start-up and drains the main looper. caption() and typedLine() feed
 * text in as a final recognition result or a finalized typed line. texts(), rowTexts(), words()
 * and controls() read the results back from the adapter or the view tree. Work that runs off the
 * main thread is awaited by bounded loops that alternate a 20 ms real sleep with a main-looper
 * idle. Static singletons that would carry one test's state into the next are emptied by
 * reflection first.
 */
package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.appcompat.view.menu.MenuBuilder;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.DialogFragment;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceManager;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.preference.PreferenceScreen;
import com.google.audio.hearing.visualization.accessibility.Microphone;
import com.google.audio.hearing.visualization.accessibility.scribe.common.ui.LanguageItemPreference;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.language.LanguagePreferenceActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.ScribeBanner;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.OfflineSettingsActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDisplayManager;
import org.robolectric.shadows.ShadowTextToSpeech;
import unnamed.AsrEventLogger;
import unnamed.AppPreferences;
import unnamed.AudioSource;
import unnamed.BannerController;
import unnamed.DualDisplayController;
import unnamed.DualDisplayHelper;
import unnamed.DualDisplayView;
import unnamed.InstructionsFragment;
import unnamed.LanguageSettingsFragment;
import unnamed.LoggedSettings;
import unnamed.PromptState;
import unnamed.SettingsMessage;
import unnamed.RecognizedResult;
import unnamed.RepeatingRecognitionSession;
import unnamed.SearchBannerController;
import unnamed.TextResult;
import unnamed.TranscriptItem;
import unnamed.TranscriptRepository;
import unnamed.TranscriptUpdateType;

/** Scribe's captions screen as a person uses it: rows, language choice, row actions, type-back. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

  /**
   * The screen starts the app's one audio engine. A quiet microphone paces its reads (Robolectric's
   * own returns at once, so the engine would spin), and it stops after each test.
   */
  @Before
  public void quietMicrophone() {
    // Runs before every test, so each AudioRecord read within the test comes from this quiet
    // source rather than Robolectric's immediate one.
    ShadowAudioRecord.setSource(Microphone.silent());
  }

  /**
   * Runs after every test, a failed one included; clearing the source hands AudioRecord reads back
   * to Robolectric's default for whatever runs next.
   */
  @After
  public void stopMicrophone() throws Exception {
    Microphone.newAudioEngine();
    ShadowAudioRecord.clearSource();
  }

  @Test
  public void chosenLanguagesShowAndSurviveARestart() {
    // The language manager is one per process; an earlier test's would hold that test's settings.
    forgetStatic(unnamed.LanguagePreferencesManager.class, "instance");
    // No RECORD_AUDIO is granted here, so the choice of languages is checked apart from any
    // captions.
    MainActivity activity = start();
    View languageButton = activity.findViewById(R.id.language_button);
    // A long press picks the current (first) language, a tap then picks the second one.
    languageButton.performLongClick();
    pick(activity, "fr");
    languageButton.performClick();
    pick(activity, "de");
    // languageLabels reads the primary button and then the secondary one, so the order shows that
    // the long-pressed choice became the first language and the tapped one the second.
    assertEquals(List.of("FR", "DE"), languageLabels(activity));

    // A restart is a new process: the languages come back from the preferences alone.
    forgetStatic(unnamed.LanguagePreferencesManager.class, "instance");
    // With the singleton cleared again, the only thing this second screen can take its labels from
    // is what the first one stored.
    MainActivity restarted = start();
    assertEquals(List.of("FR", "DE"), languageLabels(restarted));
  }

  /**
   * Sets a static field of the given class to null; the null receiver of set works only because
   * the field is static, and an instance field would make set throw a NullPointerException.
   */
  private static void forgetStatic(Class<?> owner, String name) {
    try {
      java.lang.reflect.Field field = owner.getDeclaredField(name);
      // The field may be private, and without this step set would throw IllegalAccessException.
      field.setAccessible(true);
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      // A missing field or refused access becomes an AssertionError, so the test fails on its
      // first line rather than running against a stale singleton.
      throw new AssertionError(e);
    }
  }

  @Test
  public void leavingTheScreenWithTheMicrophoneRefusedThrowsNothing() {
    // No RECORD_AUDIO: the screen asks for it and starts no captions, and leaving it ends no
    // conversation it never started.
    ActivityController<MainActivity> refused = Robolectric.buildActivity(MainActivity.class).setup();
    // Drains the work the screen posted at start, including its permission request, before the
    // engine state is read.
    idle();
    assertFalse(refused.get().audioEngine.isRecording());
    // Passing through pause, stop and destroy without an exception is the whole check for this
    // screen.
    refused.pause().stop().destroy();
    // Two screens with the microphone share the one logger: the first to leave ends the
    // conversation, the second leaves as well.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
    ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
    // Both screens are fully set up before either one leaves, so for a time their lifetimes
    // overlap.
    idle();
    first.pause().stop().destroy();
    second.pause().stop().destroy();
    idle();
    // Reaching this line means neither teardown threw; the assertion adds that the second screen
    // did reach destroyed.
    assertTrue(second.get().isDestroyed());
  }

  @Test
  public void cancelOnTheMicrophoneDialogLeavesTheScreenAndRecordsNothing() {
    MainActivity activity = start();
    // The microphone is refused; the screen explains why it needs it, and Cancel is tapped.
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    // The denial is returned with that same code and permission list, as the platform would return
    // it, so the screen treats it as the answer to its own request.
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    idle();
    // button2 is the platform's id for an alert dialog's negative button, the Cancel tapped here.
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
    idle();
    assertTrue(activity.isFinishing());
    assertFalse(activity.audioEngine.isRecording());
  }

  @Test
  public void aBannerShownAgainWhileShowingStaysHiddenOnceDismissed() {
    Context context = RuntimeEnvironment.getApplication();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    // The offline download has been suggested often enough, so its prompt no longer shows.
    AppPreferences.get(context).edit().putInt(context.getString(2131952842), 4).commit();
    MainActivity activity = start();
    BannerController banners = activity.bannerController;
    // The banner is looked up by its raw resource id.
    ScribeBanner banner = activity.findViewById(2131428027);
    // The same notice is shown twice, as a repeated event does, while it is on screen.
    banners.show(BannerController.OFFLINE_MODE_NOTICE);
    banners.show(BannerController.OFFLINE_MODE_NOTICE);
    idle();
    // The notice is the message currently on screen, and the second show did not put a second copy
    // in its place.
    assertSame(BannerController.OFFLINE_MODE_NOTICE, banners.currentMessage);
    assertEquals(View.VISIBLE, banner.getVisibility());
    // The user dismisses it: it stays hidden.
    banner.primaryButton.performClick();
    idle();
    assertEquals(View.GONE, banner.getVisibility());
    // A null message shows that the repeated show of the notice left nothing to bring it back once
    // it was dismissed.
    assertNull(banners.currentMessage);
  }

  @Test
  public void afterSearchClosesTheNextCaptionShows() {
    // Clearing the saved transcripts means only this test's caption can be a search hit.
    TranscriptRepository.getInstance().database.getOpenHelper().getWritableDatabase()
        .execSQL("DELETE FROM transcripts");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = screen.get();
    idle();
    // A caption, saved; the search screen finds it and opens this screen at the hit.
    caption(activity, "good morning everyone");
    SearchBannerController search = activity.searchBannerController;
    // Up to 250 rounds of a 20 ms sleep and an idle, about 5 s of real time, for the search
    // controller to hold the saved caption.
    for (int i = 0; i < 250 && search.resultsById.isEmpty(); i++) {
      sleep();
      idle();
    }
    // newIntent hands the query to the screen that is already running, the way the search screen
    // reopens it at the hit.
    screen.newIntent(new Intent(activity, MainActivity.class).putExtra("EXTRA_QUERY_TEXT", "morning"));
    for (int i = 0; i < 250 && search.results.isEmpty(); i++) {
      sleep();
      idle();
    }
    // The query found at least one result, so the search is now showing.
    assertFalse(search.results.isEmpty());
    // Captions wait while the search shows.
    caption(activity, "welcome to the meeting");
    // The caption given while the search shows has not yet reached the adapter.
    assertFalse(texts(activity.textFlowLayout.controller.adapter.items).contains("welcome to the meeting"));
    // Back closes the search: the caption kept meanwhile shows, and so does the next one.
    activity.onBackPressed();
    idle();
    caption(activity, "see you soon");
    String captions = texts(activity.textFlowLayout.controller.adapter.items);
    // Both captions appear in one item's text, joined by a space, so the held caption and the next
    // one were shown together once the search closed.
    assertTrue(captions, captions.contains("welcome to the meeting see you soon"));
  }

  @Test
  public void aLongPressHoldsTheCaptionsUntilTheFingerLifts() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    caption(activity, "good morning everyone");
    // The same down time goes into every event of this gesture, which is how the down and the
    // later up are read as one touch.
    long down = SystemClock.uptimeMillis();
    touch(activity, down, MotionEvent.ACTION_DOWN, 0);
    // Held two seconds, past the long-press timeout: captions wait.
    settle();
    caption(activity, "a held line");
    assertFalse(texts(activity.textFlowLayout.controller.adapter.items).contains("a held line"));
    // The lift ends the gesture that began at the same down time.
    touch(activity, down, MotionEvent.ACTION_UP, 0);
    caption(activity, "a released line");
    String captions = texts(activity.textFlowLayout.controller.adapter.items);
    // The held line and the line after the lift share one item's text, so the held line was
    // released into the transcript rather than lost.
    assertTrue(captions, captions.contains("a held line a released line"));
  }

  @Test
  public void aTapOrADragLeavesTheCaptionsRunning() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    caption(activity, "good morning everyone");
    long down = SystemClock.uptimeMillis();
    touch(activity, down, MotionEvent.ACTION_DOWN, 0);
    // The up comes straight after the down with no idle in between, so no long-press timeout can
    // fire: a plain tap.
    touch(activity, down, MotionEvent.ACTION_UP, 0);
    caption(activity, "a line after the tap");
    // A fresh down time starts a separate gesture from the tap above.
    down = SystemClock.uptimeMillis();
    touch(activity, down, MotionEvent.ACTION_DOWN, 0);
    // The finger moves 200 pixels below the middle of the list before it lifts, so this gesture is
    // a drag.
    touch(activity, down, MotionEvent.ACTION_MOVE, 200);
    touch(activity, down, MotionEvent.ACTION_UP, 200);
    caption(activity, "a line after the drag");
    String captions = texts(activity.textFlowLayout.controller.adapter.items);
    assertTrue(captions, captions.contains("a line after the tap"));
    assertTrue(captions, captions.contains("a line after the drag"));
  }

  /** A finger on the caption list, dy below the list's middle, as the window hands it on. */
  private static void touch(MainActivity activity, long downTime, int action, float dy) {
    // The list must already be laid out, since its width and height fix where the finger lands.
    View list = activity.textFlowLayout;
    // The finger is placed in the middle of the list's width, and dy pixels below its vertical
    // middle; the final 0 is the meta state, so no key is held.
    MotionEvent event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action,
        list.getWidth() / 2f, list.getHeight() / 2f + dy, 0);
    // Dispatching on the list sends the event through the list's own interception and child
    // handling, as the window would.
    list.dispatchTouchEvent(event);
    // The event is handed back to the MotionEvent pool once the list is done with it.
    event.recycle();
  }

  @Test
  public void aPackDownloadedFromTheOfferAfterASettingsVisitTurnsTheBannerToOfflineReady() {
    // A new process: an earlier test's language manager would hold its languages.
    forgetStatic(unnamed.LanguagePreferencesManager.class, "instance");
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = screen.get();
    View banner = activity.findViewById(R.id.scribe_banner);
    // The speech service offers en-US's pack: the screen shows the download banner and offers it.
    ShadowActivity.IntentForResult offer = null;
    // Each call to getNextStartedActivityForResult takes one entry off Robolectric's queue, so it
    // is only called until the offer is found; the loop then goes on until the banner is visible
    // as well.
    for (int i = 0; i < 250 && (offer == null || banner.getVisibility() != View.VISIBLE); i++) {
      sleep();
      idle();
      if (offer == null) {
        offer = shadowOf(activity).getNextStartedActivityForResult();
      }
    }
    // The offer names en-US as the pack to download.
    assertEquals("en-US", offer.intent.getStringExtra("primary_language_pack_locale"));
    // words() gathers the banner's visible texts in view order, so the check reads the start of
    // what the banner says.
    assertTrue(words(banner, new StringBuilder()).toString().startsWith("Download your language"));
    // A visit to the settings, and back.
    screen.pause().stop();
    ActivityController<ScribeSettingsActivity> settings =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup();
    idle();
    // Pause of the settings screen, restart and resume of this screen, and then stop and destroy
    // of the settings screen: the platform's order when going back.
    settings.pause();
    screen.restart().resume();
    settings.stop().destroy();
    idle();
    // The offer's download button.
    DownloadLanguagesDialogActivity dialog =
        Robolectric.buildActivity(DownloadLanguagesDialogActivity.class, offer.intent).setup().get();
    ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
    // The dialog's result code and data are passed back to the screen as the answer to the offer,
    // the way the platform would deliver them.
    shadowOf(activity).receiveResult(
        offer.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    // The screen hears the pack installed: its banner no longer asks for the download and says
    // the language works offline.
    awaitOfflineReady(banner);
  }

  @Test
  public void aPackDownloadedOnTheSettingsScreenReachesTheScreenOnItsReturn() {
    // A new process: an earlier test's language manager would hold its languages.
    forgetStatic(unnamed.LanguagePreferencesManager.class, "instance");
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    View banner = screen.get().findViewById(R.id.scribe_banner);
    // Waits for the banner text to begin with "Download", which indexOf reports as position 0.
    for (int i = 0; i < 250 && words(banner, new StringBuilder()).indexOf("Download") != 0; i++) {
      sleep();
      idle();
    }
    assertTrue(words(banner, new StringBuilder()).toString().startsWith("Download your language"));
    // en-US's pack is downloaded on the offline settings screen, and the screen comes back.
    screen.pause().stop();
    ActivityController<OfflineSettingsActivity> settings =
        Robolectric.buildActivity(OfflineSettingsActivity.class).setup();
    // The pack rows sit in a child fragment of the settings fragment, and each lookup is by tag.
    PreferenceScreen rows = ((InstructionsFragment) settings.get().getSupportFragmentManager()
        .findFragmentByTag("SettingsFragment").getChildFragmentManager().findFragmentByTag("edo"))
        .getPreferenceScreen();
    // The click is made only once the en-US row reports state 2.
    awaitPackRow(rows, 2);
    rows.findPreference("en-US").performClick();
    // After the click the row is awaited until it reports state 1, before the settings screen is
    // left.
    awaitPackRow(rows, 1);
    settings.pause();
    // The return follows the same lifecycle order as in the test above.
    screen.restart().resume();
    settings.stop().destroy();
    awaitOfflineReady(banner);
  }

  /** Waits for en-US's row on the offline settings screen to reach this state. */
  private static void awaitPackRow(PreferenceScreen rows, int state) {
    // Up to 250 rounds of a 20 ms sleep and an idle; packRow gives -1 while the row does not exist
    // yet, so the wait goes on until the row is there and in the wanted state.
    for (int i = 0; i < 250 && packRow(rows) != state; i++) {
      sleep();
      idle();
    }
    // On a timeout this reports the last state seen, or -1 if the row never appeared.
    assertEquals(state, packRow(rows));
  }

  private static int packRow(PreferenceScreen rows) {
    LanguageItemPreference row = rows.findPreference("en-US");
    // The row is looked up again on every call, since the screen may replace its rows while the
    // wait goes on.
    return row == null ? -1 : row.state;
  }

  private static void awaitOfflineReady(View banner) {
    // The text the banner should start with once the language works offline, taken from the app's
    // resources.
    String ready = RuntimeEnvironment.getApplication().getString(R.string.str_7f130618);
    // Polls up to 250 times, about 5 s of sleeps, until the banner's text begins with that string.
    for (int i = 0; i < 250 && words(banner, new StringBuilder()).indexOf(ready) != 0; i++) {
      sleep();
      idle();
    }
    // The banner's current text is the failure message, so a failure shows what the banner said
    // instead.
    assertTrue(words(banner, new StringBuilder()).toString(),
        words(banner, new StringBuilder()).toString().startsWith(ready));
  }

  @Test
  public void rowActionsCopyTranslateAndShareTheText() {
    Application app = RuntimeEnvironment.getApplication();
    // An activity that answers the TRANSLATE action is registered in the shadow package manager,
    // so a query for that action finds exactly one handler.
    ComponentName translator = new ComponentName("org.example.translator", "org.example.translator.Translate");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(translator);
    shadowOf(app.getPackageManager())
        .addIntentFilterForActivity(translator, translateFilter());
    // The screen sets itself up fully once the microphone is allowed.
    shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    // The line enters the transcript the way the type-back hands it on, which gives it a row on
    // screen.
    typedLine(activity, "good morning everyone");
    TextView message = row(activity, "good morning everyone").messageView;
    // In "good morning everyone", offset 5 is the m and offset 12, which is excluded, is the space
    // after it, so the selection is "morning".
    Selection.setSelection((Spannable) message.getText(), 5, 12);

    // The callback the row put on its message view, which the test drives by hand in the order the
    // framework uses: create, prepare, item clicks and destroy.
    ActionMode.Callback callback = message.getCustomSelectionActionModeCallback();
    // The menu starts with copy alone, as a text view's selection menu would, and the callback's
    // create and prepare steps shape the rest.
    Menu menu = new MenuBuilder(activity);
    menu.add(0, android.R.id.copy, 0, "copy");
    ActionMode mode = new TestActionMode(activity);
    callback.onCreateActionMode(mode, menu);
    callback.onPrepareActionMode(mode, menu);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) {
      titles.add(menu.getItem(i).getTitle().toString());
    }
    // After create and prepare, copy is retitled and Translate and Select all are present, in that
    // order.
    assertEquals(List.of("Copy", "Translate", "Select all"), titles);

    // Copy: the row lets the text view copy the selection.
    assertFalse(callback.onActionItemClicked(mode, menu.findItem(android.R.id.copy)));
    message.onTextContextMenuItem(android.R.id.copy);
    callback.onDestroyActionMode(mode);
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    // Only the selected word reached the clipboard.
    assertEquals("morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    // The menu item with the action_share id is the one that sends out the TRANSLATE intent
    // checked below.
    callback.onActionItemClicked(mode, menu.findItem(R.id.action_share));
    Intent translate = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.intent.action.TRANSLATE", translate.getAction());
    // The selected text travels as EXTRA_TEXT of the translate intent.
    assertEquals("morning", translate.getStringExtra(Intent.EXTRA_TEXT));

    // The app bar's share offers the whole transcript.
    forgetFileProviderRoots();
    TextView share = activity.findViewById(R.id.action_share);
    assertEquals("Share", share.getText().toString());
    share.performClick();
    Intent chooser = null;
    // Up to 500 rounds; started activities other than a chooser are skipped, and the sleep happens
    // only in rounds where nothing was started, so a queue of other starts is emptied quickly.
    for (int i = 0; i < 500 && chooser == null; i++) {
      idle();
      ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
      if (started != null && Intent.ACTION_CHOOSER.equals(started.intent.getAction())) {
        chooser = started.intent;
      } else if (started == null) {
        sleep();
      }
    }
    assertNotNull(chooser);
    // A chooser carries the intent it offers as its EXTRA_INTENT; here that is the SEND intent.
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
    // The shared text holds the whole transcript, so the typed line is in it.
    assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).contains("good morning everyone"));
  }

  @Test
  public void typedLinesAreSentShownAndSpoken() {
    Context context = RuntimeEnvironment.getApplication();
    // The user has turned text-to-speech on in the settings.
    PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean(context.getString(0x7f130544), true).commit();
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    activity.findViewById(R.id.type_back).performClick();
    idle();
    assertEquals(View.VISIBLE, activity.findViewById(R.id.type_back_container).getVisibility());
    EditText typed = activity.findViewById(R.id.typeback_edit_text);
    View send = activity.findViewById(R.id.send_to_convo_thread_button);
    // The shadow of the engine's TextToSpeech records each text that is spoken, in order.
    ShadowTextToSpeech speech = shadowOf(activity.transcriptionController.transcriber.ttsEngine.tts);

    typed.setText("hello there");
    send.performClick();
    // Two seconds on the looper let the send pass on to the transcript and the speech engine.
    settle();
    awaitSpoken(speech, "hello there");
    // rowTexts reads the rows on screen, so this checks the typed line is shown as well as spoken.
    assertTrue(rowTexts(activity).toString(), rowTexts(activity).contains("hello there"));
    typed.setText("see you soon");
    send.performClick();
    settle();
    awaitSpoken(speech, "see you soon");
    assertTrue(rowTexts(activity).toString(), rowTexts(activity).contains("see you soon"));
    // The box is emptied after each send.
    assertEquals("", typed.getText().toString());

    // An empty line is not sent: nothing new is spoken or shown.
    send.performClick();
    settle();
    // Exactly the two earlier lines were spoken, so the empty send added nothing.
    assertEquals(List.of("hello there", "see you soon"), speech.getSpokenTextList());
    // Each line is a typed entry of its own in the transcript.
    List<String> typedLines = new ArrayList<>();
    for (TranscriptItem item : activity.textFlowLayout.controller.adapter.items) {
      // Only items marked as keyboard input are collected, so recognized captions are left out of
      // this list.
      if (item.state == PromptState.KEYBOARD_INPUT) {
        typedLines.add(item.text.toString());
      }
    }
    assertEquals(List.of("hello there", "see you soon"), typedLines);

    // A typed row's speak action says it again.
    TimestampConversationListRow last = row(activity, "see you soon");
    // A typed row shows its action container, which here speaks the row again.
    assertEquals(View.VISIBLE, last.actionContainer.getVisibility());
    last.actionContainer.performClick();
    // Up to 100 rounds for a third spoken text, about 2 s of sleeps.
    for (int i = 0; i < 100 && speech.getSpokenTextList().size() < 3; i++) {
      idle();
      sleep();
    }
    // The repeat is the same row's text once more, added after the earlier two.
    assertEquals(List.of("hello there", "see you soon", "see you soon"), speech.getSpokenTextList());
  }

  @Test
  public void afterATypedLineTheNextSentencesShow() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    // The microphone's audio has opened a session of the cloud stand-in.
    RepeatingRecognitionSession session = (RepeatingRecognitionSession)
        activity.audioEngine.speechRecognizer.recognizersBySource.get(AudioSource.DEVICE_DEFAULT);
    // Waits until the session is recognizing, so the captions below reach a running session.
    for (int i = 0; i < 250 && !session.isRecognizing(); i++) {
      sleep();
      idle();
    }
    caption(activity, "good morning everyone");
    activity.findViewById(R.id.type_back).performClick();
    idle();
    ((EditText) activity.findViewById(R.id.typeback_edit_text)).setText("Hello there.");
    activity.findViewById(R.id.send_to_convo_thread_button).performClick();
    settle();
    caption(activity, "the train to boston leaves at noon");
    caption(activity, "please turn off your fans and take a seat");
    String captions = texts(activity.textFlowLayout.controller.adapter.items);
    // (?s) lets the dot match the newlines texts() puts between items, so the pattern checks that
    // all four lines appear in this order in the whole transcript.
    assertTrue(captions, captions.matches("(?s).*good morning everyone.*Hello there\\..*"
        + "the train to boston leaves at noon.*please turn off your fans and take a seat.*"));
  }

  @Test
  public void everyControlOnTheBarsShowsAWordOrIcon() {
    MainActivity activity = start();
    List<String> labels = new ArrayList<>();
    // Both bars add to one list, so duplicates are found across them as well as within each one.
    controls(activity.findViewById(R.id.scribe_app_bar), labels);
    controls(activity.findViewById(R.id.bottom_app_bar), labels);
    // containsAll leaves room for more controls than these six; each label is the visible text of
    // a control or, failing that, its content description.
    assertTrue(labels.toString(), labels.containsAll(List.of("Search", "Share", "Settings", "Mic", "Type", "Sign")));
    // No two controls look alike.
    assertEquals(labels.toString(), labels.size(), new HashSet<>(labels).size());

    // The app bar's settings opens the settings sheet.
    activity.findViewById(R.id.bottom_menu_settings).performClick();
    idle();
    // The settings sheet is found by its fragment tag.
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("fuw"));
  }

  @Test
  public void dualDisplayButtonShowsItsTutorialFirst() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    // The type-back panel is opened first, which brings up the panel's primary button used next.
    activity.findViewById(R.id.type_back).performClick();
    idle();
    activity.findViewById(R.id.primary_button).performClick();
    idle();
    // Found by fragment tag; it being there at all shows the tutorial came before anything else.
    DialogFragment tutorial = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("gek");
    assertNotNull(tutorial);
    View sheet = tutorial.requireView();
    // Both buttons are found by raw resource ids and checked by their text.
    assertEquals("Got it", ((TextView) sheet.findViewById(0x7f0b00d8)).getText().toString());
    assertEquals("Not now", ((TextView) sheet.findViewById(0x7f0b010b)).getText().toString());
  }

  @Test
  public void dualDisplaySetupSheetWaitsForTheKeyboardToGoDown() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    activity.findViewById(R.id.type_back).performClick();
    idle();
    // The type-back text has focus (Robolectric's activity reports focus only as set here).
    shadowOf(activity).setCurrentFocus(activity.findViewById(R.id.typeback_edit_text));
    DualDisplayController controller = activity.recognitionBarController.signboardController.inputSource;
    // A false return means the set-up sheet was not shown at once.
    assertFalse(DualDisplayHelper.ensureSetupShown(activity, controller));
    idle();
    // An idle, which leaves the clock where it is, is not enough for the sheet to appear.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("ekx"));
    // Two seconds on the looper's clock let the delayed step run.
    settle();
    DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ekx");
    // The sheet is now there and its dialog is showing.
    assertTrue(sheet.getDialog().isShowing());
  }

  @Test
  public void tappingTheCircleOpensTheTipsAndTheirCloseButtonClosesThem() {
    MainActivity activity = start();
    // A plain click on the circle opens the tips dialog.
    activity.findViewById(R.id.circle_touch).performClick();
    idle();
    DialogFragment tips = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StyledDialogFragment");
    assertTrue(tips.getDialog().isShowing());
    // The tips' own close button is tapped inside the dialog's view.
    tips.requireView().findViewById(R.id.fullscreen_btn_close).performClick();
    idle();
    // After the close, the fragment is gone from the manager as well as hidden.
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("StyledDialogFragment"));
  }

  @Test
  public void secondScreenButtonSwapsForTheTextSizeControlUntilLeftAlone() {
    // Robolectric's running Choreographer moves the clock on at each frame, so an idle runs what
    // animates to its end, however long: that passed now and then the fab's own 5 s hide before
    // the tap (hide() then skips its listener) or the control's 3 s hide in the second after it.
    // Paused, the clock moves only as far as the test idles.
    ShadowChoreographer.setPaused(true);
    // A second, external screen (display type 2) is plugged in.
    ShadowDisplayManager.addDisplay("w480dp-h320dp", 2);
    MainActivity activity = start();
    DualDisplayController controller = activity.recognitionBarController.signboardController.inputSource;
    // Starts the second-screen output, which creates the view shown on the added display.
    controller.start();
    idle();
    DualDisplayView screen = controller.view.display;
    // Its captions take the stored text size, 24 sp when none is stored.
    TextView captions = screen.findViewById(R.id.input_text);
    // getTextSize is in pixels; dividing it by the display's scaledDensity gives sp, which must be
    // 24 give or take 0.01.
    assertEquals(24f, captions.getTextSize() / captions.getResources().getDisplayMetrics().scaledDensity, 0.01f);
    assertEquals(View.GONE, screen.textSizeControl.getVisibility());
    screen.fab.performClick();
    // One second after the tap the text size control has taken the button's place.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, screen.textSizeControl.getVisibility());
    // isShown needs the button and all its parents visible, so a hidden button fails it.
    assertFalse(screen.fab.isShown());
    // Untouched for the auto-hide delay, the control gives way to the button again.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    assertEquals(View.GONE, screen.textSizeControl.getVisibility());
    assertEquals(View.VISIBLE, screen.fab.getVisibility());
  }

  @Test
  public void rotatingWithNoTypeBackSheetLetsTheCaptionsTakeTheScreen() {
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    idle();

    // "+land" adds landscape to the current qualifiers and keeps the rest.
    RuntimeEnvironment.setQualifiers("+land");
    // configurationChange passes the new configuration to the activity; assertSame below shows the
    // same instance was kept, not a new one made.
    controller.configurationChange();
    idle();

    // The screen handles the turn itself: with no type-back sheet up, the captions reach down to
    // the screen's bottom, and the controls' bar stays.
    assertSame(activity, controller.get());
    ConstraintLayout.LayoutParams captions =
        (ConstraintLayout.LayoutParams) activity.textFlowLayout.getLayoutParams();
    // The caption list's bottom is tied to the parent's bottom.
    assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, captions.bottomToBottom);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_app_bar).getVisibility());
  }

  @Test
  public void aTurnLeavesTheTypeBackPanelAsItWas() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    ActivityController<MainActivity> controller =
        Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = controller.get();
    idle();
    View panel = activity.findViewById(R.id.type_back_container);
    // Opened, then closed with Back: a turn keeps it closed.
    activity.findViewById(R.id.type_back).performClick();
    idle();
    activity.onBackPressed();
    // Two seconds let the panel's close after Back run to its end.
    settle();
    assertEquals(View.GONE, panel.getVisibility());
    // Turned to landscape with the panel closed.
    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange();
    idle();
    assertEquals(View.GONE, panel.getVisibility());
    // Open again: the turn back keeps it open.
    activity.findViewById(R.id.type_back).performClick();
    idle();
    // Turned back to portrait with the panel open.
    RuntimeEnvironment.setQualifiers("+port");
    controller.configurationChange();
    idle();
    assertEquals(View.VISIBLE, panel.getVisibility());
  }

  @Test
  public void theFirstStartAndAnUpdateLogTheSettingsWithTheCustomWordAndNameCounts() {
    Application app = RuntimeEnvironment.getApplication();
    // Two custom words (stored type 0) and one custom name (stored type 1).
    SupportSQLiteDatabase db =
        TranscriptRepository.getInstance().database.getOpenHelper().getWritableDatabase();
    db.execSQL("DELETE FROM bias_word");
    // Three rows: two of type 0 and one of type 1.
    db.execSQL("INSERT INTO bias_word (text, biasWordType) VALUES ('alpha', 0), ('beta', 0), ('Ada', 1)");
    // The sink may be called from another thread, and this list can be added to there while the
    // test thread reads it.
    List<SettingsMessage> events = new CopyOnWriteArrayList<>();
    AsrEventLogger.getInstance().registerProtoSink(event -> {
      // Only settings messages carrying LoggedSettings extensions are kept; any other event is
      // ignored.
      if (event instanceof SettingsMessage && ((SettingsMessage) event).extensions instanceof LoggedSettings) {
        events.add((SettingsMessage) event);
      }
    });
    // The first start logs them and stores the manifest's version 1.0; a second start on it logs none.
    start();
    // Up to 100 rounds, about 2 s of sleeps, for the first event.
    awaitEvents(events, 1);
    // commit writes synchronously, and the read comes from the same preferences the screen stored
    // into; 0 is the default when nothing is stored.
    assertEquals(1.0f, PreferenceManager.getDefaultSharedPreferences(app).getFloat(app.getString(2131952773), 0), 0);
    start();
    // This waits the whole 2 s for a second event that should not come, and the size check below
    // confirms none did.
    awaitEvents(events, 2);
    assertEquals(1, events.size());
    // Version 1.0 is installed over a stored 0.9.
    PreferenceManager.getDefaultSharedPreferences(app).edit().putFloat(app.getString(2131952773), 0.9f).commit();
    start();
    awaitEvents(events, 2);
    // The words are deleted before the assertions, so even if one fails no later test sees them.
    db.execSQL("DELETE FROM bias_word");
    assertEquals(2, events.size());
    for (SettingsMessage event : events) {
      // The count in biasCountOne matches the two type 0 rows and biasCountTwo the one type 1 row,
      // for the first start and the update alike.
      assertEquals(2, ((LoggedSettings) event.extensions).biasCountOne);
      assertEquals(1, ((LoggedSettings) event.extensions).biasCountTwo);
    }
  }

  @Test
  public void typeBackSecondScreenButtonTurnsTheSecondScreenOff() {
    ShadowDisplayManager.addDisplay("w480dp-h320dp", 2);
    MainActivity activity = start();
    // The dual-display set-up sheet was shown before.
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putBoolean(activity.getString(R.string.key_show_dual_icon), true).commit();
    DualDisplayController controller = activity.recognitionBarController.signboardController.inputSource;
    // The second-screen output is running before the tap.
    controller.start();
    idle();
    activity.findViewById(R.id.typeback_dismiss_button).performClick();
    idle();
    assertFalse(controller.isRunning());
  }

  @Test
  public void setupSheetsChangeSetupClosesItAndFinishesTheToggle() {
    ShadowDisplayManager.addDisplay("w480dp-h320dp", 2);
    MainActivity activity = start();
    DualDisplayController controller = activity.recognitionBarController.signboardController.inputSource;
    controller.start();
    idle();
    // The first tap on the type-back's second-screen button shows the set-up sheet instead.
    activity.findViewById(R.id.typeback_dismiss_button).performClick();
    idle();
    DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ekx");
    // Showing the sheet does not stop the second screen.
    assertTrue(controller.isRunning());
    // Both of the sheet's buttons show a word.
    controls(sheet.requireView(), new ArrayList<>());
    // Change set-up closes the sheet and stops the second screen.
    sheet.requireView().findViewById(R.id.change_setup_button).performClick();
    idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("ekx"));
    assertFalse(controller.isRunning());
  }

  @Test
  public void barsDualScreenShowsTheTutorialThenGotItStartsItAndEitherButtonStopsIt() {
    ShadowDisplayManager.addDisplay("w480dp-h320dp", 2);
    MainActivity activity = start();
    View bar = activity.findViewById(R.id.bottom_app_bar);
    // The first tap on the bar's button shows the tutorial instead of starting.
    activity.findViewById(R.id.dual_display).performClick();
    idle();
    DialogFragment tutorial = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("gek");
    // The bar's button drives the controller held in this field.
    DualDisplayController controller = activity.voiceTriggerController;
    assertFalse(controller.isRunning());
    assertEquals(View.VISIBLE, bar.getVisibility());
    // Got it, the button whose text the tutorial test above checks.
    tutorial.requireView().findViewById(0x7f0b00d8).performClick();
    idle();
    assertTrue(controller.isRunning());
    // The bar's button stops it, and the bar is back.
    activity.findViewById(R.id.dual_display).performClick();
    idle();
    assertFalse(controller.isRunning());
    assertEquals(View.VISIBLE, bar.getVisibility());
    // The tutorial seen, the bar's button starts it at once; the panel's stops the same one.
    activity.findViewById(R.id.dual_display).performClick();
    idle();
    assertTrue(controller.isRunning());
    // The type-back panel's primary button stops the controller the bar started.
    activity.findViewById(R.id.primary_button).performClick();
    idle();
    assertFalse(controller.isRunning());
    assertEquals(View.VISIBLE, bar.getVisibility());
  }

  @Test
  public void theSecondScreenShowsTheCaptionsAndTheTypedLinesAndTheyAreSavedOnce() throws Exception {
    TranscriptRepository repository = TranscriptRepository.getInstance();
    // The table starts empty, so the saved rows below are this test's alone.
    repository.database.getOpenHelper().getWritableDatabase().execSQL("DELETE FROM transcripts");
    ShadowDisplayManager.addDisplay("w480dp-h320dp", 2);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    DualDisplayController controller = activity.voiceTriggerController;
    // The second screen runs before any text arrives, so it gets every line.
    controller.start();
    idle();
    caption(activity, "good morning everyone");
    caption(activity, "welcome to the meeting");
    activity.findViewById(R.id.type_back).performClick();
    idle();
    EditText typed = activity.findViewById(R.id.typeback_edit_text);
    typed.setText("hello there");
    activity.findViewById(R.id.send_to_convo_thread_button).performClick();
    settle();
    typed.setText("see you soon");
    activity.findViewById(R.id.send_to_convo_thread_button).performClick();
    settle();
    String main = texts(activity.textFlowLayout.controller.adapter.items);
    // The second screen keeps its own list and adapter, read the same way as the main one.
    String second = texts(controller.view.display.textFlowLayout.controller.adapter.items);
    for (String line : List.of("good morning everyone", "welcome to the meeting", "hello there", "see you soon")) {
      assertTrue(main, main.contains(line));
      assertTrue(second, second.contains(line));
    }
    // Only the main screen saves: the captions are one record and the typed lines another.
    ((ScheduledThreadPoolExecutor) repository.executor).submit(() -> {}).get(10, TimeUnit.SECONDS);
    List<String> saved = new ArrayList<>();
    // try-with-resources closes the cursor even if a read fails.
    try (Cursor c = repository.database.getOpenHelper().getReadableDatabase()
        .query("SELECT transcript FROM transcripts ORDER BY id")) {
      while (c.moveToNext()) {
        saved.add(c.getString(0));
      }
    }
    // Exactly two rows, in id order: the two captions joined in one and the two typed lines in the
    // other, with nothing from the second screen.
    assertEquals(List.of("good morning everyone welcome to the meeting", "hello there see you soon"), saved);
  }

  @Test
  public void withoutASecondScreenTheBarsDualScreenStartsNothing() {
    MainActivity activity = start();
    activity.findViewById(R.id.dual_display).performClick();
    idle();
    DialogFragment tutorial = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("gek");
    // Got it, the same button used in the tests above, closes the tutorial so the next tap tries
    // to start.
    tutorial.requireView().findViewById(0x7f0b00d8).performClick();
    idle();
    activity.findViewById(R.id.dual_display).performClick();
    idle();
    // With no second display present, the tap starts nothing and the bar stays.
    assertFalse(activity.voiceTriggerController.isRunning());
    assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_app_bar).getVisibility());
  }

  /** A final result of the device's recognizer, as its recognition session hands it on. */
  private static void caption(MainActivity activity, String text) {
    // The session opened for the device's default source.
    RepeatingRecognitionSession session = (RepeatingRecognitionSession)
        activity.audioEngine.speechRecognizer.recognizersBySource.get(AudioSource.DEVICE_DEFAULT);
    // Starts from the default result, so every other field keeps its default value.
    RecognizedResult.Builder builder = RecognizedResult.DEFAULT_INSTANCE.createBuilder();
    // Makes the builder's instance its own copy before it is written directly, so the shared
    // default instance is left as it was.
    builder.copyOnWrite();
    ((RecognizedResult) builder.instance).language = text;
    // The true marks the result as final, and the 2 s settle then lets the screen show it, spaced
    // as between two spoken lines.
    session.onResult(0, (RecognizedResult) builder.build(), true);
    settle();
  }

  /**
   * Joins the items' texts with a newline after each one, so contains() can match text inside one
   * item, and the regex above needs (?s) to cross items.
   */
  private static String texts(List<TranscriptItem> items) {
    StringBuilder out = new StringBuilder();
    for (TranscriptItem item : items) {
      out.append(item.text).append('\n');
    }
    return out.toString();
  }

  /** The word (text or description) of each shown control under the view. */
  private static void controls(View view, List<String> labels) {
    // A hidden view and everything beneath it are skipped, so controls inside a hidden group are
    // never counted.
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    // A clickable view counts as one control, and its children are not walked, so a button holding
    // an icon and a label gives one entry.
    if (view.isClickable()) {
      String label = words(view, new StringBuilder()).toString().trim();
      // With no visible text under the control, its content description is used instead.
      if (label.isEmpty() && view.getContentDescription() != null) {
        label = view.getContentDescription().toString();
      }
      // The failure names the view, so an unlabelled control is easy to find.
      assertFalse("a control shows nothing: " + view, label.isEmpty());
      labels.add(label);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        controls(((ViewGroup) view).getChildAt(i), labels);
      }
    }
  }

  /**
   * Depth-first in child order: each visible TextView, an EditText among them, adds its text and a
   * space; a hidden view stops the walk beneath it.
   */
  private static StringBuilder words(View view, StringBuilder out) {
    if (view.getVisibility() != View.VISIBLE) {
      return out;
    }
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append(' ');
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        words(((ViewGroup) view).getChildAt(i), out);
      }
    }
    return out;
  }

  /**
   * FileProvider keeps each authority's roots in a static cache; an earlier test's cache folder
   * would not be this test's, so the cache is emptied as on a fresh process.
   */
  private static void forgetFileProviderRoots() {
    try {
      // The static field read through reflection; get(null) works because the field is static.
      java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static IntentFilter translateFilter() {
    IntentFilter filter = new IntentFilter("android.intent.action.TRANSLATE");
    // The platform resolves implicit startActivity calls only to activities that accept
    // CATEGORY_DEFAULT, so without it the registered activity would not be found.
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    return filter;
  }

  private static MainActivity start() {
    // setup() takes the activity through create, start, post-create, resume and visible; whether
    // the microphone is allowed depends on a grant made before this call.
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    // Runs what the screen posted to the main looper while it started.
    idle();
    return activity;
  }

  /** A typed line as the type-back hands it to the transcript. */
  private static void typedLine(MainActivity activity, String text) {
    // Hands the line to the listener the transcription controller returns for false, as one
    // finalized result, and then lets 2 s pass.
    activity
        .transcriptionController
        .getDirectionListener(false)
        .onTranscriptionUpdate(
            ImmutableList.of(new TextResult(new SpannableString(text))),
            TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    settle();
  }

  /** Picks the language whose tag starts with the prefix in the picker the bar just opened. */
  private static void pick(MainActivity activity, String prefix) {
    idle();
    // The picker's start request is taken off the queue, so each call finds the picker opened by
    // the bar action just before it.
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    LanguagePreferenceActivity picker =
        Robolectric.buildActivity(LanguagePreferenceActivity.class, request.intent).setup().get();
    idle();
    LanguageSettingsFragment fragment =
        (LanguageSettingsFragment)
            picker.getSupportFragmentManager().findFragmentByTag("LanguageSettingsFragment");
    Preference choice = find(fragment.getPreferenceScreen(), prefix);
    assertNotNull(prefix, choice);
    // Treated as a tap on that row, which sets the picker's result.
    fragment.onPreferenceTreeClick(choice);
    idle();
    // The picker's result code and data go back to the screen as the answer to its request.
    shadowOf(activity)
        .receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    idle();
  }

  /**
   * Depth-first through nested groups; the first key in screen order that begins with the prefix
   * wins, groups are searched but never returned, and rows without a key are skipped.
   */
  private static Preference find(PreferenceGroup group, String prefix) {
    for (int i = 0; i < group.getPreferenceCount(); i++) {
      Preference preference = group.getPreference(i);
      if (preference instanceof PreferenceGroup) {
        Preference found = find((PreferenceGroup) preference, prefix);
        if (found != null) {
          return found;
        }
      } else if (preference.getKey() != null && preference.getKey().startsWith(prefix)) {
        return preference;
      }
    }
    // Null when no key starts with the prefix; pick() then fails with the prefix as its message.
    return null;
  }

  private static List<String> languageLabels(Activity activity) {
    // The primary label first and the secondary label second, the order the assertions expect.
    return List.of(
        ((TextView) activity.findViewById(R.id.primary_language_button)).getText().toString(),
        ((TextView) activity.findViewById(R.id.secondary_language_button)).getText().toString());
  }

  /**
   * Returns the first row whose whole message equals the text; only rows present as children of
   * the list are seen.
   */
  private static TimestampConversationListRow row(MainActivity activity, String text) {
    for (TimestampConversationListRow row : rows(activity.textFlowLayout.recyclerView, new ArrayList<>())) {
      if (row.messageView.getText().toString().equals(text)) {
        return row;
      }
    }
    // No matching row fails the test with the text it looked for.
    throw new AssertionError("no row shows " + text);
  }

  /**
   * Rows with an empty message are left out, so only shown texts are compared.
   */
  private static List<String> rowTexts(MainActivity activity) {
    List<String> texts = new ArrayList<>();
    for (TimestampConversationListRow row : rows(activity.textFlowLayout.recyclerView, new ArrayList<>())) {
      String text = row.messageView.getText().toString();
      if (!text.isEmpty()) {
        texts.add(text);
      }
    }
    return texts;
  }

  /**
   * Collects rows depth-first and does not look inside a row once found.
   */
  private static List<TimestampConversationListRow> rows(View view, List<TimestampConversationListRow> out) {
    if (view instanceof TimestampConversationListRow) {
      out.add((TimestampConversationListRow) view);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        rows(((ViewGroup) view).getChildAt(i), out);
      }
    }
    return out;
  }

  private static void awaitSpoken(ShadowTextToSpeech speech, String text) {
    // Up to 100 rounds of an idle and a 20 ms sleep, about 2 s, until the last spoken text is this
    // one; earlier texts are not checked here.
    for (int i = 0; i < 100 && !text.equals(speech.getLastSpokenText()); i++) {
      idle();
      sleep();
    }
    assertEquals(text, speech.getLastSpokenText());
  }

  /** Lets two seconds pass on the screen, as between two lines someone says or types. */
  private static void settle() {
    // Runs the main looper's tasks that fall due within two seconds of its clock, moving the clock
    // on without waiting in real time.
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
  }

  private static void idle() {
    // Runs the tasks already due on the main looper, without moving its clock on.
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void awaitEvents(List<?> events, int count) {
    // Stops at the count or after about 2 s of sleeps; it asserts nothing, and the callers check
    // the size themselves.
    for (int i = 0; i < 100 && events.size() < count; i++) {
      sleep();
      idle();
    }
  }

  private static void sleep() {
    try {
      // Real time for other threads to work, which a looper idle does not give them.
      Thread.sleep(20);
    } catch (InterruptedException e) {
      // An interrupt ends the test with an AssertionError instead of carrying on.
      throw new AssertionError(e);
    }
  }

  /** The action mode a text view hands its selection callback; here only its menu inflater. */
  private static final class TestActionMode extends ActionMode {
    /**
     * The activity whose menu inflater the mode hands out.
     */
    private final Activity activity;

    TestActionMode(Activity activity) {
      this.activity = activity;
    }

    @Override public void setTitle(CharSequence title) {}
    @Override public void setTitle(int resId) {}
    @Override public void setSubtitle(CharSequence subtitle) {}
    @Override public void setSubtitle(int resId) {}
    @Override public void setCustomView(View view) {}
    @Override public void invalidate() {}
    @Override public void finish() {}
    /**
     * No menu of its own: the callback has to work on the menu passed to it.
     */
    @Override public Menu getMenu() { return null; }
    @Override public CharSequence getTitle() { return null; }
    @Override public CharSequence getSubtitle() { return null; }
    @Override public View getCustomView() { return null; }
    /**
     * The one member that returns something, so the callback can inflate its items into the given
     * menu.
     */
    @Override public MenuInflater getMenuInflater() { return activity.getMenuInflater(); }
  }
}
