package org.webrtc;

/** Stands in for Google WebRTC (org.webrtc.CameraVideoCapturer): a capturer that can switch cameras. */
public interface CameraVideoCapturer extends VideoCapturer {
    void switchCamera(CameraSwitchHandler handler);

    interface CameraEventsHandler {
    }

    interface CameraSwitchHandler {
        void onCameraSwitchDone(boolean isFrontCamera);

        void onCameraSwitchError(String error);
    }
}
