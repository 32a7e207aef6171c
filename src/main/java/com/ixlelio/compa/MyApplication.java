package com.ixlelio.compa;

import android.app.Application;

public class MyApplication extends Application {

    /**
     * Set in onCreate; PermissionHelper reads it for preferences and toasts.
     */
    public static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
