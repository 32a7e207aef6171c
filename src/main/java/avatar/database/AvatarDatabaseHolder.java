package avatar.database;

import android.content.Context;

import com.ixlelio.compa.avatar.database.AvatarDatabase;

public final class AvatarDatabaseHolder {

    public static AvatarDatabase instance;

    public static final AvatarDatabaseHolder INSTANCE = new AvatarDatabaseHolder();

    /**
     * Builds the database once under the class lock. Later calls return that instance whatever
     * context they pass.
     */
    public final synchronized AvatarDatabase getDatabase(Context context) {
        if (instance == null) {
            instance = (AvatarDatabase) c.p.a.e(context, AvatarDatabase.class, "avatar_database").a();
        }
        return instance;
    }

}
