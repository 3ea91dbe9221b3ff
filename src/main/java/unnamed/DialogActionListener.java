/*
 * Dispatches a dialog button click on the action code fixed at construction. Codes 0 and 1 dismiss
 * the dialog, code 2 logs a session pause and queues a transcript DAO task without dismissing, and
 * other codes do nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import com.google.common.flogger.GoogleLogger;

/** Simple button click wrapper for N dialog options */
public final class DialogActionListener implements DialogInterface.OnClickListener {
  private final int action;

  public DialogActionListener(int action) {
    this.action = action;
  }

  @Override
  public final void onClick(DialogInterface di, int which) {

    switch (action) {
      case 0:
        {
          GoogleLogger logger = MainContextFragment.LOG;
          di.dismiss();
          break;
        }

      case 1:
        {
          GoogleLogger logger = MainContextFragment.LOG;
          di.dismiss();
          break;
        }

      case 2:
        {
          GoogleLogger logger = ScribeSettingsFragment2.LOGGER;
          AsrEventLogger.getInstance().logSessionPause(28);
          final TranscriptRepository repository =
              TranscriptRepository.getInstance3();
          // The task runs later on the repository's ScheduledThreadPoolExecutor, so onClick
          // returns before it finishes. The store and executor must really be a
          // TranscriptRoomDatabase and a ScheduledThreadPoolExecutor, or these casts throw.
          Runnable runnable =
              new DaoTask(
                  ((TranscriptRoomDatabase) repository.store).transcriptDao(),
                  20);
          ((ScheduledThreadPoolExecutor) repository.executor).submit(runnable);
          break;
        }

      default:
        {
          GoogleLogger logger = ScribeSettingsFragment2.LOGGER;
          break;
        }
    }
  }
}
