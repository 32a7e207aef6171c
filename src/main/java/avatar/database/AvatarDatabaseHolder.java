/*
 * Builds one Room database named "avatar_database" on the first call and returns the same instance
 * afterwards; synchronized, so concurrent first calls build only one.
 */
package avatar.database;

import android.content.Context;

import com.ixlelio.compa.avatar.database.AvatarDatabase;
import androidx.room.Room;

public final class AvatarDatabaseHolder {

    public static AvatarDatabase instance;

    public static final AvatarDatabaseHolder INSTANCE = new AvatarDatabaseHolder();

    public static synchronized AvatarDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = Room.databaseBuilder(context, AvatarDatabase.class, "avatar_database").build();
        }
        return instance;
    }

}
