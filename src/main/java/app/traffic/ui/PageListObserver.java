/*
 * Receives each new page of avatar items for AvatarFragment and feeds them to the adapter. The
 * fragment's isLoaded flag, set by LoadMoreListener, picks the mode. A load-more result is
 * appended and ends the load-more animation. Any other result replaces the adapter's items and
 * ends the refresh.
 */
package app.traffic.ui;

import avatar.picker.AvatarAdapter;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PageListObserver implements Observer {
    public final AvatarFragment fragment;

    public PageListObserver(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        List list = (List) obj;
        // isLoaded is reset below, so the next result that no load-more preceded is treated as a
        // refresh.
        if (fragment.isLoaded) {
            if (!list.isEmpty()) {
                AvatarAdapter adapter = fragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapter");
                    throw null;
                }
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            }
            fragment.isLoaded = false;
            SmartRefreshLayout refreshLayout = fragment.getBinding().refresh;
            // Finish after whatever is left of 300 ms since the layout's recorded start time.
            refreshLayout.finishLoadMore();
            return;
        }
        // An empty list leaves the current items in place rather than clearing them; the refresh
        // indicator is finished either way, just as an empty load-more page still finishes
        // loading.
        if (!list.isEmpty()) {
            AvatarAdapter adapter = fragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("adapter");
                throw null;
            }
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        }
        SmartRefreshLayout refreshLayout = fragment.getBinding().refresh;
        refreshLayout.finishRefresh();
    }
}
