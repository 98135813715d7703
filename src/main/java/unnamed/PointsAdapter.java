/*
 * Shows one RecyclerView row per entry of the given points list, titled with the entry's display
 * name, and forwards taps on a row or on its remove icon to the Listener as adapter positions.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import telsanix.global_sev.R;

/**
 * The points editor's list: one row per route point after the first (its address and a remove
 * button). A tap on a row edits that point, the button removes it; positions are list positions.
 */
public final class PointsAdapter extends RecyclerView.Adapter<PointsAdapter.PointViewHolder> {

    public interface Listener {
        void onPointClick(int pointIndex);

        void onPointRemove(int pointIndex);
    }

    /**
     * The list is stored, not copied, so changes made to it elsewhere show up only once the
     * adapter is notified; getItemCount reads its size on each call.
     */
    public final List<AddressPoint> points;
    public final Listener listener;

    public PointsAdapter(List<AddressPoint> points, Listener listener) {
        this.points = points;
        this.listener = listener;
    }

    @Override
    public PointViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false because the RecyclerView attaches rows
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_points_edit_item, parent, false);
        return new PointViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PointViewHolder holder, int position) {
        holder.title.setText(points.get(position).getDisplayName());
        // The position is read at tap time, not at bind time, so it still matches points after
        // earlier rows are removed; it can be RecyclerView.NO_POSITION (-1) while an update is
        // pending.
        holder.itemView.setOnClickListener(v -> listener.onPointClick(holder.getAdapterPosition()));
        holder.remove.setOnClickListener(v -> listener.onPointRemove(holder.getAdapterPosition()));
    }

    @Override
    public int getItemCount() {
        return points.size();
    }

    public static final class PointViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;
        public final ImageView remove;

        public PointViewHolder(View view) {
            super(view);
            // Both views are looked up once per holder, so binding a row only sets its text and
            // listeners.
            this.title = view.findViewById(R.id.points_edit_item_title);
            this.remove = view.findViewById(R.id.points_edit_item_remove);
        }
    }
}
