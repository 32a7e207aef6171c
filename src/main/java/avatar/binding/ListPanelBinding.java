package avatar.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class ListPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final FrameLayout frame;
    public final ImageView image;
    public final TextView subtitle;
    public final RecyclerView recycler;
    public final TextView title;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Argument order differs from field order: listView is stored as recycler and select as subtitle.
     * Every argument is kept, and getRoot() returns the ConstraintLayout root.
     */
    public ListPanelBinding(ConstraintLayout rootView_, FrameLayout frame_, ImageView image_, RecyclerView listView,
                             TextView title_, TextView select) {
        this.rootView = rootView_;
        this.frame = frame_;
        this.image = image_;
        this.recycler = listView;
        this.title = title_;
        this.subtitle = select;
    }
}
