/*
 * Room database over the single avatar_bean table. createOpenHelper hands Room a delegate that
 * creates, drops and opens the schema at version 1. createInvalidationTracker watches that table,
 * so LiveData queries update when it changes. The DAO is created lazily, once per database
 * instance.
 */
package com.ixlelio.compa.avatar.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import avatar.database.AvatarDao;
import avatar.database.AvatarDaoImpl;

/**
 * Written by hand in place of the class Room's annotation processor would generate; Room.build()
 * finds it by name.
 */
public final class AvatarDatabase_Impl extends AvatarDatabase {
    private AvatarDao avatarDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Delegate(1) sets the schema version to 1; a file at another version goes through Room's
        // migration handling.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // IF NOT EXISTS allows this to run on a file that already has the table;
                // source_url may be null.
                db.execSQL("CREATE TABLE IF NOT EXISTS `avatar_bean` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `source_url` TEXT)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Used when Room recreates the schema, for example on a destructive migration; the
                // data is lost.
                db.execSQL("DROP TABLE IF EXISTS `avatar_bean`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Stores the open database and starts the invalidation tracker; without this,
                // observers of avatar_bean would get no change notices.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "avatar_bean");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "avatar_bean");
    }

    @Override
    public void clearAllTables() {
        // Deletes the rows but keeps the table; with AUTOINCREMENT, new ids do not reuse old ones.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `avatar_bean`");
    }

    /**
     * Synchronized so that concurrent callers share one DAO.
     */
    @Override
    public synchronized AvatarDao getAvatarDao() {
        if (avatarDao == null) {
            avatarDao = new AvatarDaoImpl(this);
        }
        return avatarDao;
    }
}
