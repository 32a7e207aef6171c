/*
 * Room database over the traffic_stat table. createOpenHelper supplies the version-1 schema and
 * the open hook that starts change tracking. createInvalidationTracker names the table to watch,
 * and netStatDao lazily builds a single DAO bound to this database.
 */
package com.ixlelio.compa.netstat.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.netstat.database.TrafficStatDao;
import app.netstat.database.TrafficStatDaoImpl;

/**
 * Written by hand in place of the class Room's annotation processor would generate; Room.build()
 * finds it by name.
 */
public final class NetStatDatabase_Impl extends NetStatDatabase {
    private TrafficStatDao trafficStatDao;

    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        // Version 1; a file at any other version goes through Room's migration handling instead of
        // createAllTables.
        RoomOpenHelper callback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(SupportSQLiteDatabase db) {
                // Each row has a timestamp, a byte count and a type, and none of them may be null;
                // id is assigned by SQLite.
                db.execSQL("CREATE TABLE IF NOT EXISTS `traffic_stat` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `timestamp` INTEGER NOT NULL, `bytes` INTEGER NOT NULL, `type` INTEGER NOT NULL)");
            }

            @Override
            public void dropAllTables(SupportSQLiteDatabase db) {
                // Drops the whole table, so recorded history is lost when Room rebuilds the
                // schema.
                db.execSQL("DROP TABLE IF EXISTS `traffic_stat`");
            }

            @Override
            public void onCreate(SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(SupportSQLiteDatabase db) {
                // Keeping the handle and starting the tracker here lets observers of traffic_stat
                // hear about writes.
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        }, "traffic_stat");
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(config.context)
                .name(config.name).callback(callback).build());
    }

    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, "traffic_stat");
    }

    @Override
    public void clearAllTables() {
        // Empties the table but leaves its schema in place.
        getOpenHelper().getWritableDatabase().execSQL("DELETE FROM `traffic_stat`");
    }

    /**
     * The lock means two threads calling at once still get the same DAO.
     */
    @Override
    public synchronized TrafficStatDao netStatDao() {
        if (trafficStatDao == null) {
            trafficStatDao = new TrafficStatDaoImpl(this);
        }
        return trafficStatDao;
    }
}
