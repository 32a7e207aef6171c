/*
 * Contract for storing one traffic row and fetching the rows of one type inside a time range.
 */
package app.netstat.database;

import java.util.List;

public interface TrafficStatDao {

    public void insert(TrafficStat trafficStat);

    public List<TrafficStat> queryStats(long startTime, long endTime, int type);
}
