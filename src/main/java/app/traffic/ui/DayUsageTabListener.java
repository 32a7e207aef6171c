package app.traffic.ui;

import android.graphics.Color;
import android.view.View;

import avatar.binding.HomeBinding;

import com.ixlelio.compa.R;

import kotlin.jvm.internal.Intrinsics;

/**
 * Switches the usage tab to day: highlights tvDay, greys tvMonth and sets showDay.
 */
public final class DayUsageTabListener implements View.OnClickListener {
    public final TrafficLimitFragment fragment;

    public DayUsageTabListener(TrafficLimitFragment trafficLimitFragment) {
        this.fragment = trafficLimitFragment;
    }

    @Override
    public final void onClick(View view) {
        TrafficLimitFragment trafficLimitFragment = this.fragment;
        int mode = TrafficLimitFragment.DEFAULT_MODE;
        Intrinsics.checkNotNullParameter(trafficLimitFragment, "this$0");
        ((HomeBinding) trafficLimitFragment.getBinding()).tvUsedTitle.setText("今日已使用");
        ((HomeBinding) trafficLimitFragment.getBinding()).tvDay.setBackgroundResource(R.drawable.shape_corn192_015ed0);
        ((HomeBinding) trafficLimitFragment.getBinding()).tvMonth.setBackgroundResource(R.drawable.shape_corn192_f3f3f3);
        ((HomeBinding) trafficLimitFragment.getBinding()).tvDay.setTextColor(-1);
        ((HomeBinding) trafficLimitFragment.getBinding()).tvMonth.setTextColor(Color.parseColor("#7F8895"));
        // A text colour of -1 is opaque white. The styling and showDay must stay in step with
        // MonthUsageTabListener.
        trafficLimitFragment.showDay = true;
    }
}
