package unnamed;

import android.graphics.Bitmap;
import android.widget.ImageView;

public class BitmapTarget extends AnimatableImageTarget {

  /**
   * Creates an image target for the ImageView that displays Bitmap images.
   *
   * @param imageView the target view
   */
  public BitmapTarget(ImageView imageView) {
    super(imageView);
  }

  /**
   * The cast throws ClassCastException if anything other than a Bitmap is passed.
   */
  @Override
  public void display(Object bitmap) {
    ((ImageView) this.view).setImageBitmap((Bitmap) bitmap);
  }
}
