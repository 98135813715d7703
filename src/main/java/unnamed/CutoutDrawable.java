/*
 * Draws its superclass shape and then erases cutoutRect from it with a DST_OUT paint, leaving a
 * transparent hole. Erasing needs an offscreen buffer: when the callback is a View, that view's
 * layer type is set to 2; otherwise a canvas layer is saved before drawing and restored after the
 * cutout.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.View;

public class CutoutDrawable extends uc1 {
    public final Paint cutoutPaint;
    public final RectF cutoutRect;
    public int layerId;

    public CutoutDrawable() {
        this(null);
    }

    public void setRectBounds(float f, float f2, float f3, float f4) {
        RectF rectF = this.cutoutRect;
        // Only a changed rectangle is stored and redrawn, so repeated identical calls do no work.
        if (f != rectF.left || f2 != rectF.top || f3 != rectF.right || f4 != rectF.bottom) {
            rectF.set(f, f2, f3, f4);
            invalidateSelf();
        }
    }

    @Override
    public void draw(Canvas canvas) {
        Drawable.Callback callback = getCallback();
        if (callback instanceof View) {
            View view = (View) callback;
            if (view.getLayerType() != 2) {
                view.setLayerType(2, null);
            }
        } else if (Build.VERSION.SDK_INT >= 21) {
            // layerId keeps the save count so restoreToCount below pops exactly this layer; below
            // API 21 the older overload with explicit flags is used.
            this.layerId = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null);
        } else {
            this.layerId = canvas.saveLayer(0.0f, 0.0f, (float) canvas.getWidth(), (float) canvas.getHeight(), null, 31);
        }
        super.draw(canvas);
        // Clear the cutout area out of the drawn shape
        canvas.drawRect(this.cutoutRect, this.cutoutPaint);
        if (!(getCallback() instanceof View)) {
            canvas.restoreToCount(this.layerId);
        }
    }

    public CutoutDrawable(yc1 model) {
        // A null model is replaced with a fresh yc1.
        super(model == null ? new yc1() : model);
        this.cutoutPaint = new Paint(1);
        this.cutoutPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.cutoutPaint.setColor(-1);
        this.cutoutPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_OUT));
        this.cutoutRect = new RectF();
    }
}
