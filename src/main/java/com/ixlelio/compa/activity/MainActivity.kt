/*
 * Launcher activity. Before building its pages, it checks whether usage access is granted and
 * reports the result to NetStatModeListener. It also registers the launcher that
 * NetStatState.logCallback holds for later requests. The pages are four fragments in a ViewPager2,
 * with tabs attached by TabLayoutMediator.
 */
package com.ixlelio.compa.activity

import android.app.AppOpsManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Process
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContract
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import app.avatar.coroutine.ActivityCallback
import app.netstat.NetStatModeListener
import app.netstat.NetStatState
import app.traffic.ui.AvatarFragment
import app.traffic.ui.MineFragment
import app.traffic.ui.TrafficLimitFragment
import app.traffic.ui.WebFragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.ixlelio.compa.R

/**
 * The launcher: the traffic, avatar, web and mine pages in tabs.
 */
class MainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_main)
        val usageAccess = UsageAccessContract(this)
        // Reports the current state once at startup, so the mode is set before any settings round
        // trip.
        NetStatModeListener.INSTANCE.onActivityResult(usageAccess.isGranted())
        // registerForActivityResult must be called before the activity is started, which is why it
        // happens in onCreate. The result goes to the same listener as the startup check.
        NetStatState.logCallback = registerForActivityResult(usageAccess, NetStatModeListener.INSTANCE)

        val pager = findViewById<ViewPager2>(R.id.view_pager)
        pager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount() = 4

            // Positions 0 to 2 map to their own pages; every other position, in practice 3, gets
            // MineFragment.
            override fun createFragment(position: Int): Fragment = when (position) {
                0 -> TrafficLimitFragment()
                1 -> AvatarFragment()
                2 -> WebFragment()
                else -> MineFragment()
            }
        }
        // attach needs the pager's adapter already set, which is why this comes after the adapter.
        TabLayoutMediator(findViewById<TabLayout>(R.id.tab_layout), pager, ActivityCallback(this)).attach()
    }

    /**
     * Opens the usage-access settings; the result tells whether usage access is granted now.
     */
    class UsageAccessContract(private val context: Context) : ActivityResultContract<String, Boolean>() {
        /**
         * The input string is not used; the intent only opens the system list of apps with usage
         * access.
         */
        override fun createIntent(context: Context, input: String) = Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS)

        /**
         * Ignores the result code and intent and checks the app op again, so the answer reflects
         * the setting as it stands when the user comes back.
         */
        override fun parseResult(resultCode: Int, intent: Intent?) = isGranted()

        fun isGranted(): Boolean {
            val appOps = context.getSystemService(Context.APP_OPS_SERVICE) as AppOpsManager
            // Only MODE_ALLOWED counts as granted; MODE_DEFAULT, MODE_IGNORED and the rest read as
            // false.
            return appOps.checkOpNoThrow(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(),
                context.packageName) == AppOpsManager.MODE_ALLOWED
        }
    }
}
