/*
 * Holds the storage permission pair and an abstract callback that turns a permission request
 * result into onGranted or onDenied. On a denial the callback writes false under key to the app's
 * private preferences, if key is non-empty, and shows message as a short toast, if message is
 * non-empty. It then calls onDenied. Callers set key, message and fragment before the result
 * arrives.
 */
package app.permission;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.DialogFragment;

import com.ixlelio.compa.MyApplication;
import com.permissionx.guolindev.callback.RequestCallback;

import app.ui.PermissionTipDialog;

import java.util.List;

/**
 * 权限请求帮助类
 */
public final class PermissionHelper {

    public static final String[] STORAGE_PERMISSIONS = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};

    /**
     * 权限请求回调
     */
    public abstract static class PermissionCallback implements RequestCallback {
        /**
         * Text of the denial toast; if left empty, no toast is shown.
         */
        public String message = "";
        /**
         * Preference key set to false on denial; if left empty, nothing is written.
         */
        public String key = "";

        /**
         * Tip dialog that is dismissed when the result arrives; it may stay null.
         */
        public PermissionTipDialog fragment;

        public abstract void onGranted();

        public abstract void onDenied();

        @Override
        public void onResult(boolean all, List<String> granted, List<String> denied) {
            // dismissAllowingStateLoss is called on the tip dialog, if set, for both outcomes.
            DialogFragment it = PermissionCallback.this.fragment;
            if (it != null) {
                it.dismissAllowingStateLoss();
            }
            // all is true only when every requested permission was granted, so a single denial
            // takes the denied branch.
            if (all) {
                onGranted();
            } else {
                // Without an application instance or context, the preference write and the toast
                // are skipped, but onDenied still runs.
                Application application = MyApplication.instance;
                if (application != null) {
                    Context applicationContext = application.getApplicationContext();
                    if (applicationContext != null) {
                        if (key.length() > 0) {
                            applicationContext.getSharedPreferences("chonglang", Context.MODE_PRIVATE).edit().putBoolean(key, false).apply();
                        }
                        if (message.length() > 0) {
                            Toast.makeText(applicationContext, message, Toast.LENGTH_SHORT).show();
                        }
                    }
                }
                onDenied();
            }
        }
    }
}
