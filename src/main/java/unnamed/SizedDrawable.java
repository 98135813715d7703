/*
 * Wraps another Drawable and fixes its size: construction sets both drawables' bounds from the
 * insets' horizontal and vertical values, later bounds changes are copied to the wrapped drawable,
 * and drawing, alpha, color filter and opacity are passed straight to it.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.drawable.Drawable;
import kotlin.jvm.internal.Intrinsics;

public final class SizedDrawable extends Drawable {
   public final Drawable baseDrawable;

   public SizedDrawable(Drawable baseDrawable2, DrawableSpec.Insets insets) {
      super();
      Intrinsics.checkNotNullParameter(baseDrawable2, "base");
      Intrinsics.checkNotNullParameter(insets, "size");
      this.baseDrawable = baseDrawable2;
      // Runs after baseDrawable is assigned, because the overridden setBounds also resizes it;
      // with horizontal 24 and vertical 16, both drawables get bounds (0, 0, 24, 16).
      setBounds(0, 0, insets.horizontal, insets.vertical);
   }

   @Override
   public void draw(Canvas canvas) {
      Intrinsics.checkNotNullParameter(canvas, "canvas");
      this.baseDrawable.draw(canvas);
   }

   @Override
   public int getIntrinsicHeight() {
      // Intrinsic size comes from the wrapped drawable's bounds, so the example above reports
      // width 24 and height 16 whatever the wrapped image's own size.
      return this.baseDrawable.getBounds().height();
   }

   @Override
   public int getIntrinsicWidth() {
      return this.baseDrawable.getBounds().width();
   }

   @Override
   public int getOpacity() {
      return this.baseDrawable.getOpacity();
   }

   @Override
   public void setAlpha(int i) {
      this.baseDrawable.setAlpha(i);
   }

   @Override
   public void setBounds(int i, int i2, int i3, int i4) {
      super.setBounds(i, i2, i3, i4);
      // Keeps the wrapper's bounds and the wrapped drawable's bounds identical.
      this.baseDrawable.setBounds(i, i2, i3, i4);
   }

   @Override
   public void setColorFilter(ColorFilter colorFilter) {
      this.baseDrawable.setColorFilter(colorFilter);
   }
}
