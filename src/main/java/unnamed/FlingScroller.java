/*
 * Computes end points and durations for flings and fixed-length scrolls on two axes. fling derives
 * duration and travel distance from the initial speed with a power-law deceleration model,
 * optionally adds the remaining velocity of a running fling, and clamps the end point to the given
 * bounds. startScroll records a straight move over a given duration. Both clear finished and stamp
 * startTime from the animation clock. The static block fills a 101-sample spline table and scales
 * viscousFluid so that viscousFluid(1) is 1.
 */
package unnamed;

import android.content.Context;
import android.view.ViewConfiguration;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;

public class FlingScroller {
    /**
     * About 2.73; with it, fling duration grows as speed^(1/1.73) and distance as
     * speed^(2.73/1.73).
     */
    public static float DECELERATION_RATE = (float) (Math.log(0.75) / Math.log(0.9));
    public static float INFLEXION = 800.0F;
    public static float START_TENSION = 0.4F;
    public static float END_TENSION = 1.0F - 0.4F;
    /**
     * Sample i holds the curve value for position i/100, filled once in the static block.
     */
    public static final float[] SPLINE_POSITION = new float[101];
    public static float NB_SAMPLES_SCALE;
    public static float SPLINE_TIME_SCALE;
    public int mode;
    public int startX;
    public int startY;
    public int finalX;
    public int finalY;
    public int minX;
    public int maxX;
    public int minY;
    public int maxY;
    public int currX;
    public int currY;
    public long startTime;
    public int duration;
    public float durationReciprocal;
    public float deltaX;
    public float deltaY;
    public float currVelocity;
    public boolean finished = true;
    public Interpolator interpolator;
    public final float ppi;
    public float physicalCoeff;
    public boolean flywheel;

    static {
        // x_min is not reset for each sample: the targets rise with i, so each search can start
        // from the previous sample's root.
        float x_min = 0.0F;
        int i = 0;
        while (i <= 100) {
            float f = i / 100.0F;
            float x_max = 1.0F;
            // Bisection until the curve value matches the sample position
            while (true) {
                // x is the midpoint of the bracket; tx evaluates the tension curve at x, and the
                // search stops once tx is within 1e-5 of the target i/100.
                float x = (x_max - x_min) / 2.0F + x_min;
                float coef = 1.0F - x;
                float coef2 = 3.0F * x * coef;
                float startPart = coef * START_TENSION;
                float tension = (END_TENSION * x + startPart) * coef2;
                float cube = x * x * x;
                float tx = tension + cube;
                if (Math.abs(tx - f) < 1e-05) {
                    // The stored value is a second curve, coef2 + cube, evaluated at the x just
                    // found.
                    SPLINE_POSITION[i] = coef2 + cube;
                    i++;
                    break;
                }
                if (tx > f) {
                    x_max = x;
                    continue;
                }
                x_min = x;
            }
        }
        // Pins the last sample to exactly 1 instead of the bisection's approximation.
        SPLINE_POSITION[100] = 1.0F;
        NB_SAMPLES_SCALE = 8.0F;
        // SPLINE_TIME_SCALE must be 1 first so that viscousFluid(1) returns the unscaled value;
        // its reciprocal then makes viscousFluid(1) equal 1.
        SPLINE_TIME_SCALE = 1.0F;
        SPLINE_TIME_SCALE = 1.0F / viscousFluid(1.0F);
    }

    public FlingScroller(Context context, Interpolator interpolator, boolean flywheel) {
        this.interpolator = interpolator;
        // For example, a density of 2 gives 320 pixels per inch.
        ppi = context.getResources().getDisplayMetrics().density * 160.0F;
        // Scales the platform scroll friction by the screen's pixel density and a fixed constant;
        // fling uses it to reduce an old velocity over elapsed time.
        physicalCoeff = ppi * 386.0878F * ViewConfiguration.getScrollFriction();
        this.flywheel = flywheel;
    }

