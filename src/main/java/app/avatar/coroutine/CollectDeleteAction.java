/*
 * Zero-argument Kotlin function passed to the confirm dialog on the collect screen. When invoked,
 * it disables the subtitle and title views and launches cancelSelectCoroutine on the IO dispatcher
 * in the activity's lifecycle scope.
 */
package app.avatar.coroutine;

import com.ixlelio.compa.activity.XingqiuAvatarCollectActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.lifecycle.LifecycleOwnerKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

public final class CollectDeleteAction extends Lambda implements Function0 {
    public final XingqiuAvatarCollectActivity activity;

    public CollectDeleteAction(XingqiuAvatarCollectActivity xingqiuAvatarCollectActivity) {
        // The 0 passed to Lambda declares the function's arity, matching Function0.
        super(0);
        this.activity = xingqiuAvatarCollectActivity;
    }

    /**
     * Both views stay unclickable while cancelSelectCoroutine runs; nothing here makes them
     * clickable again.
     */
    @Override
    public Object invoke() {
        this.activity.getBinding().subtitle.setClickable(false);
        this.activity.getBinding().title.setClickable(false);
        BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.activity), Dispatchers.getIO(), CoroutineStart.DEFAULT,
                (scope, continuation) -> CancelSelectCoroutineKt.cancelSelectCoroutine(this.activity, continuation));
        // Function0 must return an Object, so Unit.INSTANCE stands in for a Kotlin lambda that
        // returns Unit.
        return Unit.INSTANCE;
    }
}
