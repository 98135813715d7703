/*
 * Immutable value recording whether a change is animated, its duration in milliseconds and its
 * easing type, compared and hashed field by field.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AnimatedConfig {
    public final boolean animated;
    public final int durationMillis;
    public final AnimationType type;

    public enum AnimationType {
        Linear,
        EaseInOut
    }

    public AnimatedConfig(boolean animated, int durationMillis, AnimationType type) {
        // type must be non-null; a null argument throws before any field is set.
        Intrinsics.checkNotNullParameter(type, "type");
        this.animated = animated;
        this.durationMillis = durationMillis;
        this.type = type;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            return (obj instanceof AnimatedConfig) && this.animated == ((AnimatedConfig) obj).animated && this.durationMillis == ((AnimatedConfig) obj).durationMillis && Intrinsics.areEqual(this.type, ((AnimatedConfig) obj).type);
        }
        return true;
    }

    public int hashCode() {
        int animatedValue = this.animated ? 1 : 0;
        // The boolean contributes 1 or 0. For example, animated true with 300 ms gives
        // (1*31+300)*31 = 10261 before the type's hash is added.
        int result = ((animatedValue != 0 ? 1 : animatedValue) * 31 + this.durationMillis) * 31;
        AnimationType animationType = this.type;
        return result + (animationType != null ? animationType.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("Animated(animated=");
        builder.append(this.animated);
        builder.append(", durationMillis=");
        builder.append(this.durationMillis);
        builder.append(", type=");
        builder.append(this.type);
        builder.append(")");
        return builder.toString();
    }
}
