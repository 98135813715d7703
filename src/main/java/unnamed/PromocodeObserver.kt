/*
 * For each PromoCodeInfo, writes the code into the fragment's field with the cursor at the end,
 * then attaches a new ConfirmClickListener built from this observer to the confirm button. The
 * setText call also fires the fragment's text watcher, which clears its errors.
 */
package unnamed

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.Observer
import com.google.android.material.button.MaterialButton
import telsanix.global_sev.R

class PromocodeObserver(
    val fragment: EditPromocodeFragment
) : Observer<PromoCodeInfo> {

    override fun onChanged(t: PromoCodeInfo) {

        fragment
            .requireView()
            .findViewById<AppCompatEditText>(R.id.edit_promocode_edit_text)
            .apply {
                setText(t.code)
                setSelection(t.code.length)
            }

        fragment
            .requireView()
            .findViewById<MaterialButton>(R.id.edit_promocode_confirm)
            .setOnClickListener(ConfirmClickListener(this))
    }
}
