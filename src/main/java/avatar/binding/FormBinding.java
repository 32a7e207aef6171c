package avatar.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText editDayLimit;
    public final EditText editMonthLimit;
    public final ImageView ivClose;
    public final TextView tvConfirm;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * Of eleven arguments only five are stored: the root, the day and month limit inputs, the close
     * image, and tvConfirm. ivIcon1, ivIcon2 and the four remaining text views are dropped.
     */
    public FormBinding(ConstraintLayout rootView_, EditText editDayLimit, EditText editMonthLimit,
                                ImageView ivClose, ImageView ivIcon1,
                                ImageView ivIcon2, TextView tvConfirm,
                                TextView tvDayLimitTitle, TextView tvGb1, TextView tvGb2, TextView tvMonthLimitTitle) {
        this.rootView = rootView_;
        this.editDayLimit = editDayLimit;
        this.editMonthLimit = editMonthLimit;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
    }
}
