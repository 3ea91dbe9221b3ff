/*
 * Runs one of many small jobs on the two operands held in source and target, picked by an integer
 * kind fixed at construction. Many kinds hand a query or update callback to DBUtil.performBlocking
 * on a DAO's Room database. The others stream a WAV recording into an AudioTrack, notify
 * listeners, update views and preferences, or save log extensions and schedule their upload
 * through WorkManager. run casts source and target to the types its kind expects without checking
 * them, so a kind paired with the wrong objects throws ClassCastException when the task runs.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.media.AudioTrack;
import android.os.Handler;
import android.util.Pair;

import androidx.work.impl.WorkDatabase;

import com.google.android.material.button.MaterialButton;
import com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut.ClearcutLoggerSystem;
import com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut.ClearcutLoggerSystem$SendLogsWorker;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;
import com.google.audio.hearing.visualization.accessibility.textflow.ScrollTextFlowLayout;

import java.time.Duration;
import java.time.Instant;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;
import com.google.common.flogger.GoogleLogger;
import com.google.common.util.concurrent.Futures;
import androidx.work.WorkManager;
import androidx.work.OneTimeWorkRequest;
import androidx.room.util.DBUtil;
import androidx.room.RoomDatabase;

public final class BackgroundTask implements Runnable {
  /**
   * Selects the branch of run; any value outside 0 to 19 falls to the default branch.
   */
  private final int kind;
  public final Object source;
  public final Object target;

  /**
   * Takes its first two arguments in the opposite order to the three-argument constructor: arg1
   * becomes target and arg2 becomes source. The byte array is not stored.
   */
  public BackgroundTask(Object arg1, Object arg2, int arg3, byte[] arg4) {
    this.kind = arg3;
    this.target = arg1;
    this.source = arg2;
  }

  /**
   * Here arg1 becomes source and arg2 becomes target.
   */
  public BackgroundTask(Object arg1, Object arg2, int arg3) {
    this.kind = arg3;
    this.source = arg1;
    this.target = arg2;
  }

  @Override
  public final void run() {
    switch(this.kind) {
      case 0: {
        // Runs PublishTask kind 19 on the target as a blocking write inside a transaction
        // (read-only false, in-transaction true) on the DAO's database, on the calling thread.
        Object database = ((RecordingDataDao) this.source).database;
        PublishTask task = new PublishTask(this.target, 19);
        DBUtil.performBlocking((RoomDatabase) database, false, true, task);
        break;
      }
      case 1: {
        // Streams the recorded audio into the track until stopped or finished.
        RecordingPlayer player = (RecordingPlayer) this.target;
        ((WavFileReader) player.audioData.get()).rewind();
        // playing is checked again before each chunk, so clearing it stops playback after the
        // chunk that is being written.
        while (player.playing.get() && !((WavFileReader) player.audioData.get()).isAtEnd()) {
          byte[] chunk = ((WavFileReader) player.audioData.get()).getNextChunk();
          Object lock = player.lock;
          // Each write holds player.lock, so it cannot interleave with other code that
          // synchronizes on the same lock around the track.
          synchronized (lock) {
            Object track = player.audioTrack.get();
            int length = chunk.length;
            ((AudioTrack) track).write(chunk, 0, length);
          }
        }
        Object source = this.source;
        // Runs whether the loop ended through a stop or at the end of the file. The CheckTask is
        // posted to the player's handler instead of running on this thread.
        player.handler.post(new CheckTask(source, 15));
        player.stopPlayback();
        return;
      }
      case 2: {
        // Same pattern as kind 0, but runs PublishTask kind 18 against the sound-event database.
        PublishTask task = new PublishTask(this.target, 18);
        DBUtil.performBlocking((RoomDatabase) ((SoundEventDao) this.source).database, false, true, task);
        return;
      }
      case 3: {
        RecordingData data = (RecordingData) this.target;
        Object startTime = data.soundEventId;
        Instant endTime = data.savedTime;
        Object category = data.duration;
        String name = data.soundEventLabelId;
        String soundEventId = data.soundEventName;
        Object soundLabelId = data.audioData;
        byte[] audio = (byte[]) soundLabelId;
        // Copies six fields of the RecordingData, using their names as they stand, into a
        // RecordingDataUpdate in constructor order, then runs it as a blocking write.
        RecordingDataUpdate update = new RecordingDataUpdate(endTime, (Duration) category, name, soundEventId, audio, (String) startTime);
        DBUtil.performBlocking((RoomDatabase) ((RecordingDataDao) this.source).database, false, true, update);
        return;
      }
      case 4: {
        // Converts the retention window to milliseconds for DatabaseQuery kind 1, which deletes
        // sound events where start_time + window <= now. With a one-hour window (3,600,000 ms), an
        // event that started 61 minutes ago is removed and one from 59 minutes ago stays.
        long toMillis = ((Duration) this.target).toMillis();
        Object database = ((SoundEventDao) this.source).database;
        DatabaseQuery query = new DatabaseQuery(toMillis, 1);
        DBUtil.performBlocking((RoomDatabase) database, false, true, query);
        return;
      }
      case 5: {
        Object owner = this.source;
        Object database = ((SoundEventDao) owner).database;
        Object value = this.target;
        // DatabaseTask receives the DAO itself and the target. Kinds 13, 14 and 15 below differ
        // only in the DAO type and the DatabaseTask kind.
        DatabaseTask task = new DatabaseTask(owner, value, 13, null);
        DBUtil.performBlocking((RoomDatabase) database, false, true, task);
        return;
      }
      case 6: {
        // Only wraps the target and submits it to the holder's service; this thread does not wait
        // for it.
        ServiceMessage message = new ServiceMessage(this.target);
        ((TaskHolder) this.source).service.submit(message);
        return;
      }
      case 7: {
        Object database = ((Pair) this.source).first;
        ((DolphinSoundEventTracker) this.target).snoozedEvents.remove(database);
        return;
      }
      case 8: {
        RecognitionBarController host = (RecognitionBarController) this.source;
        // The bottom spacing equals the bottom bar's height while the bar is visible, and 0
        // otherwise.
        int spacing = host.isBottomBarVisible() ? host.bottomAppBar.getHeight() : 0;
        TextFlowUtils.setSpacing((ScrollTextFlowLayout) this.target, spacing);
        return;
      }
      case 9: {
        SpeechConfig type = SpeechConfig.forNumber(((SwitchableSpeechSessionFactory) this.source).currentSettings().serviceType);
        // forNumber returns null for a serviceType with no matching constant, so an unknown
        // setting falls back to SSBG_AGSA.
        if (type == null) {
          type = SpeechConfig.SSBG_AGSA;
        }
        StartupWatchdog switcher = ((ScribeAudioEngine) this.target).sessionController;
        AtomicBoolean switching = switcher.waiting;
        // If the watchdog is already waiting, this task leaves the recognizer unchanged and does
        // not restart the timeout.
        if (switching.get()) {
          break;
        }
        switcher.recognizer = type;
        // Kind 9 runs on a background executor, so readiness is posted to the main thread.
        switcher.readyState.postValue(Boolean.FALSE);
        switcher.sessionManager = null;
        // waiting is set only after the new recognizer and the cleared session manager are in
        // place.
        switching.set(true);
        Handler handler = switcher.mainHandler;
        Runnable timeoutTask = switcher.timeoutTask;
        // Removing any pending timeout before posting keeps a single timeout queued, due TIMEOUT
        // after this switch.
        handler.removeCallbacks(timeoutTask);
        handler.postDelayed(timeoutTask, StartupWatchdog.TIMEOUT.toMillis());
        return;
      }
      case 10: {
        Iterator listeners = ((TtsModelManager) this.source).listeners.iterator();
        // Each registered listener is told that the download named by the target string has
        // started.
        while (listeners.hasNext()) {
          Object message = this.target;
          ((DownloadListener) listeners.next()).onDownloadStarted((String) message);
        }
        break;
      }
      case 11: {
        List results = ((AsyncServiceClient) this.target).listeners;
        // Each element of the client's listeners list is passed in order to the source callback.
        // The size is read once before the loop.
        int size = results.size();
        for (int i = 0; i < size; i++) {
          ((ResultCallback2) this.source).onResult(results.get(i));
        }
        break;
      }
      case 12: {
        // Saves each log extension to the cache dir and schedules sending them.
        Context context = ((ClearcutLoggerSystem) this.target).context;
        SharedPreferences preferences = AppPreferences.of(context);
        // The running log count is kept in preferences under a key from a string resource and
        // starts at 0. It numbers the file names, so each saved extension gets a new file.
        int logCount = preferences.getInt(context.getString(2131952884), 0);
        SharedPreferences.Editor editor = preferences.edit();
        Iterator iterator = ((ItemListMessage) this.source).items.iterator();
        while (iterator.hasNext()) {
          SerializableMessage extension = (DeidentifiedLogExtension) iterator.next();
          // The file name comes from a format string resource filled with the current count. The
          // same name also serves as the preference key for the file's path.
          String fileName = context.getString(2131952883, Integer.valueOf(logCount));
          String localPath = context.getCacheDir().getAbsolutePath()
              .concat(File.separator)
              .concat(fileName);
          // try-with-resources closes the stream even when writing or scheduling throws. On an
          // IOException, "Failed to save log" is logged and the loop moves to the next extension
          // without raising the count, so the next file reuses that number.
          try (FileOutputStream stream = new FileOutputStream(localPath)) {
            extension.writeTo(stream);
            editor.putString(fileName, localPath);
            logCount++;
            editor.putInt(context.getString(2131952884), logCount);
            // commit, unlike apply, writes before returning, so each file's path and the raised
            // count are stored even if a later step throws.
            editor.commit();
            WorkManager workScheduler = WorkManager.getInstance(context);
            try {
              String[] tags = {"SEND_LOGS_REQUEST_TAG"};
              // Nothing to schedule when a matching request already exists.
              if (((List) workScheduler.getWorkInfosByTag(tags[0])
                  .get()).stream().anyMatch(new WorkInfoPredicate(13))) {
                continue;
              }
            } catch (ExecutionException | InterruptedException e) {
              ((GoogleLogger.Api) ((GoogleLogger.Api) ((GoogleLogger.Api) ClearcutLoggerSystem.LOGGER.atSevere()).withCause(e))
                  .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem",
                  "scheduleToSendLogs", 137, "ClearcutLoggerSystem.java"))
                  .log("Failed to get schedule state.");
            }
            ((GoogleLogger.Api) ((GoogleLogger.Api) ClearcutLoggerSystem.LOGGER.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem",
                "scheduleToSendLogs", 143, "ClearcutLoggerSystem.java"))
                .log("Scheduled: %b", Boolean.FALSE);
            // Reached when no matching request was found or when the lookup failed and was logged.
            // Each saved extension can therefore enqueue its own request.
            OneTimeWorkRequest.Builder builder = new OneTimeWorkRequest.Builder(ClearcutLoggerSystem$SendLogsWorker.class);
            Duration delay = ClearcutLoggerSystem.SEND_INTERVAL;
            // Rejects a delay that would overflow when added to the current time in milliseconds.
            // This IllegalArgumentException is not an IOException, so it propagates out of run
            // instead of being logged.
            if (Long.MAX_VALUE - System.currentTimeMillis() <= delay.toMillis()) {
              throw new IllegalArgumentException("The given initial delay is too large and will cause an overflow!");
            }
            // The worker first runs SEND_INTERVAL from now, and it carries the tag that the lookup
            // above searches for.
            builder.setInitialDelay(delay);
            builder.addTag("SEND_LOGS_REQUEST_TAG");
            workScheduler.enqueue(builder.build());
          } catch (IOException e) {
            ((GoogleLogger.Api) ((GoogleLogger.Api) ClearcutLoggerSystem.LOGGER.atInfo())
                .withInjectedLogSite("com/google/audio/hearing/visualization/accessibility/scribe/logging/clearcut/ClearcutLoggerSystem",
                "saveDeidentifiedLogExtension", 122, "ClearcutLoggerSystem.java"))
                .log("Failed to save log");
          }
        }
        break;
      }
      case 13: {
        Object owner = this.source;
        Object database = ((TranscriptDao) owner).database;
        Object value = this.target;
        DatabaseTask task = new DatabaseTask(owner, value, 18, null);
        DBUtil.performBlocking((RoomDatabase) database, false, true, task);
        return;
      }
      case 14: {
        Object owner = this.source;
        Object database = ((WordDao) owner).database;
        Object value = this.target;
        DatabaseTask task = new DatabaseTask(owner, value, 15, null);
        DBUtil.performBlocking((RoomDatabase) database, false, true, task);
        return;
      }
      case 15: {
        Object owner = this.source;
        Object database = ((EventGenerator) owner).viewCache;
        Object value = this.target;
        DatabaseTask task = new DatabaseTask(owner, value, 16, null);
        DBUtil.performBlocking((RoomDatabase) database, false, true, task);
        return;
      }
      case 16: {
        AudioTranscriptionController controller = (AudioTranscriptionController) this.source;
        Context context = controller.context;
        SharedPreferences.Editor editor = AppPreferences.of(context).edit();
        Object value = this.target;
        // apply saves in the background, so the value may not yet be on disk when pendingStop is
        // cleared.
        editor.putString(context.getString(2131952864), (String) value).apply();
        controller.pendingStop = null;
        return;
      }
      case 17: {
        TranscriptViewModel model = (TranscriptViewModel) this.source;
        // pendingUpdate is cleared first, even when there is no layout to update.
        model.pendingUpdate = null;
        if (model.textFlowLayout != null) {
          // Records the length of the text this update applied and resets lastUpdateTime to -1,
          // then pushes currentItem to the layout.
          model.lastLength = ((CharSequence) this.target).length();
          model.lastUpdateTime = -1L;
          model.textFlowLayout.setState(model.currentItem);
          return;
        }
        break;
      }
      case 18: {
        Object text = this.target;
        ((TtsController) this.source).settings.show((CharSequence) text, 1);
        return;
      }
      case 19: {
        BroadcastToolbar toolbar = ((ToolbarViewCallback) this.source).toolbar;
        // Switches the toolbar out of host mode and refreshes its layout, then uses the same
        // string as both the QR button label and the session name.
        toolbar.hostMode = false;
        toolbar.updateLayoutVisibility();
        MaterialButton button = toolbar.qrButton;
        Object text = this.target;
        button.setText((CharSequence) text);
        toolbar.sessionName = (String) text;
        return;
      }
      default: {
        Duration hideDelay = TutorialHelper.HIDE_DELAY;
        // If the condition is eligible, the branch marks the context as shown through
        // ErrorTypes.setShown and logs the feature use; otherwise it does nothing.
        if (((TutorialCondition) this.target).isEligible()) {
          ErrorTypes.setShown((Context) this.source, true);
          AsrEventLogger.getInstance().logFeatureUsage(2);
          return;
        }
        break;
      }
    }
  }
}
