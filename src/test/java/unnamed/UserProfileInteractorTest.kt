package unnamed

import android.app.Application
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.server.TaxiServer
import telsanix.all.AppTestRunner

/** The profile screen's interactor against the server stand-in: load, change the name and the email. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class UserProfileInteractorTest {
    private lateinit var server: TaxiServer

    @Before
    fun start() {
        server = LoginTestSupport.startServer()
    }

    @After
    fun stop() {
        server.stop()
    }

    /**
     * Only the first test calls this, so the second one's requests carry only the token it sets
     * itself.
     */
    private fun login() = LoggedInServer.login(server, PHONE, 3, 4)

    @Test
    fun loadsAndChangesTheProfile() {
        login()
        val interactor = UserProfileInteractor()
        interactor.update(true)
        assertEquals(PHONE, interactor.userProfile.await { it != null }!!.phone)

        // The name field is sent under the "phone" provider.
        interactor.updatePhone("Aigul")
        assertEquals("Aigul", interactor.userProfile.await { it?.name == "Aigul" }!!.name)
        // The updates value is read directly, because the await above has already seen the new
        // name.
        assertEquals(UserProfileState.NameUpdated, interactor.updates.value)

        interactor.updateEmail("aigul@example.org")
        assertEquals("aigul@example.org", interactor.userProfile.await { it?.email == "aigul@example.org" }!!.email)
        assertEquals(false, interactor.loading.await { it == false })
    }

    @Test
    fun aRejectedRequestIsReportedAsAnError() {
        // There is no login here, so the token is one the server never issued.
        ApiConfig.token = "not-a-session"
        val interactor = UserProfileInteractor()
        interactor.update(true)
        assertEquals(ErrorKind.AUTHENTICATION_ERROR, interactor.error.await { it != null })
        assertEquals(null, interactor.userProfile.value)
    }

    private companion object {
        const val PHONE = "+996700123456"
    }
}
