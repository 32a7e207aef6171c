/*
 * Click handler for the month tab of TrafficLimitFragment. It mirrors the day tab: it retitles the
 * usage label and gives the month tab the highlighted background with white text. It greys out the
 * day tab and sets the fragment's showDay flag to false.
 */
package app.traffic.ui;

import android.graphics.Color;
import android.view.View;

import com.ixlelio.compa.R;

public final class MonthUsageTabListener implements View.OnClickListener {
    public final TrafficLimitFragment fragment;

    public MonthUsageTabListener(TrafficLimitFragment trafficLimitFragment) {
        this.fragment = trafficLimitFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getBinding().tvUsedTitle.setText("本月已使用");
        fragment.getBinding().tvMonth.setBackgroundResource(R.drawable.shape_corn192_015ed0);
        fragment.getBinding().tvDay.setBackgroundResource(R.drawable.shape_corn192_f3f3f3);
        fragment.getBinding().tvMonth.setTextColor(Color.WHITE);
        fragment.getBinding().tvDay.setTextColor(Color.parseColor("#7F8895"));
        // The styling and showDay must stay in step with
        // DayUsageTabListener.
        fragment.showDay = false;
    }
}
