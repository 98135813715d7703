/*
 * Replaces a ProgressBar's styled drawables with copies whose bitmaps are painted as repeating
 * rounded shapes. applyStyle reads both drawables through h6.q with ATTRS. An AnimationDrawable
 * indeterminate is rebuilt frame by frame, any other indeterminate is set unchanged, and a
 * non-null progress drawable goes through tileDrawable. tileDrawable walks ta objects and
 * LayerDrawables recursively and turns each BitmapDrawable into a shader-filled ShapeDrawable.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Shader;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ProgressBar;

public class ProgressDrawableHelper {
    /**
     * Order matters: index 0 is read back as the indeterminate drawable and index 1 as the
     * progress drawable.
     */
    public static final int[] ATTRS = {
            android.R.attr.indeterminateDrawable,
            android.R.attr.progressDrawable
    };
    /**
     * Set by the first BitmapDrawable that tileDrawable converts and never replaced afterwards.
     */
    public Bitmap sourceBitmap;

    public final ProgressBar progressBar;

    public ProgressDrawableHelper(ProgressBar progressBar) {
        this.progressBar = progressBar;
    }

    public void applyStyle(AttributeSet attrs, int defStyleAttr) {
        h6 typedArray = h6.q(progressBar.getContext(), attrs, ATTRS, defStyleAttr, 0);
        Drawable drawable = typedArray.h(0);
        if (drawable != null) {
            progressBar.setIndeterminateDrawable(
                    drawable instanceof AnimationDrawable
                            ? animationDrawableToStateDrawable((AnimationDrawable) drawable) : drawable);
        }
        drawable = typedArray.h(1);
        if (drawable != null) {
            // clip is false at the top; inside a LayerDrawable only the progress and
            // secondaryProgress layers get clipped.
            progressBar.setProgressDrawable(tileDrawable(drawable, false));
        }
        typedArray.b.recycle();
    }

    /**
     * Copies the AnimationDrawable with every frame tiled and clipped.
     */
    private AnimationDrawable animationDrawableToStateDrawable(AnimationDrawable src) {
        int count = src.getNumberOfFrames();
        AnimationDrawable dst = new AnimationDrawable();
        dst.setOneShot(src.isOneShot());
        for (int i = 0; i < count; i++) {
            Drawable frame = tileDrawable(src.getFrame(i), true);
            // 10000 is the highest drawable level; a ClipDrawable at that level shows its whole
            // width, while at level 0 it would draw nothing.
            frame.setLevel(10000);
            dst.addFrame(frame, src.getDuration(i));
        }
        dst.setLevel(10000);
        return dst;
    }

    /**
     * Returns a copy of the drawable with its bitmaps tiled; progress layers are clipped when clip is set.
     */
    public final Drawable tileDrawable(Drawable drawable, boolean clip) {
        if (drawable instanceof ta) {
            ta wrap = (ta) drawable;
            Drawable inner = wrap.b();
            if (inner != null) {
                // The inner drawable is swapped in place, and the same ta object is returned at
                // the end.
                wrap.a(tileDrawable(inner, clip));
            }
        } else if (drawable instanceof LayerDrawable) {
            LayerDrawable background = (LayerDrawable) drawable;
            final int N = background.getNumberOfLayers();
            Drawable[] outDrawables = new Drawable[N];

            for (int i = 0; i < N; i++) {
                int id = background.getId(i);
                // Here the clip flag comes from the layer id, not from the caller, so a background
                // layer stays unclipped even when clip is true.
                outDrawables[i] = tileDrawable(background.getDrawable(i),
                        (id == android.R.id.progress || id == android.R.id.secondaryProgress));
            }

            LayerDrawable newBg = new LayerDrawable(outDrawables);

            // Ids are copied so the new LayerDrawable still exposes its progress layers by id.
            for (int i = 0; i < N; i++) {
                newBg.setId(i, background.getId(i));
            }

            return newBg;

        } else if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmap = (BitmapDrawable) drawable;
            final Bitmap tileBitmap = bitmap.getBitmap();
            if (sourceBitmap == null) {
                sourceBitmap = tileBitmap;
            }
            // The eight radii give x and y for the four corners, each 5 pixels.
            final ShapeDrawable shapeDrawable = new ShapeDrawable(new RoundRectShape(
                    new float[]{5, 5, 5, 5, 5, 5, 5, 5}, null,
                    null
            ));
            // REPEAT tiles the bitmap across the width; CLAMP stretches its edge pixels below the
            // bitmap's height.
            BitmapShader bitmapShader = new BitmapShader(tileBitmap,
                    Shader.TileMode.REPEAT, Shader.TileMode.CLAMP);
            shapeDrawable.getPaint().setShader(bitmapShader);
            shapeDrawable.getPaint().setColorFilter(bitmap.getPaint().getColorFilter());
            // A left-gravity horizontal clip: at level 5000 only the left half of the shape shows.
            return (clip) ? new ClipDrawable(shapeDrawable, Gravity.LEFT,
                    ClipDrawable.HORIZONTAL) : shapeDrawable;
        }
        return drawable;
    }
}
