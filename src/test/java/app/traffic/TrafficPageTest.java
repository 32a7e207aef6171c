/*
 * Checks the traffic page and its helpers under Robolectric: the counter-based recorder that turns
 * TrafficStats readings into deltas, the day and month totals the page shows, the limit dialog
 * that stores byte values in shared preferences, the decimal input filter, and the usage-access
 * flow that picks the stats strategy. Counters are driven through ShadowTrafficStats, the
 * usage-stats app-op through the AppOpsManager shadow, and database writes go through
 * onBackground. Each test starts from cleared statics and denied usage access, and UI steps are
 * followed by looper idling so posted work and fragment transactions run before the asserts.
 */
package app.traffic;

import static com.ixlelio.compa.AppTestSupport.awaitUntil;
import static com.ixlelio.compa.AppTestSupport.onBackground;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;
import android.provider.Settings;
import android.text.format.Formatter;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.netstat.NetByte;
import app.netstat.NetStatState;
import app.netstat.database.NetStatDatabaseHolder;
import app.netstat.database.TrafficStat;
import app.traffic.ui.TrafficLimitFragment;
import app.ui.DecimalInputFilter;
import app.util.AppUtils;
import avatar.binding.HomeBinding;

import com.ixlelio.compa.AppTestSupport;
import com.ixlelio.compa.R;
import com.ixlelio.compa.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowTrafficStats;

