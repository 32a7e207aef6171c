/*
 * Click handler for the day tab of TrafficLimitFragment. It retitles the usage label and gives the
 * day tab the highlighted background with white text. It greys out the month tab and sets the
 * fragment's showDay flag to true.
 */
package app.traffic.ui;

import android.graphics.Color;
import android.view.View;

import com.ixlelio.compa.R;

public final class DayUsageTabListener implements View.OnClickListener {
    public final TrafficLimitFragment fragment;

    public DayUsageTabListener(TrafficLimitFragment trafficLimitFragment) {
        this.fragment = trafficLimitFragment;
    }

    @Override
    public final void onClick(View view) {
        fragment.getBinding().tvUsedTitle.setText("今日已使用");
        fragment.getBinding().tvDay.setBackgroundResource(R.drawable.shape_corn192_015ed0);
        fragment.getBinding().tvMonth.setBackgroundResource(R.drawable.shape_corn192_f3f3f3);
        fragment.getBinding().tvDay.setTextColor(Color.WHITE);
        fragment.getBinding().tvMonth.setTextColor(Color.parseColor("#7F8895"));
        // The styling and showDay must stay in step with
        // MonthUsageTabListener.
        fragment.showDay = true;
    }
}
