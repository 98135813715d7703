/*
 * Corner radius provider that returns the same radius for any bounds, with equality and hashing
 * based on that radius alone.
 */
package unnamed;

import android.graphics.RectF;

import java.util.Arrays;

public final class FixedCornerRadius
        implements pc1 {
    public final float radius;

    @Override
    public float a(RectF bounds) {
        return radius;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FixedCornerRadius)) {
            return false;
        }
        final FixedCornerRadius ocr = (FixedCornerRadius) obj;
        // Compares with !=, so radii of 0.0 and -0.0 count as equal.
        return !(this.radius != ocr.radius);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new Object[] {Float.valueOf(this.radius)});
    }

    public FixedCornerRadius(float radius) {
        this.radius = radius;
    }
}
