package avatar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class ImageTextsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView icon;
    public final TextView confirm;
    public final TextView cancel;
    public final TextView title;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * icon is kept, and the three labels become title, confirm and cancel in
     * that order. logoView and divider are accepted but not stored.
     */
    public ImageTextsBinding(ConstraintLayout rootView_, ImageView icon,
                              ImageView logoView, ImageView divider, TextView title_,
                              TextView confirm, TextView cancel) {
        this.rootView = rootView_;
        this.icon = icon;
        this.title = title_;
        this.confirm = confirm;
        this.cancel = cancel;
    }
}
