/*
 * Binds each entrance's name into an inflated row and calls the listener with that entrance on a
 * tap. The list is kept by reference, so changes made to it elsewhere appear only after the
 * adapter is notified.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import telsanix.global_sev.R;

/** The entrance screen's list: one row per entrance name; a tap picks it. */
public final class EntrancesAdapter extends RecyclerView.Adapter<EntrancesAdapter.EntranceViewHolder> {
    public final List<Entrance> entrances;
    public final Function1<? super Entrance, Unit> listener;

    public EntrancesAdapter(List<Entrance> entrances, Function1<? super Entrance, Unit> listener) {
        this.entrances = entrances;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return entrances.size();
    }

    @Override
    public EntranceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_entrance_item, parent, false);
        return new EntranceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(EntranceViewHolder holder, int position) {
        Entrance entrance = entrances.get(position);
        // TextView shows a null name as empty text.
        holder.name.setText(entrance.getName());
        // The listener is set again on every bind, so a recycled row reports the entrance at its
        // new position.
        holder.itemView.setOnClickListener(view -> listener.invoke(entrance));
    }

    public static final class EntranceViewHolder extends RecyclerView.ViewHolder {
        public final TextView name;

        public EntranceViewHolder(View itemView) {
            super(itemView);
            // The name view is looked up once per holder instead of on every bind.
            this.name = itemView.findViewById(R.id.entrance_item_name);
        }
    }
}
