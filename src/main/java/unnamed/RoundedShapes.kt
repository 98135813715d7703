package unnamed

/**
 * A rounded shape filled with a colour value (not a resource), as the Kotlin views ask for it by
 * name: RoundedShapeSpec takes the value in its second place.
 */
fun roundedShapeSpec(color: Int, cornerRadii: DrawableSpec.CornerRadii): DrawableSpec.RoundedShapeSpec =
    DrawableSpec.RoundedShapeSpec(null, color, cornerRadii, null, null, 0)
