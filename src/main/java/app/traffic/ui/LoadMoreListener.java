/*
 * Load-more handler for AvatarFragment: it sets isLoaded so PageListObserver appends the next
 * result rather than replacing the list, then asks the view model to load its current page value.
 */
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
        fragment.isLoaded = true;
        fragment.getViewModel().loadPage(fragment.getViewModel().page);
    }
}
