/*
 * Tests the avatar detail activity: opening it from the grid, collecting and uncollecting an
 * avatar in the Room database, saving its image to MediaStore, the save entry below API 29, a
 * failed download, and a denied storage request. Each test clears statics and starts the local
 * image server on port 8765, which tearDown stops, so the image URLs resolve. openDetail builds
 * the activity while holding the AvatarDatabaseHolder class lock to see the row unclickable before
 * the collected state loads, then waits for it to become clickable. Toasts are read through
 * ShadowToast and saved bytes through the shadowed content resolver.
 */
package com.ixlelio.compa.activity;

import static com.ixlelio.compa.AppTestSupport.awaitUntil;
import static com.ixlelio.compa.AppTestSupport.onBackground;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.MediaStore;

import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import app.traffic.ui.AvatarFragment;
import app.ui.ImageSaveListener;
import avatar.binding.ImageRowBinding;
import avatar.binding.RefreshListBinding;
import avatar.database.AvatarDatabaseHolder;
import avatarserver.AvatarServer;

import com.ixlelio.compa.AppTestSupport;
import com.bumptech.glide.load.DataSource;
import com.ixlelio.compa.R;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AvatarDetailTest {
    /**
     * Avatar 2's image on the local server, also the sourceUrl expected for grid position 1.
     */
    private static final String GREEN = "http://localhost:8765/images/avatar_2_green.png";
    private final Application app = RuntimeEnvironment.getApplication();
    private HttpServer server;

    @Before
    public void setUp() throws Exception {
        AppTestSupport.resetStatics();
        // Serves the files in that directory; the port must match the URLs used here.
        server = AvatarServer.start(Paths.get("stubs/avatar-server/images"), 8765);
    }

    @After
    public void tearDown() {
        // Stops at once so the next test can bind the same port.
        server.stop(0);
    }

    private XingqiuAvatarDetailActivity openDetail(int id, String url) {
        // Extras keyed avatar_id and sourceUrl carry the id and URL into the activity.
        Intent intent = new Intent(app, XingqiuAvatarDetailActivity.class).putExtra("avatar_id", id).putExtra("sourceUrl", url);
        XingqiuAvatarDetailActivity detail;
        // Holding the holder's lock keeps the collected state from loading, so the row must still be unclickable.
        synchronized (AvatarDatabaseHolder.class) {
            detail = Robolectric.buildActivity(XingqiuAvatarDetailActivity.class, intent).setup().get();
            assertFalse(binding(detail).row.isClickable());
        }
        // Once the lock is released the state loads and the row becomes clickable.
        awaitUntil(() -> binding(detail).row.isClickable());
        return detail;
    }

    private static ImageRowBinding binding(XingqiuAvatarDetailActivity detail) {
        return (ImageRowBinding) detail.getBinding();
    }

    private static int iconOf(XingqiuAvatarDetailActivity detail) {
        // The resource id the shadowed drawable was created from tells which icon is showing.
        return shadowOf(binding(detail).imageCenter.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void aTappedAvatarOpensItsDetail() {
        MainActivity main = AppTestSupport.startMain();
        AvatarFragment grid = AppTestSupport.showPage(main, 1);
        // Waits for the grid's three avatars to load; the idle after it lets the RecyclerView lay
        // out the holders.
        awaitUntil(() -> grid.adapter.getItemCount() == 3);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        RecyclerView recycler = ((RefreshListBinding) grid.getBinding()).recycler;
        // Position 1 is avatar 2, whose id and URL the detail screen must receive.
        recycler.findViewHolderForAdapterPosition(1).itemView.performClick();

        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(XingqiuAvatarDetailActivity.class.getName(), intent.getComponent().getClassName());
        // Robolectric does not create the started activity, so it is built from the captured
        // intent.
        XingqiuAvatarDetailActivity detail = Robolectric.buildActivity(XingqiuAvatarDetailActivity.class, intent).setup().get();
        assertEquals(2, detail.getAvatarId());
        assertEquals(GREEN, detail.getSourceUrl());
    }

    @Test
    public void collectThenUncollectFollowsTheStoredRow() throws Exception {
        XingqiuAvatarDetailActivity detail = openDetail(2, GREEN);
        assertEquals(R.drawable.xingqiu_icon_uncollect, iconOf(detail));

        binding(detail).row.performClick();
        // The row stays unclickable until the toggle finishes.
        assertFalse(binding(detail).row.isClickable());
        awaitUntil(() -> binding(detail).row.isClickable());
        assertEquals(R.drawable.xingqiu_icon_collect, iconOf(detail));
        assertEquals("收藏成功~", ShadowToast.getTextOfLatestToast());
        // The stored row for id 2 confirms the icon follows the database.
        assertNotNull(onBackground(() -> AvatarDatabaseHolder.getDatabase(app).getAvatarDao().getById(2)));

        binding(detail).row.performClick();
        awaitUntil(() -> binding(detail).row.isClickable());
        assertEquals(R.drawable.xingqiu_icon_uncollect, iconOf(detail));
        assertEquals("取消收藏成功~", ShadowToast.getTextOfLatestToast());
        // Uncollecting removes the row again.
        assertNull(onBackground(() -> AvatarDatabaseHolder.getDatabase(app).getAvatarDao().getById(2)));

        // The left image acts as back.
        binding(detail).imageLeft.performClick();
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aGrantedSaveWritesTheDownloadedImageToTheGallery() throws Exception {
        // Granting both storage permissions up front lets the save go ahead without a permission
        // dialog.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        XingqiuAvatarDetailActivity detail = openDetail(2, GREEN);
        // Robolectric's resolver numbers the inserts it records from 1.
        ByteArrayOutputStream saved = new ByteArrayOutputStream();
        // Bytes written to the first inserted image URI land in saved.
        shadowOf(detail.getContentResolver()).registerOutputStream(
                ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1), saved);

        binding(detail).label.performClick();
        awaitUntil(() -> "保存成功".equals(ShadowToast.getTextOfLatestToast()));
        // Exactly one MediaStore insert, whose stream received the same bytes as the served file.
        assertEquals(1, shadowOf(detail.getContentResolver()).getInsertStatements().size());
        assertArrayEquals(Files.readAllBytes(Paths.get("stubs/avatar-server/images/avatar_2_green.png")), saved.toByteArray());
    }

    @Test
    public void belowApi29TheEntryNamesAnAbsoluteFileInDcim() {
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is forced to 28 for this call only and restored in finally so later tests see
        // the real level.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 28);
        try {
            // Calls the listener directly with the local file, as if a remote download had
            // finished; model and target are null.
            new ImageSaveListener(app).onResourceReady(new File("stubs/avatar-server/images/avatar_2_green.png"), null, null, DataSource.REMOTE, true);
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        // Reads the DATA column of the first insert, the file path set for this API level.
        String data = shadowOf(app.getContentResolver()).getInsertStatements().get(0).getContentValues().getAsString(MediaStore.Images.Media.DATA);
        // The message argument puts the path in the failure output.
        assertTrue(data, new File(data).isAbsolute() && new File(data).getParent().endsWith("DCIM/" + app.getPackageName()));
    }

    @Test
    public void aFailedDownloadToastsOnTheMainThread() {
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // Id 9 and a file the server's directory lacks make the download fail.
        XingqiuAvatarDetailActivity detail = openDetail(9, "http://localhost:8765/images/nothere.png");

        binding(detail).label.performClick();
        awaitUntil(() -> "下载失败".equals(ShadowToast.getTextOfLatestToast()));
        // A failed download inserts nothing.
        assertTrue(shadowOf(detail.getContentResolver()).getInsertStatements().isEmpty());
    }

    @Test
    public void aDeniedRequestStoresTheFlagAndTheNextTryOnlyToasts() {
        // No permissions are granted here, so saving must ask for them.
        XingqiuAvatarDetailActivity detail = openDetail(2, GREEN);
        ShadowActivity shadow = shadowOf(detail);

        binding(detail).label.performClick();
        confirmPermissionDialog(detail);
        // The compliance tip dialog shows while the system request is pending.
        assertNotNull(detail.getSupportFragmentManager().findFragmentByTag("PermissionComplianceTipDialog"));
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        // Answers the recorded request with both permissions denied.
        detail.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        assertEquals("请同意存储权限后才能使用该功能", ShadowToast.getTextOfLatestToast());
        // Read with a default of true, so false means the denial flag was stored.
        assertFalse(app.getSharedPreferences("chonglang", 0).getBoolean("key_shiguangji_meme", true));
        // The tip dialog goes away once the request is answered.
        assertNull(detail.getSupportFragmentManager().findFragmentByTag("PermissionComplianceTipDialog"));

        binding(detail).label.performClick();
        confirmPermissionDialog(detail);
        // With the flag set, confirming again only toasts.
        assertEquals("请先到设置页打开存储权限", ShadowToast.getTextOfLatestToast());
        // The last request is still the first one, so no new request was made.
        assertEquals(request, shadow.getLastRequestedPermission());
    }

    private static void confirmPermissionDialog(XingqiuAvatarDetailActivity detail) {
        // Idles first so the dialog's show transaction commits, and again after the click so its
        // effects run.
        ShadowLooper.idleMainLooper();
        DialogFragment dialog = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("XingqiuPermissionDialog");
        dialog.requireView().findViewById(R.id.tv_confirm).performClick();
        ShadowLooper.idleMainLooper();
    }
}
