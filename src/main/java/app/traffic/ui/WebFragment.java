/*
 * Hosts a single WebView. createBinding requires the web view in the layout, and initViews
 * configures it through AppUtils.setUpWebView before loading a fixed page.
 */
package app.traffic.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import avatar.binding.WebViewBinding;

import com.ixlelio.compa.R;

import app.util.AppUtils;

public final class WebFragment extends BaseBindingFragment<WebViewBinding> {

    @Override
    public WebViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.activity_web, null, false);
        WebView webView = (WebView) view.findViewById(R.id.web);
        // Throws, naming the web id, when the layout lacks the view, the same check the other
        // fragments make when binding.
        if (webView == null) {
            String resourceName = view.getResources().getResourceName(R.id.web);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new WebViewBinding((ConstraintLayout) view, webView);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // Setup runs before loadUrl so that the settings apply to the first page load.
        AppUtils.setUpWebView(requireContext(), getBinding().webView, false);
        getBinding().webView.loadUrl("https://docs.example/update_frontend_service/index?infoId=YOUR_INFO_ID");
    }
}
