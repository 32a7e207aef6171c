/*
 * Observes the list of stored avatar entries for the collect screen and copies each entry's id and
 * source URL into an AvatarBean. It then replaces the adapter's items with these beans and returns
 * the screen to its non-selecting state, with the edit frame hidden and the selection cleared.
 */
package app.avatar.coroutine;

import android.widget.FrameLayout;

import androidx.lifecycle.Observer;

import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity;
import com.ixlelio.compa.avatar.bean.AvatarBean;
import com.ixlelio.compa.avatar.database.AvatarDataBean;

import avatar.picker.AvatarAdapter;

import java.util.ArrayList;
import java.util.List;

import app.util.AppUtils;

public final class AvatarListObserver implements Observer {
    public final XingqiuAvatarCollectActivity activity;

    public AvatarListObserver(XingqiuAvatarCollectActivity xingqiuAvatarCollectActivity) {
        this.activity = xingqiuAvatarCollectActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // The emitted value is cast without a check, so any element that is not an AvatarDataBean
        // fails with ClassCastException in the loop; an empty list simply empties the adapter.
        List list = (List) obj;
        // Convert the stored entries into adapter items
        ArrayList avatars = new ArrayList<>();
        for (AvatarDataBean bean : (List<AvatarDataBean>) list) {
            AvatarBean avatar = new AvatarBean();
            avatar.setId(bean.getId());
            avatar.setSourceUrl(bean.getSourceUrl());
            avatars.add(avatar);
        }
        AvatarAdapter adapter = activity.mAdapter;
        adapter.items.clear();
        adapter.items.addAll(avatars);
        // Every row is redrawn because the whole list was replaced.
        adapter.notifyDataSetChanged();
        // Back to browsing mode with the edit panel hidden
        activity.getBinding().subtitle.setText("\u9009\u62e9");
        // Mode 1 goes with the subtitle text set above; SelectToggleListener sets the same pair
        // when it leaves selection, so both places must change together.
        activity.selectMode = 1;
        FrameLayout flEdit = activity.getBinding().frame;
        AppUtils.hide(flEdit);
        activity.mAdapter.clearSelection();
    }
}
