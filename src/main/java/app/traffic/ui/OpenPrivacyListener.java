package app.traffic.ui;

import android.content.Intent;
import android.view.View;

import com.ixlelio.compa.web.PrivacyActivity;

public final class OpenPrivacyListener implements View.OnClickListener {
    public final MineFragment fragment;

    public OpenPrivacyListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts PrivacyActivity from the fragment, using getContext() as the intent context, like the ICP
        // and agreement listeners.
        fragment.startActivity(new Intent(fragment.getContext(), PrivacyActivity.class));
    }
}
