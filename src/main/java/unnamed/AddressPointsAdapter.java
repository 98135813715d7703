/*
 * Shows a list of AddressPoints in a RecyclerView, one row per point, each row's text being the
 * point's display name. The list is kept by reference, so changes made to it appear only after the
 * adapter is notified.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;

/** The points of a ride, one line each (recycler_view_address_point_item). */
public final class AddressPointsAdapter extends RecyclerView.Adapter<AddressPointsAdapter.PointViewHolder> {
    public final List<AddressPoint> points;

    public AddressPointsAdapter(List<AddressPoint> points) {
        this.points = points;
    }

    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because the RecyclerView adds the row itself.
        View view = ResourcesManager.getLayoutInflater(parent.getContext())
                .inflate(R.layout.recycler_view_address_point_item, parent, false);
        return new PointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        holder.address.setText(points.get(position).getDisplayName());
    }

    @Override
    public int getItemCount() {
        // The count is the list size, so an empty list shows no rows.
        return points.size();
    }

    public static final class PointViewHolder extends RecyclerView.ViewHolder {
        public final TextView address;

        public PointViewHolder(View view) {
            super(view);
            // The text view is looked up once per holder and reused on every bind.
            address = view.findViewById(R.id.address_point_item_text);
        }
    }
}
