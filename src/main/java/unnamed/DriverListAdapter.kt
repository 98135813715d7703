/*
 * One row per driver, inflated from driver_list_item; a tap on a row's remove button hands the
 * row's current adapter position to onRemove, which makes the change.
 */
package unnamed

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import telsanix.global_sev.R

/** The drivers of one list: name, car and board number, phone, and a remove button. */
class DriverListAdapter(
    private val drivers: List<Driver>,
    private val onRemove: (Int) -> Unit
) : RecyclerView.Adapter<DriverListAdapter.Holder>() {

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val name = view.findViewById<View>(R.id.driver_item_name) as TextView
        val car = view.findViewById<View>(R.id.driver_item_car) as TextView
        val phone = view.findViewById<View>(R.id.driver_item_phone) as TextView
        val remove: View = view.findViewById(R.id.driver_item_remove)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.driver_list_item, parent, false))

    override fun getItemCount() = drivers.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val driver = drivers[position]
        holder.name.text = driver.name.orEmpty()
        // Null or empty parts are dropped before joining: car "Lada" with bort "" gives "Lada",
        // both set give "Lada, 12", and neither gives an empty text.
        holder.car.text = listOfNotNull(driver.car, driver.bort).filter { it.isNotEmpty() }.joinToString(", ")
        holder.phone.text = driver.phone.orEmpty()
        holder.remove.setOnClickListener {
            // Read at click time rather than captured at bind, so the index follows later moves;
            // NO_POSITION, a row not yet or no longer placed, is ignored.
            val at = holder.adapterPosition
            if (at != RecyclerView.NO_POSITION) onRemove(at)
        }
    }
}
