package com.ixlelio.compa.netstat.database;

import androidx.room.RoomDatabase;

import app.netstat.database.TrafficStatDao;

/**
 * Recorded traffic deltas, in the traffic_stat table.
 */
public abstract class NetStatDatabase extends RoomDatabase {
    public abstract TrafficStatDao netStatDao();
}
