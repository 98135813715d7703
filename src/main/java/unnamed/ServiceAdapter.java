/*
 * Shows a list of FirmApiModel in the service chooser's RecyclerView, one text per row chosen by
 * the step's Choice. Taps reach a Kotlin callback as adapter positions, and the holder's click
 * listener reads the shared list through the outer adapter.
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

/**
 * The rows of a service chooser step (ServiceChooseFragment): the countries, the towns or the
 * firms of the town, by the step's choice; a tap hands on the row's position. The list is the
 * view model's own (its filter updates it and posts the diff).
 */
public final class ServiceAdapter extends RecyclerView.Adapter<ServiceAdapter.ServiceViewHolder> {
    /**
     * This list is not copied: getItemCount and onBindViewHolder read it when they are called. A
     * change made by its owner shows only after a matching notify or diff dispatch.
     */
    public final List<FirmApiModel> services;
    public final ServiceChooseInteractor.Choice selection;
    public final Function1<? super Integer, Unit> clickHandler;

    public ServiceAdapter(List<FirmApiModel> services, ServiceChooseInteractor.Choice selection, Function1<? super Integer, Unit> clickHandler) {
        this.services = services;
        this.selection = selection;
        this.clickHandler = clickHandler;
    }

    @Override
    public int getItemCount() {
        return services.size();
    }

    @Override
    public ServiceViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_view_choose_service_item, parent, false);
        return new ServiceViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ServiceViewHolder holder, int position) {
        FirmApiModel firm = services.get(position);
        String title;
        // For the same firm row, CHOOSE_TOWN shows its city and CHOOSE_FIRM, through the default
        // branch, shows its service name, so one adapter class serves all three steps.
        switch (selection) {
            case CHOOSE_COUNTRY:
                title = firm.getCountry();
                break;
            case CHOOSE_TOWN:
                title = firm.getCity();
                break;
            default:
                title = firm.getServiceName();
                break;
        }
        holder.title.setText(title);
    }

    public final class ServiceViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ServiceViewHolder(View itemView) {
            super(itemView);
            this.title = itemView.findViewById(R.id.choose_service_item_title);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read when the row is tapped, not when it is bound.
                    // NO_POSITION, a row being removed or not yet laid out after a list change, is
                    // dropped, so the handler never gets it.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        clickHandler.invoke(position);
                    }
                }
            });
        }
    }
}
