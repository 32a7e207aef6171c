/*
 * Kotlin Function0 that supplies the lazy tip text of PermissionTipDialog from the fragment's
 * arguments, falling back to an empty string.
 */
package app.ui;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * 从 fragment 的参数中读取提示文字，没有时返回空字符串
 */
public final class TipProvider extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        Object obj = null;
        if (bundle != null) {
            obj = bundle.get("key_tip");
        }
        // A missing bundle, a missing key or a non-String value all end here as an empty string.
        if (!(obj instanceof String)) {
            obj = "";
        }
        return obj;
    }

    public TipProvider(Fragment fragment, String key) {
        // Arity 0 matches Function0.
        super(0);
        this.fragment = fragment;
    }

    public final Fragment fragment;
}
