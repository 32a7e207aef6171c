package avatar.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
    public final ConstraintLayout rootView;
    public final EditText nameInput;
    public final EditText phoneInput;
    public final ImageView avatarImage;
    public final TextView submit;

    @Override
    public View getRoot() {
        return rootView;
    }

    public View a() {
        return rootView;
    }

    /**
     * Of eleven arguments only five are stored: the root, the name and phone inputs, the avatar
     * image, and submitButton as submit. back, flag and the four remaining text views are dropped.
     */
    public FormBinding(ConstraintLayout rootView_, EditText name, EditText phone,
                                ImageView avatar, ImageView back,
                                ImageView flag, TextView submitButton,
                                TextView countryCode, TextView phonePrefix, TextView niceText, TextView inviteAction) {
        this.rootView = rootView_;
        this.nameInput = name;
        this.phoneInput = phone;
        this.avatarImage = avatar;
        this.submit = submitButton;
    }
}
