/*
 * Handles a dialog button click according to the action code given at construction. Codes 0 and 1
 * only dismiss the dialog. Code 2 logs event 28 and queues a TaskRunnable of kind 19 on the bias
 * word log DAO, on the shared executor, without dismissing. Any other code does nothing.
 */
package unnamed;

import android.content.DialogInterface;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import com.google.common.flogger.GoogleLogger;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
    private final int action;
    public DialogClickListener2(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int i = this.action;
        if (i == 0) {
            GoogleLogger logger = MainContextFragment.LOGGER;
            dialog.dismiss();
        } else if (i != 1) {
            GoogleLogger log;
            if (i != 2) {
                log = ScribeSettingsFragment.LOG;
                return;
            }
            log = ScribeSettingsFragment.LOG;
            // The event is logged first, and the DAO work then runs on the executor's thread, so
            // the click handler never waits for the database.
            SpeechLogger.getInstance().logEvent(28);
            ServiceLocator locator = ServiceLocator.getInstance();
            ((ScheduledThreadPoolExecutor) locator.executor).submit(new TaskRunnable(((TranscriptRoomDatabase) locator.database).getBiasWordLogDao(), 19));
        } else {
            GoogleLogger logger = MainContextFragment.LOGGER;
            dialog.dismiss();
        }
    }
}
