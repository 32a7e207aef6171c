package app.avatar.coroutine;

import com.ixlelio.compa.activity.MainActivity;

/**
 * Holds the activity it was created for.
 */
public final class ActivityCallback implements d.e.a.a.a0.c_2.a {
    public final MainActivity activity;

    public ActivityCallback(MainActivity mainActivity) {
        this.activity = mainActivity;
    }
}
