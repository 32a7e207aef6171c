package avatar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. a() returns the root view.
 */
public final class ImageTextBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView image;
    public final TextView subtitle;
    public final TextView title;

    @Override
    public View getRoot() {
        return rootView;
    }

    public View a()  {
        return rootView;
    }

    /**
     * Keeps only avatar as image, name as title and phoneNumber as subtitle. add and imageRight
     * are accepted but not stored.
     */
    public ImageTextBinding(ConstraintLayout rootView_, ImageView avatar,
                             ImageView add, ImageView imageRight,
                             TextView name, TextView phoneNumber) {
        this.rootView = rootView_;
        this.image = avatar;
        this.title = name;
        this.subtitle = phoneNumber;
    }
}
