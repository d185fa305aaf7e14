/*
 * Hands out in-process connections, streams, sources and tracks; initialize only sets a static
 * flag, which the builder checks before it makes a factory.
 */
package org.webrtc;

import android.content.Context;

/** Stands in for Google WebRTC (org.webrtc.PeerConnectionFactory): makes connections, streams, sources and tracks. */
public class PeerConnectionFactory {
    static boolean initialized;

    public static void initialize(InitializationOptions options) {
        initialized = true;
    }

    public static Builder builder() {
        return new Builder();
    }

    public PeerConnection createPeerConnection(PeerConnection.RTCConfiguration config, PeerConnection.Observer observer) {
        return new PeerConnection(config, observer);
    }

    public MediaStream createLocalMediaStream(String label) {
        return new MediaStream(label);
    }

    /**
     * isScreencast is ignored in this stub, while the SDK passes it on to the native video source
     * it creates.
     */
    public VideoSource createVideoSource(boolean isScreencast) {
        return new VideoSource();
    }

    /** Like the SDK, which reads the source's native handle, a null source throws. */
    public VideoTrack createVideoTrack(String id, VideoSource source) {
        return new VideoTrack(id, java.util.Objects.requireNonNull(source));
    }

    public AudioSource createAudioSource(MediaConstraints constraints) {
        return new AudioSource();
    }

    public AudioTrack createAudioTrack(String id, AudioSource source) {
        return new AudioTrack(id, source);
    }

    /** The SDK frees its threads here; nothing to free in-process. */
    public void dispose() {
    }

    public static class InitializationOptions {
        final Context context;

        InitializationOptions(Context context) {
            this.context = context;
        }

        public static Builder builder(Context context) {
            return new Builder(context);
        }

        public static class Builder {
            final Context context;

            Builder(Context context) {
                this.context = context;
            }

            public InitializationOptions createInitializationOptions() {
                return new InitializationOptions(context);
            }
        }
    }

    public static class Options {
    }

    public static class Builder {
        Options options;
        DefaultVideoEncoderFactory encoderFactory;
        DefaultVideoDecoderFactory decoderFactory;

        public Builder setOptions(Options options) {
            this.options = options;
            return this;
        }

        public Builder setVideoEncoderFactory(DefaultVideoEncoderFactory factory) {
            encoderFactory = factory;
            return this;
        }

        public Builder setVideoDecoderFactory(DefaultVideoDecoderFactory factory) {
            decoderFactory = factory;
            return this;
        }

        public PeerConnectionFactory createPeerConnectionFactory() {
            if (!initialized) {
                throw new IllegalStateException("PeerConnectionFactory.initialize was not called before creating a PeerConnectionFactory.");
            }
            return new PeerConnectionFactory();
        }
    }
}
