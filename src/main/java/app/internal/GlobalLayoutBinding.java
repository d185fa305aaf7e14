package app.internal;

import android.view.View;
import android.view.ViewTreeObserver;

/** Adds a global layout listener to a view's live tree observer. */
public final class GlobalLayoutBinding {
    public final View view;
    public final ViewTreeObserver.OnGlobalLayoutListener listener;

    public GlobalLayoutBinding(View view, ViewTreeObserver.OnGlobalLayoutListener listener) {
        this.view = view;
        this.listener = listener;
    }

    // Null when there is no view or its observer is no longer alive.
    public ViewTreeObserver getObserver() {
        ViewTreeObserver observer = view == null ? null : view.getViewTreeObserver();
        return observer != null && observer.isAlive() ? observer : null;
    }

    public void bind(ViewTreeObserver observer) {
        observer.addOnGlobalLayoutListener(listener);
    }
}
