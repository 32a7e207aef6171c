package app.traffic.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Fragment base that creates its view binding in O and then calls initViews before initData in e0.
 */
@e.d_2
public abstract class BaseBindingFragment<VB extends c.w.a> extends c.k.b.m {
    public VB binding;

    public abstract VB createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup);

    public abstract void initData();

    public abstract void initViews();

    /**
     * There is no binding before O stores one; a call made earlier does not return normally.
     */
    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        e.s.b.j.h("binding");
        throw null;
    }

    @Override
    public View O(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        e.s.b.j.d(layoutInflater, "inflater");
        VB createBinding = createBinding(layoutInflater, viewGroup);
        e.s.b.j.d(createBinding, "<set-?>");
        this.binding = createBinding;
        return getBinding().a();
    }

    @Override
    public void e0(View view, Bundle bundle) {
        // Views are set up before data is loaded, so initData can rely on listeners and adapters
        // already in place.
        e.s.b.j.d(view, "view");
        initViews();
        initData();
    }
}
