/*
 * Plays an animated image frame by frame through Glide. loadNextFrame advances the GifDecoder,
 * creates a FrameTarget stamped with the frame's due time, and asks Glide to decode into it. When
 * the bitmap is ready, the target posts message 1 for that time on a main-thread handler, whose
 * callback calls displayFrame. displayFrame swaps in the frame, notifies listeners, sends the
 * replaced frame as message 2 so Glide clears it, and starts the next load. isLoading allows one
 * load at a time, and isRunning and isDestroyed decide whether a finished frame is shown, parked
 * or discarded.
 */
package unnamed;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

public class BitmapFrameLoader {
  public final RequestManager glide;
  public final GifDecoder frameReader;
  public final List<FrameListener> listeners = new ArrayList<>();
  public final Handler handler;
  public final BitmapPool bitmapPool;
  public RequestBuilder<Bitmap> requestBuilder;
  /**
   * The first frame given to setTransformation; it is shown until the first decoded frame arrives
   * and is then returned to the bitmap pool.
   */
  public Bitmap currentBitmap;
  /**
   * Set when a load starts and cleared in displayFrame; while set, loadNextFrame does nothing, so
   * at most one frame is decoding.
   */
  public boolean isLoading;
  public FrameTarget nextFrame;
  // current frame
  public FrameTarget currentFrame;
  public boolean isRunning;
  public boolean isDestroyed;
  /**
   * A frame that finished while isRunning was false; the next loadNextFrame shows it instead of
   * decoding a new one.
   */
  public FrameTarget pendingFrame;
  public Transformation<Bitmap> transformation;

  public BitmapFrameLoader(
          Glide glide,
          GifDecoder frameReader,
          int width,
          int height,
          Transformation<Bitmap> transformation,
          Bitmap firstFrame) {
    BitmapPool bitmapPool = glide.bitmapPool;
    RequestManager requestManager = Glide.with(glide.glideContext.getBaseContext());
    // Frames are never cached on disk or in memory. Together with the random signature added per
    // request in loadNextFrame, this makes each request decode the decoder's current frame at the
    // given width and height.
    RequestBuilder<Bitmap> requestBuilder = Glide.with(glide.glideContext.getBaseContext()).asBitmap()
            .apply(RequestOptions.diskCacheStrategyOf(DiskCacheStrategy.NONE)
                    .useAnimationPool(true)
                    .skipMemoryCache(true)
                    .override(width, height));
    this.glide = requestManager;
    // Uses the main looper, so frame display and listener callbacks always run on the main thread.
    Handler handler =
            new Handler(
                    Looper.getMainLooper(),
                    new FrameMessageCallback());
    this.bitmapPool = bitmapPool;
    this.handler = handler;
    this.requestBuilder = requestBuilder;

    this.frameReader = frameReader;

    setTransformation(transformation, firstFrame);
  }

  public Bitmap getBitmap() {
    // Falls back to the first frame until a decoded frame has been displayed.
    return currentFrame != null ? currentFrame.bitmap : currentBitmap;
  }
  public final void loadNextFrame() {
    if (!isRunning || isLoading) {
      return;
    }

    // a frame that arrived while stopped is shown first
    FrameTarget pendingFrame = this.pendingFrame;
    if (pendingFrame != null) {
      this.pendingFrame = null;
      displayFrame(pendingFrame);
      return;
    }

    isLoading = true;
    // Get the delay before advancing the frame counter.
    int delay = frameReader.getNextDelay();

    // Uptime base matches Handler.sendMessageAtTime. For example, at uptime 10000 ms with a 100 ms
    // delay, the frame is shown at 10100 ms even if decoding finishes sooner.
    long targetTime = SystemClock.uptimeMillis() + delay;

    frameReader.advance();
    nextFrame = new FrameTarget(handler, frameReader.getCurrentFrameIndex(), targetTime);

    // A new ObjectKey built from Math.random() gives each request a distinct signature, so Glide
    // never treats two frames as the same resource.
    RequestBuilder<Bitmap> builder = requestBuilder.apply(new RequestOptions().signature(new ObjectKey(Math.random()))).load(frameReader);
    builder.into(nextFrame, null, builder, Executors.DIRECT_EXECUTOR);
  }

  /**
   * Runs on the main thread through message 1; it always clears isLoading first so the next load
   * can start.
   */
  public void displayFrame(FrameTarget frame) {
    isLoading = false;
    if (isDestroyed) {
      // After destruction, finished frames are only released, never shown.
      handler.obtainMessage(2, frame).sendToTarget();
      return;
    }

    if (!isRunning) {
      // on stop
      pendingFrame = frame;
      return;
    }

    if (frame.bitmap != null) {
      if (currentBitmap != null) {
        // currentBitmap is set to null here, so the first frame goes back to the pool only once.
        bitmapPool.put(currentBitmap);
        currentBitmap = null;
      }
      FrameTarget previous = currentFrame;
      currentFrame = frame;
      // Looping by index from the end lets a listener remove itself inside onFrameChanged without
      // skipping the others.
      for (int i = listeners.size() - 1; i >= 0; i--) {
        FrameListener cb = listeners.get(i);
        cb.onFrameChanged();
      }
      if (previous != null) {
        // The old frame is released only after listeners have moved to the new one.
        handler.obtainMessage(2, previous).sendToTarget();
      }
    }

    // Also reached when the decode produced no bitmap; that frame is skipped but playback
    // continues.
    loadNextFrame();
  }


  /**
   * Both arguments are required. The transform is added to the shared request builder, so it
   * applies only to frames requested after this call.
   */
  public void setTransformation(Transformation<Bitmap> transformation, Bitmap firstFrame) {
    if (transformation == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.transformation = transformation;
    if (firstFrame == null) {
      throw new NullPointerException("Argument must not be null");
    }
    this.currentBitmap = firstFrame;

    requestBuilder = requestBuilder.apply(new RequestOptions().transform(transformation, true));
  }



  /**
   * Glide target for one frame; it keeps the decoded bitmap and the uptime at which it should
   * appear.
   */
  public static class FrameTarget extends SimpleTarget {
    public final Handler handler;
    public final int frameIndex;
    public final long targetTimeMs;
    public Bitmap bitmap;

    public FrameTarget(Handler handler, int frameIndex, long targetTimeMs) {
      this.handler = handler;
      this.frameIndex = frameIndex;
      this.targetTimeMs = targetTimeMs;
    }

    @Override
    public void onResourceReady(
            Object resource,
            Transition transition) {
      bitmap = (Bitmap) resource;
      Message msg = handler.obtainMessage(1, this);
      // The message is delivered no earlier than targetTimeMs, which spaces out frames that decode
      // faster than their delay.
      handler.sendMessageAtTime(msg, targetTimeMs);
    }
  }

  /**
   * Message 1 shows a finished frame and message 2 clears one through Glide; any other code is
   * left unhandled by returning false.
   */
  public class FrameMessageCallback implements Handler.Callback {
    @Override
    public boolean handleMessage(Message msg) {
      if (msg.what == 1) {
        FrameTarget target = (FrameTarget) msg.obj;
        displayFrame(target);
        return true;
      } else if (msg.what == 2) {
        FrameTarget target = (FrameTarget) msg.obj;
        glide.clear(target);
      }
      return false;
    }
  }

  /**
   * Told each time a new frame becomes current; listeners then read it through getBitmap.
   */
  public interface FrameListener {

    void onFrameChanged();
  }
}
