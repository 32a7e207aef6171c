package app.avatar.coroutine;

import com.ixlelio.compa.activity.XingqiuAvatarDetailActivity;

import app.permission.PermissionHelper;
import app.ui.ImageSaveListener;

import java.io.File;
import java.util.ArrayList;
import java.util.Objects;

@e.d_2
public final class DownloadPermissionCallback extends PermissionHelper.PermissionCallback {
    public final XingqiuAvatarDetailActivity activity;

    public DownloadPermissionCallback(XingqiuAvatarDetailActivity xingqiuAvatarDetailActivity) {
        this.activity = xingqiuAvatarDetailActivity;
    }

    /**
     * Must stay in step with the download in SaveAvatarListener; both build the same request with
     * the same listener.
     */
    @Override
    public void onGranted() {
        XingqiuAvatarDetailActivity xingqiuAvatarDetailActivity = this.activity;
        String value = xingqiuAvatarDetailActivity.avatarUrl;
        d.c.a.h requestManager = d.c.a.b_2.d(xingqiuAvatarDetailActivity);
        Objects.requireNonNull(requestManager);
        d.c.a.g_2 requestBuilder = requestManager.i(File.class).a(d.c.a.h.r);
        requestBuilder.K = value;
        requestBuilder.N = true;
        ImageSaveListener listener = new ImageSaveListener(xingqiuAvatarDetailActivity);
        // Replaces any earlier listeners, so only this save listener is notified.
        requestBuilder.L = null;
        ArrayList arrayList = new ArrayList();
        requestBuilder.L = arrayList;
        arrayList.add(listener);
        d.c.a.p.d_2 target = new d.c.a.p.d_2(Integer.MIN_VALUE, Integer.MIN_VALUE);
        requestBuilder.r(target, target, requestBuilder, d.c.a.r.e_2.b);
    }

    /**
     * A denial causes no action here.
     */
    @Override
    public void onDenied() {
    }
}
