package unnamed

import telsanix.global_sev.R

/** Makes the app's theme (Theme.current): the manifest's AppTheme. */
object ThemeFactory {
    fun createDefault(): Theme = object : Theme() {
        override fun getResId(): Int = R.style.AppTheme
    }
}
