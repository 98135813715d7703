/*
 * Routes a click on the favorite address form by the id the handler was built with. Ids 0 and 1
 * open the address type dialog, and 2 saves the selected address. Any other id does nothing.
 * Saving reads the comment and title fields from the fragment view and rejects a blank address
 * with an event. Otherwise it passes a copy of the address to favoriteAddressService, with a
 * callback that receives the same comment and title.
 */
package unnamed

import android.view.View
import android.widget.EditText
import com.google.android.material.textfield.TextInputLayout
import telsanix.global_sev.R

class FavoriteAddressClickHandler(
    private val intArg: Int,
    private val observer: AddressObserver,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        do_on_click(intArg, observer, v)
    }

    companion object {
        fun do_on_click(selectedTypeId: Int, observer: AddressObserver, v: View?) {
            when (selectedTypeId) {
                0 -> {
                    observer.getFragment().showTypeAddressDialog()
                }
                1 -> {
                    observer.getFragment().showTypeAddressDialog()
                }
                2 -> {
                    val fragment1 = observer.getFragment()
                    val viewModel = fragment1.getViewModel()
                    val comment = fragment1.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_comment).editText?.text.toString()
                    val text = fragment1.requireView().findViewById<EditText>(R.id.favorite_address_form_title).text.toString()

                    // Without a selected address the click is ignored.
                    val selectedSymbolicAddress = viewModel.selectedAddress.value ?: return
                    // An address of only spaces counts as blank.
                    if (selectedSymbolicAddress.address.trim().isEmpty()) {
                        // The event is set and then reset to null, so the value does not stay set
                        // after the error.
                        viewModel.events.value = AddressFormEvent(5, "")
                        viewModel.events.value = null
                    } else {
                        // An empty title field keeps the address's existing title. The comment is
                        // always replaced, even by an empty string.
                        viewModel.favoriteAddressService.save(
                            selectedSymbolicAddress.copy(
                                title = if (text.isEmpty()) selectedSymbolicAddress.title else text,
                                comment = comment
                            ),
                            FavoriteAddressSavedCallback(viewModel, comment, text)
                        )
                    }
                }
            }
        }

    }
}
