/*
 * Base activity that inflates a view binding in onCreate and sets its root as the content view. It
 * then calls setupViews and loadData, in that order.
 */
package app.avatar.coroutine;

import android.os.Bundle;
import android.view.LayoutInflater;
import androidx.appcompat.app.AppCompatActivity;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

public abstract class ViewBindingActivity<VB extends ViewBinding> extends AppCompatActivity {
    public VB binding;

    /**
     * Called before onCreate assigns binding, this throws UninitializedPropertyAccessException;
     * the final throw null is never reached.
     */
    public final VB getBinding() {
        VB vb = this.binding;
        if (vb != null) {
            return vb;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public abstract VB inflateBinding(LayoutInflater layoutInflater);

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        VB inflateBinding = inflateBinding(layoutInflater);
        this.binding = inflateBinding;
        setContentView(getBinding().getRoot());
        // setupViews runs after setContentView so subclasses can use getBinding, and loadData
        // follows so the views already exist when data arrives.
        setupViews();
        loadData();
    }

    public abstract void setupViews();

    public abstract void loadData();
}
