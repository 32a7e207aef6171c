package avatar.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. a() returns the root view.
 */
public final class FrameTextBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final TextView text;

    @Override
    public View getRoot() {
        return rootView;
    }

    public View a()  {
        return rootView;
    }

    /**
     * Keeps both views exactly as passed; a() hands back the FrameLayout root.
     */
    public FrameTextBinding(FrameLayout rootView_, TextView text_) {
        this.rootView = rootView_;
        this.text = text_;
    }
}
