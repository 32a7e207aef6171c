/*
 * Handles the remove button on the collect screen. It turns the adapter's selected avatars into
 * AvatarDataBean entries. If at least one avatar is selected, it shows a confirm dialog whose
 * action is CollectDeleteAction; with nothing selected, it shows a toast instead.
 */
package app.avatar.coroutine;

import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity;
import com.ixlelio.compa.avatar.bean.AvatarBean;
import com.ixlelio.compa.avatar.database.AvatarDataBean;

import avatar.picker.AvatarAdapter;
import app.traffic.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public final class RemoveAvatarListener implements View.OnClickListener {
    public final XingqiuAvatarCollectActivity activity;

    public RemoveAvatarListener(XingqiuAvatarCollectActivity xingqiuAvatarCollectActivity) {
        this.activity = xingqiuAvatarCollectActivity;
    }

    @Override
    public final void onClick(View view) {
        AvatarAdapter adapter = activity.mAdapter;
        List<AvatarBean> selected = adapter.getSelectedItems();
        int initialCapacity = selected.size();
        // The capacity equals the selection size, so the list never needs to grow inside the loop.
        ArrayList removed = new ArrayList<>(initialCapacity);
        for (AvatarBean bean : selected) {
            int id = bean.getId();
            String sourceUrl = bean.getSourceUrl();
            removed.add(new AvatarDataBean(id, sourceUrl));
        }
        // With 0 selected the toast branch runs; with 1 or more the dialog is shown.
        if (!removed.isEmpty()) {
            // Ask for confirmation before removing the selected avatars
            FragmentManager manager = activity.getSupportFragmentManager();
            CollectDeleteAction onItemClick = new CollectDeleteAction(activity);
            ConfirmDialog dialog = new ConfirmDialog();
            // The action is attached before show, and the removal work starts only when the dialog
            // invokes CollectDeleteAction.
            dialog.onItemClick = onItemClick;
            dialog.show(manager, "XingqiuConfirmDialog");
        } else {
            Toast.makeText(activity, "\u8bf7\u9009\u62e9\u9700\u8981\u53d6\u6d88\u6536\u85cf\u7684\u5934\u50cf", Toast.LENGTH_SHORT).show();
        }
    }
}
