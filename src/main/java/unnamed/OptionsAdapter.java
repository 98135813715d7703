package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * Rows of order options (the options screen and the options sheet): the name, the description
 * when there is one, and a check box that shows the tick and hands each change to the listener.
 * A tap on the row toggles the box.
 */
public final class OptionsAdapter extends RecyclerView.Adapter<OptionsAdapter.OptionHolder> {

    /** Told when the client ticks or unticks an option. */
    public interface Listener {
        void onOptionChecked(OptionItem option, boolean checked);
    }

    public final List<OptionItem> options;
    public final Listener listener;

    public OptionsAdapter(List<OptionItem> options, Listener listener) {
        this.options = options;
        this.listener = listener;
    }

    @Override
    public OptionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(telsanix.global_sev.R.layout.item_order_option, parent, false);
        return new OptionHolder(view);
    }

    @Override
    public void onBindViewHolder(OptionHolder holder, int position) {
        final OptionItem option = options.get(position);
        holder.name.setText(option.name);
        holder.description.setText(option.description);
        ResourcesManager.setVisibleOrGone(holder.description, !option.description.isEmpty());
        final CheckBox checkBox = holder.checkBox;
        checkBox.setOnCheckedChangeListener(null);
        checkBox.setChecked(option.selected);
        checkBox.setOnCheckedChangeListener((button, checked) -> listener.onOptionChecked(option, checked));
        holder.itemView.setOnClickListener(view -> checkBox.toggle());
    }

    @Override
    public int getItemCount() {
        return options.size();
    }

    public static final class OptionHolder extends RecyclerView.ViewHolder {
        public final TextView name;
        public final TextView description;
        public final CheckBox checkBox;

        public OptionHolder(View itemView) {
            super(itemView);
            name = itemView.findViewById(telsanix.global_sev.R.id.order_option_name);
            description = itemView.findViewById(telsanix.global_sev.R.id.order_option_description);
            checkBox = itemView.findViewById(telsanix.global_sev.R.id.order_option_checkbox);
        }
    }
}
