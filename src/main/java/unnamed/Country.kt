package unnamed

/**
 * A country of the phone entry: its name, its flag's address, and its phone mask, one symbol a
 * position (type -1 a digit the user types, any other type the fixed character).
 */
class Country(
    @JvmField val name: String,
    @JvmField val iconUrl: String,
    @JvmField val maskSymbols: List<Symbol>
) {
    open class Symbol(@JvmField val type: Int, @JvmField val character: Char)

    /** A mask symbol as PhoneMasksInteractorImpl builds it from the server's mask. */
    class PhoneMaskChar(type: Int, character: Char) : Symbol(type, character)
}
