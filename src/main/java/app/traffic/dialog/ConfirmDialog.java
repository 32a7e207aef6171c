/*
 * Confirmation dialog over BaseDialogFragment. createBinding wraps the views of dialog_confirm,
 * and setupViews connects its two buttons to the callback held in onItemClick.
 */
package app.traffic.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import avatar.binding.ImageTextsBinding;

import com.ixlelio.compa.R;

import kotlin.jvm.functions.Function0;

/**
 * Asks to confirm removing the selected avatars: confirm runs onItemClick, and both confirm and
 * cancel dismiss the dialog.
 */
public final class ConfirmDialog extends BaseDialogFragment<ImageTextsBinding> {
    /**
     * Set by the caller after construction and not saved in the arguments; it may be null.
     */
    public Function0<?> onItemClick;

    @Override
    public ImageTextsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.dialog_confirm, null, false);
        // The two nulls stand for binding slots that this layout has no view for.
        return new ImageTextsBinding((ConstraintLayout) view, (ImageView) view.findViewById(R.id.iv_icon), null, null,
                (TextView) view.findViewById(R.id.tv_title), (TextView) view.findViewById(R.id.tv_confirm),
                (TextView) view.findViewById(R.id.tv_cancel));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        getBinding().cancel.setOnClickListener(view -> dismiss());
        getBinding().confirm.setOnClickListener(view -> {
            // With no callback set, confirm behaves like cancel; the callback always runs before
            // the dialog is dismissed.
            if (onItemClick != null) {
                onItemClick.invoke();
            }
            dismiss();
        });
    }
}
