package com.developer.livevideocall.ads;

import android.app.Application;

/**
 * Application class; ad callbacks without an activity reach resources through instance.
 */
public class MyApplication extends Application {
    public static MyApplication instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
    }
}
