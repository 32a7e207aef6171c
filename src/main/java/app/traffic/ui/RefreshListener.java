package app.traffic.ui;

public final class RefreshListener implements d.g.a.a.k.c_2 {
    public final AvatarFragment fragment;

    public RefreshListener(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void a(d.g.a.a.e.i refreshLayout) {
        AvatarFragment avatarFragment = this.fragment;
        int position = AvatarFragment.DEFAULT_POSITION;
        e.s.b.j.d(avatarFragment, "this$0");
        e.s.b.j.d(refreshLayout, "it");
        // Reloads from page 1 without setting isLoaded, so the observer replaces the shown list.
        avatarFragment.getViewModel().loadPage(1);
    }
}
