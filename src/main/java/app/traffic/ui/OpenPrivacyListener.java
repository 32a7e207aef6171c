package app.traffic.ui;

import android.content.Intent;
import android.view.View;

import com.ixlelio.compa.web.PrivacyActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenPrivacyListener implements View.OnClickListener {
    public final MineFragment fragment;

    public OpenPrivacyListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment mineFragment = this.fragment;
        int position = MineFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        // Starts PrivacyActivity from the fragment, using i() as the intent context, like the ICP
        // and agreement listeners.
        mineFragment.startActivity(new Intent(mineFragment.getContext(), PrivacyActivity.class));
    }
}
