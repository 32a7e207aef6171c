package app.traffic.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final AvatarFragment fragment;

    public LoadMoreListener(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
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
