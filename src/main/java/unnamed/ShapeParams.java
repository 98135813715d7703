package unnamed;

/**
 * What a {@link ShapeBuilder} draws: shape, colours, corners, stroke, gradient and ripple.
 */
public final class ShapeParams {
    /** 0 is a rectangle, 1 an oval. */
    public int shape;
    public boolean hasSolid = true;
    public int solidColor;
    public int topLeftRadius;
    public int topRightRadius;
    public int bottomLeftRadius;
    public int bottomRightRadius;
    public int strokeColor;
    public int strokeWidth;
    public int dashWidth;
    public int dashGap;
    public boolean gradient;
    /** 0 is linear, 1 radial. */
    public int gradientType;
    public int angle;
    public int startColor;
    public int endColor;
    public boolean hasRadius;
    public int radiusColor;
    public boolean ripple;
    public int rippleColor;
    public DrawableSpec.CornerRadii rippleRadius;
}
