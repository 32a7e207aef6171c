package avatar.binding;

import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class TextPanelBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final TextView content;
    public final TextView footer;
    public final TextView title;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Only three of the five child views are kept: scroll and info are dropped, subtitle is stored
     * as content and text as footer.
     */
    public TextPanelBinding(ConstraintLayout rootView_, ScrollView scroll, TextView title_, TextView subtitle, TextView text, TextView info) {
        this.rootView = rootView_;
        this.title = title_;
        this.content = subtitle;
        this.footer =  text;
    }
}
