/*
 * Two immutable value types for a touch effect, one holding alpha bounds and one holding scale
 * bounds, with a shared abstract base. Each type compares its two floats with Float.compare and
 * hashes their int bits. As a result, equals and hashCode agree, including on NaN and on signed
 * zero.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class TouchEffect {
    /**
     * The marker argument is ignored; both subclasses pass null.
     */
    public TouchEffect(DefaultConstructorMarker constructorMarker) {
    }

    public static final class AlphaTouchEffect extends TouchEffect {
        public final float alphaStart;
        public final float alphaEnd;

        public AlphaTouchEffect(float alphaStart, float alphaEnd) {
            super(null);
            this.alphaStart = alphaStart;
            this.alphaEnd = alphaEnd;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof AlphaTouchEffect) {
                    AlphaTouchEffect alphaTouchEffect = (AlphaTouchEffect)o;
                    // Float.compare treats NaN as equal to NaN and treats 0.0f as different from
                    // -0.0f, unlike ==.
                    if (Float.compare(alphaStart, alphaTouchEffect.alphaStart) == 0 && Float.compare(alphaEnd, alphaTouchEffect.alphaEnd) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // The hash is bits(start) * 31 + bits(end), wrapping on overflow; for example, (0f,
            // 0f) hashes to 0, and swapping start and end usually changes the hash.
            int result = Float.floatToIntBits(alphaStart) * 31;
            result += Float.floatToIntBits(alphaEnd);
            return result;
        }

        @Override
        public String toString() {
            return new StringBuilder("AlphaTouchEffect(alphaStart=").append(alphaStart).append(", alphaEnd=").append(alphaEnd).append(")").toString();
        }
    }

    public static final class ScaleTouchEffect extends TouchEffect {
        public final float scaleStart;
        public final float scaleEnd;

        public ScaleTouchEffect(float scaleStart, float scaleEnd) {
            super(null);
            this.scaleStart = scaleStart;
            this.scaleEnd = scaleEnd;
        }

        @Override
        public boolean equals(Object o) {
            if (this != o) {
                if (o instanceof ScaleTouchEffect) {
                    ScaleTouchEffect scaleTouchEffect = (ScaleTouchEffect)o;
                    if (Float.compare(scaleStart, scaleTouchEffect.scaleStart) == 0 && Float.compare(scaleEnd, scaleTouchEffect.scaleEnd) == 0) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = Float.floatToIntBits(scaleStart) * 31;
            result += Float.floatToIntBits(scaleEnd);
            return result;
        }

        @Override
        public String toString() {
            // The labels read scaleTouchStart and scaleTouchEnd, not the field names, so any text
            // built from this uses those labels.
            return new StringBuilder("ScaleTouchEffect(scaleTouchStart=").append(scaleStart).append(", scaleTouchEnd=").append(scaleEnd).append(")").toString();
        }
    }
}
