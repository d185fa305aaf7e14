/*
 * Plays a GIF one frame at a time through Glide. Each frame is a bitmap request whose model is the
 * GifDecoder itself, with the result delivered into a DelayTarget and posted to a main-looper
 * Handler at the frame's due time. showFrame makes that frame current, notifies the registered
 * FrameCallbacks, releases the previous target through message 2, and then requests the next
 * frame, so loading and showing alternate in a loop. isLoadingFrame allows one request in flight
 * at a time, and nextFrame keeps a frame that arrived while playback was stopped.
 */
package app.gif;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.gifdecoder.GifDecoder;
import com.bumptech.glide.gifdecoder.StandardGifDecoder;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;
import com.bumptech.glide.signature.ObjectKey;
import com.bumptech.glide.util.Preconditions;
import com.bumptech.glide.util.Util;

import java.util.ArrayList;

public final class GifFrameLoader {
    /**
     * Holds FrameCallback entries, which are notified from last to first.
     */
    public final ArrayList callbacks;
    public DelayTarget current;
    /**
     * The initial bitmap, returned to the pool once the first decoded frame replaces it.
     */
    public Bitmap firstFrame;
    public boolean isCleared;
    public boolean isLoadingFrame;
    public boolean isRunning;
    public int frameHeight;
    public DelayTarget nextFrame;
    public DelayTarget loadingTarget;
    public Transformation<Bitmap> transformation;
    public final Handler handler;
    public final BitmapPool bitmapPool;
    public final GifDecoder gifDecoder;
    public final RequestManager requestManager;
    public int frameWidth;
    public RequestBuilder<Bitmap> requestBuilder;
    public int byteSize;

    public GifFrameLoader(Glide glide, StandardGifDecoder decoder, int width, int height, Transformation<Bitmap> frameTransform, Bitmap bitmap) {
        BitmapPool pool = glide.getBitmapPool();
        Context context = glide.getContext();
        RequestManager manager = Glide.with(context);
        Context builderContext = glide.getContext();
        RequestManager builderManager = Glide.with(builderContext);
        RequestBuilder baseBuilder = builderManager.asBitmap();
        DiskCacheStrategy cachePolicy = DiskCacheStrategy.NONE;
        // The memory cache is skipped, nothing goes to the disk cache and the size is fixed to the
        // GIF dimensions, so every frame is decoded fresh on Glide's animation pool.
        RequestBuilder sizedBuilder = baseBuilder.apply(new RequestOptions().diskCacheStrategy(cachePolicy).useAnimationPool(true).skipMemoryCache(true).override(width, height));
        this.callbacks = new ArrayList();
        this.requestManager = manager;
        // Frames delivered by message 1 are shown on the main thread through this handler.
        Handler handler = new Handler(Looper.getMainLooper(), new FrameHandlerCallback());
        this.bitmapPool = pool;
        this.handler = handler;
        this.requestBuilder = sizedBuilder;
        this.gifDecoder = decoder;
        // Must run after requestBuilder is assigned, because setTransformation applies the
        // transform onto that builder.
        setTransformation(frameTransform, bitmap);
        // Nothing here pauses the loader, so it runs from creation.
        this.isRunning = true;
    }

    public final void loadNextFrame() {
        if (this.isRunning && !this.isLoadingFrame) {
            DelayTarget delayTarget = this.nextFrame;
            // A frame kept while playback was stopped is shown first, before any new frame is
            // decoded.
            if (delayTarget != null) {
                this.nextFrame = null;
                showFrame(delayTarget);
                return;
            }
            this.isLoadingFrame = true;
            // The delay is read before advance. With uptime 10000 and a delay of 100, the next
            // frame is due at 10100.
            int delay = this.gifDecoder.getNextDelay();
            long targetTime = SystemClock.uptimeMillis() + delay;
            this.gifDecoder.advance();
            this.loadingTarget = new DelayTarget(this.handler, this.gifDecoder.getCurrentFrameIndex(), targetTime);
            RequestBuilder<Bitmap> builder = this.requestBuilder;
            // A random signature gives each request its own cache key, so Glide does not treat
            // repeated loads of the same decoder model as one request.
            ObjectKey frameSignature = new ObjectKey(Math.random());
            RequestBuilder<Bitmap> frameRequest = builder.apply(new RequestOptions().signature(frameSignature)).load(this.gifDecoder);
            // The result arrives in DelayTarget.onResourceReady, which posts message 1 for the due
            // time.
            frameRequest.into(this.loadingTarget);
        }
    }

