/*
 * Permission prompt. showDialog builds it, stores the title in the arguments and attaches the
 * callback. setupViews then reads the title back and connects the close and confirm views.
 */
package app.traffic.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;

import avatar.binding.ImageTextBinding;

import com.ixlelio.compa.R;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

/**
 * Asks before a permission is requested: shows the title from the arguments (key_title); confirm
 * runs onItemClick, and both confirm and close dismiss the dialog.
 */
public final class PermissionDialog extends BaseDialogFragment<ImageTextBinding> {
    public Function0<?> onItemClick;

    /**
     * The title goes into the arguments, so it survives the fragment being rebuilt. onItemClick
     * lives only in this instance, so a rebuilt dialog has none, and confirm then only dismisses.
     */
    public static void showDialog(FragmentManager manager, String title, Function0<?> onItemClick) {
        PermissionDialog dialog = new PermissionDialog();
        withArguments(dialog, new Pair<>("key_title", title));
        dialog.onItemClick = onItemClick;
        // The tag names this dialog in the FragmentManager.
        dialog.show(manager, "XingqiuPermissionDialog");
    }

    @Override
    public ImageTextBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        // Inflated with no parent; the dialog window hosts the view. The two nulls fill binding
        // slots that this layout lacks.
        View view = inflater.inflate(R.layout.dialog_permission, null, false);
        return new ImageTextBinding((ConstraintLayout) view, (ImageView) view.findViewById(R.id.iv_close), null, null,
                (TextView) view.findViewById(R.id.tv_title), (TextView) view.findViewById(R.id.tv_confirm));
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        // requireArguments throws if the dialog was created without arguments, so it must be built
        // through showDialog; a missing key gives a null title.
        getBinding().title.setText(requireArguments().getString("key_title"));
        getBinding().close.setOnClickListener(view -> dismiss());
        getBinding().confirm.setOnClickListener(view -> {
            if (onItemClick != null) {
                onItemClick.invoke();
            }
            dismiss();
        });
    }
}
