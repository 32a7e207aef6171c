/*
 * Lazily builds one Room database named net_stat and hands the same instance to every later
 * caller.
 */
package app.netstat.database;

import android.content.Context;

import com.ixlelio.compa.netstat.database.NetStatDatabase;
import androidx.room.Room;

public final class NetStatDatabaseHolder {

    public static final NetStatDatabaseHolder INSTANCE = new NetStatDatabaseHolder();

    public static NetStatDatabase database;

    /**
     * Synchronized so that concurrent first calls build only one database; the context is used
     * only on the call that builds it.
     */
    public final synchronized NetStatDatabase getDatabase(Context context) {
        if (database == null) {
            database = Room.databaseBuilder(context, NetStatDatabase.class, "net_stat").build();
        }
        return database;
    }
}
