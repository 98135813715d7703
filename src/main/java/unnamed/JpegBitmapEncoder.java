/*
 * Transcodes a bitmap resource into JPEG bytes at quality 100 and hands them back as a
 * ByteArrayResource.
 */
package unnamed;

import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

public class JpegBitmapEncoder implements vs<Bitmap, byte[]> {
    public final Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
    public final int quality = 100;

    @Override
    public ResourceHolder<byte[]> a(ResourceHolder<Bitmap> resource, ResourceOptions options) {
        Bitmap bitmap = resource.get();
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        bitmap.compress(this.format, this.quality, byteArrayOutputStream);
        // The source resource is released only after compress has written the encoded bytes into
        // the stream.
        resource.release();
        return new ByteArrayResource(byteArrayOutputStream.toByteArray());
    }
}
