package unnamed

/**
 * An order option the client can tick (child seat, pets, ...); [selected] is changed in place by
 * the options interactor. The interactor also calls it OrderOption.
 */
class OptionItem(
    @JvmField val id: Int,
    @JvmField val name: String,
    @JvmField val description: String,
    @JvmField val active: Boolean,
    @JvmField var selected: Boolean
) {
    override fun toString() = "OptionItem(id=$id, name=$name, selected=$selected)"
}

typealias OrderOption = OptionItem
