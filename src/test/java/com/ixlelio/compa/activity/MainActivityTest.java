/*
 * Checks under Robolectric that the main activity opens with four tabs whose titles come in a
 * fixed order, that the pager starts on page 0, and that the view with id tv_used_title has been
 * inflated.
 */
package com.ixlelio.compa.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.ixlelio.compa.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void startsOnTheTrafficPageWithFourTitledTabs() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs tasks posted to the main thread during setup, so views added by deferred work exist
        // before they are looked up.
        ShadowLooper.idleMainLooper();

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        assertEquals(4, tabs.getTabCount());
        String[] titles = {"流量", "头像", "网页", "我的"};
        for (int i = 0; i < titles.length; i++) {
            assertEquals(titles[i], tabs.getTabAt(i).getText().toString());
        }
        assertEquals(0, ((ViewPager2) activity.findViewById(R.id.view_pager)).getCurrentItem());
        assertNotNull(activity.findViewById(R.id.tv_used_title));
    }
}
