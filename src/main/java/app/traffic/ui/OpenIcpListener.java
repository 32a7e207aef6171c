package app.traffic.ui;

import android.content.Intent;
import android.view.View;

import com.ixlelio.compa.web.IcpActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenIcpListener implements View.OnClickListener {
    public final MineFragment fragment;

    public OpenIcpListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        MineFragment mineFragment = this.fragment;
        int position = MineFragment.DEFAULT_POSITION;
        Intrinsics.checkNotNullParameter(mineFragment, "this$0");
        // Starts IcpActivity from the fragment, using i() as the intent context, like the
        // agreement and privacy listeners.
        mineFragment.startActivity(new Intent(mineFragment.getContext(), IcpActivity.class));
    }
}
