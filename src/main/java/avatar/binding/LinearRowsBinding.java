package avatar.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * This class contains references to the views used by this layout. a() returns the root view.
 */
public final class LinearRowsBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final LinearLayout rowOne;
    public final LinearLayout rowThree;
    public final LinearLayout rowTwo;

    @Override
    public View getRoot() {
        return rootView;
    }

    public View a()  {
        return rootView;
    }

    /**
     * The groups map by position: permissionGroup to rowOne, locationGroup to rowTwo, actionGroup
     * to rowThree. headerIcon and submit are accepted but not stored.
     */
    public LinearRowsBinding(ConstraintLayout rootView_, ImageView headerIcon,
                              LinearLayout permissionGroup, LinearLayout locationGroup, LinearLayout actionGroup,
                              TextView submit) {
        this.rootView = rootView_;
        this.rowOne = permissionGroup;
        this.rowThree = actionGroup;
        this.rowTwo = locationGroup;
    }
}
