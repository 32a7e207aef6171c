package app.avatar.coroutine;

import b.a.i0;

import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity;

import avatar.binding.ListPanelBinding;

@e.d_2
public final class CollectDeleteAction extends e.s.b.k implements e.s.a.a {
    public final XingqiuAvatarCollectActivity activity;

    public CollectDeleteAction(XingqiuAvatarCollectActivity xingqiuAvatarCollectActivity) {
        super(0);
        this.activity = xingqiuAvatarCollectActivity;
    }

    /**
     * Both views stay unclickable while CancelSelectCoroutine runs; nothing here makes them
     * clickable again.
     */
    @Override
    public Object b() {
        ((ListPanelBinding) this.activity.getBinding()).subtitle.setClickable(false);
        ((ListPanelBinding) this.activity.getBinding()).title.setClickable(false);
        d.g.a.a.a.Q(c.m.k.a(this.activity), i0.b_4, null, new CancelSelectCoroutine(this.activity, null), 2, null);
        // Returns the unit value expected by the interface.
        return e.l.a;
    }
}