import java.util.Calendar;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class TrafficPageTest {
    /**
     * The Robolectric application, used as the context for formatting sizes and for the database
     * and preferences the app writes.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        AppTestSupport.resetStatics();
        // Denied by default so every test begins without usage-stats access; only the last test
        // grants it, to watch the strategy change.
        setUsageAccess(AppOpsManager.MODE_IGNORED);
    }

    private void setUsageAccess(int mode) {
        // Sets the usage-stats app-op mode for this process's uid and the app's package on the
        // shadowed AppOpsManager.
        shadowOf((AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE))
                .setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), mode);
    }

    /**
     * Puts all traffic on the receive counters and zeroes transmit, so the mobile reading equals
     * mobile and the overall reading equals total; for example (1500, 7000) reads as 1500 mobile
     * and 7000 overall.
     */
    private static void setCounters(int mobile, int total) {
        ShadowTrafficStats.setMobileRxBytes(mobile);
        ShadowTrafficStats.setMobileTxBytes(0);
        ShadowTrafficStats.setTotalRxBytes(total);
        ShadowTrafficStats.setTotalTxBytes(0);
    }

    private TrafficLimitFragment trafficPage(MainActivity activity) {
        // Page 0 of the main pager is the traffic page.
        return AppTestSupport.showPage(activity, 0);
    }

    private static void awaitText(TextView view, String text) {
        // contentEquals compares against the view's CharSequence, which need not be a String.
        awaitUntil(() -> text.contentEquals(view.getText()));
    }

    @Test
    public void recordsCounterDeltasAndShowsTheDayAndMonthUse() throws Exception {
        setCounters(1000, 5000);
        MainActivity activity = AppTestSupport.startMain();
        HomeBinding binding = trafficPage(activity).getBinding();
        // The first refresh only stores the counters as the baseline.
        awaitText(binding.tvMobileUsed, Formatter.formatFileSize(app, 0));

        // A row earlier this month but not today, which only the month tab counts.
        Calendar now = Calendar.getInstance();
        // On the first of the month the month's start falls on today and the day tab would count
        // the row, so the other end of the month is used instead.
        long earlier = now.get(Calendar.DAY_OF_MONTH) == 1 ? AppUtils.monthEnd(now) : AppUtils.monthStart(now);
        // The insert runs off the test thread; the Callable returns null only because onBackground
        // needs a value.
        onBackground(() -> {
            NetStatDatabaseHolder.INSTANCE.getDatabase(app).netStatDao()
                    .insert(new TrafficStat(0, earlier, 100, TrafficStatsRecorder.CELLULAR));
            return null;
        });

        // From the baseline (1000, 5000) this gives a mobile delta of 500 and an overall delta of
        // 2000; the Wi-Fi figure expected below is 2000 − 500 = 1500.
        setCounters(1500, 7000);
        // Advances the main looper's clock by a second so refresh work scheduled up to then can
        // run.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        awaitText(binding.tvMobileUsed, Formatter.formatFileSize(app, 500));
        assertEquals(Formatter.formatFileSize(app, 1500), binding.tvWifiUsed.getText().toString());

        // Switching to the month tab changes the title and reloads the totals.
        binding.tvMonth.performClick();
        assertEquals("本月已使用", binding.tvUsedTitle.getText().toString());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The month total adds the stored 100-byte cellular row to today's 500, giving 600; Wi-Fi
        // stays 1500 because that row is cellular.
        awaitText(binding.tvMobileUsed, Formatter.formatFileSize(app, 600));
        assertEquals(Formatter.formatFileSize(app, 1500), binding.tvWifiUsed.getText().toString());
    }

    @Test
    public void firstRunAndFallingCountersRecordNothing() throws Exception {
        // Used directly, without the page, so each call's return can be checked.
        TrafficStatsRecorder recorder = new TrafficStatsRecorder();
        Calendar now = Calendar.getInstance();
        setCounters(1000, 5000);
        // The first reading has no previous value and returns all zeros.
        assertEquals(new NetByte(0, 0, 0, 0), onBackground(() -> recorder.getTrafficStats(app, now)));
        // Readings below the previous ones also return zeros; the third call shows they still
        // become the reference.
        setCounters(400, 2000);
        assertEquals(new NetByte(0, 0, 0, 0), onBackground(() -> recorder.getTrafficStats(app, now)));
        setCounters(700, 2600);
        // Measured from the fallen readings: mobile 700 − 400 = 300, overall 2600 − 2000 = 600,
        // non-mobile 600 − 300 = 300; all four fields come to 300.
        assertEquals(new NetByte(300, 300, 300, 300), onBackground(() -> recorder.getTrafficStats(app, now)));
    }

    private DialogFragment openLimitDialog(TrafficLimitFragment page) {
        page.getBinding().tvSetLimit.performClick();
        // Idling commits the transaction that shows the dialog, so the tag lookup finds it.
        ShadowLooper.idleMainLooper();
        return (DialogFragment) page.getChildFragmentManager().findFragmentByTag("XingqiuTrafficLimitDialog");
    }

    private static void confirm(DialogFragment dialog, String day, String month) {
        ((EditText) dialog.requireView().findViewById(R.id.edit_day_limit)).setText(day);
        ((EditText) dialog.requireView().findViewById(R.id.edit_month_limit)).setText(month);
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        // Lets the click's toast, preference writes and any dismissal settle before the caller
        // asserts.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void savesBothLimitsInBytesAndShowsThem() {
        TrafficLimitFragment page = trafficPage(AppTestSupport.startMain());
        DialogFragment dialog = openLimitDialog(page);
        confirm(dialog, "0.5", "10");

        Context context = app;
        // Limits are entered in GB with a 1024 base: 0.5 × 1024³ = 536870912 bytes and 10 × 1024³
        // = 10737418240 bytes.
        assertEquals(536870912L, context.getSharedPreferences("xingqiu_traffic_limit", 0).getLong("xingqiu_KEY_DAY_TRAFFIC_LIMIT", 0));
        assertEquals(10737418240L, context.getSharedPreferences("xingqiu_traffic_limit", 0).getLong("xingqiu_KEY_MONTH_TRAFFIC_LIMIT", 0));
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // A valid pair dismisses the dialog.
        assertFalse(dialog.isAdded());
        assertEquals("0.5GB", page.getBinding().tvDayLimit.getText().toString());
        assertEquals("10GB", page.getBinding().tvMonthLimit.getText().toString());
    }

    @Test
    public void rejectedInputToastsAndKeepsTheDialogOpen() {
        TrafficLimitFragment page = trafficPage(AppTestSupport.startMain());
        DialogFragment dialog = openLimitDialog(page);

        // Each attempt has exactly one invalid field, so each toast names the field at fault.
        confirm(dialog, "1", "");
        assertEquals("请输入每月套餐流量上限", ShadowToast.getTextOfLatestToast());
        confirm(dialog, "1", "0");
        assertEquals("每月套餐流量上限必须大于1B", ShadowToast.getTextOfLatestToast());
        confirm(dialog, "", "2");
        assertEquals("请输入每日套餐流量上限", ShadowToast.getTextOfLatestToast());

        // No attempt succeeded, so the dialog is still shown.
        assertTrue(dialog.isAdded());
        // The monthly value was saved last; the daily one, checked after it, never was.
        assertFalse(app.getSharedPreferences("xingqiu_traffic_limit", 0).contains("xingqiu_KEY_DAY_TRAFFIC_LIMIT"));
    }

    @Test
    public void decimalFilterRejectsASecondDotLongDecimalsAndLeadingZeros() {
        EditText edit = new EditText(app);
        // InputFilter also applies to setText, so every setText and append below passes through
        // the filter.
        edit.setFilters(new DecimalInputFilter[]{new DecimalInputFilter()});
        edit.setText("1.5");
        // A second dot is dropped.
        edit.append(".");
        assertEquals("1.5", edit.getText().toString());
        edit.setText("1.123456");
        // Six decimal places are accepted; a seventh is dropped.
        edit.append("7");
        assertEquals("1.123456", edit.getText().toString());
        edit.setText("0");
        // A digit after a lone leading zero is dropped, but a dot after it is kept, which then
        // allows 0.5.
        edit.append("5");
        assertEquals("0", edit.getText().toString());
        edit.append(".");
        edit.append("5");
        assertEquals("0.5", edit.getText().toString());
        edit.setText("");
        // Text with two dots appended at once is rejected as a whole, leaving the field empty.
        edit.append("1.2.3");
        assertEquals("", edit.getText().toString());
    }

    @Test
    public void usageAccessOpensTheSettingsAndItsResultPicksTheStrategy() {
        MainActivity activity = AppTestSupport.startMain();
        TrafficLimitFragment page = trafficPage(activity);
        // Opens the explanation dialog first; its confirm button starts the settings screen for a
        // result.
        page.getBinding().tvPermission.performClick();
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) page.getChildFragmentManager().findFragmentByTag("XingqiuPermissionDialog");
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();

        // Taking the intent from the shadow removes it from the started list, so the later call
        // returns the second launch.
        Intent settings = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_USAGE_ACCESS_SETTINGS, settings.getAction());
        assertFalse(dialog.isAdded());

        setUsageAccess(AppOpsManager.MODE_ALLOWED);
        // Both results carry code 0, so the strategy follows the app-op mode at return, not the
        // result code.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertTrue(NetStatState.netStatStrategy instanceof WifiStatStrategy);

        // Launches the settings request again through the stored callback, this time returning
        // with access denied.
        NetStatState.logCallback.launch("");
        setUsageAccess(AppOpsManager.MODE_IGNORED);
        shadowOf(activity).receiveResult(shadowOf(activity).getNextStartedActivityForResult().intent, 0, null);
        assertTrue(NetStatState.netStatStrategy instanceof TrafficStatsRecorder);
    }
}
