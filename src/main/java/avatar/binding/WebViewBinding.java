package avatar.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class WebViewBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final WebView webView;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Stores both views as given, with no null checks. getRoot() returns rootView, which other code
     * treats as the layout root.
     */
    public WebViewBinding(ConstraintLayout rootView_, WebView webView_) {
        this.rootView = rootView_;
        this.webView = webView_;
    }
}
