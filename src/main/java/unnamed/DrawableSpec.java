/*
 * Describes drawables as plain data and builds Android Drawable objects from them. Each nested
 * spec subclass stands for one kind: a resource image, a solid or oval shape, a rounded shape with
 * optional stroke, two-layer icon compositions, or a gradient. toDrawable dispatches on the
 * runtime subclass and builds the result with ShapeBuilder, LayerBuilder and ResourcesManager; it
 * converts child specs recursively for the layered kinds. Resource IDs are resolved through the
 * static app Context, which must be assigned before conversion. Constructors with an int mask
 * apply Kotlin-style defaults, one bit per argument that has a default.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.core.graphics.drawable.DrawableCompat;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import telsanix.client.core.CoreInitializer;

public abstract class DrawableSpec {
    /**
     * Context used to resolve resources; nothing in this class assigns it. Each read in toDrawable
     * throws an uninitialized-property exception while it is still null, so it has to be set
     * before any spec that reads it is converted.
     */
    public static Context app;

    public DrawableSpec(DefaultConstructorMarker marker) {
    }

    /**
     * Tests the concrete subclass branch by branch; a subclass that matches none of them ends in
     * NoWhenBranchMatchedException. The layered branches call toDrawable on their children, so an
     * exception from a child passes out unchanged.
     */
    public final Drawable toDrawable() {
        Drawable drawable;
        if (this instanceof ResourceSpec) {
            Context app = DrawableSpec.app;
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            ResourceSpec spec = (ResourceSpec) this;
            // Loads the image by resId, then applies up to three optional steps in this order:
            // tint, corner layer, size.
            drawable = ResourcesManager.getDrawableCompat(app, spec.resId);
            Integer tint = spec.tint;
            if (tint != null) {
                int tintRes = tint.intValue();
                Intrinsics.checkNotNullParameter(drawable, "$this$setTintCompat");
                // The tint resource is resolved through CoreInitializer's app context, not through
                // the app field checked above.
                DrawableCompat.setTint(drawable, ResourcesManager.getColorCompat(CoreInitializer.getAppContext(), tintRes));
            }
            // Only a positive cornerRadius adds the single-layer wrapper, and the value goes to
            // setInset; 0 (the default) or a negative value keeps the loaded drawable.
            if (spec.cornerRadius > 0) {
                LayerBuilder layers = new LayerBuilder();
                layers.addLayer(drawable);
                layers.setInset(spec.cornerRadius);
                drawable = layers.build();
            }
            Insets insets = spec.insets;
            // The size is applied last, so it holds any corner layer built above.
            if (insets != null) {
                drawable = new SizedDrawable(drawable, insets);
            }
        } else if (this instanceof SolidShapeSpec) {
            ShapeBuilder builder = new ShapeBuilder();
            Context app = DrawableSpec.app;
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            SolidShapeSpec spec = (SolidShapeSpec) this;
            // Fills the shape with the resolved color, then hands fill to applyCorners; fill may
            // be null, since the mask constructors allow it.
            int color = ResourcesManager.getColorCompat(app, spec.resId);
            builder.params.solidColor = color;
            ResourcesManager.applyCorners(builder, spec.fill);
            drawable = builder.build();
        } else if (this instanceof OutlineShapeSpec) {
            ShapeBuilder builder = new ShapeBuilder();
            Context app = DrawableSpec.app;
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            OutlineShapeSpec spec = (OutlineShapeSpec) this;
            // Same steps as the solid branch, except that the shape flag is also set before
            // applyCorners runs.
            int color = ResourcesManager.getColorCompat(app, spec.resId);
            ShapeParams params = builder.params;
            params.solidColor = color;
            // 1 selects the oval shape
            params.shape = 1;
            ResourcesManager.applyCorners(builder, spec.fill);
            drawable = builder.build();
        } else if (this instanceof RoundedShapeSpec) {
            ShapeBuilder builder = new ShapeBuilder();
            RoundedShapeSpec spec = (RoundedShapeSpec) this;
            CornerRadii radius = spec.radius;
            Intrinsics.checkNotNullParameter(builder, "$this$applyCornerRadius");
            // Each float corner is cast to int, which drops the fraction: a radius of 6.8f becomes
            // 6. The constructor puts CornerRadii(0) here when mask bit 4 is set.
            if (radius != null) {
                int topLeft = (int) radius.topLeft;
                int topRight = (int) radius.topRight;
                int bottomLeft = (int) radius.bottomLeft;
                int bottomRight = (int) radius.bottomRight;
                ShapeParams params = builder.params;
                params.topLeftRadius = topLeft;
                params.topRightRadius = topRight;
                params.bottomLeftRadius = bottomLeft;
                params.bottomRightRadius = bottomRight;
            }
            ResourcesManager.applyCorners(builder, spec.fill);
            Stroke stroke = spec.stroke;
            Intrinsics.checkNotNullParameter(builder, "$this$applyStroke");
            // With no stroke, the builder's stroke settings stay untouched. With a stroke, its
            // color resource is resolved and the width, dash gap and dash width are copied as
            // given.
            if (stroke != null) {
                Context app = DrawableSpec.app;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                int strokeColor = ResourcesManager.getColorCompat(app, stroke.color);
                ShapeParams params = builder.params;
                params.strokeColor = strokeColor;
                params.strokeWidth = stroke.width;
                params.dashGap = stroke.dashGap;
                params.dashWidth = stroke.dashWidth;
            }
            // A non-null width field is read as a color resource and resolved; otherwise the
            // height field is used directly as a color int. If both are null, no solid color is
            // set.
            Integer colorRes = spec.width;
            Number color;
            if (colorRes != null) {
                Context app = DrawableSpec.app;
                if (app == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                color = ResourcesManager.getColorCompat(app, colorRes);
            } else {
                color = spec.height;
            }
            if (color != null) {
                builder.params.solidColor = color.intValue();
            }
            drawable = builder.build();
        } else if (this instanceof LayeredSpec) {
            // Both children are converted first. The drawable from circle is added as the first
            // layer and the one from id as the second, and strokeWidth goes to setInset.
            LayeredSpec spec = (LayeredSpec) this;
            Drawable icon = spec.id.toDrawable();
            Drawable background = spec.circle.toDrawable();
            LayerBuilder layers = new LayerBuilder();
            layers.addLayer(background);
            layers.addLayer(icon);
            layers.setInset(spec.strokeWidth);
            drawable = layers.build();
        } else if (this instanceof InsetLayerSpec) {
            InsetLayerSpec spec = (InsetLayerSpec) this;
            Drawable icon = spec.id.toDrawable();
            // Works like the LayeredSpec branch, except that the rect drawable is first set as the
            // builder's drawable and passed through ShapeBuilder.build before it serves as the
            // background.
            Drawable rectDrawable = spec.rect.toDrawable();
            ShapeBuilder builder = new ShapeBuilder();
            Intrinsics.checkNotNullExpressionValue(rectDrawable, "drawable");
            builder.drawable = rectDrawable;
            Drawable background = builder.build();
            LayerBuilder layers = new LayerBuilder();
            layers.addLayer(background);
            layers.addLayer(icon);
            layers.setInset(spec.strokeWidth);
            drawable = layers.build();
        } else {
            if (!(this instanceof GradientSpec)) {
                throw new NoWhenBranchMatchedException();
            }
            GradientSpec spec = (GradientSpec) this;
            ShapeType type = spec.type;
            // angle starts at 0, and the LeftToRight case leaves it at 0.
            int angle = 0;
            int gradientType;
            // Default maps to gradient type 0 and Custom to 1; any other ShapeType subclass
            // throws.
            if (type instanceof ShapeType.Default) {
                gradientType = 0;
            } else {
                if (!(type instanceof ShapeType.Custom)) {
                    throw new NoWhenBranchMatchedException();
                }
                gradientType = 1;
            }
            ShapeBuilder builder = new ShapeBuilder();
            ShapeParams params = builder.params;
            params.gradient = true;
            params.hasSolid = false;
            params.gradientType = gradientType;
            Context app = DrawableSpec.app;
            if (app == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            int startColor = ResourcesManager.getColorCompat(app, spec.startColor);
            builder.params.startColor = startColor;
            Context appForEnd = DrawableSpec.app;
            if (appForEnd == null) {
                Intrinsics.throwUninitializedPropertyAccessException("app");
                throw null;
            }
            int endColor = ResourcesManager.getColorCompat(appForEnd, spec.endColor);
            builder.params.endColor = endColor;
            // Maps each direction by ordinal to degrees: TopToBottom 270, RightToLeft 180,
            // BottomToTop 90, LeftToRight 0, then the four diagonals 45, 315, 225 and 135 in
            // declaration order. Reordering the GradientDirection constants changes these angles.
            switch (spec.direction.ordinal()) {
                case 0:
                    angle = 270;
                    break;
                case 1:
                    angle = 180;
                    break;
                case 2:
                    angle = 90;
                    break;
                case 3:
                    break;
                case 4:
                    angle = 45;
                    break;
                case 5:
                    angle = 315;
                    break;
                case 6:
                    angle = 225;
                    break;
                case 7:
                    angle = 135;
                    break;
                default:
                    throw new NoWhenBranchMatchedException();
            }
            builder.params.angle = angle;
            // In this branch the radius field holds a color resource: it is resolved into
            // radiusColor, and hasRadius is set.
            if (spec.radius != null) {
                builder.params.hasRadius = true;
                Context appForRadius = DrawableSpec.app;
                if (appForRadius == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("app");
                    throw null;
                }
                int radiusColor = ResourcesManager.getColorCompat(appForRadius, spec.radius);
                builder.params.radiusColor = radiusColor;
                builder.params.hasRadius = true;
            }
            // A Custom type ends here with IllegalArgumentException after all parameters are
            // prepared, so only Default gradients reach build.
            if (spec.type instanceof ShapeType.Custom) {
                throw new IllegalArgumentException("Invalid value type");
            }
            drawable = builder.build();
        }
        return drawable;
    }

    /**
     * Resource image with an optional tint color resource, an optional Insets size, and a
     * cornerRadius that goes to setInset when positive.
     */
    public static final class ResourceSpec extends DrawableSpec {
        public final int resId;
        public final Integer tint;
        public final DrawableSpec.Insets insets;
        public final int cornerRadius;

        /** The drawable, tinted, at the given size. */
        public ResourceSpec(int resId, Integer tint, DrawableSpec.Insets size) {
            this(resId, tint, size, 0);
        }

        public ResourceSpec(int resId, Integer tint, DrawableSpec.Insets insets, int cornerRadius) {
            super(null);
            this.resId = resId;
            this.tint = tint;
            this.insets = insets;
            this.cornerRadius = cornerRadius;
        }

        /**
         * Mask bit 2 makes tint null, bit 4 makes insets null and bit 8 makes cornerRadius 0; no
         * bit covers resId. For example, mask 12 keeps tint and yields null insets and a
         * cornerRadius of 0.
         */
        public ResourceSpec(int resId, Integer tint, DrawableSpec.Insets insets, int cornerRadius, int mask) {
            super(null);
            Integer tintOrDefault = (mask & 2) != 0 ? null : tint;
            DrawableSpec.Insets insetsOrDefault = (mask & 4) != 0 ? null : insets;
            int cornerRadiusOrDefault = (mask & 8) != 0 ? 0 : cornerRadius;
            this.resId = resId;
            this.tint = tintOrDefault;
            this.insets = insetsOrDefault;
            this.cornerRadius = cornerRadiusOrDefault;
        }
    }

    /**
     * Shape filled with the color resource resId; fill goes to applyCorners.
     */
    public static final class SolidShapeSpec extends DrawableSpec {
        public final int resId;
        public final DrawableSpec.CornerSpec fill;

        public SolidShapeSpec(int resId, DrawableSpec.CornerSpec fill) {
            super(null);
            this.resId = resId;
            this.fill = fill;
        }
    }

    /**
     * Like SolidShapeSpec, except that toDrawable also sets the oval shape flag.
     */
    public static final class OutlineShapeSpec extends DrawableSpec {
        public final int resId;
        public final DrawableSpec.CornerSpec fill;

        public OutlineShapeSpec(int resId, DrawableSpec.CornerSpec fill) {
            super(null);
            this.resId = resId;
            this.fill = fill;
        }

        /**
         * Mask bit 2 makes fill null; no bit covers resId.
         */
        public OutlineShapeSpec(int resId, DrawableSpec.CornerSpec fill, int mask) {
            super(null);
            this.resId = resId;
            this.fill = (mask & 2) != 0 ? null : fill;
        }
    }

    /**
     * Shape with corner radii, an optional fill, an optional stroke and an optional solid color;
     * toDrawable reads width as a color resource and height as a color int.
     */
    public static final class RoundedShapeSpec extends DrawableSpec {
        public final Integer width;
        public final Integer height;
        public final DrawableSpec.CornerRadii radius;
        public final DrawableSpec.CornerSpec fill;
        public final DrawableSpec.Stroke stroke;

        /**
         * Mask bits 1, 2, 4, 8 and 16 default width, height, radius, fill and stroke, in that
         * order. radius defaults to CornerRadii(0) and the rest to null. A null radius without bit
         * 4 fails the not-null check.
         */
        public RoundedShapeSpec(Integer width, Integer height, DrawableSpec.CornerRadii radius, DrawableSpec.CornerSpec fill, DrawableSpec.Stroke stroke, int mask) {
            super(null);
            if ((mask & 1) != 0) {
                width = null;
            }
            if ((mask & 2) != 0) {
                height = null;
            }
            if ((mask & 4) != 0) {
                radius = new DrawableSpec.CornerRadii(0.0F);
            }
            Intrinsics.checkNotNullParameter(radius, "radius");
            DrawableSpec.CornerSpec fillOrDefault = (mask & 8) != 0 ? null : fill;
            DrawableSpec.Stroke strokeOrDefault = (mask & 0x10) != 0 ? null : stroke;
            this.width = width;
            this.height = height;
            this.radius = radius;
            this.fill = fillOrDefault;
            this.stroke = strokeOrDefault;
        }

        /**
         * Mask 31 sets all five bits: width, height, fill and stroke become null, and all four
         * radii become 0.
         */
        public RoundedShapeSpec() {
            this(null, null, null, null, null, 31);
        }
    }

    /**
     * Two-layer spec: an outline-shape background under a resource icon; both parts must be
     * non-null.
     */
    public static final class LayeredSpec extends DrawableSpec {
        public final DrawableSpec.ResourceSpec id;
        public final DrawableSpec.OutlineShapeSpec circle;
        public final int strokeWidth;

        public LayeredSpec(DrawableSpec.ResourceSpec id, DrawableSpec.OutlineShapeSpec circle, int strokeWidth) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(circle, "circle");
            this.id = id;
            this.circle = circle;
            this.strokeWidth = strokeWidth;
        }
    }

    /**
     * Same layering as LayeredSpec, but with a rounded shape as the background; both parts must be
     * non-null.
     */
    public static final class InsetLayerSpec extends DrawableSpec {
        public final DrawableSpec.ResourceSpec id;
        public final DrawableSpec.RoundedShapeSpec rect;
        public final int strokeWidth;

        public InsetLayerSpec(DrawableSpec.ResourceSpec id, DrawableSpec.RoundedShapeSpec rect, int strokeWidth) {
            super(null);
            Intrinsics.checkNotNullParameter(id, "id");
            Intrinsics.checkNotNullParameter(rect, "rect");
            this.id = id;
            this.rect = rect;
            this.strokeWidth = strokeWidth;
        }
    }

    /**
     * Gradient between two color resources in a given direction, with an optional color resource
     * in radius and a ShapeType.
     */
    public static final class GradientSpec extends DrawableSpec {
        public final int startColor;
        public final int endColor;
        public final DrawableSpec.GradientDirection direction;
        public final Integer radius;
        public final DrawableSpec.ShapeType type;

        /**
         * Mask bit 16 replaces type with Default.INSTANCE and bit 8 makes radius null. direction,
         * and type after this defaulting, must be non-null.
         */
        public GradientSpec(int startColor, int endColor, DrawableSpec.GradientDirection direction, Integer radius, DrawableSpec.ShapeType type, int mask) {
            super(null);
            DrawableSpec.ShapeType defaultType;
            if ((mask & 0x10) != 0) {
                defaultType = DrawableSpec.ShapeType.Default.INSTANCE;
            } else {
                defaultType = type;
            }
            Intrinsics.checkNotNullParameter(direction, "direction");
            Intrinsics.checkNotNullParameter(defaultType, "type");
            this.startColor = startColor;
            this.endColor = endColor;
            this.direction = direction;
            this.radius = (mask & 8) != 0 ? null : radius;
            this.type = defaultType;
        }

        /** No radius and the Default shape type, as a Kotlin caller leaves them out. */
        public GradientSpec(int startColor, int endColor, DrawableSpec.GradientDirection direction) {
            // Mask 24 is bits 8 and 16 together.
            this(startColor, endColor, direction, null, null, 24);
        }
    }

    /**
     * Four corner radii as floats; toDrawable truncates each one to int.
     */
    public static final class CornerRadii {
        public final float topRight;
        public final float topLeft;
        public final float bottomLeft;
        public final float bottomRight;

        public CornerRadii(float radius) {
            topRight = radius;
            topLeft = radius;
            bottomLeft = radius;
            bottomRight = radius;
        }

        /**
         * The parameters come in the order topLeft, topRight, bottomRight, bottomLeft, and mask
         * bits 1, 2, 4 and 8 zero them in that order. For example, mask 12 keeps only the two top
         * corners.
         */
        public CornerRadii(float topLeft, float topRight, float bottomRight, float bottomLeft, int mask) {
            float topLeftOrDefault = (mask & 1) != 0 ? 0.0F : topLeft;
            float topRightOrDefault = (mask & 2) != 0 ? 0.0F : topRight;
            float bottomRightOrDefault = (mask & 4) != 0 ? 0.0F : bottomRight;
            float bottomLeftOrDefault = (mask & 8) != 0 ? 0.0F : bottomLeft;
            this.topRight = topRightOrDefault;
            this.topLeft = topLeftOrDefault;
            this.bottomLeft = bottomLeftOrDefault;
            this.bottomRight = bottomRightOrDefault;
        }
    }

    public static final class Stroke {
        /**
         * Color resource, resolved when toDrawable applies the stroke; the other three values are
         * copied as given.
         */
        public final int color;
        public final int width;
        public final int dashWidth;
        public final int dashGap;

        /**
         * Bits 4 and 8 zero the dash width and the dash gap. Color and width have no default bit.
         */
        public Stroke(int color, int width, int dashWidth, int dashGap, int mask) {
            int dashWidthOrDefault = (mask & 4) != 0 ? 0 : dashWidth;
            int dashGapOrDefault = (mask & 8) != 0 ? 0 : dashGap;
            this.color = color;
            this.width = width;
            this.dashWidth = dashWidthOrDefault;
            this.dashGap = dashGapOrDefault;
        }
    }

    /**
     * Color and radii that are handed together to ResourcesManager.applyCorners; radius must be
     * non-null.
     */
    public static final class CornerSpec {
        public final int color;
        public final DrawableSpec.CornerRadii radius;

        public CornerSpec(int color, DrawableSpec.CornerRadii radius) {
            Intrinsics.checkNotNullParameter(radius, "radius");
            this.color = color;
            this.radius = radius;
        }
    }

    /**
     * Horizontal and vertical pair that toDrawable passes to SizedDrawable after the tint and
     * corner steps.
     */
    public static final class Insets {
        public static Insets START;
        public static Insets TOP;
        public static Insets END;
        public static Insets BOTTOM;
        public final int horizontal;
        public final int vertical;

        /** The icon sizes the screens use, in pixels of this device. */
        public static final Insets size16x16dp = squareDp(16);
        public static final Insets size20x20dp = squareDp(20);
        public static final Insets size24x24dp = squareDp(24);
        public static final Insets size32x32dp = squareDp(32);

        public Insets(int horizontal, int vertical) {
            this.horizontal = horizontal;
            this.vertical = vertical;
        }

        /**
         * Converts dp to whole pixels once and uses the result for both values. The constants
         * above call this during class initialization, so ResourcesManager must be able to convert
         * when Insets is first used.
         */
        private static Insets squareDp(int dp) {
            int px = ResourcesManager.dpToPxInt(dp);
            return new Insets(px, px);
        }
    }

    /**
     * toDrawable maps these constants by ordinal to angles, so inserting or reordering constants
     * changes the gradient angles.
     */
    public enum GradientDirection {
        TopToBottom,
        RightToLeft,
        BottomToTop,
        LeftToRight,
        BottomLeftToTopRight,
        TopLeftToBottomRight,
        TopRightToBottomLeft,
        BottomRightToTopLeft
    }

    /**
     * Selects the gradient type: Default maps to 0 and Custom to 1. Default has a single shared
     * INSTANCE.
     */
    public abstract static class ShapeType {
        public ShapeType(DefaultConstructorMarker marker) {
        }

        public static final class Default extends ShapeType {
            public static final DrawableSpec.ShapeType.Default INSTANCE = new DrawableSpec.ShapeType.Default();

            public Default() {
                super(null);
            }
        }

        public static final class Custom extends ShapeType {
            protected Custom() {
                super(null);
            }
        }
    }
}
