/*
 * Click handler that opens XingqiuAvatarCollectActivity from an AvatarFragment. requireContext()
 * throws IllegalStateException when the fragment is not attached, rather than handing a null
 * context to the Intent.
 */
package app.traffic.ui;

import android.content.Intent;
import android.view.View;

import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity;

public final class OpenAvatarCollectListener implements View.OnClickListener {
    public final AvatarFragment fragment;

    public OpenAvatarCollectListener(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts XingqiuAvatarCollectActivity from the fragment, with the intent context taken
        // from requireContext().
        fragment.startActivity(new Intent(fragment.requireContext(), XingqiuAvatarCollectActivity.class));
    }
}
