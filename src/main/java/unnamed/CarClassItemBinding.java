/*
 * Holds the views of one tariff card so holders reach them without lookups. The constructor only
 * stores what it is given, and getRoot returns the card passed as root, which CarClassViewHolder
 * hands to RecyclerView as the item view.
 */
package unnamed;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.viewbinding.ViewBinding;

/**
 * The views of car_class_item (a tariff card of the car classes strip); the root is the card.
 */
public final class CarClassItemBinding implements ViewBinding {
    public final CardView root;
    public final AppCompatTextView carClassesViewBonus;
    /**
     * The inner card, separate from root; CarClassViewHolder makes it the tap target and
     * CardHost's card.
     */
    public final CardView carClassesViewCard;
    public final AppCompatImageView carClassesViewIcon;
    public final AppCompatTextView carClassesViewPrice;
    public final Barrier carClassesViewPriceBarrier;
    public final ProgressBar carClassesViewProgress;
    public final AppCompatTextView carClassesViewTariffTitle;

    /**
     * Arguments come in field order, from root to title; swapping two of the same type, the two
     * CardViews or the three text views, still compiles but binds the wrong view.
     */
    public CarClassItemBinding(CardView root, AppCompatTextView bonus, CardView card, AppCompatImageView icon,
            AppCompatTextView price, Barrier priceBarrier, ProgressBar progress, AppCompatTextView title) {
        this.root = root;
        this.carClassesViewBonus = bonus;
        this.carClassesViewCard = card;
        this.carClassesViewIcon = icon;
        this.carClassesViewPrice = price;
        this.carClassesViewPriceBarrier = priceBarrier;
        this.carClassesViewProgress = progress;
        this.carClassesViewTariffTitle = title;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
