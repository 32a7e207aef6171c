package app.traffic.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;

public final class LoadMoreListener implements OnLoadMoreListener {
    public final AvatarFragment fragment;

    public LoadMoreListener(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onLoadMore(RefreshLayout refreshLayout) {
        AvatarFragment avatarFragment = this.fragment;
        int position = AvatarFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(avatarFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // Marks the next delivered list as an extra page, so PageListObserver appends instead of
        // replacing.
        avatarFragment.isLoaded = true;
        avatarFragment.getViewModel().loadPage(avatarFragment.getViewModel().page);
    }
}
