/*
 * Click listener for ride cards: actionId picks which OnLastRideActionListener method gets the
 * holder's current adapter position, with 0 for the card and 1 to 4 for repeat, rate, help and
 * call driver. Holder and listener are stored untyped and cast on each click, so they must be a
 * LastRidesViewHolder and an OnLastRideActionListener.
 */
package unnamed;

import android.view.View;

public final class LastRidesClickListener implements View.OnClickListener {
    public final int actionId;
    public final Object holder;
    public final Object listener;

    public LastRidesClickListener(int actionId, Object holder, Object listener) {
        this.actionId = actionId;
        this.holder = holder;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        // Position is read when clicked, so it follows moves since binding; it can be
        // RecyclerView.NO_POSITION (-1) while the holder is not laid out.
        switch (actionId) {
            case 0:
                ((LastRidesAdapter.OnLastRideActionListener) this.listener).onItemClick(((LastRidesAdapter.LastRidesViewHolder) this.holder).getAdapterPosition());
                return;
            case 1:
                ((LastRidesAdapter.OnLastRideActionListener) this.listener).onRepeatRide(((LastRidesAdapter.LastRidesViewHolder) this.holder).getAdapterPosition());
                return;
            case 2:
                ((LastRidesAdapter.OnLastRideActionListener) this.listener).onRateRide(((LastRidesAdapter.LastRidesViewHolder) this.holder).getAdapterPosition());
                return;
            case 3:
                ((LastRidesAdapter.OnLastRideActionListener) this.listener).onHelpClick(((LastRidesAdapter.LastRidesViewHolder) this.holder).getAdapterPosition());
                return;
            case 4:
                ((LastRidesAdapter.OnLastRideActionListener) this.listener).onCallDriver(((LastRidesAdapter.LastRidesViewHolder) this.holder).getAdapterPosition());
                return;
            // Any id outside 0 to 4 throws a NullPointerException on click.
            default:
                throw null;
        }
    }
}
