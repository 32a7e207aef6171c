package app.traffic.ui;

import avatar.picker.AvatarAdapter;
import avatar.binding.RefreshListBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.lifecycle.Observer;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

/**
 * Receives page lists. It appends when isLoaded marks a load-more and replaces the list after a
 * refresh.
 */
public final class PageListObserver implements Observer {
    public final AvatarFragment fragment;

    public PageListObserver(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        AvatarFragment avatarFragment = this.fragment;
        List list = (List) obj;
        int position = AvatarFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(avatarFragment, "this$0");
        // isLoaded is set by LoadMoreListener and cleared below once that page arrives.
        if (avatarFragment.isLoaded) {
            Intrinsics.checkNotNullExpressionValue(list, "it");
            // An empty page leaves the shown list unchanged, but the layout is still finished.
            if (!list.isEmpty()) {
                AvatarAdapter adapter = avatarFragment.adapter;
                if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                    throw null;
                }
                adapter.items.addAll(list);
                adapter.notifyDataSetChanged();
            }
            avatarFragment.isLoaded = false;
            SmartRefreshLayout refreshLayout = ((RefreshListBinding) avatarFragment.getBinding()).refresh;
            // Finish after whatever is left of 300 ms since the layout's recorded start time.
            refreshLayout.finishLoadMore();
            return;
        }
        Intrinsics.checkNotNullExpressionValue(list, "it");
        if (!list.isEmpty()) {
            AvatarAdapter adapter = avatarFragment.adapter;
            if (adapter == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mAdapter");
                throw null;
            }
            adapter.items.clear();
            adapter.items.addAll(list);
            adapter.notifyDataSetChanged();
        }
        SmartRefreshLayout refreshLayout = ((RefreshListBinding) avatarFragment.getBinding()).refresh;
        // Uses the same 300 ms minimum as above: a refresh started 120 ms ago waits 180 ms. A zero
        // delay is posted as 1 ms.
        refreshLayout.finishRefresh();
    }
}
