/*
 * Converts a Drawable resource to bytes by dispatching on its runtime type. Bitmap drawables are
 * wrapped into a pooled bitmap resource for the bitmap transcoder, GIF drawables go to the GIF
 * transcoder as the same resource, and any other drawable yields null.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

public final class DrawableBytesTranscoder implements ResourceTranscoder<Drawable, byte[]> {
   public final BitmapPool bitmapPool;
   public final ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder;
   public final ResourceTranscoder<GifDrawable, byte[]> gifTranscoder;

   public DrawableBytesTranscoder(BitmapPool bitmapPool, ResourceTranscoder<Bitmap, byte[]> bitmapTranscoder, ResourceTranscoder<GifDrawable, byte[]> gifTranscoder) {
      this.bitmapPool = bitmapPool;
      this.bitmapTranscoder = bitmapTranscoder;
      this.gifTranscoder = gifTranscoder;
   }

   @Override
   public Resource<byte[]> transcode(Resource<Drawable> resource, Options options) {
      Drawable drawable = resource.get();
      if (drawable instanceof BitmapDrawable) {
         // Wrapping with bitmapPool ties the new bitmap resource to that pool for its recycling.
         return this.bitmapTranscoder.transcode(BitmapResource.obtain(((BitmapDrawable)drawable).getBitmap(), this.bitmapPool), options);
      } else {
         // The cast relies on the instanceof check just made. Callers must handle a null return
         // for other drawable types.
         return drawable instanceof GifDrawable ? this.gifTranscoder.transcode((Resource<GifDrawable>)(Resource)resource, options) : null;
      }
   }
}
