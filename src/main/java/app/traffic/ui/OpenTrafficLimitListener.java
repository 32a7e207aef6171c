package app.traffic.ui;

import android.view.View;

import app.traffic.dialog.TrafficLimitDialog;
import androidx.fragment.app.FragmentManager;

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
        e.s.b.j.d(trafficLimitFragment, "this$0");
        FragmentManager childFragmentManager = trafficLimitFragment.getChildFragmentManager();
        e.s.b.j.c(childFragmentManager, "childFragmentManager");
        BooleanCallback booleanCallback = new BooleanCallback(trafficLimitFragment);
        e.s.b.j.d(childFragmentManager, "manager");
        e.s.b.j.d(booleanCallback, "callBack");
        TrafficLimitDialog trafficLimitDialog = new TrafficLimitDialog();
        // Kept in a plain field, not in the arguments, so a dialog recreated by the fragment
        // manager has no callback.
        trafficLimitDialog.resultCallback = booleanCallback;
        trafficLimitDialog.show(childFragmentManager, "XingqiuTrafficLimitDialog");
    }
}
