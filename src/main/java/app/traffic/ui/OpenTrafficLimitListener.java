package app.traffic.ui;

import android.view.View;

import app.traffic.dialog.TrafficLimitDialog;
import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;

/**
 * Opens TrafficLimitDialog in the child fragment manager, with a BooleanCallback bound to this
 * fragment.
 */
public final class OpenTrafficLimitListener implements View.OnClickListener {
    public final TrafficLimitFragment fragment;

    public OpenTrafficLimitListener(TrafficLimitFragment trafficLimitFragment) {
        this.fragment = trafficLimitFragment;
    }

    @Override
    public final void onClick(View view) {
        TrafficLimitFragment trafficLimitFragment = this.fragment;
        int mode = TrafficLimitFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(trafficLimitFragment, "this$0");
        FragmentManager childFragmentManager = trafficLimitFragment.getChildFragmentManager();
        Intrinsics.checkNotNullExpressionValue(childFragmentManager, "childFragmentManager");
        BooleanCallback booleanCallback = new BooleanCallback(trafficLimitFragment);
        Intrinsics.checkNotNullParameter(childFragmentManager, "manager");
        Intrinsics.checkNotNullParameter(booleanCallback, "callBack");
        TrafficLimitDialog trafficLimitDialog = new TrafficLimitDialog();
        // Kept in a plain field, not in the arguments, so a dialog recreated by the fragment
        // manager has no callback.
        trafficLimitDialog.resultCallback = booleanCallback;
        trafficLimitDialog.show(childFragmentManager, "XingqiuTrafficLimitDialog");
    }
}
