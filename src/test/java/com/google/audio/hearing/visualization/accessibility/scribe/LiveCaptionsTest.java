package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.zip.GZIPInputStream;
import androidx.sqlite.db.SupportSQLiteDatabase;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import unnamed.AppUtils;
import unnamed.AsrEventLogger;
import unnamed.TranscriptRepository;

/**
 * Live captions from a WAV file: its speech goes to the Cloud Speech stand-in, and the words it
 * heard show in the caption view.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCaptionsTest {
  private static final String TRANSCRIBE_WAV =
      "com.google.audio.hearing.visualization.accessibility.scribe.action.TRANSCRIBE_WAV";

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private MainActivity start(File wav) {
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    Intent intent = new Intent(TRANSCRIBE_WAV).putExtra("wav_file_path", wav.getPath());
    return Robolectric.buildActivity(MainActivity.class, intent).setup().get();
  }

  @Test
  public void twoSpokenSentencesShowInTheCaptionView() throws Exception {
    File wav = folder.newFile("two_sentences.wav");
    try (InputStream in = new GZIPInputStream(getClass().getResourceAsStream("/two_sentences.wav.gz"))) {
      Files.copy(in, wav.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    SupportSQLiteDatabase db =
        TranscriptRepository.getInstance().database.getOpenHelper().getWritableDatabase();
    db.execSQL("DELETE FROM transcripts");
    MainActivity activity = start(wav);
    List<String> words = Arrays.asList();
    for (long end = System.currentTimeMillis() + 180_000;
        !(words.contains("everyone") && words.contains("meeting")) && System.currentTimeMillis() < end; ) {
      Thread.sleep(100);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      words = Arrays.asList(texts(activity.textFlowLayout, new StringBuilder()).toString().split("\\s+"));
    }
    // The words of both utterances as pocketsphinx heard them ("good morning everyone", "welcome to
    // the meeting"), the two joined with a space. The WAV opens with two seconds of silence, so the
    // sessions that start-up ends (each new model option ends the running one) take no speech.
    assertTrue(words.toString(), words.containsAll(Arrays.asList("everyone", "welcome", "meeting")));
    // They are saved as one transcript, its utterances a space apart.
    ((ScheduledThreadPoolExecutor) TranscriptRepository.getInstance().executor).submit(() -> {}).get();
    try (Cursor c = db.query("SELECT transcript FROM transcripts")) {
      assertTrue(c.moveToFirst());
      words = Arrays.asList(c.getString(0).split(" "));
    }
    assertTrue(words.toString(), words.containsAll(Arrays.asList("everyone", "welcome", "meeting")));
  }

  @Test
  public void aCustomWordHeardInTheCaptionsIsLoggedAsTriggered() throws Exception {
    File wav = folder.newFile("two_sentences.wav");
    try (InputStream in = new GZIPInputStream(getClass().getResourceAsStream("/two_sentences.wav.gz"))) {
      Files.copy(in, wav.toPath(), StandardCopyOption.REPLACE_EXISTING);
    }
    SupportSQLiteDatabase db =
        TranscriptRepository.getInstance().database.getOpenHelper().getWritableDatabase();
    db.execSQL("INSERT INTO bias_word (text, biasWordType) VALUES ('Meeting', 1)");
    start(wav);
    List<String> logged = new ArrayList<>();
    for (long end = System.currentTimeMillis() + 180_000;
        logged.isEmpty() && System.currentTimeMillis() < end; ) {
      Thread.sleep(100);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      try (Cursor c = db.query("SELECT text, is_triggered_by FROM bias_word_log")) {
        while (c.moveToNext()) {
          logged.add(c.getString(0) + ":" + c.getInt(1));
        }
      }
    }
    db.execSQL("DELETE FROM bias_word WHERE text = 'Meeting'");
    db.execSQL("DELETE FROM bias_word_log");
    // The stored word (type 1 on disk, a custom word to the matcher) reaches the matcher in its
    // compared form; "welcome to the meeting" holds it.
    assertEquals(List.of("meeting:2"), logged);
  }

  @Test
  public void anEmptyFileStartsNoRecognition() throws Exception {
    int errors = AsrEventLogger.getInstance().errorCount;
    MainActivity activity = start(folder.newFile("empty.wav"));
    Shadows.shadowOf(Looper.getMainLooper()).idle();
    // The WAV source stays (no microphone); it can't start, which is logged as error 19.
    assertEquals(3, AppUtils.getSourceType(activity.audioEngine.audioSource));
    assertFalse(activity.audioEngine.isRecording());
    assertTrue(AsrEventLogger.getInstance().errorCount > errors);
  }

  private static StringBuilder texts(View view, StringBuilder out) {
    if (view instanceof TextView) {
      out.append(((TextView) view).getText()).append('\n');
    } else if (view instanceof ViewGroup) {
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
        texts(((ViewGroup) view).getChildAt(i), out);
      }
    }
    return out;
  }
}
