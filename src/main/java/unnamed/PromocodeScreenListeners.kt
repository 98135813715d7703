package unnamed

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import telsanix.global_sev.R

/*
 * The promo code screen's (PromocodeFragment) click listeners. The screen hands them its observer
 * of the state they belong to; they reach the screen's activity through the clicked view.
 */

/** The view's activity (the screen's host). */
private fun View.hostActivity(): FragmentActivity? {
    var ctx: Context? = context
    while (ctx is android.content.ContextWrapper) {
        if (ctx is FragmentActivity) return ctx
        ctx = ctx.baseContext
    }
    return null
}

/** A tap on the user's promo code copies it to the clipboard. */
class PromoCodeObserver(private val observer: Observer<*>, private val promoCodeInfo: PromoCodeInfo) :
    View.OnClickListener {
    override fun onClick(view: View) {
        val clipboard = view.context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(promoCodeInfo.code, promoCodeInfo.code))
        Toast.makeText(view.context, R.string.promocode_copied, Toast.LENGTH_SHORT).show()
    }
}

/**
 * kind 0 ("more information") shows the chosen promo action's title and text; kind 1 opens the
 * invited friends screen. Any other kind throws.
 */
class TransaltableTextClickListener(private val kind: Int, private val observer: Observer<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = view.hostActivity() ?: return
        when (kind) {
            0 -> {
                val action = ViewModelProvider(activity).get(SecondaryFeaturesViewModel::class.java)
                    .selectedPromoCode.value ?: return
                PagerFragment.newInstance(listOfNotNull(action.title, action.text).joinToString("\n\n"), true)
                    .show(activity.supportFragmentManager, R.id.general_view_fragment_container)
            }
            1 -> ResourcesManager.openFragmentInContainer(InvitedFriendsFragment(), activity.supportFragmentManager,
                InvitedFriendsFragment::class.java.simpleName)
            else -> throw NullPointerException()
        }
    }
}

/** "Invite friends" shares the invite: the service's name, the user's promo code, what the friend gets. */
class PromoInviteClickListener(private val observer: Observer<*>, private val state: PromocodeState) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = view.hostActivity() ?: return
        val code = ViewModelProvider(activity).get(SecondaryFeaturesViewModel::class.java)
            .promocodeInfo.value?.code ?: return
        val message = activity.getString(R.string.invite_friend_message,
            Persistence.instance.getServerNamePref(), code, state.description.orEmpty())
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, message)
        activity.startActivity(intent)
    }
}
