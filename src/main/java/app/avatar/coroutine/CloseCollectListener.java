/*
 * Click listener that finishes the avatar collect activity, which closes that screen.
 */
package app.avatar.coroutine;

import android.view.View;

import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity;

public final class CloseCollectListener implements View.OnClickListener {
    public final XingqiuAvatarCollectActivity activity;

    public CloseCollectListener(XingqiuAvatarCollectActivity xingqiuAvatarCollectActivity) {
        this.activity = xingqiuAvatarCollectActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
