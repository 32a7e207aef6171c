/*
 * Permission callback for the detail screen. Once storage access is granted, Glide downloads the
 * image at the activity's source URL as a file and hands the result to ImageSaveListener; a denial
 * does nothing here.
 */
package app.avatar.coroutine;

import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity;

import app.permission.PermissionHelper;
import app.ui.ImageSaveListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

public final class DownloadPermissionCallback extends PermissionHelper.PermissionCallback {
    public final XingqiuAvatarDetailActivity activity;

    public DownloadPermissionCallback(XingqiuAvatarDetailActivity xingqiuAvatarDetailActivity) {
        this.activity = xingqiuAvatarDetailActivity;
    }

    @Override
    public void onGranted() {
        String value = activity.getSourceUrl();
        RequestManager requestManager = Glide.with(activity);
        // downloadOnly makes Glide fetch the source as a File rather than decoding an image, and
        // submit starts the request without a target view.
        RequestBuilder<File> requestBuilder = requestManager.downloadOnly().load(value);
        ImageSaveListener listener = new ImageSaveListener(activity);
        requestBuilder.listener(listener).submit();
    }

    @Override
    public void onDenied() {
    }
}
