package app.traffic.ui;

import android.content.Intent;
import android.view.View;

import com.ixlelio.compa.web.IcpActivity;

public final class OpenIcpListener implements View.OnClickListener {
    public final MineFragment fragment;

    public OpenIcpListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts IcpActivity from the fragment, using getContext() as the intent context, like the
        // agreement and privacy listeners.
        fragment.startActivity(new Intent(fragment.getContext(), IcpActivity.class));
    }
}
