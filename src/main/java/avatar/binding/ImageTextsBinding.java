package avatar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. a() returns the root view.
 */
public final class ImageTextsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView detail;
    public final TextView title;

    @Override
    public View getRoot() {
        return rootView;
    }

    public View a()  {
        return rootView;
    }

    /**
     * imageView2 is stored as image, and the three labels become title, subtitle and detail in
     * that order. logoView and divider are accepted but not stored.
     */
    public ImageTextsBinding(ConstraintLayout rootView_, ImageView imageView2,
                              ImageView logoView, ImageView divider, TextView registerLabel,
                              TextView loginLabel, TextView forgotLabel) {
        this.rootView = rootView_;
        this.image = imageView2;
        this.title = registerLabel;
        this.subtitle = loginLabel;
        this.detail = forgotLabel;
    }
}
