/*
 * Room data access for the traffic_stat table. Inserts run inside a transaction through a prepared
 * insertion adapter. Range queries bind three parameters, walk the cursor and map each row to a
 * TrafficStat. Both paths use the RoomDatabase passed to the constructor and assert they are not
 * inside a suspending transaction before touching it.
 */
package app.netstat.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.List;

public final class TrafficStatDaoImpl implements TrafficStatDao {
    public final RoomDatabase __db;

    public final EntityInsertionAdapter<TrafficStat> __insertionAdapterOfTrafficStat;

    public TrafficStatDaoImpl(RoomDatabase __db) {
        this.__db = __db;
        this.__insertionAdapterOfTrafficStat = new EntityInsertionAdapter<TrafficStat>(__db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) stores an id of 0 as NULL, so callers can leave the key unset. OR
                // ABORT makes a constraint conflict fail the statement with an exception.
                return "INSERT OR ABORT INTO `traffic_stat` (`id`,`timestamp`,`bytes`,`type`) VALUES (nullif(?, 0),?,?,?)";
            }

            @Override
            public void bind(SupportSQLiteStatement statement, TrafficStat value) {
                // Indexes 1 to 4 match the column order in createQuery; changing one side without
                // the other writes values into the wrong columns.
                statement.bindLong(1, value.id);
                statement.bindLong(2, value.timestamp);
                statement.bindLong(3, value.bytes);
                statement.bindLong(4, value.type);
            }
        };
    }

    @Override
    public void insert(TrafficStat trafficStat) {
        __db.assertNotSuspendingTransaction();
        __db.beginTransaction();
        try {
            __insertionAdapterOfTrafficStat.insert(trafficStat);
            // Marked successful only after the insert returns; if the insert throws,
            // endTransaction in the finally block rolls the transaction back.
            __db.setTransactionSuccessful();
        } finally {
            __db.endTransaction();
        }
    }

    @Override
    public List<TrafficStat> queryStats(final long startTime, final long endTime, final int type) {
        // Both bounds are inclusive: with start 1000 and end 2000, rows stamped exactly 1000 and
        // 2000 are returned.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM traffic_stat WHERE timestamp >= ? and timestamp <= ? AND type == ?", 3);
        int _argIndex = 1;
        _statement.bindLong(_argIndex, startTime);
        _argIndex = 2;
        _statement.bindLong(_argIndex, endTime);
        _argIndex = 3;
        _statement.bindLong(_argIndex, type);
        __db.assertNotSuspendingTransaction();
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
            // Columns are looked up by name and the call throws if any is absent, so the mapping
            // does not depend on the column order of SELECT *.
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
            final int _cursorIndexOfBytes = CursorUtil.getColumnIndexOrThrow(_cursor, "bytes");
            final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
            // Pre-sized to the row count; when no rows match, the method returns an empty list
            // rather than null.
            final List<TrafficStat> _result = new ArrayList<TrafficStat>(_cursor.getCount());
            while (_cursor.moveToNext()) {
                final TrafficStat _item;
                final long _tmpId;
                _tmpId = _cursor.getLong(_cursorIndexOfId);
                final long _tmpTimestamp;
                _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
                final long _tmpBytes;
                _tmpBytes = _cursor.getLong(_cursorIndexOfBytes);
                final int _tmpType;
                _tmpType = _cursor.getInt(_cursorIndexOfType);
                _item = new TrafficStat(_tmpId,_tmpTimestamp,_tmpBytes,_tmpType);
                _result.add(_item);
            }
            return _result;
        } finally {
            // Closing the cursor and releasing the pooled query in finally frees both, even when
            // mapping throws.
            _cursor.close();
            _statement.release();
        }
    }
}
