/*
 * Handles a picked search result in one of two modes set at construction. Mode 0 treats the owner
 * as a TranscriptResultAdapter and passes the position to each of its registered callbacks. Any
 * other mode treats the owner as a SearchActivity: it submits a task to the repository's executor,
 * opens the main activity with the query, and closes the activity.
 */
package unnamed;

import android.content.Intent;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;
import com.google.audio.hearing.visualization.accessibility.scribe.ui.search.SearchActivity;

import java.io.Serializable;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class ResultSelectionHandler implements ResultCallback3 {
   private final int mode;
   public final Object owner;

   public ResultSelectionHandler(Object adapter, int mode) {
      this.mode = mode;
      this.owner = adapter;
   }

   @Override
   public final void onResultSelected(int position) {
      if (this.mode != 0) {
         TranscriptRepository transcriptRepository = TranscriptRepository.getInstance3();
         org.joda.time.DateTime timestamp = new org.joda.time.DateTime();
         SearchActivity activity = (SearchActivity)this.owner;
         String queryText = activity.searchView.getQuery().toString();
         Object store = transcriptRepository.store;
         Object executor = transcriptRepository.executor;
         TranscriptDao dao = ((TranscriptRoomDatabase)store).transcriptDao();
         // The task carries the DAO, the current time and the query text, and is submitted so the
         // DAO work runs on an executor thread rather than the caller's.
         TripleArgTask task = new TripleArgTask((Object)dao, (Object)timestamp, (Object)queryText, 19, (int[])null);
         ((ScheduledThreadPoolExecutor)executor).submit(task);
         Intent intent = new Intent();
         intent.putExtra("EXTRA_QUERY_TEXT", activity.searchView.getQuery().toString());
         Integer key = position;
         // Sends the entry stored in activity.observers for this position, not the position
         // itself.
         intent.putExtra("EXTRA_RESULT_POSITION", (Serializable)activity.observers.get(key));
         LaunchUtils.launchMainActivity(activity.getApplicationContext(), intent);
         activity.finish();
         return;
      }

      for (ResultCallback3 callback : (List<ResultCallback3>)((TranscriptResultAdapter)this.owner).callbacks) {
         callback.onResultSelected(position);
      }

   }
}
