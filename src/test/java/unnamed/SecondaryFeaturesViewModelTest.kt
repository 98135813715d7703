/*
 * Tests SecondaryFeaturesViewModel as the MainScreenStateProvider factory makes it, with the
 * profile and promo interactors passed in so each test can drive them. viewModel() keeps its
 * models in a ViewModelStore that stop clears before the session ends. The name screen test
 * instead uses the activity that AddProfileInfoFragment is added to as the owner. The tests cover
 * the profile arriving after update, a name sent through onAuthProviderSelected or through the
 * name screen, the only promo action being selected with its code, and a two-letter code reported
 * as EDIT_PROMOCODE_LENGTH_ERROR.
 */
package unnamed

import android.app.Application
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import javax.inject.Provider
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import telsanix.all.AppTestRunner
import telsanix.global_sev.R

/**
 * The side menu's view model as the component builds it (MainScreenStateProvider): the profile
 * (its name screen, AddProfileInfoFragment) and the promo codes against the server stand-in.
 */
@RunWith(AppTestRunner::class)
@Config(application = Application::class) // a plain application: the test makes what it uses itself
class SecondaryFeaturesViewModelTest {
    private lateinit var session: LoggedInServer
    /**
     * Owner for the models that viewModel() makes; clear() in stop calls their onCleared.
     */
    private val store = ViewModelStore()

    @Before
    fun start() {
        session = LoggedInServer()
        // The view model only takes the socket (it doesn't connect it here); its address must parse.
        Persistence.instance.setServerIpValue("127.0.0.1")
        Persistence.instance.setServerSocketPort("1")
    }

    @After
    fun stop() {
        // Cleared while the session is still running, before it is stopped.
        store.clear()
        session.stop()
    }

    private fun viewModel(profile: UserProfileInteractor, promo: ErrorCodes): SecondaryFeaturesViewModel =
        ViewModelProvider(store, factory(profile, promo)).get(SecondaryFeaturesViewModel::class.java)

    /**
     * Only profile and promo come from the caller; every other interactor is created anew each
     * time its Provider is called.
     */
    private fun factory(profile: UserProfileInteractor, promo: ErrorCodes): ViewModelProvider.Factory =
        MainScreenStateProvider(null,
            Provider<PreferencesInteractor> { PreferencesInteractorImpl() },
            Provider { profile },
            Provider { promo },
            Provider<ViewModelContract> { NewsInteractorImpl() },
            Provider<OrderStore> { UserSettingsStore(Persistence.instance) },
            Provider<AuthorizationApi> { AuthorizationInteractorImpl() },
            Provider<PhoneMasksInteractor2> { ServiceChooseInteractorImpl(FreshServiceInfo()) },
            Provider<PriceCalculator> { PriceCalculatorImpl() },
            Provider { SocketViewModel(LocationState(false), Persistence.instance, RawCodeParser(), SocketConnection(),
                SocketConnection(), AuthorizationInteractorImpl()) }).get() as ViewModelProvider.Factory

    @Test
    fun theNameEnteredOnTheProfileIsShownAfterTheServerTookIt() {
        val profile = UserProfileInteractor()
        val vm = viewModel(profile, PromoInfoInteractorImpl())
        // update(true) on the same interactor the view model holds brings the profile in, and its
        // phone must match the session's phone.
        profile.update(true)
        assertEquals(session.phone, vm.profile.await { it != null }!!.phone)

        // The name is sent with the Phone provider; profile shows Aigul only after the server has
        // it, and profileUpdates then holds NameUpdated.
        vm.onAuthProviderSelected(SecondaryFeaturesEvent.ContactConfirmation.AuthProvider.Phone, "Aigul")
        assertEquals("Aigul", vm.profile.await { it?.name == "Aigul" }!!.name)
        assertEquals(UserProfileState.NameUpdated, vm.profileUpdates.value)
    }

    @Test
    fun theNameScreenSendsTheNameAndClosesOnceTheServerTookIt() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val vm = ViewModelProvider(activity, factory(UserProfileInteractor(), PromoInfoInteractorImpl()))
            .get(SecondaryFeaturesViewModel::class.java)
        val container = FrameLayout(activity).apply { id = View.generateViewId() }
        activity.setContentView(container)
        val fragment = AddProfileInfoFragment().apply { arguments = Bundle().apply { putInt("itk", 0) } }
        // Added to the back stack, so closing the screen removes it and !isAdded marks the close.
        activity.supportFragmentManager.beginTransaction().add(container.id, fragment).addToBackStack(null).commit()
        shadowOf(Looper.getMainLooper()).idle()

        fragment.getBinding().input.setText("Aigul")
        fragment.getBinding().submit.performClick()
        assertEquals("Aigul", vm.profile.await { it?.name == "Aigul" }!!.name)
        LoginTestSupport.waitFor("the name screen closed") {
            // Each poll idles the main looper so the close transaction can run.
            shadowOf(Looper.getMainLooper()).idle()
            !fragment.isAdded
        }
    }

    @Test
    fun theOnlyPromoActionIsChosenAndTheCodeLoaded() {
        val promo = PromoInfoInteractorImpl()
        val vm = viewModel(UserProfileInteractor(), promo)
        promo.loadPromoActions()
        // With exactly one action loaded, the view model emits ShowFirmSelected and selects action
        // id 1 by itself, then loads its code.
        assertSame(SecondaryFeaturesEvent.ShowFirmSelected, vm.events.await { it != null })
        assertEquals(1, vm.selectedPromoCode.value!!.id)
        assertEquals("996700123456", vm.promocodeInfo.await { it != null }!!.code)

        // The promo code sheet checks the errors against ErrorCodes.Type.
        promo.updatePromocode("AB") {}
        // AB has two characters, so promoError reports the length error type.
        assertSame(ErrorCodes.Type.EDIT_PROMOCODE_LENGTH_ERROR, vm.promoError.await { it != null })
    }
}
