/*
 * Profile-style screen that inflates a layout containing an icon, an app name and three rows. It
 * wires the privacy, user agreement and ICP rows to click listeners, each built with this
 * fragment. The screen loads no data, so initData is empty.
 */
package app.traffic.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import avatar.binding.LinearRowsBinding;

import com.ixlelio.compa.R;

public final class MineFragment extends BaseBindingFragment<LinearRowsBinding> {

    @Override
    public LinearRowsBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.xingqiu_fragment_mine, null, false);
        // Views are checked in a fixed order, with missingId set before each lookup, so the thrown
        // message names the first absent view. For example, with iv_icon and ll_icp present but
        // ll_privacy_agreement absent, it names ll_privacy_agreement.
        int missingId = R.id.iv_icon;
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_icon);
        if (iconView != null) {
            missingId = R.id.ll_icp;
            LinearLayout icpLayout = (LinearLayout) view.findViewById(R.id.ll_icp);
            if (icpLayout != null) {
                missingId = R.id.ll_privacy_agreement;
                LinearLayout privacyLayout = (LinearLayout) view.findViewById(R.id.ll_privacy_agreement);
                if (privacyLayout != null) {
                    missingId = R.id.ll_user_agreement;
                    LinearLayout userAgreementLayout = (LinearLayout) view.findViewById(R.id.ll_user_agreement);
                    if (userAgreementLayout != null) {
                        missingId = R.id.tv_app_name;
                        TextView appNameView = (TextView) view.findViewById(R.id.tv_app_name);
                        if (appNameView != null) {
                            // The order of the arguments fixes the row mapping. Each field
                            // takes the row passed in its position.
                            // Reordering the arguments here would rewire the clicks.
                            return new LinearRowsBinding((ConstraintLayout) view, iconView, icpLayout, privacyLayout,
                                    userAgreementLayout, appNameView);
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the id into its
        // package:type/name form for the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void initData() {

    }

    @Override
    public void initViews() {
        // The icon and app name get no listener here; only these three rows respond to clicks.
        getBinding().privacyRow.setOnClickListener(new OpenPrivacyListener(this));
        getBinding().userAgreementRow.setOnClickListener(new OpenUserAgreementListener(this));
        getBinding().icpRow.setOnClickListener(new OpenIcpListener(this));
    }
}
