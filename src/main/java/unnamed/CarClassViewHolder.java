/*
 * Binds one tariff card of the strip. The constructor copies the binding's views into fields,
 * passes the root and the inner card to CardHost, and wires a tap on the inner card to the click
 * listener. onWeightsChanged reads a size map keyed by FontSize and applies S to the title, M to
 * the price and XS to the bonus.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * A tariff card of the car classes strip. A tap hands the card's position to the click listener;
 * the title, price and bonus follow the app's text size.
 */
public final class CarClassViewHolder extends CardHost implements PointWeightListener {
    public final CarClassItemBinding binding;
    public final CardView card;
    public final AppCompatImageView icon;
    public final AppCompatTextView title;
    public final AppCompatTextView price;
    public final AppCompatTextView bonus;
    public final ProgressBar progress;

    public CarClassViewHolder(CarClassItemBinding binding, Function1<? super Integer, Unit> clickListener) {
        // CardHost keeps the inner card, not the root, as the item's card.
        super(binding.getRoot(), binding.carClassesViewCard);
        this.binding = binding;
        this.card = binding.carClassesViewCard;
        this.icon = binding.carClassesViewIcon;
        this.title = binding.carClassesViewTariffTitle;
        this.price = binding.carClassesViewPrice;
        this.bonus = binding.carClassesViewBonus;
        this.progress = binding.carClassesViewProgress;
        card.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read at tap time, so a card that moved since binding reports
                // where it is now. A value of -1 is RecyclerView's NO_POSITION, returned while the
                // item is removed or awaiting layout, and such taps are dropped.
                int position = getAdapterPosition();
                if (position != -1) {
                    clickListener.invoke(position);
                }
            }
        });
    }

    @Override
    public void onWeightsChanged(Map<FontSize, Float> sizes) {
        title.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.S)));
        price.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.M)));
        bonus.setTextSize(ResourcesManager.floatOrZero(sizes.get(FontSize.XS)));
    }
}
