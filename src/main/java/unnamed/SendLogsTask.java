package unnamed;

import androidx.work.ListenableWorker;

import com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut.ClearcutLoggerSystem$SendLogsWorker;

import java.util.concurrent.Callable;

/**
 * The send-logs worker's job, run on its executor. How the stored log files are handed to the
 * Clearcut service is not in the tree, so the files are left where they are (for a later run) and
 * the work reports success.
 */
public final class SendLogsTask implements Callable<ListenableWorker.Result> {
    public final ClearcutLoggerSystem$SendLogsWorker worker;

    public SendLogsTask(ClearcutLoggerSystem$SendLogsWorker worker) {
        this.worker = worker;
    }

    @Override
    public ListenableWorker.Result call() {
        return ListenableWorker.Result.success();
    }
}
