/*
 * Built once by TrafficLimitFragment.createBinding and kept for the life of that view; the
 * fragment's loop writes the usage fields every second.
 */
package avatar.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views of the traffic page. getRoot() returns the root view.
 */
public final class HomeBinding implements ViewBinding {
    /**
     * Returned by getRoot, so it becomes the fragment's view.
     */
    public final LinearLayout rootView;
    /**
     * tvDay and tvMonth are the tabs that flip showDay.
     */
    public final TextView tvDay;
    public final TextView tvMonth;
    public final TextView tvUsedTitle;
    /**
     * Rewritten on each tick of the fragment's loop.
     */
    public final TextView tvMobileUsed;
    public final TextView tvWifiUsed;
    /**
     * Shows the stored limits in GB, as set by updateLimitViews.
     */
    public final TextView tvDayLimit;
    public final TextView tvMonthLimit;
    public final TextView tvSetLimit;
    public final TextView tvPermission;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Nine of the ten parameters are TextViews, so the order at the call site alone decides which
     * view lands in which field.
     */
    public HomeBinding(LinearLayout rootView_, TextView tvDay_, TextView tvMonth_, TextView tvUsedTitle_,
                       TextView tvMobileUsed_, TextView tvWifiUsed_, TextView tvDayLimit_, TextView tvMonthLimit_,
                       TextView tvSetLimit_, TextView tvPermission_) {
        this.rootView = rootView_;
        this.tvDay = tvDay_;
        this.tvMonth = tvMonth_;
        this.tvUsedTitle = tvUsedTitle_;
        this.tvMobileUsed = tvMobileUsed_;
        this.tvWifiUsed = tvWifiUsed_;
        this.tvDayLimit = tvDayLimit_;
        this.tvMonthLimit = tvMonthLimit_;
        this.tvSetLimit = tvSetLimit_;
        this.tvPermission = tvPermission_;
    }
}
