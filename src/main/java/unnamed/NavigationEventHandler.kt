/*
 * Turns AddressUiEvent values observed on behalf of FavoriteAddressesFragment into screen changes.
 * Kind 1 opens the address-typing screen with a callback, kind 2 opens the favorite-address form,
 * and kind 3 goes back. Both screens are shown through ResourcesManager.openFragmentInContainer on
 * the activity's supportFragmentManager, tagged with their class name.
 */
package unnamed

import telsanix.global_sev.R
import androidx.lifecycle.Observer
import androidx.fragment.app.FragmentActivity

class NavigationEventHandler<T>(private val fragment: FavoriteAddressesFragment, private val activity: FragmentActivity) :
    Observer<T> {
    private fun openAddressFragment(onPointSelected: (Point) -> Unit) {
        // Opens with an empty query and the localized enter_address hint; the callback is passed
        // straight through to the new fragment.
        val newInstance = TypeAddressNewFragment.newInstance(
            onPointSelected, false, false, false,
            query = "",
            hint = fragment.getString(
                R.string.enter_address
            )
        )
        val supportFragmentManager = activity.supportFragmentManager
        ResourcesManager.openFragmentInContainer(
            newInstance,
            supportFragmentManager,
            "TypeAddressNewFragment"
        )
    }

    private fun openCreateFormFragment() {
        val addressFormFragment = FavoriteAddressFormFragment()
        val supportFragmentManager = activity.supportFragmentManager
        ResourcesManager.openFragmentInContainer(
            addressFormFragment,
            supportFragmentManager,
            "FavoriteAddressFormFragment"
        )
    }

    private fun navigateBack() {
        // Uses the fragment's current host activity rather than the constructor's activity; when
        // the fragment is detached this is null and nothing happens.
        fragment.activity?.onBackPressed()
    }

    override fun onChanged(o: T) {
        // Null events are ignored; any non-null value that is not an AddressUiEvent throws
        // ClassCastException here.
        val event = o as AddressUiEvent?

        if (event != null) {
            // Kinds other than 1, 2 and 3 are ignored.
            when (event.kind) {
                // The payload is the callback receiving the chosen point
                1 -> {
                    @Suppress("UNCHECKED_CAST")
                    val onPointSelected = event.payload as (Point) -> Unit
                    openAddressFragment(onPointSelected)
                }

                2 -> openCreateFormFragment()
                3 -> navigateBack()
            }
        }
    }
}
