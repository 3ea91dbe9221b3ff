/*
 * Runs one of a fixed set of database operations chosen by queryType when apply is called, or, for
 * any other type, groups a list of transcript rows by segment. Types 0 to 3 read bias_word rows
 * whose text is shorter than 100 characters, and type 5 reads the ten newest recent searches.
 * Types 4, 6, 7 and 8 delete rows. Each prepared statement is closed in a finally block before
 * apply returns; the reads return lists of new row objects and the deletes return null.
 */
package unnamed;

import java.util.stream.Collectors;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import androidx.sqlite.SQLiteConnection;
import androidx.sqlite.SQLiteStatement;

public final class ScribeQuery implements SqlFunction {
  private final int queryType;

  /**
   * queryType is fixed at construction, so an instance always runs the same operation.
   */
  public ScribeQuery(int queryType) {
    super();
    this.queryType = queryType;
  }

  @Override
  public final java.lang.Object apply(java.lang.Object object) {
    // For types 0 to 8 the argument must be a SQLiteConnection; for every other value it must be a
    // List.
    switch (queryType) {
      case 0:
        {
          // length(text) < 100 also drops rows whose text is NULL, because a comparison with NULL
          // is never true.
          final SQLiteStatement cursor = ((SQLiteConnection) object).prepare("SELECT id, text, biasWordType FROM bias_word WHERE length(text) < 100");
          try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfText = 1;
            final int _cursorIndexOfBiasWordType = 2;
            final java.util.List<BiasWord> _result = new java.util.ArrayList<BiasWord>();
            // step() returns false once the rows run out, so an empty table yields an empty list,
            // not null.
            while(cursor.step()) {
              final BiasWord _item;
              _item = new BiasWord();
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              _item.id = _tmpId;
              final java.lang.String _tmpText;
              if (cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              }  else {
                _tmpText = cursor.getText(_cursorIndexOfText);
              }
              _item.text = _tmpText;
              final int _tmpBiasWordType;
              final long _tmp = cursor.getLong(_cursorIndexOfBiasWordType);
              // The stored type is read as a long and narrowed to int, then converted by
              // DimensionUtils.fromStorageValue; inserts write it with toStorageValue.
              _tmpBiasWordType = ((int)_tmp);
              _item.biasWordType = DimensionUtils.fromStorageValue(_tmpBiasWordType);
              _result.add(_item);
            }
            return _result;
          } finally {
            cursor.close();
          }
        }
      case 1:
        {
          // Same mapping as type 0, limited to rows whose stored type is 1.
          final SQLiteStatement cursor = ((SQLiteConnection) object).prepare("SELECT id, text, biasWordType FROM bias_word WHERE length(text) < 100 AND biasWordType = 1");
          try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfText = 1;
            final int _cursorIndexOfBiasWordType = 2;
            final java.util.List<BiasWord> _result = new java.util.ArrayList<BiasWord>();
            while(cursor.step()) {
              final BiasWord _item;
              _item = new BiasWord();
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              _item.id = _tmpId;
              final java.lang.String _tmpText;
              if (cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              }  else {
                _tmpText = cursor.getText(_cursorIndexOfText);
              }
              _item.text = _tmpText;
              final int _tmpBiasWordType;
              final long _tmp = cursor.getLong(_cursorIndexOfBiasWordType);
              _tmpBiasWordType = ((int)_tmp);
              _item.biasWordType = DimensionUtils.fromStorageValue(_tmpBiasWordType);
              _result.add(_item);
            }
            return _result;
          } finally {
            cursor.close();
          }
        }
      case 2:
        {
          // GROUP BY text returns one row per distinct text. SQLite takes that row's id and
          // biasWordType from one member of the group, so which duplicate's id appears is not
          // fixed.
          final SQLiteStatement cursor = ((SQLiteConnection) object).prepare("SELECT id, text, biasWordType FROM bias_word WHERE length(text) < 100 GROUP BY text");
          try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfText = 1;
            final int _cursorIndexOfBiasWordType = 2;
            final java.util.List<BiasWord> _result = new java.util.ArrayList<BiasWord>();
            while(cursor.step()) {
              final BiasWord _item;
              _item = new BiasWord();
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              _item.id = _tmpId;
              final java.lang.String _tmpText;
              if (cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              }  else {
                _tmpText = cursor.getText(_cursorIndexOfText);
              }
              _item.text = _tmpText;
              final int _tmpBiasWordType;
              final long _tmp = cursor.getLong(_cursorIndexOfBiasWordType);
              _tmpBiasWordType = ((int)_tmp);
              _item.biasWordType = DimensionUtils.fromStorageValue(_tmpBiasWordType);
              _result.add(_item);
            }
            return _result;
          } finally {
            cursor.close();
          }
        }
      case 3:
        {
          // Same mapping as type 0, limited to rows whose stored type is 0.
          final SQLiteStatement cursor = ((SQLiteConnection) object).prepare("SELECT id, text, biasWordType FROM bias_word WHERE length(text) < 100 AND biasWordType = 0");
          try {
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfText = 1;
            final int _cursorIndexOfBiasWordType = 2;
            final java.util.List<BiasWord> _result = new java.util.ArrayList<BiasWord>();
            while(cursor.step()) {
              final BiasWord _item;
              _item = new BiasWord();
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              _item.id = _tmpId;
              final java.lang.String _tmpText;
              if (cursor.isNull(_cursorIndexOfText)) {
                _tmpText = null;
              }  else {
                _tmpText = cursor.getText(_cursorIndexOfText);
              }
              _item.text = _tmpText;
              final int _tmpBiasWordType;
              final long _tmp = cursor.getLong(_cursorIndexOfBiasWordType);
              _tmpBiasWordType = ((int)_tmp);
              _item.biasWordType = DimensionUtils.fromStorageValue(_tmpBiasWordType);
              _result.add(_item);
            }
            return _result;
          } finally {
            cursor.close();
          }
        }
      case 4:
        {
          // Empties bias_word_log entirely; no argument is bound.
          final SQLiteStatement _stmt = ((SQLiteConnection) object).prepare("DELETE FROM bias_word_log ");
          try {
            _stmt.step();
          } finally {
            _stmt.close();
          }
          return null;
        }
      case 5:
        {
          final SQLiteStatement cursor = ((SQLiteConnection) object).prepare("SELECT id, time, timezone, query_text FROM recent_search ORDER BY time desc  LIMIT ? ");
          try {
            int _argIndex = 1;
            // The limit is bound as the constant 10, so at most ten searches come back, the latest
            // time first.
            final long _tmp = 10;
            cursor.bindLong(_argIndex, _tmp);
            final int _cursorIndexOfId = 0;
            final int _cursorIndexOfTime = 1;
            final int _cursorIndexOfTimezone = 2;
            final int _cursorIndexOfQueryText = 3;
            final java.util.List<RecentSearch> _result = new java.util.ArrayList<RecentSearch>();
            while(cursor.step()) {
              final RecentSearch _item;
              _item = new RecentSearch();
              final long _tmpId;
              _tmpId = cursor.getLong(_cursorIndexOfId);
              _item.id = _tmpId;
              final long _tmpTime;
              _tmpTime = cursor.getLong(_cursorIndexOfTime);
              _item.time = _tmpTime;
              final java.lang.String _tmpTimezone;
              if (cursor.isNull(_cursorIndexOfTimezone)) {
                _tmpTimezone = null;
              }  else {
                _tmpTimezone = cursor.getText(_cursorIndexOfTimezone);
              }
              _item.timezone = _tmpTimezone;
              final java.lang.String _tmpQueryText;
              if (cursor.isNull(_cursorIndexOfQueryText)) {
                _tmpQueryText = null;
              }  else {
                _tmpQueryText = cursor.getText(_cursorIndexOfQueryText);
              }
              _item.queryText = _tmpQueryText;
              _result.add(_item);
            }
            return _result;
          } finally {
            cursor.close();
          }
        }
      case 6:
        {
          // Removes every recent search.
          final SQLiteStatement _stmt = ((SQLiteConnection) object).prepare("DELETE FROM recent_search");
          try {
            _stmt.step();
          } finally {
            _stmt.close();
          }
          return null;
        }
      case 7:
        {
          // Keeps the ten rows with the latest time and deletes the rest. With 15 rows the 5
          // oldest go; with 10 or fewer, nothing is deleted.
          final SQLiteStatement _stmt = ((SQLiteConnection) object).prepare("DELETE FROM recent_search WHERE id NOT IN (SELECT id FROM recent_search ORDER BY time desc  LIMIT ?) ");
          try {
            int _argIndex = 1;
            final long _tmp = 10;
            _stmt.bindLong(_argIndex, _tmp);
            _stmt.step();
          } finally {
            _stmt.close();
          }
          return null;
        }
      case 8:
        {
          // Deletes every transcript row.
          final SQLiteStatement _stmt = ((SQLiteConnection) object).prepare("DELETE FROM transcripts");
          try {
            _stmt.step();
          } finally {
            _stmt.close();
          }
          return null;
        }
      default:
        {
          // Here the argument is the list emitted by the transcripts LiveData in
          // TranscriptsViewModel, not a connection.
          List transcriptRecords = (List) object;

          // Groups the records by segment, keeping the order in which segments first appear.
          LinkedHashMap<java.lang.String, List<TranscriptRecord>> map =
              new LinkedHashMap<java.lang.String, List<TranscriptRecord>>();

          for (java.lang.Object element : transcriptRecords) {
            // Each element must be a Transcript; any other object throws ClassCastException.
            TranscriptRecord item = (Transcript) element;

            // A segment seen for the first time gets an empty list, so records with segments A, B,
            // A give the groups [r1, r3] and [r2]. Records whose segmentUuid is null share one
            // group under the null key.
            if (!map.containsKey(item.segmentUuid)) { map.put(item.segmentUuid, new ArrayList<TranscriptRecord>()); }

            map.get(item.segmentUuid).add(item);
          }

          // Each group list is passed through StreamMapper(17), and the results are collected in
          // group order. An empty input gives an empty list.
          return (List) map.values().stream().map(new StreamMapper(17)).collect(Collectors.toList());
        }
    }
  }
}
