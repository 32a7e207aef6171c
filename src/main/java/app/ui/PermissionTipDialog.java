/*
 * Dialog fragment that shows an HTML-formatted tip at the top of the screen and can be cancelled.
 * The text comes lazily from the key_tip argument through TipProvider, and is empty when that
 * argument is absent. The binding is built by hand from the layout and fails at once if the text
 * view is missing.
 */
package app.ui;

import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import avatar.binding.FrameTextBinding;
import app.traffic.dialog.BaseDialogFragment;

import com.ixlelio.compa.R;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class PermissionTipDialog extends BaseDialogFragment<FrameTextBinding> {
    /**
     * Mode NONE skips locking; the value is computed once, on its first read in setupViews.
     */
    public final Lazy tipText =
            LazyKt.lazy(LazyThreadSafetyMode.NONE, new TipProvider(this, "key_tip"));

    @Override
    public FrameTextBinding createBinding(LayoutInflater inflate, ViewGroup group) {
        View view = inflate.inflate(R.layout.dialog_permission_tip, null, false);
        TextView tipView = (TextView) view.findViewById(R.id.tv_permission_toast);
        if (tipView == null) {
            String resourceName = view.getResources().getResourceName(R.id.tv_permission_toast);
            // The exception message carries the resource name of the missing id.
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        FrameTextBinding binding = new FrameTextBinding((FrameLayout) view, tipView);
        return binding;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        FrameTextBinding binding = getBinding();
        // Flag 0 is the legacy HTML mode.
        binding.text.setText(Html.fromHtml((String) this.tipText.getValue(), 0));
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public void onStarted() {
    }

    @Override
    public int getDialogMarginPx() {
        // The side margin comes from a dimension resource, converted to whole pixels.
        return getResources().getDimensionPixelOffset(R.dimen.dimen_18);
    }

    @Override
    public boolean isCancelable() {
        return true;
    }
}
