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
import android.os.Looper;
import android.text.Selection;
import android.text.Spannable;
import android.text.SpannableString;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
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
import com.google.audio.hearing.visualization.accessibility.Microphone;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.language.LanguagePreferenceActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.offline.DownloadLanguagesDialogActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.settings.ScribeSettingsActivity;
import com.google.audio.hearing.visualization.accessibility.textflow.TimestampConversationListRow;
import com.google.common.collect.ImmutableList;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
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
import unnamed.AudioSource;
import unnamed.DualDisplayController;
import unnamed.DualDisplayHelper;
import unnamed.DualDisplayView;
import unnamed.LanguageSettingsFragment;
import unnamed.PromptState;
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
    ShadowAudioRecord.setSource(Microphone.silent());
  }

  @After
  public void stopMicrophone() throws Exception {
    Microphone.newAudioEngine();
    ShadowAudioRecord.clearSource();
  }

  @Test
  public void chosenLanguagesShowAndSurviveARestart() {
    // The language manager is one per process; an earlier test's would hold that test's settings.
    forgetStatic(unnamed.LanguagePreferencesManager.class, "instance");
    MainActivity activity = start();
    View languageButton = activity.findViewById(R.id.language_button);
    // A long press picks the current (first) language, a tap then picks the second one.
    languageButton.performLongClick();
    pick(activity, "fr");
    languageButton.performClick();
    pick(activity, "de");
    assertEquals(List.of("FR", "DE"), languageLabels(activity));

    // A restart is a new process: the languages come back from the preferences alone.
    forgetStatic(unnamed.LanguagePreferencesManager.class, "instance");
    MainActivity restarted = start();
    assertEquals(List.of("FR", "DE"), languageLabels(restarted));
  }

  private static void forgetStatic(Class<?> owner, String name) {
    try {
      java.lang.reflect.Field field = owner.getDeclaredField(name);
      field.setAccessible(true);
      field.set(null, null);
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  @Test
  public void leavingTheScreenWithTheMicrophoneRefusedThrowsNothing() {
    // No RECORD_AUDIO: the screen asks for it and starts no captions, and leaving it ends no
    // conversation it never started.
    ActivityController<MainActivity> refused = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    assertFalse(refused.get().audioEngine.isRecording());
    refused.pause().stop().destroy();
    // Two screens with the microphone share the one logger: the first to leave ends the
    // conversation, the second leaves as well.
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    ActivityController<MainActivity> first = Robolectric.buildActivity(MainActivity.class).setup();
    ActivityController<MainActivity> second = Robolectric.buildActivity(MainActivity.class).setup();
    idle();
    first.pause().stop().destroy();
    second.pause().stop().destroy();
    idle();
    assertTrue(second.get().isDestroyed());
  }

  @Test
  public void cancelOnTheMicrophoneDialogLeavesTheScreenAndRecordsNothing() {
    MainActivity activity = start();
    // The microphone is refused; the screen explains why it needs it, and Cancel is tapped.
    ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
    activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
        new int[] {PackageManager.PERMISSION_DENIED});
    idle();
    ShadowDialog.getLatestDialog().findViewById(android.R.id.button2).performClick();
    idle();
    assertTrue(activity.isFinishing());
    assertFalse(activity.audioEngine.isRecording());
  }

  @Test
  public void afterSearchClosesTheNextCaptionShows() {
    TranscriptRepository.getInstance().database.getOpenHelper().getWritableDatabase()
        .execSQL("DELETE FROM transcripts");
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = screen.get();
    idle();
    // A caption, saved; the search screen finds it and opens this screen at the hit.
    finalizeCaption(activity, "good morning everyone");
    SearchBannerController search = activity.searchBannerController;
    for (int i = 0; i < 250 && search.resultsById.isEmpty(); i++) {
      sleep();
      idle();
    }
    screen.newIntent(new Intent(activity, MainActivity.class).putExtra("EXTRA_QUERY_TEXT", "morning"));
    for (int i = 0; i < 250 && search.results.isEmpty(); i++) {
      sleep();
      idle();
    }
    assertFalse(search.results.isEmpty());
    // Captions wait while the search shows.
    finalizeCaption(activity, "welcome to the meeting");
    assertFalse(captions(activity).contains("welcome to the meeting"));
    // Back closes the search: the caption kept meanwhile shows, and so does the next one.
    activity.onBackPressed();
    idle();
    finalizeCaption(activity, "see you soon");
    String captions = captions(activity);
    assertTrue(captions, captions.contains("welcome to the meeting see you soon"));
  }

  @Test
  public void aPackDownloadedFromTheOfferAfterASettingsVisitClearsTheBanner() {
    ActivityController<MainActivity> screen = Robolectric.buildActivity(MainActivity.class).setup();
    MainActivity activity = screen.get();
    View banner = activity.findViewById(R.id.scribe_banner);
    // The speech service offers en-US's pack: the screen shows the download banner and offers it.
    ShadowActivity.IntentForResult offer = null;
    for (int i = 0; i < 250 && (offer == null || banner.getVisibility() != View.VISIBLE); i++) {
      sleep();
      idle();
      if (offer == null) {
        offer = shadowOf(activity).getNextStartedActivityForResult();
      }
    }
    assertEquals("en-US", offer.intent.getStringExtra("primary_language_pack_locale"));
    assertTrue(words(banner, new StringBuilder()).toString().startsWith("Download your language"));
    // A visit to the settings, and back.
    screen.pause().stop();
    ActivityController<ScribeSettingsActivity> settings =
        Robolectric.buildActivity(ScribeSettingsActivity.class).setup();
    idle();
    settings.pause();
    screen.restart().resume();
    settings.stop().destroy();
    idle();
    // The offer's download button.
    DownloadLanguagesDialogActivity dialog =
        Robolectric.buildActivity(DownloadLanguagesDialogActivity.class, offer.intent).setup().get();
    ShadowDialog.getLatestDialog().findViewById(R.id.button_left).performClick();
    shadowOf(activity).receiveResult(
        offer.intent, shadowOf(dialog).getResultCode(), shadowOf(dialog).getResultIntent());
    // The screen hears the pack installed: its banner no longer asks for the download.
    for (int i = 0; i < 250 && words(banner, new StringBuilder()).indexOf("Download") == 0; i++) {
      sleep();
      idle();
    }
    assertFalse(words(banner, new StringBuilder()).toString().startsWith("Download"));
  }

  @Test
  public void rowActionsCopyTranslateAndShareTheText() {
    Application app = RuntimeEnvironment.getApplication();
    ComponentName translator = new ComponentName("org.example.translator", "org.example.translator.Translate");
    shadowOf(app.getPackageManager()).addActivityIfNotPresent(translator);
    shadowOf(app.getPackageManager())
        .addIntentFilterForActivity(translator, translateFilter());
    // The screen sets itself up fully once the microphone is allowed.
    shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    typedLine(activity, "good morning everyone");
    TextView message = row(activity, "good morning everyone").messageView;
    Selection.setSelection((Spannable) message.getText(), 5, 12);

    ActionMode.Callback callback = message.getCustomSelectionActionModeCallback();
    Menu menu = new MenuBuilder(activity);
    menu.add(0, android.R.id.copy, 0, "copy");
    ActionMode mode = new TestActionMode(activity);
    callback.onCreateActionMode(mode, menu);
    callback.onPrepareActionMode(mode, menu);
    List<String> titles = new ArrayList<>();
    for (int i = 0; i < menu.size(); i++) {
      titles.add(menu.getItem(i).getTitle().toString());
    }
    assertEquals(List.of("Copy", "Translate", "Select all"), titles);

    // Copy: the row lets the text view copy the selection.
    assertFalse(callback.onActionItemClicked(mode, menu.findItem(android.R.id.copy)));
    message.onTextContextMenuItem(android.R.id.copy);
    callback.onDestroyActionMode(mode);
    ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
    assertEquals("morning", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

    callback.onActionItemClicked(mode, menu.findItem(R.id.action_share));
    Intent translate = shadowOf(activity).getNextStartedActivity();
    assertEquals("android.intent.action.TRANSLATE", translate.getAction());
    assertEquals("morning", translate.getStringExtra(Intent.EXTRA_TEXT));

    // The app bar's share offers the whole transcript.
    forgetFileProviderRoots();
    TextView share = activity.findViewById(R.id.action_share);
    assertEquals("Share", share.getText().toString());
    share.performClick();
    Intent chooser = null;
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
    Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
    assertEquals(Intent.ACTION_SEND, send.getAction());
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
    ShadowTextToSpeech speech = shadowOf(activity.transcriptionController.transcriber.ttsEngine.tts);

    typed.setText("hello there");
    send.performClick();
    settle();
    awaitSpoken(speech, "hello there");
    assertTrue(rowTexts(activity).toString(), rowTexts(activity).contains("hello there"));
    typed.setText("see you soon");
    send.performClick();
    settle();
    awaitSpoken(speech, "see you soon");
    assertTrue(rowTexts(activity).toString(), rowTexts(activity).contains("see you soon"));
    assertEquals("", typed.getText().toString());

    // An empty line is not sent: nothing new is spoken or shown.
    send.performClick();
    settle();
    assertEquals(List.of("hello there", "see you soon"), speech.getSpokenTextList());
    // Each line is a typed entry of its own in the transcript.
    List<String> typedLines = new ArrayList<>();
    for (TranscriptItem item : activity.textFlowLayout.controller.adapter.items) {
      if (item.state == PromptState.KEYBOARD_INPUT) {
        typedLines.add(item.text.toString());
      }
    }
    assertEquals(List.of("hello there", "see you soon"), typedLines);

    // A typed row's speak action says it again.
    TimestampConversationListRow last = row(activity, "see you soon");
    assertEquals(View.VISIBLE, last.actionContainer.getVisibility());
    last.actionContainer.performClick();
    for (int i = 0; i < 100 && speech.getSpokenTextList().size() < 3; i++) {
      idle();
      sleep();
    }
    assertEquals(List.of("hello there", "see you soon", "see you soon"), speech.getSpokenTextList());
  }

  @Test
  public void everyControlOnTheBarsShowsAWordOrIcon() {
    MainActivity activity = start();
    List<String> labels = new ArrayList<>();
    controls(activity.findViewById(R.id.scribe_app_bar), labels);
    controls(activity.findViewById(R.id.bottom_app_bar), labels);
    assertTrue(labels.toString(), labels.containsAll(List.of("Search", "Share", "Settings", "Mic", "Type", "Sign")));
    // No two controls look alike.
    assertEquals(labels.toString(), labels.size(), new HashSet<>(labels).size());

    // The app bar's settings opens the settings sheet.
    activity.findViewById(R.id.bottom_menu_settings).performClick();
    idle();
    assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("fuw"));
  }

  @Test
  public void dualDisplayButtonShowsItsTutorialFirst() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.RECORD_AUDIO");
    MainActivity activity = start();
    activity.findViewById(R.id.type_back).performClick();
    idle();
    activity.findViewById(R.id.primary_button).performClick();
    idle();
    DialogFragment tutorial = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("gek");
    assertNotNull(tutorial);
    View sheet = tutorial.requireView();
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
    assertFalse(DualDisplayHelper.ensureSetupShown(activity, controller));
    idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("ekx"));
    settle();
    DialogFragment sheet = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("ekx");
    assertTrue(sheet.getDialog().isShowing());
  }

  @Test
  public void tappingTheCircleOpensTheTipsAndTheirCloseButtonClosesThem() {
    MainActivity activity = start();
    activity.findViewById(R.id.circle_touch).performClick();
    idle();
    DialogFragment tips = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("StyledDialogFragment");
    assertTrue(tips.getDialog().isShowing());
    tips.requireView().findViewById(R.id.fullscreen_btn_close).performClick();
    idle();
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
    controller.start();
    idle();
    DualDisplayView screen = controller.view.display;
    assertEquals(View.GONE, screen.textSizeControl.getVisibility());
    screen.fab.performClick();
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
    assertEquals(View.VISIBLE, screen.textSizeControl.getVisibility());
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

    RuntimeEnvironment.setQualifiers("+land");
    controller.configurationChange();
    idle();

    // The screen handles the turn itself: with no type-back sheet up, the captions reach down to
    // the screen's bottom, and the controls' bar stays.
    assertSame(activity, controller.get());
    ConstraintLayout.LayoutParams captions =
        (ConstraintLayout.LayoutParams) activity.textFlowLayout.getLayoutParams();
    assertEquals(ConstraintLayout.LayoutParams.PARENT_ID, captions.bottomToBottom);
    assertEquals(View.VISIBLE, activity.findViewById(R.id.bottom_app_bar).getVisibility());
  }

  @Test
  public void typeBackSecondScreenButtonTurnsTheSecondScreenOff() {
    ShadowDisplayManager.addDisplay("w480dp-h320dp", 2);
    MainActivity activity = start();
    // The dual-display set-up sheet was shown before.
    PreferenceManager.getDefaultSharedPreferences(activity).edit()
        .putBoolean(activity.getString(R.string.key_show_dual_icon), true).commit();
    DualDisplayController controller = activity.recognitionBarController.signboardController.inputSource;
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
    assertTrue(controller.isRunning());
    // Both of the sheet's buttons show a word.
    controls(sheet.requireView(), new ArrayList<>());
    sheet.requireView().findViewById(R.id.change_setup_button).performClick();
    idle();
    assertNull(activity.getSupportFragmentManager().findFragmentByTag("ekx"));
    assertFalse(controller.isRunning());
  }

  /** The word (text or description) of each shown control under the view. */
  private static void controls(View view, List<String> labels) {
    if (view.getVisibility() != View.VISIBLE) {
      return;
    }
    if (view.isClickable()) {
      String label = words(view, new StringBuilder()).toString().trim();
      if (label.isEmpty() && view.getContentDescription() != null) {
        label = view.getContentDescription().toString();
      }
      assertFalse("a control shows nothing: " + view, label.isEmpty());
      labels.add(label);
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        controls(((ViewGroup) view).getChildAt(i), labels);
      }
    }
  }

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
      java.lang.reflect.Field cache = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
      cache.setAccessible(true);
      ((java.util.Map<?, ?>) cache.get(null)).clear();
    } catch (ReflectiveOperationException e) {
      throw new AssertionError(e);
    }
  }

  private static IntentFilter translateFilter() {
    IntentFilter filter = new IntentFilter("android.intent.action.TRANSLATE");
    filter.addCategory(Intent.CATEGORY_DEFAULT);
    return filter;
  }

  private static MainActivity start() {
    MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
    idle();
    return activity;
  }

  /** A typed line as the type-back hands it to the transcript. */
  private static void typedLine(MainActivity activity, String text) {
    activity
        .transcriptionController
        .getDirectionListener(false)
        .onTranscriptionUpdate(
            ImmutableList.of(new TextResult(new SpannableString(text))),
            TranscriptUpdateType.TRANSCRIPT_FINALIZED);
    settle();
  }

  /** A final result of the device's recognizer, as its recognition session hands it on. */
  private static void finalizeCaption(MainActivity activity, String text) {
    RepeatingRecognitionSession session = (RepeatingRecognitionSession)
        activity.audioEngine.speechRecognizer.recognizersBySource.get(AudioSource.DEVICE_DEFAULT);
    RecognizedResult.Builder builder = RecognizedResult.DEFAULT_INSTANCE.createBuilder();
    builder.copyOnWrite();
    ((RecognizedResult) builder.instance).language = text;
    session.onResult(0, (RecognizedResult) builder.build(), true);
    idle();
  }

  /** The transcript's text, its entries a line each. */
  private static String captions(MainActivity activity) {
    StringBuilder text = new StringBuilder();
    for (TranscriptItem item : activity.textFlowLayout.controller.adapter.items) {
      text.append(item.text).append('\n');
    }
    return text.toString();
  }

  /** Picks the language whose tag starts with the prefix in the picker the bar just opened. */
  private static void pick(MainActivity activity, String prefix) {
    idle();
    ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
    LanguagePreferenceActivity picker =
        Robolectric.buildActivity(LanguagePreferenceActivity.class, request.intent).setup().get();
    idle();
    LanguageSettingsFragment fragment =
        (LanguageSettingsFragment)
            picker.getSupportFragmentManager().findFragmentByTag("LanguageSettingsFragment");
    Preference choice = find(fragment.getPreferenceScreen(), prefix);
    assertNotNull(prefix, choice);
    fragment.onPreferenceTreeClick(choice);
    idle();
    shadowOf(activity)
        .receiveResult(request.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    idle();
  }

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
    return null;
  }

  private static List<String> languageLabels(Activity activity) {
    return List.of(
        ((TextView) activity.findViewById(R.id.primary_language_button)).getText().toString(),
        ((TextView) activity.findViewById(R.id.secondary_language_button)).getText().toString());
  }

  private static TimestampConversationListRow row(MainActivity activity, String text) {
    for (TimestampConversationListRow row : rows(activity.textFlowLayout.recyclerView, new ArrayList<>())) {
      if (row.messageView.getText().toString().equals(text)) {
        return row;
      }
    }
    throw new AssertionError("no row shows " + text);
  }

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
    for (int i = 0; i < 100 && !text.equals(speech.getLastSpokenText()); i++) {
      idle();
      sleep();
    }
    assertEquals(text, speech.getLastSpokenText());
  }

  /** Lets two seconds pass on the screen, as between two lines someone says or types. */
  private static void settle() {
    shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
  }

  private static void idle() {
    shadowOf(Looper.getMainLooper()).idle();
  }

  private static void sleep() {
    try {
      Thread.sleep(20);
    } catch (InterruptedException e) {
      throw new AssertionError(e);
    }
  }

  /** The action mode a text view hands its selection callback; here only its menu inflater. */
  private static final class TestActionMode extends ActionMode {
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
    @Override public Menu getMenu() { return null; }
    @Override public CharSequence getTitle() { return null; }
    @Override public CharSequence getSubtitle() { return null; }
    @Override public View getCustomView() { return null; }
    @Override public MenuInflater getMenuInflater() { return activity.getMenuInflater(); }
  }
}
