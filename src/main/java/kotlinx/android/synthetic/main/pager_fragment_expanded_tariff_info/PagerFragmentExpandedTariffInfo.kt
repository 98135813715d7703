/*
 * Stands in for the accessors that the kotlin-android-extensions plugin (kotlinx.android.synthetic)
 * makes for the layout pager_fragment_expanded_tariff_info; the plugin is not there. Each view of
 * the layout by its id, as a property of the Fragment showing it, looked up in the Fragment's view.
 */
package kotlinx.android.synthetic.main.pager_fragment_expanded_tariff_info

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import telsanix.global_sev.R

val Fragment.expanded_tariff_tariff_name: TextView
    get() = requireView().findViewById(R.id.expanded_tariff_tariff_name)

val Fragment.expanded_tariff_tariff_description: TextView
    get() = requireView().findViewById(R.id.expanded_tariff_tariff_description)

val Fragment.expanded_tariff_nested_scroll_view: NestedScrollView
    get() = requireView().findViewById(R.id.expanded_tariff_nested_scroll_view)

val Fragment.expanded_tariff_gradient_top: View
    get() = requireView().findViewById(R.id.expanded_tariff_gradient_top)

val Fragment.expanded_tariff_gradient_bottom: View
    get() = requireView().findViewById(R.id.expanded_tariff_gradient_bottom)

val Fragment.expanded_tariff_tariff_icon: ImageView
    get() = requireView().findViewById(R.id.expanded_tariff_tariff_icon)

val Fragment.expanded_tariff_close: View
    get() = requireView().findViewById(R.id.expanded_tariff_close)

val Fragment.expanded_tariff_ride_price: TextView
    get() = requireView().findViewById(R.id.expanded_tariff_ride_price)

val Fragment.expanded_tariff_main_content_container: LinearLayout
    get() = requireView().findViewById(R.id.expanded_tariff_main_content_container)