    public static float viscousFluid(float x) {
        float x2 = x * NB_SAMPLES_SCALE;
        // Below 1 the curve is x - (1 - e^-x); from 1 on, the helper blends toward 1 with the
        // given constants; both branches are then multiplied by SPLINE_TIME_SCALE.
        return (x2 < 1.0F ? x2 - (1.0F - (float) Math.exp(-x2))
                : FloatOps.subtractMultiplyAdd(1.0F, (float) Math.exp(1.0F - x2), 0.63212055F, 0.36787945F)) * SPLINE_TIME_SCALE;
    }

    public void fling(int startX, int startY, int velocityX, int velocityY, int minX, int maxX, int minY, int maxY) {
        // Keep the momentum of a fling that is still running in the same direction
        if (flywheel && !finished) {
            // The old speed is reduced by physicalCoeff times the elapsed milliseconds divided by
            // 2000.
            float oldVelocity = currVelocity - physicalCoeff * (int) (AnimationUtils.currentAnimationTimeMillis() - this.startTime) / 2000.0F;
            float dx = this.finalX - this.startX;
            float dy = this.finalY - this.startY;
            // If the previous fling had zero length, dx / distance is NaN, the sign checks below
            // fail, and the new velocity is used unchanged.
            float distance = (float) Math.sqrt(dy * dy + dx * dx);
            float oldVelocityX = dx / distance * oldVelocity;
            float oldVelocityY = dy / distance * oldVelocity;
            float velocityX4 = velocityX;
            // Momentum is added only when both axes keep their sign; reversing on either axis
            // starts from the new velocity alone.
            if (Math.signum(velocityX4) == Math.signum(oldVelocityX)) {
                float velocityY4 = velocityY;
                if (Math.signum(velocityY4) == Math.signum(oldVelocityY)) {
                    velocityX = (int) (velocityX4 + oldVelocityX);
                    velocityY = (int) (velocityY4 + oldVelocityY);
                }
            }
        }
        this.mode = 1;
        this.finished = false;
        float velocity = (float) Math.sqrt(velocityY * velocityY + velocityX * velocityX);
        this.currVelocity = velocity;
        // A zero velocity gives log = -Infinity, which makes both the duration and the distance
        // below 0.
        double log = Math.log(START_TENSION * velocity / INFLEXION);
        double decelerationRate = DECELERATION_RATE;
        // Worked example: velocity 2000 gives 0.4 * 2000 / 800 = 1 and log 0, so the duration is
        // 1000 ms and the distance is 800 pixels.
        this.duration = (int) (Math.exp(log / (decelerationRate - 1.0)) * 1000.0);
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        // The zero-velocity fallback of 1 cannot move anything, because the distance is already 0
        // then.
        float coeffX = velocity == 0.0F ? 1.0F : velocityX / velocity;
        float coeffY = velocity != 0.0F ? velocityY / velocity : 1.0F;
        double inflexion = INFLEXION;
        double rate = DECELERATION_RATE;
        double exp = Math.exp(rate / (rate - 1.0) * log);
        this.minX = minX;
        this.maxX = maxX;
        this.minY = minY;
        this.maxY = maxY;
        // The distance is truncated to whole pixels before it is split across the two axes.
        float totalDistance = (int) (exp * inflexion);
        this.finalX = Math.round(coeffX * totalDistance) + startX;
        // The clamp applies the max bound last, so if the minimum exceeds the maximum, the minimum
        // wins.
        this.finalX = Math.min(this.finalX, this.maxX);
        this.finalX = Math.max(this.finalX, this.minX);
        this.finalY = Math.round(totalDistance * coeffY) + startY;
        this.finalY = Math.min(this.finalY, this.maxY);
        this.finalY = Math.max(this.finalY, this.minY);
    }

    /**
     * Records a linear move; min/max bounds and currVelocity keep whatever values they had.
     */
    public void startScroll(int startX, int startY, int dx, int dy, int duration) {
        this.mode = 0;
        this.finished = false;
        this.duration = duration;
        this.startTime = AnimationUtils.currentAnimationTimeMillis();
        this.startX = startX;
        this.startY = startY;
        this.finalX = startX + dx;
        this.finalY = startY + dy;
        this.deltaX = dx;
        this.deltaY = dy;
        // With a duration of 0, float division makes this Infinity rather than throwing.
        this.durationReciprocal = 1.0F / this.duration;
    }

}