    public final void showFrame(DelayTarget delayTarget) {
        this.isLoadingFrame = false;
        if (this.isCleared) {
            // After clear, an arriving frame is released straight away and nothing further loads.
            this.handler.obtainMessage(2, delayTarget).sendToTarget();
        } else if (!this.isRunning) {
            // While playback is stopped, the frame is kept so that loadNextFrame shows it later.
            this.nextFrame = delayTarget;
        } else {
            // A target whose bitmap was cleared is not shown, but loading still continues below.
            if (delayTarget.bitmap != null) {
                Bitmap bitmap = this.firstFrame;
                if (bitmap != null) {
                    this.bitmapPool.put(bitmap);
                    this.firstFrame = null;
                }
                DelayTarget previous = this.current;
                this.current = delayTarget;
                // The loop runs backward, so a callback that removes itself does not shift entries
                // not yet visited.
                for (int size = this.callbacks.size() - 1; size >= 0; size--) {
                    ((FrameCallback) this.callbacks.get(size)).onFrameReady();
                }
                if (previous != null) {
                    // The previous target is released only after current points at the new frame.
                    // Releasing it through the handler defers the clear until this message has
                    // been handled.
                    this.handler.obtainMessage(2, previous).sendToTarget();
                }
            }
            loadNextFrame();
        }
    }

    public final void setTransformation(Transformation<Bitmap> transformation, Bitmap bitmap) {
        Preconditions.checkNotNull(transformation);
        this.transformation = transformation;
        Preconditions.checkNotNull(bitmap);
        this.firstFrame = bitmap;
        this.requestBuilder = this.requestBuilder.apply(new RequestOptions().transform(transformation));
        // byteSize comes from the first frame; a 100x100 ARGB_8888 bitmap gives 40000 bytes.
        this.byteSize = Util.getBitmapByteSize(bitmap);
        this.frameWidth = bitmap.getWidth();
        this.frameHeight = bitmap.getHeight();
    }

    // Message 1 delivers a loaded frame, message 2 clears a finished target.
    public final class FrameHandlerCallback implements Handler.Callback {
        @Override
        public final boolean handleMessage(Message message) {
            int what = message.what;
            if (what == 1) {
                DelayTarget delayTarget = (DelayTarget) message.obj;
                GifFrameLoader.this.showFrame(delayTarget);
                return true;
            }
            if (what == 2) {
                DelayTarget delayTarget = (DelayTarget) message.obj;
                GifFrameLoader.this.requestManager.clear(delayTarget);
            }
            return false;
        }
    }

    public interface FrameCallback {
        void onFrameReady();
    }

    /**
     * Receives one decoded frame and remembers its index and its due time in uptime milliseconds.
     */
    public static final class DelayTarget extends CustomTarget<Bitmap> {
        public Bitmap bitmap;
        public final int frameIndex;
        public final Handler handler;
        public final long targetTime;

        public DelayTarget(Handler handler, int frameIndex, long targetTime) {
            this.handler = handler;
            this.frameIndex = frameIndex;
            this.targetTime = targetTime;
        }

        @Override
        public final void onResourceReady(Bitmap obj, Transition<? super Bitmap> transition) {
            this.bitmap = obj;
            // targetTime was computed from SystemClock.uptimeMillis, the same base that
            // sendMessageAtTime uses. A due time already past is delivered as soon as possible.
            this.handler.sendMessageAtTime(this.handler.obtainMessage(1, this), this.targetTime);
        }

        @Override
        public final void onLoadCleared(Drawable drawable) {
            // Clearing drops the bitmap, so showFrame's null check skips this target.
            this.bitmap = null;
        }
    }
}
