/*
 * Click listener that only calls dismiss on the traffic limit dialog it is given; nothing is
 * saved.
 */
package app.traffic.dialog;

import android.view.View;

/**
 * Closes the traffic limit dialog without saving.
 */
public final class CloseClickListener implements View.OnClickListener {
    public final TrafficLimitDialog dialog;

    public CloseClickListener(TrafficLimitDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        dialog.dismiss();
    }
}
