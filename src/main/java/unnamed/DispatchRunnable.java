package unnamed;

import android.os.Process;
import android.text.Selection;
import android.text.Spannable;

import androidx.preference.Preference;

import com.android.settingslib.widget.BannerMessagePreference;
import com.android.settingslib.widget.BannerMessagePreferenceGroup;
import com.google.audio.hearing.visualization.accessibility.scribe.MainActivity;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.broadcast.BroadcastToolbar;

import java.util.Iterator;
import com.google.common.flogger.GoogleLogger;
import androidx.appcompat.app.AppCompatActivity;

/**
 * One Runnable whose behavior is picked by taskType. Each branch casts target to a different type,
 * so the taskType passed to a constructor must match the object given as target, or run throws
 * ClassCastException.
 */
public final class DispatchRunnable implements Runnable {
   public final int argument;
   public final Object target;
   private final int taskType;

   /**
    * Used for type 0, where target is a Runnable to run at the Android priority given in argument.
    */
   public DispatchRunnable(int argument, Runnable runnable, int taskType) {
      this.taskType = taskType;
      this.argument = argument;
      this.target = runnable;
   }

   @Override
   public final void run() {
      // SoundEventController's footer-chip tasks (7 to 10) carry an object, not an int.
      if (this.target instanceof SoundEventController) {
         ((SoundEventController) this.target).runFooterTask(this.taskType, this.value);
         return;
      }
      // DualDisplayHelper's deferred task (the settings sheet's change setup): the toggle that
      // showed the sheet runs again, now that the sheet is marked shown.
      if (this.target instanceof DualDisplayController) {
         DualDisplayHelper.handleDualDisplayToggle((AppCompatActivity) this.value, (DualDisplayController) this.target);
         return;
      }
      int type = this.taskType;
      int count = 0;
      switch (type) {
         case 0:
            int priority = this.argument;
            int[] priorities = ThreadPools.PRIORITIES;
            // Process.setThreadPriority changes the calling thread. This runnable is handed to the
            // new thread when it is created, so the priority holds for the whole life of that
            // thread.
            Process.setThreadPriority(priority);
            ((Runnable) this.target).run();
            return;
         // Kinds 1 to 4 were library internals (int values handed to listeners and receivers
         // held by other library classes); no caller builds them.
         // Posts one task per banner preference, passing its position and argument. When
         // group.an() is true, the delay equals the position (0, 1, 2, ...), which staggers the
         // tasks. Otherwise every task is posted with delay 0.
         case 5:
            Object source = this.target;
            BannerMessagePreferenceGroup group = (BannerMessagePreferenceGroup) source;
            Iterator iterator = ((Iterable) group.g.b).iterator();
            while (true) {
               int index = count;
               if (iterator.hasNext()) {
                  Object next = iterator.next();
                  count = index + 1;
                  // The position only goes negative after the counter wraps past
                  // Integer.MAX_VALUE.
                  if (index < 0) {
                     CollectionUtil.throwIndexOverflow();
                  }
                  BannerMessagePreference preference = (BannerMessagePreference) next;
                  long delay = 0;
                  if (group.an()) {
                     delay = (long) index;
                  }
                  group.d.postDelayed(new DelayedBannerTask(index, this.argument, preference, source, 0), delay);
               } else {
                  return;
               }
            }
         // Kinds 6 to 11 were library internals (SettingsLib's banner-group collapse, and int
         // results handed to callbacks held by other library classes); no caller builds them.
         // Mode 1 is ignored. Any other mode is recorded and stored only when it differs from the
         // current one, so posting the same mode twice records it once.
         case 12:
            GoogleLogger logger = TtsController.logger;
            int value5 = this.argument;
            if (value5 != 1) {
               MainActivity mainActivity = (MainActivity) ((ActivityHolder) this.target).value;
               if (value5 != mainActivity.transcriptionMode) {
                  mainActivity.metricsRecorder.recordMode(value5);
                  mainActivity.transcriptionMode = value5;
                  return;
               }
               return;
            }
            return;
         // Acts only when argument still equals the current request id. Callbacks from an earlier
         // request are ignored.
         case 13:
            TtsController ttsController = (TtsController) ((TtsCallback) this.target).owner;
            int currentRequestId = ttsController.currentRequestId;
            int argument2 = this.argument;
            if (argument2 == currentRequestId) {
               ttsController.resetAll();
               ttsController.postFinish(false, argument2);
               return;
            }
            return;
         // Applies only to the current request and only while not speaking. If the SCRIBE
         // recognizer is running, it is paused and wasPaused is set before progress is reported.
         case 14:
            TtsController ttsController2 = (TtsController) ((TtsCallback) this.target).owner;
            int currentRequestId2 = ttsController2.currentRequestId;
            int argument3 = this.argument;
            if (argument3 == currentRequestId2) {
               if (!ttsController2.speaking) {
                  ScribeAudioEngine scribeAudioEngine = ttsController2.analytics;
                  RecognizerType recognizerType = RecognizerType.SCRIBE;
                  if (scribeAudioEngine.isRunning(recognizerType)) {
                     ttsController2.wasPaused = true;
                     scribeAudioEngine.pause(recognizerType);
                  }
                  int requestIndex = ttsController2.requestIndex;
                  // A negative requestIndex skips the progress update.
                  if (requestIndex >= 0) {
                     String currentText = ttsController2.currentText;
                     // Progress is the percentage of currentText covered by charOffset, rounded
                     // and clamped to 1..100. For example, offset 5 of 200 chars gives 2.5, which
                     // rounds to 3. Offset 1 of 1000 gives 0.1, which rounds to 0 and is lifted to
                     // 1. Null or empty text, or an offset of 0 or less, gives 0.
                     int progress = (currentText == null || currentText.isEmpty() || ttsController2.charOffset <= 0) ? count : Math.max(1, Math.min((int) Math.round((((double) ttsController2.charOffset) / ((double) currentText.length())) * 100.0d), 100));
                     ttsController2.scrollLayout.setScrollPosition(requestIndex, progress);
                     return;
                  }
                  return;
               }
               return;
            }
            return;
         case 15:
            TtsController ttsController3 = (TtsController) ((TtsCallback) this.target).owner;
            int currentRequestId3 = ttsController3.currentRequestId;
            int argument4 = this.argument;
            if (argument4 == currentRequestId3) {
               ttsController3.resetAll();
               ttsController3.postFinish(false, argument4);
               return;
            }
            return;
         case 16:
            BroadcastToolbar broadcastToolbar = ((ToolbarViewCallback) this.target).toolbar;
            int argument5 = this.argument;
            broadcastToolbar.infoText.setText(String.valueOf(argument5));
            return;
         case 17:
            SearchBannerController searchBannerController = (SearchBannerController) this.target;
            // argument indexes results. Both maps must hold the result's id, or unboxing a null
            // Integer throws NullPointerException.
            SubtitleItem result = (SubtitleItem) searchBannerController.results.get(this.argument);
            int foregroundColor = searchBannerController.activeForegroundColor;
            searchBannerController.showResult(result, searchBannerController.activeBackgroundColor, foregroundColor);
            String itemId = result.id;
            int intValue = ((Integer) searchBannerController.resultsById.get(itemId)).intValue();
            // The second scroll coordinate is the stored position plus the result's own offset.
            int intValue2 = result.offset + ((Integer) searchBannerController.resultPositions.get(itemId)).intValue();
            searchBannerController.scrollLayout.setScrollPosition(intValue, intValue2);
            return;
         case 18:
            CharSequence text = ((ConversationItemView) this.target).row.messageView.getText();
            if (text instanceof Spannable) {
                // Clamps the caret into 0..length so an out-of-range argument cannot make
                // setSelection throw. Text that is not Spannable is left untouched.
                int position = Math.max(0, Math.min(this.argument, ((Spannable) text).length()));
                Selection.setSelection((Spannable) text, position);
                return;
            }
            return;
         // Kind 19 was a gRPC stream internal (adding to the requested message count); no caller
         // builds it.
         case 19:
            return;
         // Every taskType not listed above, including negative values, lands here.
         default:
            int eventValue = this.argument;
            ((Dispatcher) this.target).events.dispatch(eventValue);
            return;
      }
   }

   public DispatchRunnable(Object target, int argument, int taskType) {
      this.taskType = taskType;
      this.target = target;
      this.argument = argument;
   }

   /**
    * The byte array is neither stored nor read.
    */
   public DispatchRunnable(Object obj, int argument, int taskType, byte[] bytes) {
      this.taskType = taskType;
      this.argument = argument;
      this.target = obj;
   }

   /**
    * The (controller, activity) form DualDisplayHelper builds for its deferred settings sheet; the
    * activity is kept in value.
    */
   public DispatchRunnable(Object target, Object activity, int taskType) {
      this.taskType = taskType;
      this.target = target;
      this.argument = 0;
      this.value = activity;
   }

   /** The object SoundEventController's footer-chip tasks carry (a chip or a sound label). */
   public Object value;

   /** SoundEventController's footer-chip form: kind 7 to 10 with the chip or label it acts on. */
   public DispatchRunnable(SoundEventController target, Object value, int taskType, byte[] unused) {
      this.taskType = taskType;
      this.target = target;
      this.argument = 0;
      this.value = value;
   }
}
