/*
 * Switches the collect screen between browsing (selectMode 1) and selecting (selectMode 2) on each
 * click. Each switch flips the subtitle text and shows or hides the edit frame, and leaving
 * selection also clears the adapter's selection.
 */
package app.avatar.coroutine;

import android.view.View;
import android.widget.FrameLayout;

import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity;

import avatar.picker.AvatarAdapter;

import kotlin.jvm.internal.Intrinsics;

import app.util.AppUtils;

public final class SelectToggleListener implements View.OnClickListener {
    public final XingqiuAvatarCollectActivity activity;

    public SelectToggleListener(XingqiuAvatarCollectActivity xingqiuAvatarCollectActivity) {
        this.activity = xingqiuAvatarCollectActivity;
    }

    @Override
    public final void onClick(View view) {
        AvatarAdapter adapter = activity.mAdapter;
        // With zero items the click does nothing, so selecting mode cannot be entered on an empty
        // list.
        if (adapter.getItemCount() > 0) {
            // The branch is chosen by the subtitle's current text rather than by selectMode, so
            // the text and the mode must stay in step everywhere they are set.
            if (Intrinsics.areEqual(activity.getBinding().subtitle.getText(), "\u9009\u62e9")) {
                // Enter selecting mode and show the edit panel
                activity.getBinding().subtitle.setText("\u53d6\u6d88");
                activity.selectMode = 2;
                FrameLayout flEdit = activity.getBinding().frame;
                AppUtils.show(flEdit);
            } else {
                // Leave selecting mode, hide the edit panel and drop the selection
                activity.getBinding().subtitle.setText("\u9009\u62e9");
                activity.selectMode = 1;
                FrameLayout flEdit = activity.getBinding().frame;
                AppUtils.hide(flEdit);
                activity.mAdapter.clearSelection();
            }
        }
    }
}
