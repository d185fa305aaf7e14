package com.developer.livevideocall.ads.manage;

import com.developer.livevideocall.ads.MyApplication;

/**
 * Built by SplashActivity once the config is saved. The launch's app-open ad is shown by
 * AdManager.openSplashAd, so this holds only the application.
 */
public class AppOpenManager {
    public final MyApplication application;

    public AppOpenManager(MyApplication application) {
        this.application = application;
    }
}
