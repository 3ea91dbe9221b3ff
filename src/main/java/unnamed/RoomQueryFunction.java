package unnamed;

import com.google.audio.hearing.visualization.accessibility.scribe.saving.TranscriptRoomDatabase;

import java.util.ArrayList;
import java.util.List;
import androidx.lifecycle.MediatorLiveData;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.text.StringsKt;
import kotlinx.coroutines.sync.Mutex;
import androidx.room.RoomDatabase;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

/**
 * A single function object whose behaviour is chosen by kind, with arg holding that kind's input.
 * Kind 0 turns a search string into a MediatorLiveData fed by a transcripts query that Room
 * re-runs on change, and kind 2 is that query run on a connection. Kind 1 builds recording_data
 * LiveData. Kinds 3 to 5 format strings, kind 6 remaps throwables, and any other kind unlocks a
 * Mutex.
 */
public final class RoomQueryFunction implements CaptureCheck {

	private final int kind;
	public final Object arg;

	/**
	 * The int-only constructor sets arg to a four-space indent, which kinds 4 and 5 prepend.
	 */
	public RoomQueryFunction(int i) {
		this.kind = i;
		this.arg = "    ";
	}

	@Override
	public final Object apply(Object obj) {
		switch (this.kind) {
			case 0: {
				// Here arg must be the TranscriptSearchViewModel, as passed by its search method.
				DatabaseHolder databaseHolder = ((TranscriptSearchViewModel) this.arg).dbHolder;
				String query = (String) obj;
				TranscriptDao transcriptDao = ((TranscriptRoomDatabase) databaseHolder.store).transcriptDao();
				final MediatorLiveData liveDataMerger = new MediatorLiveData();
				// The inner source re-queries whenever transcripts changes, and each result goes
				// to a TranscriptObserver built with the holder, the query and this merger.
				liveDataMerger.addSource(((RoomDatabase) transcriptDao.database).getInvalidationTracker()
						.createLiveData(new String[] {"transcripts"}, false, new RoomQueryFunction(query, 2)),
						new TranscriptObserver(databaseHolder, query, liveDataMerger));
				return liveDataMerger;
			}
			case 1: {
				String str = (String) obj;
				// Here arg must be a DolphinRepository, and the string is handed to the
				// recording_data query function.
				return ((RoomDatabase) ((DolphinRepository) this.arg).database.recordingDataDao().database)
						.getInvalidationTracker().createLiveData(new String[] {"recording_data"}, false, new StringCaseFunction(str, 20));
			}
			case 2: {
				// Concatenating % on both sides matches the query anywhere in the transcript, so
				// "cat" becomes '%cat%' and matches "concatenate". Rows come newest first, with id
				// breaking ties, and are capped at 50000.
				SQLiteStatement compileStatement = ((SQLiteConnection) obj).prepare("SELECT id, uuid, name, duration_millis, time, julian_day, time2445, timezone, starred, segment_uuid, is_temporary, direction, transcript summary FROM transcripts WHERE transcript LIKE '%'||?||'%' ORDER BY time desc, id desc  LIMIT 50000");
				final String queryText = (String) this.arg;
				// finally closes the statement even if binding or stepping throws.
				try {
					if (queryText == null) {
						compileStatement.bindNull(1);
					} else {
						compileStatement.bindText(1, queryText);
					}
					final List search = new ArrayList();
					while (compileStatement.step()) {
						final Transcript t = new Transcript(0);
						t.id = compileStatement.getLong(0);
						t.uuid = compileStatement.isNull(1) ? null : compileStatement.getText(1);
						t.name = compileStatement.isNull(2) ? null : compileStatement.getText(2);
						t.durationMillis = compileStatement.getLong(3);
						t.time = compileStatement.getLong(4);
						t.julianDay = compileStatement.getLong(5);
						t.time2445 = compileStatement.isNull(6) ? null : compileStatement.getText(6);
						t.timezone = compileStatement.isNull(7) ? null : compileStatement.getText(7);
						// Flags are stored as integers, and any nonzero value reads as true.
						t.starred = ((int) compileStatement.getLong(8)) != 0;
						t.segmentUuid = compileStatement.isNull(9) ? null : compileStatement.getText(9);
						t.isTemporary = ((int) compileStatement.getLong(10)) != 0;
						t.direction = compileStatement.isNull(11) ? null : compileStatement.getText(11);
						t.transcript = compileStatement.isNull(12) ? null : compileStatement.getText(12);
						search.add(t);
					}
					return search;
				} finally {
					compileStatement.close();
				}
			}
			case 3:
				// Prints a placeholder instead of recursing when a collection contains itself.
				return obj == this.arg ? "(this Collection)" : String.valueOf(obj);
			case 4: {
				// Prepends the indent; blank lines shorter than the indent become the indent itself.
				String line = (String) obj;
				// getClass() throws on a null line before any work is done.
				line.getClass();
				if (StringsKt.isBlank(line)) {
					// With the four-space indent, a blank line "  " becomes "    ", a blank line
					// of six spaces stays unchanged, and "x" becomes "    x".
					if (line.length() < 4) {
						return this.arg;
					}
					return line;
				}
				Object indent = this.arg;
				return ((String) indent).concat(line);
			}
			case 5: {
				String text = (String) obj;
				text.getClass();
				Object prefix = this.arg;
				// With the int-only constructor this prepends four spaces; with the byte-array
				// constructor arg is empty, so the text is returned as is.
				return ((String) prefix).concat(text);
			}
			case 6: {
				// Copies the exception and keeps the copy only if its message matches the original.
				Throwable error = (Throwable) obj;
				Object result = null;
				int defaultValue = 0;
				Object factory = this.arg;
				Object copy;
				try {
					// Here arg is a function that builds a new throwable from the original.
					Throwable mapped = (Throwable) ((CaptureCheck) factory).apply(error);
					copy = mapped;
					// The copy is also kept when its message equals the original's toString().
					if (!CoroutineIntrinsics.areEqual(error.getMessage(), mapped.getMessage()) && !CoroutineIntrinsics.areEqual(mapped.getMessage(), error.toString())) {
						copy = null;
					}
				} catch (Throwable failure) {
					// A throwing factory is wrapped as a failure so the check below can drop it.
					copy = ResultKt.createFailure(failure);
				}
				// A failure leaves result null, so callers get null rather than an exception.
				if (true != (copy instanceof Result.Failure)) {
					result = copy;
				}
				return (Throwable) result;
			}
			default: {
				Throwable throwable = (Throwable) obj;
				((Mutex) this.arg).unlock(null);
				return Unit.INSTANCE;
			}
		}
	}

	public RoomQueryFunction(int i, byte[] bs) {
		this.kind = i;
		this.arg = "";
	}

	/**
	 * General constructor: arg is whatever input the chosen kind expects.
	 */
	public RoomQueryFunction(Object obj, int i) {
		this.kind = i;
		this.arg = obj;
	}
}
