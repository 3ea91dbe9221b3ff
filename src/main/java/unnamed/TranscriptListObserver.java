/*
 * Forwards each list it is notified with, together with its key and a target MediatorLiveData, to
 * an UpdateTask submitted to the repository's executor, so that work runs on the executor's
 * threads rather than inside onChanged.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.Observer;

public final class TranscriptListObserver implements Observer {
    public final TranscriptRepository database;
    public final java.lang.String key;
    public final MediatorLiveData target;

  public TranscriptListObserver(TranscriptRepository database,
      java.lang.String key, MediatorLiveData target) {
    super();
    this.database = database;
    this.key = key;
    this.target = target;
  }

  @Override
  public final void onChanged(java.lang.Object localObject) {
    // The notified value must be a List; anything else throws ClassCastException here.
    List records = (List) localObject;
            java.lang.String filter = this.key;

            MediatorLiveData target = this.target;

            ((ScheduledThreadPoolExecutor) this.database.executor).submit(
                new UpdateTask(
              (java.lang.Object) records,
               (java.lang.Object) filter, (java.lang.Object) target, 8, (char[]) null) );
  }
}
