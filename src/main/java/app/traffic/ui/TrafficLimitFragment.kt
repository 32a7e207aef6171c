/*
 * Traffic page. initViews connects the day and month tabs and the limit and permission buttons.
 * initData shows the stored limits once, then starts a loop tied to the view's lifecycle. While
 * the page is resumed, the loop reads usage through NetStatState's current strategy once a second.
 * It publishes each tick's calendar in NetStatState.calendar and writes the day or month figures,
 * chosen by showDay, into HomeBinding.
 */
package app.traffic.ui

import android.content.Context
import android.text.format.Formatter
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.netstat.NetStatState
import app.ui.PreferenceHolder
import avatar.binding.HomeBinding
import com.ixlelio.compa.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.math.BigDecimal
import java.util.Calendar

/**
 * Traffic page: today's or this month's mobile and Wi-Fi use, refreshed every second while shown,
 * and the stored daily and monthly limits.
 */
class TrafficLimitFragment : BaseBindingFragment<HomeBinding>() {

    /**
     * true shows today's use, false this month's; the day and month tabs switch it.
     */
    @JvmField
    var showDay = true

    /**
     * The views are passed in the order of HomeBinding's constructor; since almost all of them are
     * TextViews, a swap would still compile.
     */
    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?): HomeBinding {
        val view = inflater.inflate(R.layout.xingqiu_fragment_home, null, false)
        return HomeBinding(view as LinearLayout, view.findViewById(R.id.tv_day), view.findViewById(R.id.tv_month),
            view.findViewById(R.id.tv_used_title), view.findViewById(R.id.tv_mobile_used),
            view.findViewById(R.id.tv_wifi_used), view.findViewById(R.id.tv_day_limit),
            view.findViewById(R.id.tv_month_limit), view.findViewById(R.id.tv_set_limit),
            view.findViewById(R.id.tv_permission))
    }

    /**
     * Each listener gets this fragment, so the tabs can change showDay and the other listeners can
     * reach the fragment.
     */
    override fun initViews() {
        getBinding().tvDay.setOnClickListener(DayUsageTabListener(this))
        getBinding().tvMonth.setOnClickListener(MonthUsageTabListener(this))
        getBinding().tvSetLimit.setOnClickListener(OpenTrafficLimitListener(this))
        getBinding().tvPermission.setOnClickListener(OpenPermissionListener(this))
    }

    /**
     * The limit texts are set once here; the loop below refreshes only the usage figures.
     */
    override fun initData() {
        updateLimitViews(this)
        // The application context outlives the view, and the loop uses it for both the query and
        // the formatting.
        val context = requireContext().applicationContext
        viewLifecycleOwner.lifecycleScope.launch {
            // repeatOnLifecycle cancels the block when the page pauses and starts it again from
            // the top on the next resume, so no reads happen while the page is off screen.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.RESUMED) {
                while (true) {
                    val calendar = Calendar.getInstance()
                    // Published before the query so that other code reading NetStatState sees the
                    // same moment as this tick.
                    NetStatState.calendar = calendar
                    // Room refuses the main thread, so the strategy runs on IO.
                    val netByte = withContext(Dispatchers.IO) {
                        // When no strategy is set, netByte is null and the texts keep their last
                        // values.
                        NetStatState.netStatStrategy?.getTrafficStats(context, calendar)
                    }
                    if (netByte != null) {
                        // formatFileSize picks the unit; showDay chooses between the day and month
                        // fields of the same reading.
                        getBinding().tvMobileUsed.text = Formatter.formatFileSize(context,
                            if (showDay) netByte.mobileDay else netByte.mobileMonth)
                        getBinding().tvWifiUsed.text = Formatter.formatFileSize(context,
                            if (showDay) netByte.wifiDay else netByte.wifiMonth)
                    }
                    // A suspending wait, so cancelling on pause ends the loop here without
                    // blocking a thread.
                    delay(1000)
                }
            }
        }
    }

    companion object {
        /**
         * Shows the stored limits in GB, the unit TrafficLimitDialog reads them in.
         */
        @JvmStatic
        fun updateLimitViews(fragment: TrafficLimitFragment) {
            // The preferences are created lazily on first use and then shared through
            // PreferenceHolder.
            if (PreferenceHolder.preferences == null) {
                PreferenceHolder.preferences = fragment.requireContext()
                    .getSharedPreferences("xingqiu_traffic_limit", Context.MODE_PRIVATE)
            }
            // Not null here, because the branch above fills it on first use. Missing keys read as
            // 0 and show "0GB".
            val preferences = PreferenceHolder.preferences!!
            fragment.getBinding().tvDayLimit.text =
                toGb(preferences.getLong("xingqiu_KEY_DAY_TRAFFIC_LIMIT", 0))
            fragment.getBinding().tvMonthLimit.text =
                toGb(preferences.getLong("xingqiu_KEY_MONTH_TRAFFIC_LIMIT", 0))
        }

        /**
         * Divides by 2^30, which always gives an exact decimal, so divide needs no rounding. For
         * example, 1610612736 bytes gives 1.5, shown as "1.5GB", and 1073741824 gives "1GB".
         */
        private fun toGb(bytes: Long) =
            BigDecimal(bytes).divide(BigDecimal(1073741824)).stripTrailingZeros().toPlainString() + "GB"
    }
}
