/*
 * Wraps a Bitmap that is already decoded as a ResourceHolder, without reading or scaling anything.
 * handles returns true after casting, so a source that is not a Bitmap throws ClassCastException
 * instead of returning false.
 */
package unnamed;

import android.graphics.Bitmap;

public final class BitmapDecoder implements SourceDecoder {

    public static final class BitmapResource implements ResourceHolder {
        public final Bitmap bitmap;

        public BitmapResource(Bitmap bitmap) {
            this.bitmap = bitmap;
        }

        @Override
        public Object get() {
            return this.bitmap;
        }

        @Override
        public Class<Bitmap> getResourceClass() {
            return Bitmap.class;
        }

        /**
         * Reports whatever BitmapUtils.byteSize gives for the wrapped bitmap.
         */
        @Override
        public int getSize() {
            return BitmapUtils.byteSize(this.bitmap);
        }

        @Override
        public void recycle() {
        }
    }

    @Override
    public ResourceHolder decode(Object source, int i, int i2, LoadOptions options) {
        Bitmap bitmap = (Bitmap) source;
        return new BitmapResource(bitmap);
    }

    @Override
    public boolean handles(Object source, LoadOptions options) {
        Bitmap bitmap = (Bitmap) source;
        return true;
    }
}
