package unnamed;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

public class NotificationBuilder {

  // Title of the notification
  public final CharSequence title;
  // Message of the notification
  public final CharSequence message;
  // Icon for the notification
  public Drawable icon;
  // Color of the title in the notification
  public int titleColor = -1;
  // Color of the message in the notification
  public int messageColor = -1;
  // Size of the title in the notification
  public int titleSize = 20;
  // Size of the message in the notification
  public int messageSize = 18;
  // Typeface for the title of the notification
  public Typeface titleTypeface;
  // Typeface for the message of the notification
  public Typeface messageTypeface;
  // Value that indicates if the notification is cancelable.
  // By default this is true.
  public boolean cancelable = true;
  // Bounds for this notification
  public Rect bounds;


  /**
   * Create a new builder with the provided title.
   *
   * @param title   The title of the notification.
   * @param message The message for the notification. Can be empty
   */
  public NotificationBuilder(final CharSequence title, final CharSequence message) {
    // Only title is required; a null message is accepted.
    if (title == null) throw new IllegalArgumentException("Cannot pass null title");
    this.title = title;
    this.message = message;
  }


  /**
   * Will verify the color that should be resolved.
   *
   * @return null if the provided color is -1.
   */
  public final Integer resolveColor(final Context context, final Integer defaultColor, final int p) {
    Integer color = null;
    // A p of -1 leaves the result null; any other value is looked up through ContextColors.
    if (p != -1) color = ContextColors.getColor(context, p);
    return color;
  }

  /**
   * Will verify the text size that should be resolved.
   *
   * @return the pixel size of the dimension resource {@code userPicked}, or
   * {@code defaultDp} converted from sp to pixels if {@code userPicked} is -1.
   */
  public final int resolveDimension(final Context context, final int defaultDp,
                               final int userPicked) {
    int size;
    // userPicked is a dimension resource id; -1 falls back to defaultDp scaled as sp, e.g. 18 at
    // density 2 and font scale 1.5 gives 54 px.
    if (userPicked != -1)
      size = context.getResources().getDimensionPixelSize(userPicked);
    else
      size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, defaultDp,
        context.getResources().getDisplayMetrics());
    // The int cast truncates any fractional pixels, so 54.9 becomes 54.
    return size;
  }
}
