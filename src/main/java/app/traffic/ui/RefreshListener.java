package app.traffic.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import kotlin.jvm.internal.Intrinsics;

public final class RefreshListener implements OnRefreshListener {
    public final AvatarFragment fragment;

    public RefreshListener(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        AvatarFragment avatarFragment = this.fragment;
        int position = AvatarFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(avatarFragment, "this$0");
        Intrinsics.checkNotNullParameter(refreshLayout, "it");
        // Reloads from page 1 without setting isLoaded, so the observer replaces the shown list.
        avatarFragment.getViewModel().loadPage(1);
    }
}
