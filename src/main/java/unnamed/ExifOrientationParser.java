package unnamed;

import android.media.ExifInterface;

import com.bumptech.glide.load.ImageHeaderParser;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

/** An {@link ImageHeaderParser} that reads the orientation with {@link ExifInterface} and reports every image type as unknown. */
public final class ExifOrientationParser implements ImageHeaderParser {
  /**
   * Always UNKNOWN, so this parser never identifies an image format itself.
   */
  @Override
  public ImageType getType(InputStream is) {
    return ImageType.UNKNOWN;
  }

  @Override
  public ImageType getType(ByteBuffer byteBuffer) {
    return ImageType.UNKNOWN;
  }

  @Override
  public int getOrientation(InputStream is, ArrayPool byteArrayPool)
      throws IOException {
    // Parse errors from the stream propagate as IOException.
    ExifInterface exif = new ExifInterface(is);
    int result = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
    // A missing tag reads as ORIENTATION_NORMAL. Only an explicit UNDEFINED becomes -1, which
    // Glide treats as unknown orientation.
    return result == ExifInterface.ORIENTATION_UNDEFINED ? -1 : result;
  }
}
