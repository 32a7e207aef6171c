/*
 * Runnable that shows a short success toast; ImageSaveListener posts it to the main looper after
 * saving an image.
 */
package app.ui;

import android.content.Context;
import android.widget.Toast;

public final class SaveSuccessToast implements Runnable {
    public final Context context;

    @Override
    public final void run() {
        Toast.makeText(context, "保存成功", Toast.LENGTH_SHORT).show();
    }

    public SaveSuccessToast(Context context) {
        this.context = context;
    }
}
