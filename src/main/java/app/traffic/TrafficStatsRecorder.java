/*
 * Records device traffic in the stats database as deltas between successive calls, then returns
 * the Wi-Fi and cellular totals for the day and the month. Each call reads the last byte counters
 * saved in preferences and the current counters from TrafficStats. It inserts one row for each
 * type whose counter grew, then saves the current counters as the new baseline. The totals come
 * from sumBytes, which adds the stored rows of one type over a time range. The first call only
 * sets the baselines, so traffic before it is not counted.
 */
package app.traffic;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.TrafficStats;

import app.netstat.NetByte;
import app.netstat.database.NetStatDatabaseHolder;
import app.netstat.database.TrafficStat;
import app.netstat.database.TrafficStatDao;
import app.util.AppUtils;

import com.ixlelio.compa.netstat.database.NetStatDatabase;

import java.util.Calendar;
import java.util.List;

/**
 * 流量数据获取类
 */
public final class TrafficStatsRecorder implements TrafficStatsSource {

    /**
     * Type codes stored in each TrafficStat row and used as the filter in sumBytes.
     */
    public static final int WIFI = 1;
    public static final int CELLULAR = 2;
    /**
     * Opened on the first getTrafficStats call and reused by later calls.
     */
    public SharedPreferences prefs;


    /**
     * 记录现在的流量
     */
    @Override
    public NetByte getTrafficStats(Context context, Calendar calendar) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("net_work_all_bytes", Context.MODE_PRIVATE);
        }
        NetStatDatabaseHolder netStatDatabaseHolder = NetStatDatabaseHolder.INSTANCE;
        // The lock keeps the baseline reads, the inserts and the baseline writes together, so two
        // calls on this instance cannot record the same delta twice.
        synchronized (this) {
            long lastTimeMobileBytes = prefs == null ? 0L : prefs.getLong("last_time_mobile_bytes", 0);
            long lastTimeWifiBytes = prefs == null ? 0L : prefs.getLong("last_time_wifi_bytes", 0);

            long mobileRx = TrafficStats.getMobileRxBytes();
            long mobileBytes = mobileRx + TrafficStats.getMobileTxBytes();

            long totalRx = TrafficStats.getTotalRxBytes();
            // Wi-Fi traffic is derived as all traffic minus cellular traffic. With a total rx+tx
            // of 5000 and a mobile count of 1200, wifiBytes is 3800.
            long wifiBytes = (totalRx + TrafficStats.getTotalTxBytes()) - mobileBytes;


            // A zero baseline writes no row. A counter below its baseline, as after TrafficStats
            // resets at boot, also writes no row, and the lower value becomes the new baseline.
            // For example, a baseline of 1000 and a current count of 1500 insert a row of 500
            // bytes.
            if (lastTimeMobileBytes != 0L && mobileBytes > lastTimeMobileBytes) {
                NetStatDatabase db = netStatDatabaseHolder.getDatabase(context);
                if (db != null) {
                    TrafficStatDao traffic = db.netStatDao();
                    if (traffic != null) {
                        traffic.insert(new TrafficStat(0L, System.currentTimeMillis(), mobileBytes - lastTimeMobileBytes, CELLULAR, 1));
                    }
                }
            }

            if (lastTimeWifiBytes != 0L && wifiBytes > lastTimeWifiBytes) {
                NetStatDatabase db = netStatDatabaseHolder.getDatabase(context);
                if (db != null) {
                    TrafficStatDao traffic = db.netStatDao();
                    if (traffic != null) {
                        traffic.insert(new TrafficStat(0L, System.currentTimeMillis(), wifiBytes - lastTimeWifiBytes, WIFI, 1));
                    }
                }
            }

            if (prefs != null) {
                SharedPreferences.Editor editor = prefs.edit();
                if (editor != null) {
                    SharedPreferences.Editor mobileEdit = editor.putLong("last_time_mobile_bytes", mobileBytes);
                    if (mobileEdit != null) {
                        mobileEdit.apply();
                    }
                }
            }
            if (prefs != null) {
                SharedPreferences.Editor edit = prefs.edit();
                if (edit != null) {
                    SharedPreferences.Editor wifiEdit = edit.putLong("last_time_wifi_bytes", wifiBytes);
                    if (wifiEdit != null) {
                        wifiEdit.apply();
                    }
                }
            }
        }


        // Runs four separate queries: Wi-Fi and cellular for the calendar's day, then Wi-Fi and
        // cellular for its month, passed in that order.
        return new NetByte(sumBytes(context, WIFI, AppUtils.dayStart(calendar), AppUtils.dayEnd(calendar)), sumBytes(context, CELLULAR, AppUtils.dayStart(calendar), AppUtils.dayEnd(calendar)),
                sumBytes(context, WIFI, AppUtils.monthStart(calendar), AppUtils.monthEnd(calendar)), sumBytes(context, CELLULAR, AppUtils.monthStart(calendar), AppUtils.monthEnd(calendar)));
    }


    /**
     * type is the type code, WIFI or CELLULAR; returns 0 when there is no database, no DAO or no
     * rows.
     */
    public final long sumBytes(Context context, int type, long start, long end) {
        List<TrafficStat> stats = null;

        NetStatDatabase db = NetStatDatabaseHolder.INSTANCE.getDatabase(context);
        if (db != null) {
            TrafficStatDao traffic = db.netStatDao();
            if (traffic != null) {
                stats = traffic.queryStats(start, end, type);
            }
        }
        long sum = 0L;
        if (stats != null) {
            for (TrafficStat stat : stats) {
                sum += stat.bytes;
            }
        }
        return sum;
    }

}
