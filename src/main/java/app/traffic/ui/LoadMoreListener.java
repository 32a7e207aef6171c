package app.traffic.ui;

public final class LoadMoreListener implements d.g.a.a.k.b_2 {
    public final AvatarFragment fragment;

    public LoadMoreListener(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void a(d.g.a.a.e.i refreshLayout) {
        AvatarFragment avatarFragment = this.fragment;
        int position = AvatarFragment.DEFAULT_POSITION;
        e.s.b.j.d(avatarFragment, "this$0");
        e.s.b.j.d(refreshLayout, "it");
        // Marks the next delivered list as an extra page, so PageListObserver appends instead of
        // replacing.
        avatarFragment.isLoaded = true;
        avatarFragment.getViewModel().loadPage(avatarFragment.getViewModel().page);
    }
}
