/*
 * Runs one SQL statement on a Room SQLite connection, picked by kind, with ageMillis bound as its
 * only parameter. Kinds 0 and 3 read sound events and transcripts inside a time window, kind 1 and
 * the default branch delete rows older than that window, and kind 2 computes a trigger rate per
 * bias word type. Every branch closes its statement in finally, so a failed step or column read
 * still releases it. The delete branches return null.
 */
package unnamed;

import java.time.Instant;

import java.util.ArrayList;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class DatabaseQuery implements CaptureCheck {
	private final int kind;
	/**
	 * Width of the time window. Most kinds add it to a row's stored epoch-millisecond time and
	 * compare the sum with now. Kind 2 subtracts it from a whole Julian day number, so there it
	 * counts days.
	 */
	public final long ageMillis;

	public DatabaseQuery(long ageMillis, int kind) {
		this.kind = kind;
		this.ageMillis = ageMillis;
	}

	@Override
	public final Object apply(Object connection) {
		switch (this.kind) {
			case 0: {
				// Sound events that started within the given age.
				SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT id, name, category, row, start_time, end_time, sound_event_id, sound_label_id FROM sound_event WHERE start_time + ? >= CAST(ROUND((julianday(\'now\') - 2440587.5) * 86400000) AS INTEGER) ORDER BY start_time ASC ");
				long age = this.ageMillis;
				List list;
				try {
					statement.bindLong(1, age);
					list = new ArrayList<>();
					while (statement.step()) {
						// Each column goes to the field the sound-event constructor of RecordingData fills.
						RecordingData soundEvent = new RecordingData(0);
						soundEvent.id = statement.getLong(0);
						soundEvent.soundEventLabelId = statement.isNull(1) ? null : statement.getText(1);
						int category = (int) statement.getLong(2);
						// category holds an enum ordinal, the same value the insert adapter
						// writes. A stored number outside SoundCategory.values() throws, and
						// reordering the enum changes the meaning of existing rows.
						soundEvent.duration = SoundCategory.values()[category];
						soundEvent.row = (int) statement.getLong(3);
						soundEvent.soundEventId = Instant.ofEpochMilli(statement.getLong(4));
						soundEvent.savedTime = Instant.ofEpochMilli(statement.getLong(5));
						soundEvent.soundEventName = statement.isNull(6) ? null : statement.getText(6);
						soundEvent.audioData = statement.isNull(7) ? null : statement.getText(7);
						list.add(soundEvent);
					}
				} finally {
					statement.close();
				}
				return list;
			}
			case 1: {
				// Deletes sound events older than the given age.
				SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM sound_event WHERE start_time + ? <= CAST(ROUND((julianday(\'now\') - 2440587.5) * 86400000) AS INTEGER) ");
				long age = this.ageMillis;
				try {
					statement.bindLong(1, age);
					statement.step();
				} finally {
					statement.close();
				}
				return null;
			}
			case 2: {
				// Trigger rate per bias word type.
				SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT  bias_word.biasWordType AS bias_word_type,  ROUND(    CAST(COUNT(is_triggered_by) AS FLOAT) / COUNT(biasWordType), 2  ) AS trigger_rate FROM bias_word LEFT JOIN  (SELECT text AS text_logged, is_triggered_by FROM bias_word_log)  ON biasWordType = is_triggered_by AND text = text_logged WHERE  EXISTS(    SELECT *    FROM bias_word_log    WHERE julian_day <= CAST(julianday(\'now\') AS int) - ?  ) GROUP BY bias_word.biasWordType ");
				long age = this.ageMillis;
				List list;
				try {
					statement.bindLong(1, age);
					list = new ArrayList<>();
					while (statement.step()) {
						// The stored type number is mapped back through
						// DimensionUtils.fromStorageValue before the result is built.
						int biasWordType = DimensionUtils.fromStorageValue((int) statement.getLong(0));
						float triggerRate = (float) statement.getDouble(1);
						list.add(new ScoredIndex(biasWordType, triggerRate));
					}
				} finally {
					statement.close();
				}
				return list;
			}
			case 3: {
				// Transcripts of every segment that has an entry within the given age.
				SQLiteStatement statement = ((SQLiteConnection) connection).prepare("SELECT id, uuid, name, duration_millis, time, julian_day, time2445, timezone, starred, segment_uuid, is_temporary, direction, transcript FROM transcripts WHERE segment_uuid IN (SELECT segment_uuid FROM transcripts WHERE time + ? >= CAST((julianday(\'now\') - 2440587.5) * 86400000 AS INTEGER) GROUP BY segment_uuid) ORDER BY time asc, id asc  LIMIT 50000");
				long age = this.ageMillis;
				List list;
				try {
					statement.bindLong(1, age);
					list = new ArrayList<>();
					while (statement.step()) {
						Transcript transcript = new Transcript(0);
						transcript.id = statement.getLong(0);
						transcript.uuid = statement.isNull(1) ? null : statement.getText(1);
						transcript.name = statement.isNull(2) ? null : statement.getText(2);
						transcript.durationMillis = statement.getLong(3);
						transcript.time = statement.getLong(4);
						transcript.julianDay = statement.getLong(5);
						transcript.time2445 = statement.isNull(6) ? null : statement.getText(6);
						transcript.timezone = statement.isNull(7) ? null : statement.getText(7);
						// Booleans are stored as integers, and any nonzero value reads as true.
						transcript.starred = (int) statement.getLong(8) != 0;
						transcript.segmentUuid = statement.isNull(9) ? null : statement.getText(9);
						transcript.isTemporary = (int) statement.getLong(10) != 0;
						transcript.direction = statement.isNull(11) ? null : statement.getText(11);
						transcript.transcript = statement.isNull(12) ? null : statement.getText(12);
						list.add(transcript);
					}
				} finally {
					statement.close();
				}
				return list;
			}
			default: {
				// Deletes transcripts older than the given age.
				SQLiteStatement statement = ((SQLiteConnection) connection).prepare("DELETE FROM transcripts WHERE time + ? < CAST((julianday(\'now\') - 2440587.5) * 86400000 AS INTEGER) ");
				long age = this.ageMillis;
				try {
					statement.bindLong(1, age);
					statement.step();
				} finally {
					statement.close();
				}
				return null;
			}
		}
	}
}
