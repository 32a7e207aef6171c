package avatar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class ImageRowBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageLeft;
    public final ImageView imageCenter;
    public final ImageView imageRight;
    public final LinearLayout row;
    public final TextView label;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Arguments map one-to-one onto fields in order: left, center and right images, then row and
     * label. rootView is what getRoot() returns.
     */
    public ImageRowBinding(final ConstraintLayout rootView_, ImageView leftImage, ImageView centerImage,
                            ImageView rightImage, LinearLayout row_, TextView label_) {
        this.rootView = rootView_;
        this.imageLeft = leftImage;
        this.imageCenter = centerImage;
        this.imageRight = rightImage;
        this.row = row_;
        this.label = label_;
    }
}
