/*
 * Base for single-page web screens. The subclass constructor fixes the string resource of the
 * address. setupViews configures the WebView, and loadData loads that address.
 */
package com.ixlelio.compa.web;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.avatar.coroutine.ViewBindingActivity;
import app.util.AppUtils;
import avatar.binding.WebViewBinding;

import com.ixlelio.compa.R;

/**
 * One WebView page that loads the address held by the string resource urlRes.
 */
public abstract class BaseWebActivity extends ViewBindingActivity<WebViewBinding> {
    /**
     * Resource id, not the address itself; it is resolved with getString on each load.
     */
    private final int urlRes;

    protected BaseWebActivity(int urlRes) {
        this.urlRes = urlRes;
    }

    @Override
    public WebViewBinding inflateBinding(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.activity_web, null, false);
        return new WebViewBinding((ConstraintLayout) view, (WebView) view.findViewById(R.id.web));
    }

    @Override
    public void setupViews() {
        // Configures the WebView here, so JavaScript, DOM storage and the in-view client are set
        // before loadUrl.
        AppUtils.setUpWebView(this, getBinding().webView, false);
    }

    @Override
    public void loadData() {
        getBinding().webView.loadUrl(getString(urlRes));
    }
}
