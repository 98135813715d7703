package unnamed

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** The header row of a town in the nearest firms list (NearestServicesAdapter). */
class NearestServiceHeaderViewHolder(val view: View) : RecyclerView.ViewHolder(view)

/** A firm's row in the nearest firms list (NearestServicesAdapter). */
class NearestServiceItemViewHolder(val view: View) : RecyclerView.ViewHolder(view)

/** A firm's row title in the nearest firms list: its name. */
val FirmApiModel.title: String
    get() = serviceName

/** A firm's row subtitle in the nearest firms list (under its town's header): its country. */
val FirmApiModel.subtitle: String
    get() = country
