/*
 * Supplies one titled section to a sectioned RecyclerView: a header that shows the title, followed
 * by one row per FirmApiModel with its title and subtitle. The library takes the row count from
 * getContentItemsTotal and builds holders from the two layouts. It then binds the header and each
 * row by its index in items. A tapped row passes the section title and that index to the listener,
 * so rows at the same index in different sections can be told apart.
 */
package unnamed

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import telsanix.global_sev.R
import io.github.luizgrp.sectionedrecyclerviewadapter.Section
import io.github.luizgrp.sectionedrecyclerviewadapter.SectionParameters

class NearestServicesAdapter(
    title: String,
    private val items: List<FirmApiModel>,
    private val clickListener: (String, Int) -> Unit
) : Section(
    SectionParameters.builder()
        .headerResourceId(R.layout.recycler_view_nearest_service_header)
        .itemResourceId(R.layout.recycler_view_nested_services_item)
        .build()
) {

    private val title = title

    override fun getContentItemsTotal(): Int {
        return items.size
    }

    override fun getHeaderViewHolder(view: View?): RecyclerView.ViewHolder {
        // The view is asserted non-null; a null one throws here.
        return NearestServiceHeaderViewHolder(view!!)
    }

    override fun getItemViewHolder(view: View?): RecyclerView.ViewHolder {
        return NearestServiceItemViewHolder(view!!)
    }

    override fun onBindHeaderViewHolder(holder: RecyclerView.ViewHolder?) {
        val headerHolder = holder as NearestServiceHeaderViewHolder
        // Throws if the header layout has no view with this id.
        headerHolder.view.findViewById<TextView>(R.id.nearest_services_town_title)!!.text = title
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder?, position: Int) {
        val itemHolder = holder as NearestServiceItemViewHolder
        val serviceItem = items[position]
        itemHolder.view.findViewById<TextView>(R.id.nested_services_title)!!.text = serviceItem.title
        itemHolder.view.findViewById<TextView>(R.id.nested_services_subtitle)!!.text = serviceItem.subtitle
        // The click listener is replaced on every bind, so a recycled holder reports the position
        // it was last bound to.
        itemHolder.itemView.setOnClickListener {
            clickListener.invoke(title, position)
        }
    }
}
