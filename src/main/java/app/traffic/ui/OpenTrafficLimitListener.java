/*
 * Click handler on TrafficLimitFragment that shows a TrafficLimitDialog in the child fragment
 * manager under the tag "XingqiuTrafficLimitDialog". A BooleanCallback bound to the fragment
 * becomes the dialog's resultCallback, which the dialog invokes with TRUE only after both limits
 * are saved.
 */
package app.traffic.ui;

import android.view.View;

import app.traffic.dialog.TrafficLimitDialog;
import androidx.fragment.app.FragmentManager;

public final class OpenTrafficLimitListener implements View.OnClickListener {
    public final TrafficLimitFragment fragment;

    public OpenTrafficLimitListener(TrafficLimitFragment trafficLimitFragment) {
        this.fragment = trafficLimitFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        BooleanCallback booleanCallback = new BooleanCallback(fragment);
        TrafficLimitDialog trafficLimitDialog = new TrafficLimitDialog();
        trafficLimitDialog.resultCallback = booleanCallback;
        trafficLimitDialog.show(childFragmentManager, "XingqiuTrafficLimitDialog");
    }
}
