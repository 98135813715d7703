package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import telsanix.global_sev.R

/*
 * The favourite address form's field listeners (AddressObserver attaches them on each address it
 * shows). An edit of a shown address brings the save button back in place of the point choice.
 */

/** A tap on the entrance field's frame: the entrance picker opens, as a tap on the field does. */
class EntranceFocusListener(
    private val observer: AddressObserver,
    private val address: FavoriteAddress,
) : View.OnClickListener {
    override fun onClick(view: View) {
        CommentClickListener(observer, address).onClick(view)
    }
}

/** Base of the form's watchers: after an edit the form offers to save again. */
abstract class FormEditWatcher(protected val observer: AddressObserver) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val fragment = observer.host
        if (fragment.view != null && fragment.isFormInitialized) {
            fragment.resetPointChoiceLayout()
        }
    }
}

/** The title field. */
class TitleTextWatcher(observer: AddressObserver) : FormEditWatcher(observer)

/** The comment field. */
class CommentTextWatcher(observer: AddressObserver) : FormEditWatcher(observer)

/** The entrance field: an entrance given clears the "enter the entrance" error. */
class EntranceTextWatcher(observer: AddressObserver) : FormEditWatcher(observer) {
    override fun afterTextChanged(s: Editable?) {
        observer.host.view?.findViewById<TextInputLayout>(R.id.favorite_address_form_entrance)?.error = null
        super.afterTextChanged(s)
    }
}
