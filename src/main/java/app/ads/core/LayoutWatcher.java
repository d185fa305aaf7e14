/*
 * Registers one global layout listener on two view trees: the activity window's decor view and the
 * watched view, the latter through a GlobalLayoutBinding. attachListener does this at most once
 * per instance, guarded by the attached flag.
 */
package app.ads.core;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import app.internal.GlobalLayoutBinding;
import app.internal.ViewHelper;
import app.services.ServiceRegistry;

public final class LayoutWatcher {
    public final ViewTreeObserver.OnGlobalLayoutListener listener;
    public boolean attached;
    public boolean registered;
    public boolean scheduled;
    public Activity activity;
    public final View view;


    public LayoutWatcher(Activity activity, View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.activity = activity;
        this.view = view;
        this.listener = listener;
    }
    public final void attachListener() {
        // Once attached is true, further calls do nothing, so the listener is not added twice.
        if (!attached) {
            Activity activity = this.activity;
            // A null activity, window or decor view only skips the decor registration; the watched
            // view is still bound below.
            if (activity != null) {
                final ViewTreeObserver.OnGlobalLayoutListener listener = this.listener;
                ViewTreeObserver vto = null;
                Window window = activity.getWindow();
                if (window != null) {
                    View decorView = window.getDecorView();
                    if (decorView != null) {
                        vto = decorView.getViewTreeObserver();
                    }
                }
                if (vto != null) {
                    vto.addOnGlobalLayoutListener(listener);
                }
            }
            ViewHelper viewHelper = ServiceRegistry.instance.viewHelper;
            final View view = this.view;
            final ViewTreeObserver.OnGlobalLayoutListener listener = this.listener;
            GlobalLayoutBinding binding = new GlobalLayoutBinding(view, listener);
            ViewTreeObserver observer = binding.getObserver();
            // The binding is applied only when it returns an observer. attached is set either way,
            // so a missing observer is not retried.
            if (observer != null) {
                binding.bind(observer);
            }
            attached = true;
        }
    }
}
