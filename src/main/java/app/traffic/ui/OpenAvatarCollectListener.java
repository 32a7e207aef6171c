package app.traffic.ui;

import android.content.Intent;
import android.view.View;

import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenAvatarCollectListener implements View.OnClickListener {
    public final AvatarFragment fragment;

    public OpenAvatarCollectListener(AvatarFragment avatarFragment) {
        this.fragment = avatarFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts XingqiuAvatarCollectActivity from the fragment, with the intent context taken
        // from m0().
        AvatarFragment avatarFragment = this.fragment;
        int position = AvatarFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(avatarFragment, "this$0");
        avatarFragment.startActivity(new Intent(avatarFragment.requireContext(), XingqiuAvatarCollectActivity.class));
    }
}
