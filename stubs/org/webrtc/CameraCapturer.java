package org.webrtc;

import android.content.Context;

/**
 * Stands in for Google WebRTC's camera capturers (Camera1Capturer / Camera2Capturer): capture
 * starts and stops on the named camera, telling the video source's observer, and switching moves
 * to the enumerator's next camera.
 */
class CameraCapturer implements CameraVideoCapturer {
    final CameraEnumerator enumerator;
    String deviceName;
    CapturerObserver observer;
    boolean capturing;

    CameraCapturer(CameraEnumerator enumerator, String deviceName) {
        this.enumerator = enumerator;
        this.deviceName = deviceName;
    }

    @Override
    public void initialize(SurfaceTextureHelper helper, Context context, CapturerObserver observer) {
        this.observer = observer;
    }

    @Override
    public void startCapture(int width, int height, int framerate) {
        // No frames reach the observer, and width, height and frame rate are ignored; success is
        // reported at once, unlike a real camera, which opens asynchronously and then delivers
        // frames.
        capturing = true;
        observer.onCapturerStarted(true);
    }

    @Override
    public void stopCapture() {
        if (capturing) {
            capturing = false;
            observer.onCapturerStopped();
        }
    }

    @Override
    public void dispose() {
        stopCapture();
    }

    @Override
    public boolean isScreencast() {
        return false;
    }

    @Override
    public void switchCamera(CameraSwitchHandler handler) {
        String[] names = enumerator.getDeviceNames();
        if (names.length < 2) {
            if (handler != null) {
                handler.onCameraSwitchError("No camera to switch to.");
            }
            return;
        }
        for (int i = 0; i < names.length; i++) {
            if (names[i].equals(deviceName)) {
                deviceName = names[(i + 1) % names.length];
                break;
            }
        }
        if (handler != null) {
            handler.onCameraSwitchDone(enumerator.isFrontFacing(deviceName));
        }
    }
}
