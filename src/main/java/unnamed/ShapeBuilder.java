/*
 * Callers fill the public params, and the drawable if they want one, before build(). Each build
 * reads them afresh, so one builder can make several drawables.
 */
package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.RippleDrawable;

/**
 * Builds a shape drawable from its {@link ShapeParams}; a drawable set beforehand takes the
 * shape's place. A ripple, when the params ask for one, is laid over the result.
 */
public final class ShapeBuilder {
    public final ShapeParams params = new ShapeParams();
    public Drawable drawable;

    public Drawable build() {
        ShapeParams p = params;
        Drawable content = drawable;
        if (content == null) {
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(p.shape == 1 ? GradientDrawable.OVAL : GradientDrawable.RECTANGLE);
            shape.setCornerRadii(radii(p.topLeftRadius, p.topRightRadius, p.bottomRightRadius, p.bottomLeftRadius));
            // A gradient takes precedence over the solid colour; hasSolid is read only when
            // gradient is false.
            if (p.gradient) {
                shape.setGradientType(p.gradientType == 1 ? GradientDrawable.RADIAL_GRADIENT : GradientDrawable.LINEAR_GRADIENT);
                shape.setOrientation(orientation(p.angle));
                shape.setColors(new int[]{p.startColor, p.endColor});
            } else if (p.hasSolid) {
                shape.setColor(p.solidColor);
            }
            // A zero or negative width draws no stroke, and a dashWidth of 0 gives a solid line.
            if (p.strokeWidth > 0) {
                shape.setStroke(p.strokeWidth, p.strokeColor, p.dashWidth, p.dashGap);
            }
            content = shape;
        }
        if (!p.ripple) {
            return content;
        }
        GradientDrawable mask = new GradientDrawable();
        // The mask is opaque, so the ripple is clipped to the mask's shape. Without rippleRadius,
        // the mask is a rectangle with square corners.
        mask.setColor(0xFFFFFFFF);
        DrawableSpec.CornerRadii r = p.rippleRadius;
        if (r != null) {
            mask.setCornerRadii(radii(r.topLeft, r.topRight, r.bottomRight, r.bottomLeft));
        }
        return new RippleDrawable(ColorStateList.valueOf(p.rippleColor), content, mask);
    }

    private static float[] radii(float topLeft, float topRight, float bottomRight, float bottomLeft) {
        // GradientDrawable wants an x and a y radius for each corner, clockwise from top left, so
        // each value appears twice.
        return new float[]{topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft};
    }

    private static GradientDrawable.Orientation orientation(int angle) {
        // Negative angles are normalised first, so -90 becomes 270 and gives TOP_BOTTOM. An angle
        // not listed, such as 30, falls back to LEFT_RIGHT.
        switch (((angle % 360) + 360) % 360) {
            case 45:
                return GradientDrawable.Orientation.BL_TR;
            case 90:
                return GradientDrawable.Orientation.BOTTOM_TOP;
            case 135:
                return GradientDrawable.Orientation.BR_TL;
            case 180:
                return GradientDrawable.Orientation.RIGHT_LEFT;
            case 225:
                return GradientDrawable.Orientation.TR_BL;
            case 270:
                return GradientDrawable.Orientation.TOP_BOTTOM;
            case 315:
            case 335:
                return GradientDrawable.Orientation.TL_BR;
            default:
                return GradientDrawable.Orientation.LEFT_RIGHT;
        }
    }
}
