package unnamed

import android.content.Intent
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity
import telsanix.all.ui.registration.EnterActivity
import telsanix.global_sev.R

/**
 * What the side menu's screens ask for through SecondaryFeaturesViewModel.events, besides its
 * entries: the profile field's form (AddProfileInfoFragment, "itk" 0 the name, 1 the e-mail), the
 * start after a logout, the bonus history, and the firm chooser, whose choice logs in to that firm
 * (AuthorizeInOtherFirmCoroutine), and the address sheet the points editor asks for.
 */
fun SecondaryFeaturesFragment.openEventScreen(event: SecondaryFeaturesEvent?) {
    val act = activity ?: return
    val manager = act.supportFragmentManager
    when (event) {
        is SecondaryFeaturesEvent.EditProfile -> {
            val form = AddProfileInfoFragment()
            val field = if (event.field is SecondaryFeaturesEvent.EditProfile.Field.Name) 0 else 1
            form.arguments = ResourcesManager.bundleOf("itk" to field)
            ResourcesManager.openFragmentInContainer(form, manager, "AddProfileInfoFragment")
        }
        // The saved login is already cleared (ProfileClickListener): the start asks for a service.
        is SecondaryFeaturesEvent.Logout -> {
            act.startActivity(Intent(act, EnterActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
            act.finish()
        }
        SecondaryFeaturesEvent.ShowBonusHistory ->
            ResourcesManager.openFragmentInContainer(BonusHistoryFragment(), manager, "BonusHistoryFragment")
        SecondaryFeaturesEvent.OpenChoosingFirmFragmentEvent -> {
            (act as? AuthorizedActivity)?.binding?.drawerLayout?.closeDrawers()
            val model = secondaryFeaturesViewModel
            val chooser = ServiceChooseFragment.Companion.newInstance(ServiceChooseFragment.Companion, { firm: FirmApiModel ->
                model.viewModelScope.launch { model.AuthorizeInOtherFirmCoroutine(firm.firmId, firm.serviceId) }
                Unit
            }, true, null, true, R.id.general_view_fragment_container, 12)
            ResourcesManager.openFragmentInContainer(chooser, manager, "ServiceChooseFragment")
        }
        // The points editor's row or "Add point": the address sheet for that point.
        is SecondaryFeaturesEvent.ShowConfiguration -> with(event.configuration) {
            val sheet = TypeAddressBottomSheet.Companion.newInstance(TypeAddressBottomSheet.Companion, pointConsumer,
                enableNearestAddresses, enableFavoriteAddresses, enablePointOnMap, goToMapListener, entrance,
                entranceListener, initialTextOfInput, lastAddressesColor, hint, exitListener, isEntranceEnabled, 0)
            ResourcesManager.openFragmentInContainer(sheet, manager, "TypeAddressNewFragment")
        }
        else -> {}
    }
}
