/*
 * One-argument callback that ignores its Boolean and refreshes the limit views of the
 * TrafficLimitFragment it was built with, returning Unit.
 */
package app.traffic.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class BooleanCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {

    public final TrafficLimitFragment fragment;

    public BooleanCallback(TrafficLimitFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Unit invoke(Boolean bool) {
        TrafficLimitFragment.updateLimitViews(fragment);
        return Unit.INSTANCE;
    }
}
