package com.google.audio.hearing.visualization.accessibility.scribe;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Looper;
import android.speech.RecognizerIntent;
import android.speech.SpeechRecognizer;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import java.io.File;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowSpeechRecognizer;
import com.google.audio.hearing.visualization.accessibility.Microphone;
import com.google.audio.hearing.visualization.accessibility.scribe.common.audio.SodaAudioFileProviderTest;
import unnamed.AppUtils;
import unnamed.AsrEventLogger;
import unnamed.StartupWatchdog;
import unnamed.TranscriptRepository;

/**
 * Live captions from a WAV file: its speech goes to the Cloud Speech stand-in (with the network
 * down, to the device's recognizer), and the words it heard show in the caption view.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveCaptionsTest {
  private static final String TRANSCRIBE_WAV =
      "com.google.audio.hearing.visualization.accessibility.scribe.action.TRANSCRIBE_WAV";

  @Rule public TemporaryFolder folder = new TemporaryFolder();

  private MainActivity activity;
  private SpeechRecognizer recognizer;
  /** What the device's recognizer reads: its intent's audio source, opened through the provider. */
  private InputStream audio;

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
    // The stored custom name (stored 1) reaches the matcher in its compared form; "welcome to the
    // meeting" holds it. Its trigger is stored as its type is.
    assertEquals(List.of("meeting:1"), logged);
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

  @Test
  @Config(shadows = SodaAudioFileProviderTest.DupShadowOs.class)
  public void offlineTheDevicesRecognizerReadsTheWavAndItsResultsShow() throws Exception {
    try {
      startOffline();
      assertEquals(activity.audioEngine.speechRecognizer.modelOptions.label,
          Shadows.shadowOf(recognizer).getLastRecognizerIntent()
              .getStringExtra(RecognizerIntent.EXTRA_LANGUAGE));
      // The samples count up by one, so what the provider serves is the WAV's audio, in order.
      short[] heard = samples(audio.readAllBytes());
      assertTrue(heard.length > 1000);
      for (int i = 1; i < heard.length; i++) {
        assertEquals((short) (heard[i - 1] + 1), heard[i]);
      }
      Shadows.shadowOf(recognizer).triggerOnResults(hypotheses("good morning everyone"));
      Shadows.shadowOf(recognizer).triggerOnPartialResults(hypotheses("welcome to the"));
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      String captions = texts(activity.textFlowLayout, new StringBuilder()).toString();
      assertTrue(captions,
          captions.contains("good morning everyone") && captions.contains("welcome to the"));
    } finally {
      Microphone.newAudioEngine();
    }
  }

  @Test
  @Config(shadows = SodaAudioFileProviderTest.DupShadowOs.class)
  public void offlineARecognizerErrorEndsTheSessionWithNoCaption() throws Exception {
    try {
      startOffline();
      String before = texts(activity.textFlowLayout, new StringBuilder()).toString();
      Shadows.shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
      Thread.sleep(200);
      audio.readAllBytes();
      Thread.sleep(500);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
      // The session writes no more audio, the error reached the engine's handler, no caption came.
      assertEquals(0, audio.readAllBytes().length);
      assertTrue(activity.audioEngine.pendingResult.get().toString().endsWith("(errorCode=7)"));
      assertEquals(before, texts(activity.textFlowLayout, new StringBuilder()).toString());
    } finally {
      Microphone.newAudioEngine();
    }
  }

  @Test
  @Config(shadows = SodaAudioFileProviderTest.DupShadowOs.class)
  public void offlineAfterARecognizerErrorTheNextSentenceShows() throws Exception {
    try {
      startOffline();
      Intent failed = Shadows.shadowOf(recognizer).getLastRecognizerIntent();
      Shadows.shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_NO_MATCH);
      // The next audio opens a new session: the recognizer listens again.
      for (long end = System.currentTimeMillis() + 10_000;
          Shadows.shadowOf(recognizer).getLastRecognizerIntent() == failed
              && System.currentTimeMillis() < end; ) {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      }
      assertNotSame(failed, Shadows.shadowOf(recognizer).getLastRecognizerIntent());
      Shadows.shadowOf(recognizer).triggerOnResults(hypotheses("welcome to the meeting"));
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      String captions = texts(activity.textFlowLayout, new StringBuilder()).toString();
      assertTrue(captions, captions.contains("welcome to the meeting"));
    } finally {
      Microphone.newAudioEngine();
    }
  }

  @Test
  @Config(shadows = SodaAudioFileProviderTest.DupShadowOs.class)
  public void offlineClearingTheTranscriptStartsANewRecognitionSession() throws Exception {
    ShadowAudioRecord.setSource(Microphone.silent());
    try {
      startOffline(new Intent());
      Intent before = Shadows.shadowOf(recognizer).getLastRecognizerIntent();
      // A tap on the transcript clears it; the recognizer's session ends and the next audio
      // opens a new one.
      activity.onClearRequested();
      for (long end = System.currentTimeMillis() + 10_000;
          Shadows.shadowOf(recognizer).getLastRecognizerIntent() == before
              && System.currentTimeMillis() < end; ) {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      }
      assertNotSame(before, Shadows.shadowOf(recognizer).getLastRecognizerIntent());
    } finally {
      Microphone.newAudioEngine();
      ShadowAudioRecord.clearSource();
    }
  }

  @Test
  @Config(shadows = SodaAudioFileProviderTest.DupShadowOs.class)
  public void offlineAfterATypedLineTheNextSentencesShow() throws Exception {
    ShadowAudioRecord.setSource(Microphone.silent());
    try {
      startOffline(new Intent());
      Shadows.shadowOf(recognizer).triggerOnResults(hypotheses("good morning everyone"));
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
      Intent before = Shadows.shadowOf(recognizer).getLastRecognizerIntent();
      activity.findViewById(R.id.type_back).performClick();
      ((EditText) activity.findViewById(R.id.typeback_edit_text)).setText("Hello there.");
      activity.findViewById(R.id.send_to_convo_thread_button).performClick();
      // The typed line restarts the recognizer's session; the next audio opens a new one.
      for (long end = System.currentTimeMillis() + 10_000;
          Shadows.shadowOf(recognizer).getLastRecognizerIntent() == before
              && System.currentTimeMillis() < end; ) {
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      }
      Shadows.shadowOf(recognizer).triggerOnResults(hypotheses("the train to boston leaves at noon"));
      Shadows.shadowOf(recognizer).triggerOnResults(hypotheses("please turn off your fans and take a seat"));
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
      String captions = texts(activity.textFlowLayout, new StringBuilder()).toString();
      assertTrue(captions, captions.matches("(?s).*good morning everyone.*Hello there\\..*"
          + "the train to boston leaves at noon.*please turn off your fans and take a seat.*"));
    } finally {
      Microphone.newAudioEngine();
      ShadowAudioRecord.clearSource();
    }
  }

  @Test
  @Config(shadows = SodaAudioFileProviderTest.DupShadowOs.class)
  public void offlineARecognizerDisconnectStartsTheWatchdogWhoseRecognizerTakesTheNextSession()
      throws Exception {
    try {
      startOffline();
      StartupWatchdog watchdog = activity.audioEngine.sessionController;
      Shadows.shadowOf(recognizer).triggerOnError(SpeechRecognizer.ERROR_SERVER_DISCONNECTED);
      // The error handler starts the watchdog on a background thread (BackgroundTask kind 9).
      for (long end = System.currentTimeMillis() + 10_000;
          !watchdog.waiting.get() && System.currentTimeMillis() < end; ) {
        Thread.sleep(50);
      }
      // On its timeout the watchdog sets a new recognizer and stops the failed session; the next
      // audio opens a session on that recognizer.
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(StartupWatchdog.TIMEOUT.plusMillis(100));
      SpeechRecognizer current = null;
      for (long end = System.currentTimeMillis() + 10_000; System.currentTimeMillis() < end; ) {
        current = watchdog.sessionFactory.state.speechRecognizer;
        if (current != recognizer && Shadows.shadowOf(current).getLastRecognizerIntent() != null) {
          break;
        }
        Thread.sleep(100);
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      }
      assertNotSame(recognizer, current);
      assertNotNull(Shadows.shadowOf(current).getLastRecognizerIntent());
    } finally {
      Microphone.newAudioEngine();
    }
  }

  /**
   * Starts MainActivity with the network down, a new audio engine (one built online sends its
   * sessions to the cloud) and a 20 s WAV whose samples count up. Returns once the device's
   * recognizer listens to a session that start-up no longer replaces: its intent stays a second.
   * The audio source the intent names is opened as soon as it shows, before start-up could end its
   * session, and left open (a stream of a session that ended first may hold that session's number).
   */
  private void startOffline() throws Exception {
    File wav = folder.newFile("counting.wav");
    ByteBuffer data = ByteBuffer.allocate(44 + 640_000).order(ByteOrder.LITTLE_ENDIAN);
    data.put("RIFF".getBytes()).putInt(36 + 640_000).put("WAVEfmt ".getBytes()).putInt(16)
        .putShort((short) 1).putShort((short) 1).putInt(16000).putInt(32000).putShort((short) 2)
        .putShort((short) 16).put("data".getBytes()).putInt(640_000);
    for (int i = 0; i < 320_000; i++) {
      data.putShort((short) i);
    }
    Files.write(wav.toPath(), data.array());
    startOffline(new Intent(TRANSCRIBE_WAV).putExtra("wav_file_path", wav.getPath()));
  }

  /** As above, MainActivity started with the intent (one with no WAV listens to the microphone). */
  private void startOffline(Intent start) throws Exception {
    Microphone.newAudioEngine();
    ConnectivityManager network =
        RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
    Shadows.shadowOf(network).setActiveNetworkInfo(null);
    Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
    activity = Robolectric.buildActivity(MainActivity.class, start).setup().get();
    Intent seen = null;
    long seenAt = 0;
    for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end; ) {
      Thread.sleep(100);
      Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
      recognizer = ShadowSpeechRecognizer.getLatestSpeechRecognizer();
      Intent intent = recognizer == null ? null : Shadows.shadowOf(recognizer).getLastRecognizerIntent();
      if (intent != seen) {
        seen = intent;
        seenAt = System.currentTimeMillis();
        audio = intent == null ? null : activity.getContentResolver().openInputStream(
            intent.getParcelableExtra(RecognizerIntent.EXTRA_AUDIO_INJECT_SOURCE, Uri.class));
      } else if (seen != null && System.currentTimeMillis() - seenAt > 1000) {
        return;
      }
    }
    throw new AssertionError("The device's recognizer was not started.");
  }

  private static short[] samples(byte[] bytes) {
    short[] samples = new short[bytes.length / 2];
    ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN).asShortBuffer().get(samples);
    return samples;
  }

  private static Bundle hypotheses(String text) {
    Bundle results = new Bundle();
    results.putStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION, new ArrayList<>(List.of(text)));
    return results;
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
