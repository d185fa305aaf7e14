package io.agora.rtc;

import android.content.Context;
import android.view.SurfaceView;

import io.agora.rtc.video.VideoCanvas;
import io.agora.rtc.video.VideoEncoderConfiguration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stands in for the Agora RTC SDK 3.x engine (io.agora.rtc.RtcEngine; the served SDK is native
 * code that can't load on this JVM): plain and in-process. Engines of one app id that join the
 * same channel learn of each other: join success, the first video frame of a user who sends
 * video to one who has video enabled, the first audio of an unmuted user, and user offline when
 * one leaves. Calls return at once (0) and their work and callbacks run in order on the SDK's own
 * thread, as with the real engine.
 */
public class RtcEngine {

    static final ExecutorService sdkThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "agora-sdk");
        thread.setDaemon(true);
        return thread;
    });
    /** Live engines, oldest first, and the members of each channel ("app id/channel"). */
    static final List<RtcEngine> engines = new ArrayList<>();
    static final Map<String, List<RtcEngine>> channels = new HashMap<>();
    static int lastUid;

    final String appId;
    final IRtcEngineEventHandler handler;
    String channel;
    int uid;
    boolean videoEnabled, audioMuted, videoMuted, speakerphone, frontCamera = true;
    int channelProfile;
    VideoEncoderConfiguration encoder;
    final Map<Integer, VideoCanvas> canvases = new HashMap<>();
    /** Remote users whose first video frame / audio this engine has had. */
    final Set<Integer> videoSeen = new HashSet<>(), audioSeen = new HashSet<>();

    RtcEngine(String appId, IRtcEngineEventHandler handler) {
        this.appId = appId;
        this.handler = handler;
    }

    public static RtcEngine create(Context context, String appId, IRtcEngineEventHandler handler) throws Exception {
        if (context == null || appId == null || appId.isEmpty()) {
            throw new Exception("ERR_INVALID_APP_ID");
        }
        RtcEngine engine = new RtcEngine(appId, handler);
        sdkThread.execute(() -> engines.add(engine));
        return engine;
    }

    /**
     * Destroys the app's engine: the newest one not in a channel (the app leaves before it
     * destroys), else the newest; another engine in the process stays in its call.
     */
    public static void destroy() {
        sdkThread.execute(() -> {
            RtcEngine engine = engines.isEmpty() ? null : engines.get(engines.size() - 1);
            for (RtcEngine e : engines) {
                if (e.channel == null) {
                    engine = e;
                }
            }
            if (engine != null) {
                engine.leave();
                engines.remove(engine);
            }
        });
    }

    public static SurfaceView CreateRendererView(Context context) {
        return new SurfaceView(context);
    }

    public int enableVideo() {
        return update(() -> videoEnabled = true);
    }

    public int setVideoEncoderConfiguration(VideoEncoderConfiguration config) {
        return update(() -> encoder = config);
    }

    public int setupLocalVideo(VideoCanvas canvas) {
        return update(() -> canvases.put(0, canvas));
    }

    public int setupRemoteVideo(VideoCanvas canvas) {
        return update(() -> canvases.put(canvas.uid, canvas));
    }

    public int joinChannelWithUserAccount(String token, String channelName, String userAccount) {
        if (channelName == null || channelName.isEmpty()) {
            return -2; // ERR_INVALID_ARGUMENT
        }
        return update(() -> {
            if (channel == null) {
                channel = appId + "/" + channelName;
                uid = ++lastUid;
                channels.computeIfAbsent(channel, k -> new ArrayList<>()).add(this);
                handler.onJoinChannelSuccess(channelName, uid, 0);
            }
        });
    }

    public int leaveChannel() {
        return update(this::leave);
    }

    public int muteLocalAudioStream(boolean muted) {
        return update(() -> audioMuted = muted);
    }

    public int muteLocalVideoStream(boolean muted) {
        return update(() -> videoMuted = muted);
    }

    public int switchCamera() {
        return update(() -> frontCamera = !frontCamera);
    }

    public int setChannelProfile(int profile) {
        return update(() -> channelProfile = profile);
    }

    public int setEnableSpeakerphone(boolean enabled) {
        return update(() -> speakerphone = enabled);
    }

    /** Runs a change on the SDK thread, then tells the channel's members what it made arrive. */
    int update(Runnable change) {
        sdkThread.execute(() -> {
            change.run();
            for (RtcEngine receiver : channel == null ? List.<RtcEngine>of() : channels.get(channel)) {
                for (RtcEngine sender : channels.get(channel)) {
                    if (sender == receiver) {
                        continue;
                    }
                    if (receiver.videoEnabled && sender.videoEnabled && !sender.videoMuted && receiver.videoSeen.add(sender.uid)) {
                        VideoEncoderConfiguration.VideoDimensions size = sender.encoder != null ? sender.encoder.dimensions : VideoEncoderConfiguration.VD_640x360;
                        receiver.handler.onFirstRemoteVideoDecoded(sender.uid, size.width, size.height, 0);
                    }
                    if (!sender.audioMuted && receiver.audioSeen.add(sender.uid)) {
                        receiver.handler.onFirstRemoteAudioDecoded(sender.uid, 0);
                    }
                }
            }
        });
        return 0;
    }

    void leave() {
        if (channel == null) {
            return;
        }
        List<RtcEngine> members = channels.get(channel);
        members.remove(this);
        for (RtcEngine member : members) {
            member.videoSeen.remove(uid);
            member.audioSeen.remove(uid);
            member.handler.onUserOffline(uid, 0); // USER_OFFLINE_QUIT
        }
        if (members.isEmpty()) {
            channels.remove(channel);
        }
        channel = null;
        videoSeen.clear();
        audioSeen.clear();
    }
}
