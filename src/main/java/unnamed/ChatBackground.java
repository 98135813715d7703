/*
 * Models a chat background as one of two value types: a light variant with a color and an optional
 * fallback color, and a dark variant with one color. Each variant compares, hashes and prints by
 * its fields, so equal colors give equal objects.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface ChatBackground {
    /**
     * Subclasses pass null for the DefaultConstructorMarker parameter, which the constructor ignores.
     */
    abstract class Background {
        public Background(DefaultConstructorMarker marker) {
        }

        public static final class LightBackground extends Background {
            public final int backgroundColor;
            /**
             * May be null. equals treats two nulls as equal through Intrinsics.areEqual, and
             * hashCode counts null as 0.
             */
            public final Integer fallbackBackgroundColor;

            public LightBackground(int i, Integer num) {
                super(null);
                this.backgroundColor = i;
                this.fallbackBackgroundColor = num;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                if (!(obj instanceof LightBackground)) {
                    return false;
                }
                LightBackground lightBackground = (LightBackground) obj;
                if (this.backgroundColor != lightBackground.backgroundColor || !Intrinsics.areEqual(this.fallbackBackgroundColor, lightBackground.fallbackBackgroundColor)) {
                    return false;
                }
                return true;
            }

            /**
             * Computes backgroundColor * 31 plus the fallback's hash, wrapping on int overflow.
             * For example, color 2 with fallback 5 gives 2*31+5 = 67, and with a null fallback
             * gives 62.
             */
            public int hashCode() {
                int hashCode;
                int i = this.backgroundColor * 31;
                Integer num = this.fallbackBackgroundColor;
                if (num != null) {
                    hashCode = num.hashCode();
                } else {
                    hashCode = 0;
                }
                return i + hashCode;
            }

            /**
             * With no fallback this prints, for example, Light(backgroundColor=2,
             * fallbackBackgroundColor=null).
             */
            public String toString() {
                StringBuilder newStringBuilder = new StringBuilder("Light(backgroundColor=");
                newStringBuilder.append(this.backgroundColor);
                newStringBuilder.append(", fallbackBackgroundColor=");
                newStringBuilder.append(this.fallbackBackgroundColor);
                newStringBuilder.append(")");
                return newStringBuilder.toString();
            }
        }

        public static final class DarkBackground extends Background {
            public final int backgroundColor;

            public DarkBackground(int i) {
                super(null);
                this.backgroundColor = i;
            }

            public boolean equals(Object obj) {
                if (this == obj) {
                    return true;
                }
                // A DarkBackground never equals a LightBackground, even with the same color,
                // because the instanceof check fails first.
                if (!(obj instanceof DarkBackground) || this.backgroundColor != ((DarkBackground) obj).backgroundColor) {
                    return false;
                }
                return true;
            }

            /**
             * The color itself is the hash, which agrees with equals because equals compares only
             * that field.
             */
            public int hashCode() {
                return this.backgroundColor;
            }

            public String toString() {
                return new StringBuilder("Dark(backgroundColor=").append(this.backgroundColor).append(")").toString();
            }
        }
    }
}
