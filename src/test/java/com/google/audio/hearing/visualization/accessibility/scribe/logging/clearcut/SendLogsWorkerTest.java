/*
 * Logs one settings message through the AsrEventLogger singleton and waits until its session's
 * save executor reaches the queued work, by which point the log file exists. The file's path is
 * read from the default preferences. SendLogsWorker is then run directly with hand-built
 * WorkerParameters. The test checks that it succeeds, that the last batch logged under
 * "SCRIBE_ANDROID" has a timestamped entry whose message is the logged proto's bytes, and that
 * both the file and a second preference key are gone afterwards.
 */
package com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.SharedPreferences;
import androidx.preference.PreferenceManager;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;
import java.io.File;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import unnamed.AsrEventLogger;
import unnamed.ByteString;
import unnamed.ClearcutConstants;
import unnamed.LogBatch;
import unnamed.LogEntry;
import unnamed.ProtoBuilder;
import unnamed.SettingsMessage;

@RunWith(RobolectricTestRunner.class)
public class SendLogsWorkerTest {

  @Test
  public void logsSavedDuringASessionAreSentAndRemoved() throws Exception {
    Application app = RuntimeEnvironment.getApplication();
    ProtoBuilder language = SettingsMessage.DEFAULT_INSTANCE.createBuilder();
    // copyOnWrite is called before the builder's instance fields are assigned directly below.
    language.copyOnWrite();
    ((SettingsMessage) language.instance).eventCase = 14;
    ((SettingsMessage) language.instance).event = "en-US";
    AsrEventLogger.getInstance().logProto(language);
    CountDownLatch saved = new CountDownLatch(1);
    // The countdown is queued after logProto's work, so the latch opens only once the executor has
    // reached the tasks ahead of it.
    AsrEventLogger.getInstance().session.saveExecutor.execute(saved::countDown);
    // The 30-second bound turns a stuck executor into a failure instead of a hang.
    assertTrue(saved.await(30, TimeUnit.SECONDS));

    SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(app);
    // The key is a string resource formatted with the argument 0; its value is the saved log
    // file's path, and that value must exist before anything is sent.
    String path = preferences.getString(app.getString(2131952883, 0), null);
    assertTrue(new File(path).exists());

    // The parameters are built by hand, with a random id, empty input and tags, and a one-thread
    // background executor, so the worker runs without WorkManager scheduling it.
    WorkerParameters parameters =
        new WorkerParameters(UUID.randomUUID(), Data.EMPTY, Collections.emptyList(),
            new WorkerParameters.RuntimeExtras(), 0, 0, Executors.newSingleThreadExecutor(),
            null, null, null, null);
    // startWork returns a future; get blocks for up to 30 seconds for the worker's result.
    ListenableWorker.Result result =
        (ListenableWorker.Result) new ClearcutLoggerSystem$SendLogsWorker(app, parameters).startWork().get(30, TimeUnit.SECONDS);

    assertEquals(ListenableWorker.Result.success(), result);
    List<Object> sent = ClearcutConstants.loggedEvents("SCRIBE_ANDROID");
    // The last element is taken as the batch this run sent, since earlier entries may come from
    // other logging.
    LogBatch batch = (LogBatch) sent.get(sent.size() - 1);
    assertNotEquals(0L, ((LogEntry) batch.entries.get(0)).timestamp.seconds);
    // The entry carries the logged message.
    assertEquals(ByteString.copyFrom(language.build().toByteArray()), ((LogEntry) batch.entries.get(0)).message);
    // A file still present after a successful send would mean the same logs would be sent again on
    // the next run.
    assertFalse(new File(path).exists());
    assertFalse(preferences.contains(app.getString(2131952884)));
  }
}
