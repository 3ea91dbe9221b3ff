package unnamed;

/** Uploads one batch of event logs through the logger's clearcut logger, off the caller's thread. */
public final class UploadTask implements Runnable {
  private final ScribeEventLogger logger;
  private final EventLogBatch batch;

  public UploadTask(ScribeEventLogger logger, EventLogBatch batch) {
    this.logger = logger;
    this.batch = batch;
  }

  @Override
  public void run() {
    logger.eventLogger.newEvent(batch, logger.logSource).log();
  }
}
