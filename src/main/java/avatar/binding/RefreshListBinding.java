package avatar.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class RefreshListBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final ImageView image;
    public final RecyclerView recycler;
    public final SmartRefreshLayout refresh;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments arrive as collect icon, refresh layout, list, while the fields are declared image,
     * recycler, refresh. Each value lands in its matching field.
     */
    public RefreshListBinding(FrameLayout rootView_, ImageView collect,
                               SmartRefreshLayout refreshView, RecyclerView listView) {
        this.rootView = rootView_;
        this.image = collect;
        this.refresh = refreshView;
        this.recycler = listView;
    }
}
