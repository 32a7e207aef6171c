package avatar.picker.holder;

import android.view.View;

import com.ixlelio.compa.avatar.bean.AvatarBean;

import e.s.a.p;

/**
 * Passes a row click to the listener with the position and bean captured at bind time. Does
 * nothing when the listener is null.
 */
public final class MemeClickListener implements View.OnClickListener {
    public final AvatarBean avatar;
    public final p listener;
    public final int position;
    @Override
    public final void onClick(View it) {
        p listener = this.listener;
        int position = this.position;
        AvatarBean avatar = this.avatar;
        if (listener != null) {
            listener.l(position,avatar);
        }
    }
    public MemeClickListener(p listener, int position, AvatarBean meme) {
        this.listener = listener;
        this.position = position;
        this.avatar = meme;
    }
}
