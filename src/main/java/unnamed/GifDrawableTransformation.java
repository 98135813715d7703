/*
 * Applies a bitmap transformation to a GIF drawable. It wraps the bitmap from the drawable's b()
 * in a pooled resource, transforms it, and stores the transformation and resulting bitmap on the
 * drawable's state. The same drawable resource is returned. Cache keys, equality and hash all
 * defer to the wrapped transformation.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;

import java.security.MessageDigest;

public class GifDrawableTransformation implements bn<js> {
    public final bn<Bitmap> bitmapTransformation;

    /**
     * A null transformation throws NullPointerException instead of being stored.
     */
    public GifDrawableTransformation(bn<Bitmap> transformation) {
        if (transformation != null) {
            this.bitmapTransformation = transformation;
            return;
        }
        throw new NullPointerException("Argument must not be null");
    }

    @Override
    public po<js> a(Context context, po<js> resource, int outWidth, int outHeight) {
        js gifDrawable = resource.get();
        yo bitmapPool = dm.b(context).g;
        Bitmap unwrapped = gifDrawable.b();
        cr bitmapResource = new cr(unwrapped, bitmapPool);
        po<Bitmap> transformed = this.bitmapTransformation.a(context, bitmapResource, outWidth, outHeight);
        // The wrapper's a() is called only when the transformation returned a different resource.
        // If it returned the wrapper itself, that wrapper's bitmap is the result still in use.
        if (!bitmapResource.equals(transformed)) {
            bitmapResource.a();
        }
        Bitmap bitmap = transformed.get();
        bn<Bitmap> bn = this.bitmapTransformation;
        gifDrawable.g.a.d(bn, bitmap);
        return resource;
    }

    @Override
    public void b(MessageDigest messageDigest) {
        this.bitmapTransformation.b(messageDigest);
    }

    public boolean equals(Object o) {
        if (o instanceof GifDrawableTransformation) {
            return this.bitmapTransformation.equals(((GifDrawableTransformation) o).bitmapTransformation);
        }
        return false;
    }

    public int hashCode() {
        return this.bitmapTransformation.hashCode();
    }
}
