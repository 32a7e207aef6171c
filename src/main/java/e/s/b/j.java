package e.s.b;

import kotlin.jvm.internal.Intrinsics;

/**
 * Kotlin's null-check and string intrinsics under the name that the app's decompiled Kotlin code
 * calls them by; each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class j {

    public static boolean a(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void b(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void c(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void d(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void h(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
