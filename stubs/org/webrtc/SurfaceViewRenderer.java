package org.webrtc;

import android.content.Context;
import android.util.AttributeSet;
import android.view.SurfaceView;

/** Stands in for Google WebRTC (org.webrtc.SurfaceViewRenderer): a plain SurfaceView that tracks feed. */
public class SurfaceViewRenderer extends SurfaceView implements VideoSink {
    EglBase.Context eglContext;
    boolean mirror;

    public SurfaceViewRenderer(Context context) {
        super(context);
    }

    public SurfaceViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void init(EglBase.Context sharedContext, RendererCommon.RendererEvents events) {
        eglContext = sharedContext;
    }

    /** The SDK releases its renderer and EGL surface here; there is none. */
    public void release() {
    }

    public void setMirror(boolean mirror) {
        this.mirror = mirror;
    }
}
