/*
 * Calls the app's clients, interactors and view models directly, without screens, against the
 * server session LoggedInServer opens for each test. Interactor calls are asynchronous, so results
 * are read from LiveData with await, which waits for a value matching its predicate. session.login
 * switches the global ApiConfig.token to another phone. Code that must act as the first user again
 * therefore puts the saved token back by hand.
 */
package unnamed

import android.app.Application
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/** Profile, promo codes and news through the app's clients and interactors. */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class SideMenuClientsTest {
    private lateinit var session: LoggedInServer

    @Before
    fun start() {
        session = LoggedInServer()
    }

    @After
    fun stop() = session.stop()

    @Test
    fun profileNameAndEmailAreSavedOnTheServer() = runBlocking {
        val client = UserProfileClientImpl()
        // A fresh phone's profile starts with an empty name.
        assertEquals("", client.fetchUserProfileInfo().name)
        assertTrue(client.updateUserName("Aigul"))
        assertTrue(client.updateUserEmail("aigul@example.com"))
        val profile = client.fetchUserProfileInfo()
        // One value comparison checks the session's phone together with both updated fields.
        assertEquals(UserProfile(session.phone, "Aigul", "aigul@example.com"), profile)
    }

    @Test
    fun promoCodeIsShownCheckedAndChanged() {
        val promo = PromoInfoInteractorImpl()
        promo.loadPromocode(0)
        // The predicate skips the initial null until the server's code arrives.
        assertEquals("996700123456", promo.getPromocode().await { it != null }!!.code)

        val answers = mutableListOf<Boolean>()
        promo.updatePromocode("AB") { answers.add(it) }
        // Each refusal reaches the callback as false, which gives the three falses asserted below.
        assertEquals(PromoInfoInteractor.PromoError.EDIT_PROMOCODE_LENGTH_ERROR, promo.getErrors().await { it != null })
        promo.updatePromocode("my code") { answers.add(it) }
        // The predicate excludes the previous error, because getErrors still holds it and await
        // would otherwise return it at once.
        assertEquals(PromoInfoInteractor.PromoError.EDIT_PROMOCODE_STRUCTURE_ERROR, promo.getErrors().await { it != PromoInfoInteractor.PromoError.EDIT_PROMOCODE_LENGTH_ERROR })
        promo.updatePromocode("996700123456") { answers.add(it) }
        assertEquals(PromoInfoInteractor.PromoError.EDIT_PROMOCODE_THE_SAME, promo.getErrors().await { it == PromoInfoInteractor.PromoError.EDIT_PROMOCODE_THE_SAME })
        // Resets the error to null so the successful update below can be checked to leave none.
        promo.clearError()

        promo.updatePromocode("AIGUL_2024") { answers.add(it) }
        // Waits for the fourth callback and for loading to end: three refusals and then one
        // success give false, false, false, true.
        promo.isLoading().await { answers.size == 4 && it == false }
        assertEquals(listOf(false, false, false, true), answers)
        assertEquals("AIGUL_2024", promo.getPromocode().value!!.code)
        assertNull(promo.getErrors().value)

        // A friend enters the new code (who invited you) and shows in the invited list.
        val mine = ApiConfig.token
        // Logging in another phone replaces ApiConfig.token; the saved token is put back below so
        // the interactor acts as the first user again.
        session.login("+996700654321")
        runBlocking { assertEquals(1, AuthorizedClient().setFriendPromocode("AIGUL_2024").status) }
        ApiConfig.token = mine
        promo.loadInvitedFriends()
        val friends = promo.getInvitedFriends().await { it != null }!!
        assertEquals(listOf("+996700654321"), friends.map { it.phone })
    }

    @Test
    fun aCodeTakenByAnotherUserIsRefused() {
        val other = PromoInfoInteractorImpl()
        other.loadPromocode(0)
        other.getPromocode().await { it != null }
        other.updatePromocode("TAKEN") {}
        // Waits until the server holds the first user's new code, before another user tries to
        // take it.
        other.isLoading().await { it == false && other.getPromocode().value!!.code == "TAKEN" }

        session.login("+996700654321")
        val promo = PromoInfoInteractorImpl()
        promo.loadPromocode(0)
        promo.getPromocode().await { it != null }
        var answer: Boolean? = null
        promo.updatePromocode("TAKEN") { answer = it }
        // The server refuses with a bad request; the callback gets false and the user's code stays
        // unchanged.
        assertEquals(ErrorKind.BAD_REQUEST_ERROR, promo.getErrors().await { it != null })
        assertEquals(false, answer)
        assertFalse(promo.getPromocode().value!!.code == "TAKEN")
    }

    @Test
    fun whoInvitedYouTakesAFriendsCodeOrADriversNumber() {
        // WhoInvitedYouViewModel reads Persistence, which needs the application set before it is
        // first touched.
        ResourcesManager.application = RuntimeEnvironment.getApplication() // as the application does first
        Persistence.instance // loads the saved settings (no token yet)
        // Logs in as the session's phone to fetch that user's code, then switches to the other
        // phone, which enters it.
        session.login(session.phone)
        val friendsCode = runBlocking { PromoInfoClient().fetchPromoCode(null).code }
        session.login("+996700654321")
        val invited = WhoInvitedYouViewModel(Persistence.instance, ContextStrings(RuntimeEnvironment.getApplication()))

        invited.sendFriendPromocode("NO_SUCH_CODE")
        // An unknown code gives the promocode_error text paired with false, and disableDriver
        // stays false.
        assertEquals(Pair(RuntimeEnvironment.getApplication().getString(R.string.promocode_error), false), invited.result.await { it != null })
        assertFalse(Persistence.instance.getBooleanOrDefault("disableDriver", false))

        invited.sendFriendPromocode(friendsCode)
        assertEquals(Pair("", true), invited.result.await { it?.second == true })
        // An accepted friend's code also sets disableDriver in Persistence.
        assertTrue(Persistence.instance.getBooleanOrDefault("disableDriver", false))

        invited.sendDriverBortId("999")
        // The first board number is refused and the second is accepted, and loading ends false.
        assertEquals(false, invited.result.await { it?.second == false }!!.second)
        invited.sendDriverBortId("101")
        assertEquals(Pair("", true), invited.result.await { it?.second == true })
        assertEquals(false, invited.loading.value)
    }

    @Test
    fun newsAreListedAndAnOpenedOneIsRead() {
        val news = NewsInteractorImpl()
        news.refresh()
        val items = news.getNewsItems().await { it != null }!!
        assertTrue(items.isNotEmpty())
        assertFalse(items[0].isRead)

        // setPosition takes the item's id, not its index in the list.
        news.setPosition(items[0].id)
        val body = news.getNewsBody().await { it != null }!!
        assertEquals(items[0].title, body.title)
        assertTrue(body.content!!.isNotEmpty())
        // Opening the body marks the item read, and the list emits again with isRead true.
        assertTrue(news.getNewsItems().await { it!![0].isRead }!![0].isRead)
    }
}
