/*
 * Click handler for one avatar row: it forwards the row's bind-time position and bean to a
 * two-argument callback, and a null callback makes clicks do nothing.
 */
package avatar.picker.holder;

import android.view.View;

import com.ixlelio.compa.avatar.bean.AvatarBean;

import kotlin.jvm.functions.Function2;

public final class MemeClickListener implements View.OnClickListener {
    public final AvatarBean avatar;
    public final Function2 listener;
    public final int position;
    @Override
    public final void onClick(View it) {
        if (listener != null) {
            // The int position is boxed to Integer for the raw Function2 call.
            listener.invoke(position,avatar);
        }
    }
    public MemeClickListener(Function2 listener, int position, AvatarBean avatar) {
        this.listener = listener;
        this.position = position;
        this.avatar = avatar;
    }
}
