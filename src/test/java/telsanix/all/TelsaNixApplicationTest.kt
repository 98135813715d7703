package telsanix.all

import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import telsanix.global_sev.R
import unnamed.FontSize
import unnamed.Persistence
import unnamed.ResourcesManager
import unnamed.TextSizeChanger
import unnamed.TextSizeManager
import java.util.Locale

/**
 * The application the manifest names (TelsaNixApplication: no @Config(application = ...)
 * here) starts, and its onCreate sets the text sizes from the text_size_* dimens, the saved text
 * size (L when none is saved) and the saved language.
 */
@RunWith(AppTestRunner::class)
class TelsaNixApplicationTest {
    private val app get() = RuntimeEnvironment.getApplication() as TelsaNixApplication
    private val systemLocale: Locale = Locale.getDefault()

    @After
    fun tearDown() {
        Locale.setDefault(systemLocale)
        Persistence.instance.clearAll()
    }

    @Test
    fun theManifestsApplicationReadsTheTextSizesFromTheDimensAndStartsAtL() {
        val resources = app.resources
        val dimens = listOf(
            R.dimen.text_size_xxs, R.dimen.text_size_xs, R.dimen.text_size_s, R.dimen.text_size_m,
            R.dimen.text_size_l, R.dimen.text_size_xl, R.dimen.text_size_xxl
        )
        val expected = FontSize.values().take(7).zip(dimens) { size, id -> size to resources.getDimension(id) }.toMap()
        assertEquals(expected, TextSizeManager.textSizes)
        // Nothing saved: L is applied (the dimens as they are) and nothing is saved for it.
        assertEquals(expected, TextSizeChanger.Holder.instance.getFontSizes())
        assertEquals(null, TextSizeChanger.Holder.instance.getFontSize())
        assertTrue(ResourcesManager.getDaggerDelegate(app) === app.preferenceHelper)
    }

    @Test
    fun theSavedTextSizeAndLanguageAreApplied() {
        ResourcesManager.savePreferredTextSize(Persistence.instance, FontSize.XL)
        Persistence.instance.saveValue("uslge", "ru", false)
        // The next start of the app reads them.
        app.onCreate()
        assertEquals(FontSize.XL, TextSizeChanger.Holder.instance.getFontSize())
        // XL: 3 over each of the dimens.
        assertEquals(TextSizeManager.textSizes!!.mapValues { it.value + 3f }, TextSizeChanger.Holder.instance.getFontSizes())
        assertEquals("ru", app.resources.configuration.locales[0].language)
        assertEquals("ru", Locale.getDefault().language)
    }
}
