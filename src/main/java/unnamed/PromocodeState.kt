package unnamed

/**
 * The promo code screen's (PromocodeFragment) view of the chosen promo action: value is the
 * action's id (null or 0: none chosen), description its text, which the invite carries too.
 */
class PromocodeState(val value: Int?, val description: String?) {
    constructor(action: PromocodeInfo?) : this(action?.id, action?.text)
}
