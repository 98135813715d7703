/*
 * Handles taps on the driver management menu and picks the action by kind. Kinds 0 and 1 open a
 * DriverManagementFragment whose "poskey" argument equals the kind, and they need a
 * FragmentActivity target. Kind 2 shares a text link and needs the menu fragment as its target.
 * Any other kind does nothing, and a target of the wrong type fails with ClassCastException when
 * tapped.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import unnamed.ResourcesManager.Companion.openFragmentInContainer

class MenuClickListener(private val kind: Int, private val target: Any) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val favoriteFragment = DriverManagementFragment()
                val bundle = Bundle()
                bundle.putInt("poskey", 0)
                favoriteFragment.arguments = bundle
                favoriteFragment.openFragmentInContainer((target as FragmentActivity).supportFragmentManager,
                    DriverManagementFragment::class.java.simpleName)
            }
            1 -> {
                val blackListFragment = DriverManagementFragment()
                val bundle = Bundle()
                bundle.putInt("poskey", 1)
                blackListFragment.arguments = bundle
                blackListFragment.openFragmentInContainer((target as FragmentActivity).supportFragmentManager,
                    DriverManagementFragment::class.java.simpleName)
            }
            2 -> {
                val intent = Intent(Intent.ACTION_SEND)
                intent.type = "text/plain"

                val fragment = target as DriverManagementMenuFragment
                val servicePackageId = fragment.serviceInfoProvider.driverAppLink().let {
                    val appName = fragment.serviceInfoProvider.appName()
                    if (it.startsWith("telsanix.")) {
                        (if (it.isNotEmpty()) it else "telsanix.driverpm").let { packageId ->
                            appName + (if (appName.isNotEmpty()) ": " else "") + "market://details?id=" + packageId
                        }
                    } else {
                        if (appName.isNotEmpty()) "$appName: $it" else it
                    }
                }

                intent.putExtra(Intent.EXTRA_TEXT, servicePackageId)
                fragment.startActivity(intent)
            }
        }
    }
}
