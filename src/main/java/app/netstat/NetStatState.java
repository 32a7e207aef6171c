/*
 * Static holders shared across the app: a launcher that ClearCacheAction fires, the active traffic
 * source that NetStatModeListener replaces, and a calendar; each starts as null.
 */
package app.netstat;

import androidx.activity.result.ActivityResultLauncher;

import app.traffic.TrafficStatsSource;

import java.util.Calendar;

public final class NetStatState {

    public static ActivityResultLauncher<String> logCallback;
    public static TrafficStatsSource netStatStrategy;
    public static Calendar calendar;
}
