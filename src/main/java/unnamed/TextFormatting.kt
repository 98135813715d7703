package unnamed

import androidx.core.text.HtmlCompat

/** Texts with simple markup (bold, line breaks) as the screens show them. */
object TextFormatting {
    @JvmStatic
    fun format(text: String): CharSequence = HtmlCompat.fromHtml(text, HtmlCompat.FROM_HTML_MODE_COMPACT)
}
