package unnamed

import android.text.InputType
import android.view.View
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import telsanix.global_sev.R

/**
 * "Who invited you" on the promo code screen (PromocodeFragment): a card for the inviting friend's
 * promo code and one for the inviting driver's car number (WhoInvitedYouAdapter), sent through
 * WhoInvitedYouViewModel. A refusal's message shows; once one was taken ("disableDriver") the
 * question is not asked again.
 */
object WhoInvitedYouList {
    @JvmStatic
    fun bind(fragment: Fragment, list: RecyclerView) {
        if (Persistence.instance.getBoolean("disableDriver") == true) {
            list.visibility = View.GONE
            return
        }
        val viewModel = ViewModelProvider(fragment, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                WhoInvitedYouViewModel(Persistence.instance, ResourceStrings(fragment.requireContext().applicationContext)) as T
        }).get(WhoInvitedYouViewModel::class.java)
        val models = listOf(
            WhoInvitedYouModel(fragment.getString(R.string.who_invited_you_friend), InputType.TYPE_CLASS_TEXT, true),
            WhoInvitedYouModel(fragment.getString(R.string.who_invited_you_driver), InputType.TYPE_CLASS_TEXT, true),
        )
        list.layoutManager = LinearLayoutManager(fragment.requireContext())
        list.adapter = WhoInvitedYouAdapter(models, { position: Int, text: String ->
            if (position == 0) viewModel.sendFriendPromocode(text) else viewModel.sendDriverBortId(text)
        }, null)
        viewModel.result.observe(fragment.viewLifecycleOwner, Observer { (message, taken) ->
            if (taken) list.visibility = View.GONE
            if (message.isNotEmpty()) Toast.makeText(list.context, message, Toast.LENGTH_LONG).show()
        })
        viewModel.closing.observe(fragment.viewLifecycleOwner, Observer { list.visibility = View.GONE })
    }
}
