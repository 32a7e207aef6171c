/*
 * Pull-to-refresh handler for AvatarFragment that reloads page 1. It leaves isLoaded untouched, so
 * unless a load-more is pending, PageListObserver replaces the adapter's items with the result.
 */
package app.traffic.ui;

import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class RefreshListener implements OnRefreshListener {
    public final AvatarFragment fragment;

    public RefreshListener(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        fragment.getViewModel().loadPage(1);
    }
}
