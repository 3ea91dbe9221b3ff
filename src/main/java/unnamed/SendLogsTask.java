package unnamed;

import androidx.work.ListenableWorker;

import com.google.audio.hearing.visualization.accessibility.scribe.logging.clearcut.ClearcutLoggerSystem$SendLogsWorker;

import java.util.concurrent.Callable;

/**
 * The send-logs worker's job, run on its executor: TaskCallable kind 14 loads the stored logs,
 * sends them through ClearcutConstants and deletes them.
 */
public final class SendLogsTask implements Callable<ListenableWorker.Result> {
    public final ClearcutLoggerSystem$SendLogsWorker worker;

    public SendLogsTask(ClearcutLoggerSystem$SendLogsWorker worker) {
        this.worker = worker;
    }

    @Override
    public ListenableWorker.Result call() throws Exception {
        return (ListenableWorker.Result) new TaskCallable(worker, 14).call();
    }
}
