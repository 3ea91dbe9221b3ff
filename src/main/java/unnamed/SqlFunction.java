package unnamed;

/**
 * A Room query function: run on a database connection (a Kotlin Function1 for
 * InvalidationTracker.createLiveData and DBUtil.performBlocking), it returns the query's result.
 */
public interface SqlFunction extends CaptureCheck {}
