package app.avatar.coroutine;

import android.view.View;

import b.a.i0;

import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity;

import avatar.binding.ImageRowBinding;

public final class ActionClickListener implements View.OnClickListener {
    public final XingqiuAvatarDetailActivity activity;

    public ActionClickListener(XingqiuAvatarDetailActivity xingqiuAvatarDetailActivity) {
        this.activity = xingqiuAvatarDetailActivity;
    }

    /**
     * Blocks further clicks, then starts DetailActionCoroutine.
     */
    @Override
    public final void onClick(View view) {
        XingqiuAvatarDetailActivity activity = this.activity;
        // Block repeated clicks while the background work runs
        ((ImageRowBinding) activity.getBinding()).actionButton.setClickable(false);
        // The button stays unclickable afterwards; nothing in this listener sets it back.
        d.g.a.a.a.Q(c.m.k.a(activity), i0.b_4, null, new DetailActionCoroutine(activity, null), 2, null);
    }
}
