package app.traffic;

import android.app.usage.NetworkStats;
import android.app.usage.NetworkStatsManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.RemoteException;

import app.netstat.NetByte;
import app.util.AppUtils;

import java.util.Calendar;

/**
 * Traffic of the whole device from NetworkStatsManager, used once usage access is granted; the
 * day and month bounds are those of TrafficStatsRecorder.
 */
public final class WifiStatStrategy implements TrafficStatsSource {

    @Override
    public NetByte getTrafficStats(Context context, Calendar calendar) {
        NetworkStatsManager manager = (NetworkStatsManager) context.getSystemService(Context.NETWORK_STATS_SERVICE);
        long dayStart = AppUtils.dayStart(calendar);
        long dayEnd = AppUtils.dayEnd(calendar);
        long monthStart = AppUtils.monthStart(calendar);
        long monthEnd = AppUtils.monthEnd(calendar);
        return new NetByte(sumBytes(manager, ConnectivityManager.TYPE_WIFI, dayStart, dayEnd),
                sumBytes(manager, ConnectivityManager.TYPE_MOBILE, dayStart, dayEnd),
                sumBytes(manager, ConnectivityManager.TYPE_WIFI, monthStart, monthEnd),
                sumBytes(manager, ConnectivityManager.TYPE_MOBILE, monthStart, monthEnd));
    }

    /**
     * Received plus sent bytes; 0 when the system has no such service or refuses the query.
     */
    private static long sumBytes(NetworkStatsManager manager, int type, long start, long end) {
        if (manager == null) {
            return 0L;
        }
        try {
            NetworkStats.Bucket bucket = manager.querySummaryForDevice(type, null, start, end);
            return bucket.getRxBytes() + bucket.getTxBytes();
        } catch (RemoteException | SecurityException e) {
            return 0L;
        }
    }
}
