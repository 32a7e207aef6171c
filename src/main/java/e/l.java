package e;

import kotlin.Unit;

/**
 * Kotlin's Unit value under the name that the app's decompiled Kotlin code returns it by.
 */
public final class l {
    public static final Unit a = Unit.INSTANCE;
}
