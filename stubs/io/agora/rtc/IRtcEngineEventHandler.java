package io.agora.rtc;

/**
 * Stands in for the Agora RTC SDK 3.x event handler (io.agora.rtc.IRtcEngineEventHandler): the
 * callbacks the app overrides, called on the SDK's own thread.
 */
public abstract class IRtcEngineEventHandler {

    public void onError(int err) {
    }

    public void onJoinChannelSuccess(String channel, int uid, int elapsed) {
    }

    public void onFirstRemoteVideoDecoded(int uid, int width, int height, int elapsed) {
    }

    public void onFirstRemoteAudioDecoded(int uid, int elapsed) {
    }

    public void onUserOffline(int uid, int reason) {
    }
}
