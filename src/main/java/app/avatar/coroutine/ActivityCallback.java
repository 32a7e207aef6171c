/*
 * Supplies tab titles to a TabLayoutMediator for the main screen, taking each title from the
 * main_tabs string array at the tab's position.
 */
package app.avatar.coroutine;

import com.ixlelio.compa.activity.MainActivity;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.ixlelio.compa.R;

public final class ActivityCallback implements TabLayoutMediator.TabConfigurationStrategy {
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    /**
     * Titles the tab at position from the main_tabs array.
     */
    @Override
    public void onConfigureTab(TabLayout.Tab tab, int position) {
        // The array is read again on every call, and a position past its end throws
        // ArrayIndexOutOfBoundsException, so main_tabs needs at least as many entries as there are
        // tabs.
        tab.setText(activity.getResources().getStringArray(R.array.main_tabs)[position]);
    }
}
