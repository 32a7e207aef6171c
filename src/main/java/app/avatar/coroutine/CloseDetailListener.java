/*
 * Click listener that finishes the avatar detail activity, which closes that screen.
 */
package app.avatar.coroutine;

import android.view.View;

import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity;

public final class CloseDetailListener implements View.OnClickListener {
    public final XingqiuAvatarDetailActivity activity;

    public CloseDetailListener(XingqiuAvatarDetailActivity xingqiuAvatarDetailActivity) {
        this.activity = xingqiuAvatarDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        activity.finish();
    }
}
