/*
 * Shows a bottom-sheet menu for managing drivers and sets up its four entries. Injection runs
 * first in onViewCreated because the click handlers later read serviceInfoProvider. The favorite
 * and black entries pass the host activity to MenuClickListener with kinds 0 and 1. The invite
 * entry passes this fragment with kind 2. The become-a-driver entry stores a link action in
 * onHideListener and then dismisses the sheet.
 */
package unnamed

import android.content.Intent
import android.graphics.drawable.LayerDrawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import javax.inject.Inject
import telsanix.global_sev.R
import unnamed.ResourcesManager.Companion.appComponent
import unnamed.ResourcesManager.Companion.appContext
import unnamed.ResourcesManager.Companion.openPlayMarket
import unnamed.ResourcesManager.Companion.setCompoundDrawableLeft

class DriverManagementMenuFragment : BaseBottomSheetFragment() {
    /**
     * This is lateinit and is filled only by the inject call in onViewCreated, so reading it
     * earlier throws UninitializedPropertyAccessException. MenuClickListener kind 2 reads it
     * through the fragment it is given.
     */
    @Inject
    lateinit var serviceInfoProvider: ServiceInfoProvider

    override fun getLayoutResId() = R.layout.fragment_driver_management_menu

    companion object {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        appContext().appComponent().fragmentComponent().inject(this)

        dismissOnOutsideTap = true

        // When the fragment has no activity, no listeners, icons or background are set.
        activity?.let { activity ->
            requireView().findViewById<TextView>(R.id.driver_management_menu_favorite)!!.setOnClickListener(MenuClickListener(0, activity))
            requireView().findViewById<TextView>(R.id.driver_management_menu_favorite)!!.setCompoundDrawableLeft(
                DrawableSpec.ResourceSpec(R.drawable.ic_heart_fill, R.color.colorPrimary, DrawableSpec.Insets.size32x32dp).toDrawable())
            requireView().findViewById<TextView>(R.id.driver_management_menu_black)!!.setOnClickListener(MenuClickListener(1, activity))
            // Two corner radii are 6dp converted to pixels, for example 12px at density 2.0, and
            // the other two are 0.
            requireView().findViewById<LinearLayout>(R.id.driver_management_menu_root)!!.setBackground(
                DrawableSpec.RoundedShapeSpec(R.color.colorLightBackground, null,
                    DrawableSpec.CornerRadii(
                        appContext().resources.displayMetrics.density * 6f,
                        appContext().resources.displayMetrics.density * 6f, 0f, 0f, 0), null, null, 0).toDrawable())
            requireView().findViewById<TextView>(R.id.driver_management_menu_become_a_driver)!!.setCompoundDrawableLeft(
                DrawableSpec.ResourceSpec(R.drawable.ic_auto_wheel, R.color.colorPrimary, DrawableSpec.Insets.size32x32dp).toDrawable())

            // Wheel icon with a small plus badge in the top-end corner
            val plusSpec = DrawableSpec.ResourceSpec(R.drawable.ic_plus, R.color.colorPrimaryVeryDark, DrawableSpec.Insets.size16x16dp)
            val wheelSpec = DrawableSpec.ResourceSpec(R.drawable.ic_auto_wheel, R.color.colorBlack, DrawableSpec.Insets.size24x24dp)
            val layers = arrayOf(
                DrawableLayer(wheelSpec, Gravity.CENTER),
                DrawableLayer(plusSpec, Gravity.TOP or Gravity.END)
            )
            // LayerDrawable draws in array order, so the wheel is painted first and the plus badge
            // on top of it. The array indices also match the ones used in the loop below.
            val layerDrawable = LayerDrawable(layers.map { it.spec.toDrawable() }.toTypedArray())
            layers.forEachIndexed { index, layer ->
                if (Build.VERSION.SDK_INT >= 23) {
                    layerDrawable.setLayerGravity(index, layer.gravity)
                    val spec = layer.spec
                    if (spec is DrawableSpec.ResourceSpec) {
                        spec.size?.let { size ->
                            layerDrawable.setLayerSize(index, size.width, size.height)
                        }
                    }
                    layer.insets?.let {
                        layerDrawable.setLayerInset(index, 0, 0, 0, 0)
                    }
                }
            }
            // The stacked icon is wrapped to the same 32x32dp spec used for the other entries'
            // icons.
            requireView().findViewById<TextView>(R.id.driver_management_menu_invite_driver)!!.setCompoundDrawableLeft(
                SizedDrawable(layerDrawable, DrawableSpec.Insets.size32x32dp))

            requireView().findViewById<TextView>(R.id.driver_management_menu_become_a_driver)!!.setOnClickListener {
                // The link handling is stored in onHideListener rather than run inside the click.
                // It is assigned before dismissBottomSheet is called.
                onHideListener = {
                    serviceInfoProvider.driverAppLink().let { url ->
                        if (url.startsWith("telsanix.")) {
                            (if (url.isNotEmpty()) url else "telsanix.driverpm").let { packageId ->
                                this@DriverManagementMenuFragment.activity?.openPlayMarket(packageId)
                            }
                        } else {
                            // A link that is not an "telsanix." package id is opened as a URI. A
                            // failure, such as no app to handle it, is reported rather than
                            // thrown.
                            try {
                                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                            }
                            catch (e: Exception) {
                                ErrorReporter.impl.report(e)
                            }
                        }
                    }
                }
                dismissBottomSheet()
            }
            // Kind 2 casts its target to DriverManagementMenuFragment to read serviceInfoProvider
            // and start the share intent, so this fragment is passed, not the activity.
            requireView().findViewById<TextView>(R.id.driver_management_menu_invite_driver)!!.setOnClickListener(
                MenuClickListener(2, this))
        }
    }
}
