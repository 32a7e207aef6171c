package avatar.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView text;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Keeps both views exactly as passed; getRoot() hands back the FrameLayout root.
     */
    public FrameTextBinding(FrameLayout rootView_, TextView text_) {
        this.rootView = rootView_;
        this.text = text_;
    }
}
