/*
 * Runs the app as a walk-through rather than as checks. Each screen is built from the intent the
 * previous screen started. The walk ends when AdsFixture.nextActivity returns null because no
 * screen starts within its wait.
 */
package com.developer.livevideocall;

import android.app.Activity;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.developer.livevideocall.ads.trendingapp.SplashActivity;

import app.ads3.AdManager;
import stubserver.StubBackend;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * The start (not part of the test suite; see README): starts the stub backend, stores BASE_URL,
 * launches SplashActivity and follows the app from screen to screen while it moves on by itself,
 * printing each screen and its visible texts.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.developer.livevideocall.ads.trendingapp")
public class AppStart {

    @Test
    public void start() throws Exception {
        AdManager.savePrefString(AdsFixture.app(), "BASE_URL", StubBackend.start());
        // Stores a fixed Android ID, the same value that AdsFixture.reset stores.
        Settings.Secure.putString(AdsFixture.app().getContentResolver(), Settings.Secure.ANDROID_ID, "robolectric-device");
        Activity screen = Robolectric.buildActivity(SplashActivity.class).setup().get();
        print(screen);
        Intent next;
        while ((next = AdsFixture.nextActivity(screen)) != null) {
            // The started intent's class name is loaded by reflection, and the intent is passed on
            // so its extras reach the new screen.
            Class<? extends Activity> type = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            screen = Robolectric.buildActivity(type, next).setup().get();
            print(screen);
        }
        StubBackend.stop();
    }

    static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getName());
        texts(screen.getWindow().getDecorView());
    }

    static void texts(View view) {
        // isShown is false when the view or any ancestor is not visible, so hidden subtrees are
        // skipped entirely.
        if (!view.isShown()) {
            return;
        }
        // Buttons and other TextView subclasses are printed too; empty texts are not.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
