/*
 * No-argument action that launches the shared NetStatState.logCallback with an empty input and no
 * options. It does nothing when no launcher has been stored.
 */
package app.traffic.ui;

import androidx.activity.result.ActivityResultLauncher;

import app.netstat.NetStatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearCacheAction extends Lambda<Unit> implements Function0<Unit> {

    public static final ClearCacheAction INSTANCE = new ClearCacheAction();

    public ClearCacheAction() {
        super(0);
    }

    @Override
    public Unit invoke() {
        ActivityResultLauncher<String> logCallback = NetStatState.logCallback;
        // The static field stays null until assigned; this check keeps the action from throwing
        // before then.
        if (logCallback != null) {
            logCallback.launch("", null);
        }
        return Unit.INSTANCE;
    }
}
