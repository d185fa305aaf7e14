package org.webrtc;

import android.hardware.Camera;

/** Stands in for Google WebRTC (org.webrtc.Camera1Enumerator): cameras of the old Camera API. */
public class Camera1Enumerator implements CameraEnumerator {
    final boolean captureToTexture;

    public Camera1Enumerator(boolean captureToTexture) {
        this.captureToTexture = captureToTexture;
    }

    @Override
    public String[] getDeviceNames() {
        String[] names = new String[Camera.getNumberOfCameras()];
        for (int i = 0; i < names.length; i++) {
            names[i] = "Camera " + i;
        }
        return names;
    }

    @Override
    public boolean isFrontFacing(String deviceName) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(Integer.parseInt(deviceName.substring("Camera ".length())), info);
        return info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT;
    }

    @Override
    public CameraVideoCapturer createCapturer(String deviceName, CameraVideoCapturer.CameraEventsHandler eventsHandler) {
        // The events handler and captureToTexture are ignored here, whereas WebRTC's
        // Camera1Capturer reports camera events to that handler.
        return new CameraCapturer(this, deviceName);
    }
}
