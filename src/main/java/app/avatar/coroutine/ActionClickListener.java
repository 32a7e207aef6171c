/*
 * Handles a click on the detail screen's row by making the row unclickable and then launching
 * handleCollectCoroutine on the IO dispatcher inside the activity's lifecycle scope.
 */
package app.avatar.coroutine;

import android.view.View;

import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity;

import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class ActionClickListener implements View.OnClickListener {
    public final XingqiuAvatarDetailActivity activity;

    public ActionClickListener(XingqiuAvatarDetailActivity xingqiuAvatarDetailActivity) {
        this.activity = xingqiuAvatarDetailActivity;
    }

    /**
     * Blocks further clicks, then starts handleCollectCoroutine.
     */
    @Override
    public final void onClick(View view) {
        // Block repeated clicks while the background work runs
        activity.getBinding().row.setClickable(false);
        // The lifecycle scope cancels the coroutine when the activity is destroyed, and the IO
        // dispatcher keeps the work off the main thread.
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> HandleCollectCoroutineKt.handleCollectCoroutine(activity, continuation));
    }
}
