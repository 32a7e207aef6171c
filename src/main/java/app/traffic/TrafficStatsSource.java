/*
 * Source of the traffic totals for the day and month of a given calendar.
 */
package app.traffic;

import android.content.Context;

import app.netstat.NetByte;

import java.util.Calendar;

/**
 * 流量数据获取接口
 */
public interface TrafficStatsSource {
    NetByte getTrafficStats(Context context, Calendar calendar);
}
