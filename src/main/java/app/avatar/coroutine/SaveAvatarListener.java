/*
 * Handles the save button on the detail screen. It checks every storage permission. If all are
 * granted, Glide downloads the image at the activity's source URL as a file and ImageSaveListener
 * receives the result. Otherwise, a permission dialog is shown with PermissionRationaleAction as
 * its action, which checks again and then either saves in the same way or requests the
 * permissions.
 */
package app.avatar.coroutine;

import android.content.pm.PackageManager;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity;

import app.permission.PermissionHelper;
import app.traffic.dialog.PermissionDialog;
import app.ui.ImageSaveListener;

import androidx.core.content.ContextCompat;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class SaveAvatarListener implements View.OnClickListener {
    public final XingqiuAvatarDetailActivity activity;

    public SaveAvatarListener(XingqiuAvatarDetailActivity xingqiuAvatarDetailActivity) {
        this.activity = xingqiuAvatarDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        String[] permissions = PermissionHelper.STORAGE_PERMISSIONS;
        boolean allGranted = true;
        for (String permission : permissions) {
            // Any result other than PERMISSION_GRANTED counts as not granted, and one missing permission is enough
            // to stop the loop.
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                allGranted = false;
                break;
            }
        }
        // This is the same download as DownloadPermissionCallback.onGranted, so the direct path
        // and the post-permission path save identically.
        if (allGranted) {
            // Download the image as a file and let the listener save it
            String url = activity.getSourceUrl();
            RequestManager requestManager = Glide.with(activity);
            RequestBuilder<File> requestBuilder = requestManager.downloadOnly().load(url);
            ImageSaveListener listener = new ImageSaveListener(activity);
            requestBuilder.listener(listener).submit();
        } else {
            FragmentManager manager = activity.getSupportFragmentManager();
            // The dialog receives a new PermissionRationaleAction bound to this activity, and
            // nothing further happens until the dialog invokes it.
            PermissionDialog.showDialog(manager,
                    "\u5f00\u542f\u76f8\u518c\u5b58\u50a8\u6743\u9650\uff0c\u4e00\u952e\u4fdd\u5b58\u624b\u673a\u8868\u60c5\u5305\uff01",
                    new PermissionRationaleAction(activity));
        }
    }
}
