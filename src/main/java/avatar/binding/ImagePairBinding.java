package avatar.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class ImagePairBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final ImageView imageLeft;
    public final ImageView imageRight;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * ivMeme becomes imageLeft and ivSelect imageRight. The adapter loads the URL into the left
     * image and applies selection to the right.
     */
    public ImagePairBinding(ConstraintLayout rootView_, ImageView ivMeme, ImageView ivSelect) {
        this.rootView = rootView_;
        this.imageLeft = ivMeme;
        this.imageRight = ivSelect;
    }
}
