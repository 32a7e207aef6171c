package avatar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. getRoot() returns the root view.
 */
public final class LinearRowsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout icpRow;
    public final LinearLayout userAgreementRow;
    public final LinearLayout privacyRow;

    @Override
    public View getRoot() {
        return rootView;
    }

    /**
     * The three rows are stored by position; icon and appName are accepted but not stored.
     */
    public LinearRowsBinding(ConstraintLayout rootView_, ImageView icon,
                              LinearLayout icp, LinearLayout privacy, LinearLayout userAgreement,
                              TextView appName) {
        this.rootView = rootView_;
        this.icpRow = icp;
        this.userAgreementRow = userAgreement;
        this.privacyRow = privacy;
    }
}
