/*
 * Measures itself to a small default box in dp and draws one horizontal line with round caps
 * across its middle, with a paint set up once in the constructor and reused on every draw.
 */
package com.calrarex.viewsset.bottomsheetarrow;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/** The handle on top of a bottom sheet: a short rounded bar that tells the sheet can be dragged. */
public final class BottomSheetArrow extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Field initialisers run right after super(context, attrs), so resources are already available
     * here and the constructor body can scale the stroke by this value.
     */
    private final float density = getResources().getDisplayMetrics().density;

    public BottomSheetArrow(Context context) {
        this(context, null);
    }

    public BottomSheetArrow(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(0xFF90A4AE);
        // 4 dp thick, and the round cap adds half the stroke (2 dp) beyond each end of the line.
        paint.setStrokeWidth(4 * density);
        paint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view asks for 48 x 16 dp, which is 96 x 32 px at density 2, and resolveSize keeps
        // that size unless the parent's spec is EXACTLY or smaller.
        setMeasuredDimension(resolveSize((int) (48 * density), widthMeasureSpec), resolveSize((int) (16 * density), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = 16 * density;
        float y = getHeight() / 2f;
        // The line spans 32 dp centred on the view. With density 2 and a width of 96 px it runs
        // from x = 16 to x = 80 at half the height.
        canvas.drawLine(getWidth() / 2f - half, y, getWidth() / 2f + half, y, paint);
    }
}
