package avatar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class ImageTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView close;
    public final TextView confirm;
    public final TextView title;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Keeps only close, title and confirm; the icon and imageRight views
     * are accepted but not stored.
     */
    public ImageTextBinding(ConstraintLayout rootView_, ImageView close,
                             ImageView icon, ImageView imageRight,
                             TextView title_, TextView confirm) {
        this.rootView = rootView_;
        this.close = close;
        this.title = title_;
        this.confirm = confirm;
    }
}
