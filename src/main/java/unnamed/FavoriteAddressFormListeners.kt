package unnamed

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.google.android.material.textfield.TextInputLayout
import telsanix.global_sev.R

/** The favourites list's host activity (the fragments are opened in its container). */
typealias HostActivity = androidx.fragment.app.FragmentActivity

/** A tap on the form's entrance field opens the entrance list of the address; the chosen one goes to the form. */
class EntranceFocusListener(private val observer: AddressObserver, private val address: FavoriteAddress) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        ResourcesManager.hideKeyboard(observer.act)
        val fragment = EntranceFragment.newInstance({ entrance: Entrance ->
            observer.host.viewModel.selectEntrance(entrance)
        }, address.toPlace())
        ResourcesManager.openFragmentInContainer(fragment, observer.act.supportFragmentManager, "EntranceFragment")
    }
}

/** An entrance put in the form clears the "enter the entrance" error. */
class EntranceTextWatcher(private val observer: AddressObserver) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        observer.host.findCachedView(R.id.favorite_address_form_entrance)?.let { (it as TextInputLayout).error = null }
    }
}

/** A changed comment has to be saved again: the confirm button comes back in place of the point choice. */
class CommentTextWatcher(private val observer: AddressObserver) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (observer.host.view != null) observer.host.resetPointChoiceLayout()
    }
}

/** A changed title has to be saved again: the confirm button comes back in place of the point choice. */
class TitleTextWatcher(private val observer: AddressObserver) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (observer.host.view != null) observer.host.resetPointChoiceLayout()
    }
}
