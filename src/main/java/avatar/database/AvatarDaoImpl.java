package avatar.database;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import c.q.e_2;
import c.q.f_2;
import c.q.j;
import c.q.k;
import c.q.l;
import c.q.n;
import c.q.o;
import c.q.q;

import com.ixlelio.compa.avatar.database.AvatarDataBean;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Write methods share one shape: calls before the try, n() only after the work succeeds, and j()
 * in finally. A failure therefore skips n() but still reaches j().
 */
public final class AvatarDaoImpl implements AvatarDao {
    public final f_2<AvatarDataBean> insertAdapter;
    public final e_2<AvatarDataBean> deleteAdapter;
    public final l database;

    public AvatarDaoImpl(l database) {
        this.database =  database;
        this.insertAdapter = new f_2<AvatarDataBean>(database) {
            public String c() {
                // nullif turns an id of 0 into NULL, so a bean with id 0 is inserted without an id
                // value. OR ABORT makes a constraint clash fail the statement instead of replacing
                // the row.
                return "INSERT OR ABORT INTO `avatar_bean` (`id`,`source_url`) VALUES (nullif(?, 0),?)";
            }

            // Slot 1 takes the id and slot 2 the URL; a null URL goes through its own branch
            // rather than being passed to x.
            public void e(c.s.a.f_2 statement, AvatarDataBean avatar) {
                statement.z(1, avatar.getId());
                if (avatar.getSourceUrl() == null) {
                    statement.Y(2);
                } else {
                    statement.x( 2, avatar.getSourceUrl());
                }
            }
        };
        this.deleteAdapter = new e_2<AvatarDataBean>(database) {
            public String c() {
                return "DELETE FROM `avatar_bean` WHERE `id` = ?";
            }
        };
        new AtomicBoolean(false);
    }

    public LiveData<List<AvatarDataBean>> getAll() {
        n roomSql =  n.g("SELECT * FROM avatar_bean ORDER BY id", 0);
        k tracker = database.e;
        String[] tableNames = new String[]{"avatar_bean"};
        Callable callFetcher = new Callable<List<AvatarDataBean>>() {
            public List<AvatarDataBean> call() {
                // Runs on each evaluation of the returned LiveData. The cursor is closed in
                // finally, so a mapping error does not leave it open.
                Cursor cursor = c.q.t.b_2.b(AvatarDaoImpl.this.database, roomSql, false, null);

                try {
                    int idCol = c.p.a.f(cursor, "id");
                    int sourceIdx = c.p.a.f(cursor, "source_url");
                    ArrayList<AvatarDataBean> list = new ArrayList<>(cursor.getCount());

                    while(cursor.moveToNext()) {
                        String sourceUrl = null;
                        int id = cursor.getInt(idCol);
                        // A NULL column stays null in the bean.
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

            // The query is reused by every call, so it is only released once this callable is
            // collected.
            public void finalize() {
                roomSql.l();
            }


        };
        j tracking = tracker.i;
        String[] resolved = tracker.d(tableNames);

        for(String tableName : resolved) {
            // Lower-cased with Locale.US so names compare the same on every device locale; an
            // unknown name throws before any LiveData is built.
            if (!tracker.a_3.containsKey(tableName.toLowerCase(Locale.US))) {
                throw new IllegalArgumentException(d.b.a.a.a.e("There is no table with name ", tableName));
            }
        }

        Objects.requireNonNull(tracking);
        return new o<>(tracking.b, tracking, false, callFetcher, resolved);
    }

    public void delete(AvatarDataBean avatar) {
        this.database.b();
        l db = this.database;
        db.a();
        db.i();

        try {
            q adapter = this.deleteAdapter;
            c.s.a.f_2 statement = adapter.a();

            try {
                statement.z(1, avatar.getId());
                statement.L();
            } catch (Throwable e) {
                adapter.d(statement);
                throw e;
            }
            // release the shared statement
            if (statement == adapter.c) {
                adapter.a.set(false);
            }

            this.database.n();
        } finally {
            this.database.j();
        }

    }

    public void insert(AvatarDataBean avatar) {
        this.database.b();
        l db = this.database;
        db.a();
        db.i();

        try {
            this.insertAdapter.f(avatar);
            this.database.n();
        } finally {
            this.database.j();
        }

    }

    /**
     * One statement is rebound for each bean. An empty list deletes nothing but still reaches n().
     * If any delete throws, the statement is still returned and n() is skipped for the whole
     * batch.
     */
    public void deleteAll(List<AvatarDataBean> avatars) {
        this.database.b();
        l db = this.database;
        db.a();
        db.i();

        try {
            q adapter = this.deleteAdapter;
            c.s.a.f_2 deleteQuery = adapter.a();

            try {
                Iterator<AvatarDataBean> iterator = avatars.iterator();

                while(iterator.hasNext()) {
                    AvatarDataBean item = iterator.next();
                    deleteQuery.z(1, item.getId());
                    deleteQuery.L();
                }
            } finally {
                adapter.d(deleteQuery);
            }

            this.database.n();
        } finally {
            this.database.j();
        }

    }

    /**
     * Returns null when no row matches; only the first row is read. Both the cursor and the query
     * are released in finally, even if mapping throws.
     */
    public AvatarDataBean getById(int id) {
        n query = n.g("SELECT * FROM avatar_bean WHERE id = ?", 1);
        query.z(1, id);
        this.database.b();
        AvatarDataBean result = null;
        l db = this.database;
        Cursor cursor = c.q.t.b_2.b(db, query, false, null);

        try {
            int idIndex = c.p.a.f(cursor, "id");
            int sourceUrlIdx = c.p.a.f(cursor, "source_url");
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
            cursor.close();
            query.l();
        }
        return result;
    }


}
