/*
 * Implements the avatar DAO with Room over the avatar_bean table, which has the columns id and
 * source_url. The constructor builds one insertion adapter and one deletion adapter, and their
 * statements are reused for every write. getAll wraps its query in LiveData from the database's
 * invalidation tracker, while getById runs synchronously on the caller's thread. Both reads turn
 * each cursor row into an AvatarDataBean and keep a NULL source_url as null. Each write runs
 * inside its own transaction.
 */
package avatar.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlelio.compa.avatar.database.AvatarDataBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Write methods share one shape: beginTransaction() before the try, setTransactionSuccessful()
 * only after the work succeeds, and endTransaction() in finally. A failure therefore skips
 * setTransactionSuccessful() but still reaches endTransaction().
 */
public final class AvatarDaoImpl implements AvatarDao {
    /**
     * Builds and runs the INSERT for insert(); its bind() fills both placeholders from one bean.
     */
    public final EntityInsertionAdapter<AvatarDataBean> insertAdapter;
    /**
     * Holds the shared DELETE statement used by delete and deleteAll, which bind the id themselves
     * instead of calling this adapter's bind().
     */
    public final EntityDeletionOrUpdateAdapter<AvatarDataBean> deleteAdapter;
    public final RoomDatabase database;

    public AvatarDaoImpl(RoomDatabase database) {
        this.database =  database;
        this.insertAdapter = new EntityInsertionAdapter<AvatarDataBean>(database) {
            public String createQuery() {
                // nullif(?, 0) writes NULL in place of an id of 0, so a bean with id 0 is never
                // stored with id 0. OR ABORT makes a constraint conflict abort the statement and
                // throw.
                return "INSERT OR ABORT INTO `avatar_bean` (`id`,`source_url`) VALUES (nullif(?, 0),?)";
            }

            // Slot 1 takes the id and slot 2 the URL; a null URL goes through its own branch
            // rather than being passed to bindString.
            public void bind(SupportSQLiteStatement statement, AvatarDataBean avatar) {
                statement.bindLong(1, avatar.getId());
                if (avatar.getSourceUrl() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindString( 2, avatar.getSourceUrl());
                }
            }
        };
        this.deleteAdapter = new EntityDeletionOrUpdateAdapter<AvatarDataBean>(database) {
            public String createQuery() {
                return "DELETE FROM `avatar_bean` WHERE `id` = ?";
            }

            public void bind(SupportSQLiteStatement statement, AvatarDataBean avatar) {
                statement.bindLong(1, avatar.getId());
            }
        };
    }

    public LiveData<List<AvatarDataBean>> getAll() {
        // The query has no bound arguments, and ORDER BY id returns the list in ascending id
        // order.
        RoomSQLiteQuery roomSql =  RoomSQLiteQuery.acquire("SELECT * FROM avatar_bean ORDER BY id", 0);
        InvalidationTracker tracker = database.getInvalidationTracker();
        // A change to this table invalidates the LiveData, which then runs the callable again.
        String[] tableNames = new String[]{"avatar_bean"};
        Callable callFetcher = new Callable<List<AvatarDataBean>>() {
            public List<AvatarDataBean> call() {
                Cursor cursor = DBUtil.query(AvatarDaoImpl.this.database, roomSql, false, null);

                try {
                    int idCol = CursorUtil.getColumnIndexOrThrow(cursor, "id");
                    int sourceIdx = CursorUtil.getColumnIndexOrThrow(cursor, "source_url");
                    // Sizing the list to getCount() avoids growing it while rows are copied.
                    ArrayList<AvatarDataBean> list = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String sourceUrl = null;
                        int id = cursor.getInt(idCol);
                        // The explicit isNull check keeps a NULL source_url as null in the bean.
                        if (!cursor.isNull(sourceIdx)) {
                            sourceUrl = cursor.getString(sourceIdx);
                        }

                        AvatarDataBean item = new AvatarDataBean(id, sourceUrl);
                        list.add(item);
                    }

                    return list;
                } finally {
                    cursor.close();
                }
            }

            // The pooled query is released only when this callable is garbage-collected, because
            // the LiveData may run it again after every table change.
            public void finalize() {
                roomSql.release();
            }


        };
        // false means the callable runs outside a transaction; the LiveData queries only while it
        // has active observers.
        return tracker.createLiveData(tableNames, false, callFetcher);
    }

    public void delete(AvatarDataBean avatar) {
        // This is Room's check against running a blocking write inside a suspending transaction.
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            SharedSQLiteStatement adapter = this.deleteAdapter;
            // acquire() hands out the adapter's shared statement; releasing it lets the next
            // delete or deleteAll reuse it.
            SupportSQLiteStatement statement = adapter.acquire();

            try {
                statement.bindLong(1, avatar.getId());
                statement.executeUpdateDelete();
            } catch (Throwable e) {
                adapter.release(statement);
                throw e;
            }
            // release the shared statement
            adapter.release(statement);

            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    public void insert(AvatarDataBean avatar) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            // insert() acquires the statement, calls bind() above and executes it. Any exception,
            // including an OR ABORT conflict, skips setTransactionSuccessful.
            this.insertAdapter.insert(avatar);
            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    /**
     * One statement is rebound for each bean. An empty list deletes nothing but still reaches
     * setTransactionSuccessful(). If any delete throws, the statement is still returned and
     * setTransactionSuccessful() is skipped for the whole batch.
     */
    public void deleteAll(List<AvatarDataBean> avatars) {
        this.database.assertNotSuspendingTransaction();
        this.database.beginTransaction();

        try {
            SharedSQLiteStatement adapter = this.deleteAdapter;
            SupportSQLiteStatement deleteQuery = adapter.acquire();

            try {
                // A null list throws here, and the finally below still releases the statement.
                Iterator<AvatarDataBean> iterator = avatars.iterator();

                while(iterator.hasNext()) {
                    AvatarDataBean item = iterator.next();
                    deleteQuery.bindLong(1, item.getId());
                    deleteQuery.executeUpdateDelete();
                }
            } finally {
                adapter.release(deleteQuery);
            }

            this.database.setTransactionSuccessful();
        } finally {
            this.database.endTransaction();
        }

    }

    public AvatarDataBean getById(int id) {
        // The single placeholder is bound on the next line to the requested id.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM avatar_bean WHERE id = ?", 1);
        query.bindLong(1, id);
        this.database.assertNotSuspendingTransaction();
        AvatarDataBean result = null;
        Cursor cursor = DBUtil.query(this.database, query, false, null);

        try {
            int idIndex = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int sourceUrlIdx = CursorUtil.getColumnIndexOrThrow(cursor, "source_url");
            // With no matching row, moveToFirst() is false and the method returns null; otherwise
            // only the first row is read.
            if (cursor.moveToFirst()) {
                int itemId = cursor.getInt(idIndex);
                String sourceUrl;
                if (cursor.isNull(sourceUrlIdx)) {
                    sourceUrl = null;
                } else {
                    sourceUrl = cursor.getString(sourceUrlIdx);
                }

                result = new AvatarDataBean(itemId, sourceUrl);
            }
        } finally {
            // Both the cursor and the pooled query are released whether or not reading succeeds.
            cursor.close();
            query.release();
        }
        return result;
    }


}
