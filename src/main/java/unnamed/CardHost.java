package unnamed;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list item whose view holds a card (the tariff cards of the car classes strip); the delayed
 * elevation resets reach the card through it.
 */
public abstract class CardHost extends RecyclerView.ViewHolder {
    public final CardView cardView;

    public CardHost(View itemView, CardView cardView) {
        super(itemView);
        this.cardView = cardView;
    }
}
