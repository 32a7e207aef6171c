/*
 * Receives a Boolean activity result and switches the shared traffic source in NetStatState: true
 * selects WifiStatStrategy and false selects TrafficStatsRecorder.
 */
package app.netstat;

import androidx.activity.result.ActivityResultCallback;

import app.traffic.TrafficStatsRecorder;
import app.traffic.WifiStatStrategy;

public final class NetStatModeListener implements ActivityResultCallback<Boolean> {

    public static final NetStatModeListener INSTANCE = new NetStatModeListener();

    @Override
    public final void onActivityResult(Boolean it) {
        // A null result would throw on unboxing here, leaving the previous source unchanged.
        NetStatState.netStatStrategy = it ? new WifiStatStrategy() : new TrafficStatsRecorder();
    }
}
