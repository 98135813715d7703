/*
 * Drives the pulse with one infinite, linear ValueAnimator that runs from 0 to 1 every 1.8 s. On
 * each frame, pulse redraws the controller's circle markers as fresh bitmaps. start replaces any
 * running animator, stop cancels and clears it, and isRunning only reports whether an animator is
 * held.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.animation.LinearInterpolator;

import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.Marker;

import java.util.List;

/**
 * While a car is searched, the three circles under the client's marker pulse outwards one after
 * another: each grows from 16 dp to 64 dp and fades out, a third of a period behind the previous.
 */
public final class CarRefreshSchedulerImpl implements CarRefreshScheduler {
    public static final long PERIOD_MILLIS = 1800L;

    public final RouteMapController controller;
    public ValueAnimator animator;

    public CarRefreshSchedulerImpl(RouteMapController controller) {
        this.controller = controller;
    }

    @Override
    public void start() {
        // Stopping first makes a second start restart the cycle, instead of leaving an earlier
        // animator still updating the markers.
        stop();
        ValueAnimator pulse = ValueAnimator.ofFloat(0.0F, 1.0F);
        pulse.setDuration(PERIOD_MILLIS);
        pulse.setRepeatCount(ValueAnimator.INFINITE);
        pulse.setInterpolator(new LinearInterpolator());
        pulse.addUpdateListener(animation -> pulse((Float) animation.getAnimatedValue()));
        animator = pulse;
        pulse.start();
    }

    @Override
    public void stop() {
        ValueAnimator pulse = animator;
        if (pulse != null) {
            pulse.cancel();
        }
        animator = null;
    }

    @Override
    public boolean isRunning() {
        return animator != null;
    }

    public void pulse(float progress) {
        List<Marker> circles = controller.clientCircleMarkers;
        if (circles == null) {
            return;
        }
        for (int i = 0; i < circles.size(); i++) {
            Marker circle = circles.get(i);
            if (circle == null) {
                continue;
            }
            // Spreads the circles evenly over the period. With three circles and progress 0.8, the
            // phases are 0.8, (0.8 + 1/3) % 1 ≈ 0.13 and ≈ 0.47.
            float phase = (progress + i / (float) circles.size()) % 1.0F;
            // The size grows linearly from 16 dp at phase 0 toward 64 dp. At phase 0.5 it is 16 +
            // 24 = 40 dp, converted to pixels.
            int size = ResourcesManager.dpToPx(16) + Math.round(ResourcesManager.dpToPx(48) * phase);
            Drawable drawable = ResourcesManager.getDrawableCompat(ResourcesManager.getAppContext(), telsanix.global_sev.R.drawable.almost_white_circle);
            if (drawable == null) {
                return;
            }
            // mutate gives this drawable its own state, so the setAlpha below leaves other users
            // of the resource unchanged.
            drawable = drawable.mutate();
            Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
            drawable.setBounds(0, 0, size, size);
            // Opacity falls as the circle grows: 255 at phase 0, 128 at phase 0.5.
            drawable.setAlpha(Math.round(255 * (1.0F - phase)));
            drawable.draw(new Canvas(bitmap));
            circle.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            circle.setAnchor(0.5F, 0.5F);
        }
    }
}
