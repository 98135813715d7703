/*
 * Checks that a pre-order time is accepted only inside a window. The window runs from the firm's
 * lead time, set here to 30 minutes from now, to seven days after that minimum. The view model
 * registers itself as the observer of pickedDateTime. Each pick then recomputes uiState's enabled
 * flag: a pick before the window or after it is refused, and a pick inside it is accepted.
 */
package unnamed

import android.app.Application
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.threeten.bp.LocalDateTime
import telsanix.all.AppTestRunner

/** Pre-order: a time can be accepted only between the firm's lead time from now and a week after. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class PreOrderViewModelTest {

    @Test
    fun acceptOnlyBetweenTheLeadTimeAndAWeekLater() {
        ResourcesManager.application = RuntimeEnvironment.getApplication()
        Persistence.instance.setMinTimePreorderCreateMinute(30)
        val model = PreOrderViewModel(Persistence.instance)
        model.start()
        val now = LocalDateTime.now()
        // The minimum is compared with now plus 29 minutes rather than 30. `now` is taken after
        // start() computed the minimum, so a little time has passed between the two.
        assertTrue(model.minLocalDateTime.isAfter(now.plusMinutes(29)))
        assertEquals(model.minLocalDateTime.plusDays(7), model.maxLocalDateTime)

        model.uiState.value = PreOrderUiState(true, model.minLocalDateTime, model.maxLocalDateTime, now.plusHours(1))
        // The model observes its own picks. Without this, setting pickedDateTime would leave
        // uiState unchanged.
        model.pickedDateTime.observeForever(model)
        // 10 minutes is earlier than the 30-minute lead time, so the pick is refused. One hour
        // lies inside the window. Eight days lies past the maximum, which is the minimum plus 7
        // days.
        model.pickedDateTime.value = now.plusMinutes(10)
        assertFalse(model.uiState.value!!.enabled)
        model.pickedDateTime.value = now.plusHours(1)
        assertTrue(model.uiState.value!!.enabled)
        // An accepted pick leaves localDateTime null in the new state, although the state seeded
        // above held a time.
        assertEquals(null, model.uiState.value!!.localDateTime)
        model.pickedDateTime.value = now.plusDays(8)
        assertFalse(model.uiState.value!!.enabled)
    }
}
