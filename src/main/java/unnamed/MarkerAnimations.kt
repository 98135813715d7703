package unnamed

import android.animation.ValueAnimator
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker

/** A point between two positions, the longitude going the shorter way round. */
class LatLngInterpolator {
    fun interpolate(fraction: Float, from: LatLng, to: LatLng): LatLng {
        val latitude = (to.latitude - from.latitude) * fraction + from.latitude
        var lngDelta = to.longitude - from.longitude
        if (Math.abs(lngDelta) > 180) {
            lngDelta -= Math.signum(lngDelta) * 360
        }
        val longitude = lngDelta * fraction + from.longitude
        return LatLng(latitude, longitude)
    }
}

/** Moves a car marker along its way as the animation runs from 0 to 1. */
class MarkerMoveListener(
    private val interpolator: LatLngInterpolator,
    private val startPosition: LatLng,
    private val endPosition: LatLng,
    private val marker: Marker
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        marker.position = interpolator.interpolate(animation.animatedFraction, startPosition, endPosition)
    }
}

/** Turns a car marker to its new heading the shorter way round as the animation runs from 0 to 1. */
class MarkerRotationListener(
    private val marker: Marker,
    private val startRotation: Float,
    private val newRotation: Double
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animation: ValueAnimator) {
        var delta = (newRotation - startRotation) % 360
        if (delta > 180) delta -= 360
        if (delta < -180) delta += 360
        marker.rotation = (startRotation + delta * animation.animatedFraction).toFloat()
    }
}
