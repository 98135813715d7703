/*
 * Fills the favorite address form from each FavoriteAddress the view model emits, then wires the
 * form's click and text listeners. The first time an address with an id arrives, it places the
 * point choice panel in view and pushes the confirm button out of sight. Later emissions call
 * host.resetPointChoiceLayout instead. host.isFormInitialized is the flag shared with the fragment
 * that picks between these two paths, and it turns true during every call. Each listener gets this
 * observer; the entrance listeners also get the current address.
 */
package unnamed

import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import com.google.android.material.textfield.TextInputLayout
import telsanix.all.ui.custom_views.ShimmerMaterialButton
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.setReadOnly
import unnamed.ResourcesManager.Companion.setVisibleOrGone

class AddressObserver(val host: FavoriteAddressFormFragment, val act: FragmentActivity) :
    Observer<FavoriteAddress> {
    override fun onChanged(address: FavoriteAddress) {
        host.requireView().findViewById<EditText>(R.id.favorite_address_form_title).setText(address.name)
        // The entrance text cannot be typed into directly, so input there goes through the click
        // listeners attached further down.
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_entrance)
            .editText?.setReadOnly(true)
        host.requireView().findViewById<TextView>(R.id.favorite_address_form_safety_message)
            .setVisibleOrGone(true)
        host.requireView().findViewById<TextView>(R.id.favorite_address_form_safety_submessage)
            .setVisibleOrGone(true)
        // The delete button shows only for an address that already has an id, and is gone
        // otherwise.
        host.requireView().findViewById<MaterialButton>(R.id.servicec_choose_previous_step_text)
            .setVisibleOrGone(address.id != null)
        // First pass for an address with an id: the scroll area now ends above the choice panel,
        // and the confirm button drops 500px.
        if (!host.isFormInitialized) {
            if (address.id != null) {
                host.setScrollAnchor(
                    host.requireView().findViewById<LinearLayout>(R.id.favorite_address_form_choice_as_points_container)
                )
                host.requireView().findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_confirm)
                    .setTranslationY(500f)
            }
        }
        // The fields are filled on every emission, so each new address replaces what the user
        // sees.
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_address)
            .editText?.setText(address.getShortAddress())
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_entrance)
            .editText?.setText(address.entrance)
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_comment)
            .editText?.setText(address.comment)

        host.requireView().findViewById<ShimmerMaterialButton>(R.id.favorite_address_form_confirm)
            .setOnClickListener(FavoriteAddressClickHandler(2, this))
        // This check still reads false on the first pass because the flag is only set further
        // down, so the panel's translationY returns to 0 and it becomes visible.
        if (!host.isFormInitialized) {
            if (address.id != null) {
                host.setScrollAnchor(
                    host.requireView().findViewById(R.id.favorite_address_form_choice_as_points_container)
                )
                host.requireView().findViewById<LinearLayout>(R.id.favorite_address_form_choice_as_points_container)
                    .translationY = 0F
            }
        }
        // After the first pass, each new address restores the confirm button and moves the panel
        // away.
        if (host.isFormInitialized) {
            host.resetPointChoiceLayout()
        }
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_address).editText?.let {
            // The address field is read-only, so taps on the layout go to handler code 0 and taps
            // on the text go to code 1.
            it.setReadOnly(true)
            host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_address).setOnClickListener(
                FavoriteAddressClickHandler(0, this)
            )
            it.setOnClickListener(
                FavoriteAddressClickHandler(1, this)
            )
        }
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_entrance).editText?.let {
            it.setOnClickListener(CommentClickListener(this, address))
        }
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_entrance).setOnClickListener(
            EntranceFocusListener(this, address)
        )
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_entrance).editText?.let {
            it.addTextChangedListener(EntranceTextWatcher(this))
        }
        host.requireView().findViewById<MaterialButton>(R.id.servicec_choose_previous_step_text)
            .setOnClickListener(FavoriteDeleteClickListener(this))
        // From here on, every later emission takes the reset branch instead of the first-pass
        // placement.
        host.isFormInitialized = true
        host.requireView().findViewById<TextInputLayout>(R.id.favorite_address_form_comment).editText?.let {
            it.addTextChangedListener(CommentTextWatcher(this))
        }
        host.requireView().findViewById<EditText>(R.id.favorite_address_form_title).apply {
            addTextChangedListener(
                TitleTextWatcher(
                    this@AddressObserver
                )
            )
        }
    }
}
