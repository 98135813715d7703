/*
 * Binds a list of address points to RecyclerView rows. onCreateViewHolder inflates the row layout,
 * checks that its four child views exist and wraps them in an AddressViewHolder; onBindViewHolder
 * then fills that holder for one position. Each row shows the point's display name and a ring
 * colored by position: red for the first, blue for the last, black in between. Rows after the
 * first get an arrow, a change-address caption and a click handler, but only when a click listener
 * was given. The caption string comes from resManager, so the injection in the constructor must
 * succeed before any row is bound.
 */
package unnamed;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import telsanix.global_sev.R;

public final class AddressesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Filled by the injection in the constructor and read in onBindViewHolder for the caption
     * text.
     */
    public ResourcesManager resManager;

    public final List<AddressPoint> addresses;
    /**
     * May be null; then no row is clickable, and every caption and arrow is hidden.
     */
    public final Function0<Unit> clickListener;

    /** The shown points under the name the order page compares them by. */
    public final List<AddressPoint> items;

    public AddressesAdapter(
        List<AddressPoint> addresses,
        Function0<Unit> clickListener) {

        super();

        this.addresses = addresses;
        // Both fields hold the same list object, so a change made through addresses also shows up
        // in items.
        this.items = addresses;
        this.clickListener = clickListener;

        // Injects resManager
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
    }

    @Override
    public int getItemCount() {
        // The count also picks the ring colors, since the last position is getItemCount() - 1.
        return this.addresses.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int pos) {
        AddressViewHolder viewHolder = (AddressViewHolder) holder;

        Context context;
        ImageView image;

        // The arrow starts visible on every row but the first; a null clickListener hides it again
        // further down.
        ResourcesManager.setVisibleOrGone(viewHolder.arrowView, pos != 0);

        image = viewHolder.ringIcon;

        context = image.getContext();

        // First point gets a red ring, the last a blue one, points in between a black one
        if (getItemCount() <= 2) {
            // With one item only position 0 is painted red; with two, 0 is red and 1 is blue,
            // which is what the general branch below would also give.
            if (pos == 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.red_ring);

                image.setImageDrawable(drawable);
            }

            if (pos == 1) {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.blue_ring);

                image.setImageDrawable(drawable);
            }
        } else {
            if (pos == 0) {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.red_ring);

                image.setImageDrawable(drawable);
            } else if (pos == this.getItemCount() - 1) {
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.blue_ring);

                image.setImageDrawable(drawable);
            } else {
                // Middle rows, e.g. positions 1 and 2 when there are four items.
                Drawable drawable = AppCompatResources.getDrawable(context, R.drawable.black_ring);

                image.setImageDrawable(drawable);
            }
        }

        AddressPoint address = this.addresses.get(pos);

        viewHolder.addressText.setText(address.getDisplayName());

        // Holders are recycled, so a listener left from an earlier clickable position must be
        // cleared before this row sets its own.
        viewHolder.itemView.setOnClickListener(null);
        viewHolder.itemView.setClickable(false);

        if (clickListener == null) {
            ResourcesManager.setVisibleOrGone(viewHolder.descriptionText, false);
            ResourcesManager.setVisibleOrGone(viewHolder.arrowView, false);
        } else {
            if (pos != 0) {
                // The first row never gets a listener, so it stays unclickable even when a
                // clickListener exists.
                viewHolder.itemView.setOnClickListener(new AddressClickListener(this));
                ResourcesManager.setVisibleOrGone(viewHolder.descriptionText, true);
            }
        }

        // The caption text is set for every later row even when it was hidden above; the first
        // row's caption is always gone.
        if (pos != 0) {
            TextView descriptionText = viewHolder.descriptionText;

            if (descriptionText != null) {
                descriptionText.setText(resManager.getString(R.string.current_orders_function_change_address));
            }
        } else if (pos == 0) {
            TextView descriptionText = viewHolder.descriptionText;

            if (descriptionText != null) {
                descriptionText.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Context context = viewGroup.getContext();

        LayoutInflater inflater = ResourcesManager.getLayoutInflater(context);

        // attachToRoot is false because RecyclerView adds the row view itself; the parent only
        // supplies layout parameters.
        View view = inflater.inflate(R.layout.recycler_view_addresses_in_driver_inf_layout_item, viewGroup, false);

        // Looks up the required child views; the id of the first missing one is reported
        int missingId = R.id.point_item_address;
        TextView pointItemAddress = (TextView) view.findViewById(R.id.point_item_address);
        if (pointItemAddress != null) {
            missingId = R.id.point_item_arrow;
            ImageView pointItemArrow = (ImageView) view.findViewById(R.id.point_item_arrow);
            if (pointItemArrow != null) {
                missingId = R.id.point_item_description;
                TextView pointItemDescription = (TextView) view.findViewById(R.id.point_item_description);
                if (pointItemDescription != null) {
                    missingId = R.id.point_item_ring_icon;
                    ImageView pointItemRingIcon = (ImageView) view.findViewById(R.id.point_item_ring_icon);
                    if (pointItemRingIcon != null) {
                        // The layout's root must be a LinearLayout, or this cast throws.
                        RecyclerViewAddressesInDriverInfLayoutItemBinding binding = new RecyclerViewAddressesInDriverInfLayoutItemBinding(
                                (LinearLayout) view, pointItemAddress, pointItemArrow, pointItemDescription, pointItemRingIcon);

                        return new AddressViewHolder(binding);
                    }
                }
            }
        }
        // Reached when any lookup returns null; missingId then names the first absent view, e.g.
        // point_item_arrow when the address view exists but the arrow does not.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Keeps the row's four child views taken from the binding, so binding a row needs no further
     * lookups.
     */
    public static final class AddressViewHolder extends RecyclerView.ViewHolder {
        public final TextView addressText;
        public final TextView descriptionText;
        public final ImageView arrowView;
        public final ImageView ringIcon;

        public AddressViewHolder(RecyclerViewAddressesInDriverInfLayoutItemBinding binding) {
            // The binding's root view becomes itemView, which onBindViewHolder makes clickable or
            // not.
            super(binding.rootView);

            ImageView pointItemRingIcon = binding.pointItemRingIcon;

            this.ringIcon = pointItemRingIcon;

            TextView pointItemAddress = binding.pointItemAddress;

            this.addressText = pointItemAddress;

            TextView pointItemDescription = binding.pointItemDescription;

            this.descriptionText = pointItemDescription;

            ImageView pointItemArrow = binding.pointItemArrow;

            this.arrowView = pointItemArrow;
        }
    }
}
