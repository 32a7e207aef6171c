/*
 * Glide listener that copies a downloaded image file into the shared media store, under DCIM in a
 * folder named after the package. On success it inserts a MediaStore row, writes the file's bytes
 * to the returned URI and posts a success toast. A load failure, or any exception while saving,
 * posts a failure toast instead. Toasts go through the main looper, and both callbacks return
 * false so that Glide still hands the result or the error to its target.
 */
package app.ui;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.Toast;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;

import java.io.File;
import java.io.OutputStream;

public final class ImageSaveListener implements RequestListener<File> {
    public final Context context;

    public ImageSaveListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onLoadFailed(GlideException e, Object model, Target<File> target, boolean isFirstResource) {
        // Glide calls this on its worker thread, so the toast is posted to the main looper.
        new Handler(Looper.getMainLooper()).post(() -> {
            Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
        });
        return false;
    }

    @Override
    public boolean onResourceReady(File resource, Object model, Target<File> target,
                                   DataSource dataSource, boolean isFirstResource) {
        try {
            ContentValues contentValues = new ContentValues();
            // TITLE is the current time in milliseconds.
            contentValues.put(MediaStore.Images.Media.TITLE, System.currentTimeMillis());
            contentValues.put(MediaStore.Images.Media.DESCRIPTION, Integer.valueOf(android.R.attr.description));
            // From API 29, RELATIVE_PATH places the image under DCIM/<package>/; older versions
            // set the DATA column to the absolute path of a new file there instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                contentValues.put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_DCIM + File.separator + context.getPackageName() + '/');
            } else {
                contentValues.put(MediaStore.Images.Media.DATA, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), context.getPackageName() + File.separator + System.currentTimeMillis() + ".jpg").getAbsolutePath());
            }
            // Creates the row in the external images collection; the returned URI is where the
            // bytes are written.
            Uri insert = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues);
            // If insert returns null, nothing is written and no success toast is posted.
            if (insert != null) {
                OutputStream openOutputStream = context.getContentResolver().openOutputStream(insert);
                if (openOutputStream != null) {
                    try {
                        // Reads the whole file into memory and writes it in one call.
                        openOutputStream.write(FilesKt.readBytes(resource));
                    } catch (Throwable th) {
                        // On a write failure, the stream is closed with that error attached. The
                        // error is then rethrown to the outer catch, which logs it and posts the
                        // failure toast.
                        try {
                            throw th;
                        } catch (Throwable th2) {
                            CloseableKt.closeFinally(openOutputStream, th);
                            throw th2;
                        }
                    }
                }
                // Closes the stream after a successful write. If the stream is null, no bytes are
                // written, yet the success toast is still posted.
                CloseableKt.closeFinally(openOutputStream, null);
                new Handler(Looper.getMainLooper()).post(new SaveSuccessToast(context));
            }
            return false;
        } catch (Exception e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(() -> {
                Toast.makeText(context, "下载失败", Toast.LENGTH_SHORT).show();
            });
            return false;
        }
    }
}
