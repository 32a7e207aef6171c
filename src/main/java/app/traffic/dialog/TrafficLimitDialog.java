/*
 * Dialog where the user enters a daily and a monthly traffic limit in GB, which are converted to
 * bytes and stored in shared preferences. setupViews wires the close button, the input filters and
 * the confirm button. The confirm button chains two saveTrafficLimit calls, month first and then
 * day. Each call reports through a callback that runs synchronously before it returns. Only when
 * both succeed does the dialog show a success toast, invoke resultCallback with TRUE and dismiss
 * itself.
 */
package app.traffic.dialog;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.DecimalInputFilter;
import app.ui.PreferenceHolder;
import avatar.binding.FormBinding;

import com.ixlelio.compa.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import java.math.BigDecimal;
import java.math.RoundingMode;

public final class TrafficLimitDialog extends BaseDialogFragment<FormBinding> {
    /**
     * Notified once the confirm flow has stored both limits; this dialog only ever invokes it with
     * TRUE, just before dismissing, and skips it when null.
     */
    public Function1<? super Boolean, Unit> resultCallback;

    @Override
    public void clearState() {
    }

    @Override
    public int getDialogMarginPx() {
        return getResources().getDimensionPixelOffset(R.dimen.dimen_18);
    }

    @Override
    public FormBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View root = layoutInflater.inflate(R.layout.xingqiu_dialog_traffic_limit, null, false);
        // Bind every required view; the id of the first missing one is reported below.
        int id = R.id.edit_day_limit;
        EditText editDayLimit = (EditText) root.findViewById(R.id.edit_day_limit);
        if (editDayLimit != null) {
            id = R.id.edit_month_limit;
            EditText editMonthLimit = (EditText) root.findViewById(R.id.edit_month_limit);
            if (editMonthLimit != null) {
                id = R.id.iv_close;
                ImageView ivClose = (ImageView) root.findViewById(R.id.iv_close);
                if (ivClose != null) {
                    id = R.id.iv_icon1;
                    ImageView ivIcon1 = (ImageView) root.findViewById(R.id.iv_icon1);
                    if (ivIcon1 != null) {
                        id = R.id.iv_icon2;
                        ImageView ivIcon2 = (ImageView) root.findViewById(R.id.iv_icon2);
                        if (ivIcon2 != null) {
                            id = R.id.tv_confirm;
                            TextView tvConfirm = (TextView) root.findViewById(R.id.tv_confirm);
                            if (tvConfirm != null) {
                                id = R.id.tv_day_limit_title;
                                TextView tvDayLimitTitle = (TextView) root.findViewById(R.id.tv_day_limit_title);
                                if (tvDayLimitTitle != null) {
                                    id = R.id.tv_gb1;
                                    TextView tvGb1 = (TextView) root.findViewById(R.id.tv_gb1);
                                    if (tvGb1 != null) {
                                        id = R.id.tv_gb2;
                                        TextView tvGb2 = (TextView) root.findViewById(R.id.tv_gb2);
                                        if (tvGb2 != null) {
                                            id = R.id.tv_month_limit_title;
                                            TextView tvMonthLimitTitle = (TextView) root.findViewById(R.id.tv_month_limit_title);
                                            if (tvMonthLimitTitle != null) {
                                                FormBinding inflate = new FormBinding((ConstraintLayout) root, editDayLimit,
                                                        editMonthLimit, ivClose, ivIcon1, ivIcon2, tvConfirm, tvDayLimitTitle,
                                                        tvGb1, tvGb2, tvMonthLimitTitle);
                                                return inflate;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last view looked up, so the message names the first missing view,
        // e.g. tv_confirm if the five views before it were found.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void setupViews(Bundle bundle) {
        getBinding().ivClose.setOnClickListener(new CloseClickListener(this));
        // One filter array, and so the same DecimalInputFilter instance, is shared by both inputs.
        DecimalInputFilter[] filters = {new DecimalInputFilter()};
        getBinding().editDayLimit.setFilters(filters);
        getBinding().editMonthLimit.setFilters(filters);
        final View view = getBinding().tvConfirm;
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clickedView) {
                final TrafficLimitDialog trafficLimitDialog = TrafficLimitDialog.this;
                final View confirmView = view;
                // Clicks are disabled for 1000 ms so a second tap cannot start an overlapping
                // save; re-enabling is posted whether the saves succeed, fail validation or throw.
                confirmView.setClickable(false);
                try {
                    EditText monthLimitInput = trafficLimitDialog.getBinding().editMonthLimit;
                    // The monthly limit is saved first; only then is the daily limit saved.
                    trafficLimitDialog.saveTrafficLimit(monthLimitInput, 2, "每月套餐流量上限", new Function1<Boolean, Unit>() {
                        @Override
                        public Unit invoke(Boolean monthSaved) {
                            // A failed month save has already shown its own toast, so nothing more
                            // happens and the day input is never checked.
                            if (monthSaved) {
                                EditText dayLimitInput = trafficLimitDialog.getBinding().editDayLimit;
                                trafficLimitDialog.saveTrafficLimit(dayLimitInput, 1, "每日套餐流量上限", new Function1<Boolean, Unit>() {
                                    @Override
                                    public Unit invoke(Boolean daySaved) {
                                        // If the day save fails, the monthly value written just
                                        // before stays in preferences and the dialog remains open.
                                        if (daySaved) {
                                            Toast.makeText(trafficLimitDialog.requireContext(), "设置成功", Toast.LENGTH_SHORT).show();
                                            Function1<? super Boolean, Unit> result = trafficLimitDialog.resultCallback;
                                            if (result != null) {
                                                result.invoke(Boolean.TRUE);
                                            }
                                            trafficLimitDialog.dismiss();
                                        }
                                        return Unit.INSTANCE;
                                    }
                                });
                            }
                            return Unit.INSTANCE;
                        }
                    });
                } catch (Exception exception) {
                    // saveTrafficLimit runs its callbacks synchronously, so exceptions from either
                    // save land here, such as a NumberFormatException for text the BigDecimal
                    // constructor rejects or an ArithmeticException from longValueExact.
                    Toast.makeText(trafficLimitDialog.requireContext(), "未知错误，请重新输入后重试", Toast.LENGTH_SHORT).show();
                    exception.printStackTrace();
                }
                confirmView.postDelayed(new Runnable() {
                    @Override
                    public final void run() {
                        confirmView.setClickable(true);
                    }
                }, 1000L);
            }
        });
    }

    /**
     * Validates one GB input, converts it to whole bytes and stores it under the day or month key,
     * then reports through callback before returning. Each validation failure shows a toast naming
     * hint and invokes callback with FALSE once; success invokes it with TRUE once, after the
     * write.
     */
    public final void saveTrafficLimit(EditText editText, int period, String hint, Function1<? super Boolean, Unit> callback) {
        Boolean bool = Boolean.FALSE;
        // The input is in GB; the limit is stored in bytes.
        BigDecimal bytesPerGb = new BigDecimal(1073741824);
        String input = editText.getText().toString();
        // Empty text is rejected before parsing, since new BigDecimal("") would throw.
        if (TextUtils.isEmpty(input)) {
            Toast.makeText(requireContext(), "请输入" + hint, Toast.LENGTH_SHORT).show();
            callback.invoke(bool);
            return;
        }
        // Example: "1.5" gives 1.5 × 1073741824 = 1610612736 bytes. Fractions of a byte are
        // truncated toward zero, and results beyond the long range (above roughly 8.59 billion GB)
        // make longValueExact throw ArithmeticException to the caller.
        long bytes = new BigDecimal(input).multiply(bytesPerGb).setScale(0, RoundingMode.DOWN).longValueExact();
        // Rejects zero, negative numbers and inputs that truncate to zero, such as "0.0000000001"
        // (about 0.107 bytes, truncated to 0).
        if (bytes <= 0) {
            Toast.makeText(requireContext(), hint + "必须大于1B", Toast.LENGTH_SHORT).show();
            callback.invoke(bool);
            return;
        }
        // Period 1 stores the daily limit, any other value the monthly one.
        if (period == 1) {
            Context requireContext = requireContext();
            // The preferences handle lives in the static PreferenceHolder.preferences and is
            // opened lazily on first use, so whichever code opens it first decides the file; here
            // it is "xingqiu_traffic_limit" in private mode.
            if (PreferenceHolder.preferences == null) {
                PreferenceHolder.preferences = requireContext.getSharedPreferences("xingqiu_traffic_limit", Context.MODE_PRIVATE);
            }
            SharedPreferences sharedPreferences = PreferenceHolder.preferences;
            // apply() updates the in-memory preferences at once, so later reads through the same
            // instance see the new value, while the disk write happens in the background.
            sharedPreferences.edit().putLong("xingqiu_KEY_DAY_TRAFFIC_LIMIT", bytes).apply();
        } else {
            Context requireContext = requireContext();
            if (PreferenceHolder.preferences == null) {
                PreferenceHolder.preferences = requireContext.getSharedPreferences("xingqiu_traffic_limit", Context.MODE_PRIVATE);
            }
            SharedPreferences sharedPreferences = PreferenceHolder.preferences;
            sharedPreferences.edit().putLong("xingqiu_KEY_MONTH_TRAFFIC_LIMIT", bytes).apply();
        }
        callback.invoke(Boolean.TRUE);
    }
}
