/*
 * On each click, fetches the transcript DAO from the shared repository's Room database and submits
 * a DispatchTask for it to the repository's executor, so the click returns without waiting for the
 * database work.
 */
package unnamed;

import android.view.View;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class RoomSaveClickListener implements View.OnClickListener {
   @Override
   public final void onClick(View v) {
      TranscriptRepository transcriptRepository = TranscriptRepository.getInstance3();
      Object store = transcriptRepository.store;
      Object executor = transcriptRepository.executor;
      TranscriptDao dao = ((TranscriptRoomDatabase)store).transcriptDao();
      DispatchTask task = new DispatchTask(dao, 19);
      ((ScheduledThreadPoolExecutor)executor).submit(task);
   }
}
