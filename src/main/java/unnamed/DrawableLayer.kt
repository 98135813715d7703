package unnamed

/**
 * One layer of a drawable built from layers: what it draws, where it sits in the bounds (a
 * Gravity value) and, when set, its insets.
 */
class DrawableLayer(
    val spec: DrawableSpec,
    val gravity: Int,
    val insets: DrawableSpec.Insets? = null
)

/** The size a resource drawable is drawn at (DrawableSpec.Insets is the drawable's size). */
val DrawableSpec.ResourceSpec.size: DrawableSpec.Insets? get() = insets

val DrawableSpec.Insets.width: Int get() = horizontal

val DrawableSpec.Insets.height: Int get() = vertical
