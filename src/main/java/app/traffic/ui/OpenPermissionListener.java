/*
 * Click handler on TrafficLimitFragment that shows a PermissionDialog in the fragment's child
 * fragment manager, tagged "XingqiuPermissionDialog", so the dialog is tied to that fragment. The
 * title text is passed as the "key_title" argument through withArguments. The dialog's item click
 * is set to the shared ClearCacheAction singleton.
 */
package app.traffic.ui;

import android.view.View;

import app.traffic.dialog.BaseDialogFragment;
import app.traffic.dialog.PermissionDialog;
import androidx.fragment.app.FragmentManager;
import kotlin.Pair;

public final class OpenPermissionListener implements View.OnClickListener {
    public final TrafficLimitFragment fragment;

    public OpenPermissionListener(TrafficLimitFragment trafficLimitFragment) {
        this.fragment = trafficLimitFragment;
    }

    @Override
    public final void onClick(View view) {
        FragmentManager childFragmentManager = fragment.getChildFragmentManager();
        ClearCacheAction clearCacheAction = ClearCacheAction.INSTANCE;
        PermissionDialog permissionDialog = new PermissionDialog();
        BaseDialogFragment.withArguments(permissionDialog,
                new Pair<>("key_title", "确认去设置页开启【使用情况访问】权限，用于统计展示今日和本月的流量使用数据"));
        permissionDialog.onItemClick = clearCacheAction;
        permissionDialog.show(childFragmentManager, "XingqiuPermissionDialog");
    }
}
