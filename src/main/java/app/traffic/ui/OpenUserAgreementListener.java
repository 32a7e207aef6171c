package app.traffic.ui;

import android.content.Intent;
import android.view.View;

import com.ixlelio.compa.web.UserActivity;

public final class OpenUserAgreementListener implements View.OnClickListener {
    public final MineFragment fragment;

    public OpenUserAgreementListener(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void onClick(View view) {
        // Starts UserActivity from the fragment, using getContext() as the intent context, like the ICP and
        // privacy listeners.
        fragment.startActivity(new Intent(fragment.getContext(), UserActivity.class));
    }
}
