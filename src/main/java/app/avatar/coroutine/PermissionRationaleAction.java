/*
 * Runs when the storage-permission dialog on the detail screen invokes it. If every storage
 * permission is already granted, it goes straight to DownloadPermissionCallback.onGranted.
 * Otherwise, if a stored flag allows it, it shows a tip dialog, sorts the permissions into normal
 * and special sets, and starts a five-step request chain that reports to that same callback. When
 * the flag is false, it shows only a toast. Before the chain starts, the callback is given the
 * flag key, a message and the tip dialog.
 */
package app.avatar.coroutine;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.widget.Toast;

import androidx.fragment.app.FragmentManager;

import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity;

import app.permission.PermissionHelper;
import app.traffic.dialog.BaseDialogFragment;
import app.ui.PermissionTipDialog;

import androidx.core.content.ContextCompat;
import com.permissionx.guolindev.dialog.PermissionMapKt;
import com.permissionx.guolindev.request.BaseTask;
import com.permissionx.guolindev.request.PermissionBuilder;
import com.permissionx.guolindev.request.RequestBackgroundLocationPermission;
import com.permissionx.guolindev.request.RequestManageExternalStoragePermission;
import com.permissionx.guolindev.request.RequestNormalPermissions;
import com.permissionx.guolindev.request.RequestSystemAlertWindowPermission;
import com.permissionx.guolindev.request.RequestWriteSettingsPermission;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public final class PermissionRationaleAction extends Lambda implements Function0 {
    public final XingqiuAvatarDetailActivity activity;

    public PermissionRationaleAction(XingqiuAvatarDetailActivity xingqiuAvatarDetailActivity) {
        super(0);
        this.activity = xingqiuAvatarDetailActivity;
    }

    @Override
    public Object invoke() {
        // The callback is created first so that the direct path and the request chain both report
        // to the same object.
        DownloadPermissionCallback callback = new DownloadPermissionCallback(activity);
        String[] permissions = PermissionHelper.STORAGE_PERMISSIONS;
        boolean allGranted = true;
        // The loop stops at the first permission that is not granted; an empty STORAGE_PERMISSIONS
        // array leaves allGranted true and saves at once.
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        if (allGranted) {
            callback.onGranted();
        } else {
            // The flag in the "chonglang" preferences defaults to true, so the request path runs
            // until a false value is stored; after that, only the toast appears and no system
            // prompt is shown.
            if (activity.getSharedPreferences("chonglang", Context.MODE_PRIVATE).getBoolean("key_shiguangji_meme", true)) {
                callback.key = "key_shiguangji_meme";
                callback.message = "\u8bf7\u540c\u610f\u5b58\u50a8\u6743\u9650\u540e\u624d\u80fd\u4f7f\u7528\u8be5\u529f\u80fd";
                // Show the compliance tip while the system permission prompt is up
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                PermissionTipDialog tipDialog = new PermissionTipDialog();
                // The tip text is attached under "key_tip" before the dialog is shown.
                BaseDialogFragment.withArguments(tipDialog,
                        new Pair<>("key_tip",
                        "<b>\u5b58\u50a8\u6743\u9650\u4f7f\u7528\u8bf4\u660e</b><br>\u9700\u8981\u60a8\u5f00\u542f\u5e76\u6388\u6743\u4f7f\u7528\u5b58\u50a8\u6743\u9650\u7528\u4e8e\u60a8\u8fdb\u884c\u8868\u60c5\u5305\u4e0b\u8f7d\u64cd\u4f5c"));
                tipDialog.show(fragmentManager, "PermissionComplianceTipDialog");
                // The dialog is stored on the callback only after show, so the callback holds the
                // instance that is actually on screen.
                callback.fragment = tipDialog;
                // The strings are copied twice before listOf, so the list keeps the original order
                // and does not share the STORAGE_PERMISSIONS array.
                String[] requested = Arrays.copyOf(permissions, permissions.length);
                List<String> list = CollectionsKt.listOf(Arrays.copyOf(requested, requested.length));
                // Insertion-ordered sets keep the request order and drop duplicates, so a
                // permission listed twice is requested once.
                LinkedHashSet<String> normalPermissions = new LinkedHashSet<>();
                LinkedHashSet<String> specialPermissions = new LinkedHashSet<>();
                int sdkInt = Build.VERSION.SDK_INT;
                // targetSdkVersion is the app's declared target from ApplicationInfo, which
                // differs from the device level held in sdkInt.
                int targetSdkVersion = activity.getApplicationInfo().targetSdkVersion;
                // Each permission lands in exactly one set: special when listed in getAllSpecialPermissions,
                // normal otherwise.
                for (String permission : list) {
                    if (PermissionMapKt.getAllSpecialPermissions().contains(permission)) {
                        specialPermissions.add(permission);
                        continue;
                    }
                    normalPermissions.add(permission);
                }
                // Background location is requested as a normal permission on Android 10 and on 11 below target 30
                if (specialPermissions.contains("android.permission.ACCESS_BACKGROUND_LOCATION")
                        && (sdkInt == 29 || sdkInt == 30 && targetSdkVersion < 30)) {
                    specialPermissions.remove("android.permission.ACCESS_BACKGROUND_LOCATION");
                    normalPermissions.add("android.permission.ACCESS_BACKGROUND_LOCATION");
                }
                // The builder gets the activity, null as its second argument, and both permission
                // sets.
                PermissionBuilder builder = new PermissionBuilder(activity, null, normalPermissions, specialPermissions);
                // The callback is set before the chain starts so that the final result can reach
                // it.
                builder.requestCallback = callback;
                // Chain the request steps and start with the first one
                RequestNormalPermissions firstTask = new RequestNormalPermissions(builder);
                BaseTask secondTask = new RequestBackgroundLocationPermission(builder);
                firstTask.next = secondTask;
                BaseTask thirdTask = new RequestSystemAlertWindowPermission(builder);
                secondTask.next = thirdTask;
                BaseTask fourthTask = new RequestWriteSettingsPermission(builder);
                thirdTask.next = fourthTask;
                fourthTask.next = new RequestManageExternalStoragePermission(builder);
                // Only the first step is started directly; the rest follow through the next links,
                // ending with RequestManageExternalStoragePermission.
                firstTask.request();
            } else {
                // This is the only response when the stored flag is false.
                Toast.makeText(activity, "\u8bf7\u5148\u5230\u8bbe\u7f6e\u9875\u6253\u5f00\u5b58\u50a8\u6743\u9650", Toast.LENGTH_SHORT).show();
            }
        }
        return Unit.INSTANCE;
    }
}
