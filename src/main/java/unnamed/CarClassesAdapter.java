/*
 * Binds a list of car class items into card views inside a CarClassesRecyclerView.
 * onAttachedToRecyclerView stores that view, and on every bind it supplies the selected position,
 * bonuses, price and currency character. The selected card is enlarged, made bold and given a
 * bonus label and a price text whose base, surcharge and discount are coloured through HTML font
 * tags. Every other card is dimmed and shrunk, and its elevation is reset. Binding before
 * attachment throws. Each bind also registers the holder with the TextSizeChanger singleton, which
 * must already be initialized.
 */
package unnamed;

import android.animation.Animator;
import android.content.Context;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import telsanix.client.carclassesview.CarClassesRecyclerView;
import telsanix.global_sev.R;

/**
 * Adapter which binds car class items to their views and animates the selected item.
 */
public final class CarClassesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Checked non-null in the constructor. onCreateViewHolder passes the adapter itself, not this
     * function, to each TouchEffectListener.
     */
    public final Function1<Integer, Unit> clickListener;
    /**
     * Matches a number with an optional leading minus and an optional decimal part, such as 120,
     * -5 or 12.5. It is used to find the base price in the price text.
     */
    public final Pattern numberPattern;
    /**
     * Matches a plus sign, one whitespace character and a number, such as "+ 30" or "+ 2.5", which
     * marks a surcharge.
     */
    public final Pattern increasePattern;
    /**
     * Matches a minus sign, one whitespace character and a number, such as "- 20", which marks a
     * discount.
     */
    public final Pattern decreasePattern;
    /**
     * Set only in onAttachedToRecyclerView. While it is null, every read in onBindViewHolder
     * throws an uninitialized-property error for "rv".
     */
    public CarClassesRecyclerView carClassesView;
    /**
     * Starts as an empty list, so getItemCount returns 0 until items are assigned.
     */
    public List<CarClass> items;
    public boolean animating;
    /**
     * Cancelled whenever a non-selected item is bound.
     */
    public Animator animator;

    public CarClassesAdapter( Function1<? super Integer, Unit> clickListener) {
        super();
        Intrinsics.checkNotNullParameter(clickListener, "clickListener");

        this.clickListener = (Function1<Integer, Unit>) clickListener;
        this.numberPattern = Pattern.compile("([-])?(\\d+[.])?\\d+");

        this.increasePattern = Pattern.compile("\\+\\s\\d+([.]\\d+)?");
        this.decreasePattern = Pattern.compile("-\\s\\d+([.]\\d+)?");
        this.items = CollectionsKt.emptyList();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onAttachedToRecyclerView( RecyclerView recyclerView) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
        // The cast throws ClassCastException if the adapter is attached to any RecyclerView other
        // than a CarClassesRecyclerView.
        this.carClassesView = (CarClassesRecyclerView) recyclerView;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CarClassViewHolder holderCar = (CarClassViewHolder) holder;
        Intrinsics.checkNotNullParameter(holderCar, "holder");
        // Throws if position is outside the current list, so items must match what the
        // RecyclerView was told.
        CarClass item = this.items.get(position);
        holderCar.title.setText(item.getName());
        holderCar.icon.setImageDrawable(item.getImage());

        CarClassesRecyclerView rv2 = this.carClassesView;
        if(rv2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("rv");
            throw null;
        }
        int selectedPosition = rv2.getSelectedPosition$carclassesview_release();

        // Only the item at the selected position gets the highlighted layout. Every other position
        // takes the else branch below.
        if (selectedPosition == position) {
            CardView card = holderCar.card;
            // The elevation is not changed immediately. A CardElevationAction for this card is
            // posted with the delay that combineTimeOrZero(0, 100) returns.
            UiHandlerHolder.INSTANCE.postDelayed(
                    ResourcesManager.combineTimeOrZero(0, 100), new CardElevationAction(this, card));
            holderCar.icon.setAlpha(1.0F);
            // Selected icons are sized 80 and 48 dp, against 72 and 43 dp for unselected ones.
            ResourcesManager.setSize(holderCar.icon, ResourcesManager.dpToPxInt(80), ResourcesManager.dpToPxInt(48));
            TextView title = holderCar.title;
            // Style 1 is Typeface.BOLD. The unselected branch uses 0, which is NORMAL.
            title.setTypeface(Typeface.create(title.getTypeface(), 1));
            holderCar.title.setTextColor(ContextCompat.getColor(ResourcesManager.getItemContext(holderCar), R.color.colorBlack));
            AppCompatTextView bonus = (holderCar.bonus);
            double currentBonuses;
            CarClassesRecyclerView rv3 = this.carClassesView;
            if(rv3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }
            currentBonuses = rv3.getCurrentBonuses$carclassesview_release();

            // The bonus label shows only for a strictly positive bonus, so 0 or a negative value
            // hides it.
            boolean visible = currentBonuses > 0;
            ResourcesManager.setVisible(bonus, visible);
            ProgressBar progress = (holderCar.progress);
            float alpha2;
            CarClassesRecyclerView rv4 = this.carClassesView;
            if (rv4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }

            // The progress bar is shown or hidden through alpha, not visibility, depending on
            // whether a price calculation is running.
            alpha2 = rv4.getCalculatePriceProgress$carclassesview_release()? 1.0F: 0.0F;
            progress.setAlpha(alpha2);
            AppCompatTextView price = (holderCar.price);
            CarClassesRecyclerView rv5 = this.carClassesView;
            if (rv5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }
            double zeroPrice;

            // The price is visible only when no calculation is running and the calculated price is
            // not exactly 0.0. For example, 0.0 hides it and 0.5 shows it.
            if(!rv5.getCalculatePriceProgress$carclassesview_release()) {
                zeroPrice = (double) 0;
                CarClassesRecyclerView rv6 = this.carClassesView;
                if (rv6 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
                if(rv6.getCurrentCalculatedPrice$carclassesview_release() != zeroPrice) {
                    visible = true;
                } else {
                    visible = false;
                }
            } else {
                visible = false;
            }

            ResourcesManager.setVisible(price, visible);
            Number bonusAmount;
            CarClassesRecyclerView rv8 = this.carClassesView;
            if (rv8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }

            // Whole amounts are printed as an int, so 150.0 appears as "150" rather than "150.0".
            // Fractional amounts keep their double form, such as 12.5.
            if (ResourcesManager.isWholeNumber(rv8.getCurrentBonuses$carclassesview_release())) {
                CarClassesRecyclerView rv9 = this.carClassesView;
                if (rv9 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
                bonusAmount = (int) rv9.getCurrentBonuses$carclassesview_release();

            } else {
                CarClassesRecyclerView rv10 = this.carClassesView;
                if (rv10 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }
                bonusAmount = rv10.getCurrentBonuses$carclassesview_release();
            }

            TextView bonusString = holderCar.bonus;
            // The label is the Russian word for "Bonuses", then the amount, a space and the
            // currency character.
            StringBuilder builder = (new StringBuilder()).append("Бонусы: ").append(bonusAmount).append(' ');
            CarClassesRecyclerView rv11 = this.carClassesView;
            if (rv11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }

            builder = builder.append(rv11.getCurrencyCharacter$carclassesview_release());
            bonusString.setText(builder.toString());
            CarClassesRecyclerView rv12 = this.carClassesView;
            if (rv12 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }

            Number calculatedPrice;

            // The same whole-number rule applies to the calculated price before it becomes text.
            if(ResourcesManager.isWholeNumber(rv12.getCurrentCalculatedPrice$carclassesview_release())) {
                CarClassesRecyclerView rv13 = this.carClassesView;
                if (rv13 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }

                calculatedPrice = (int) rv13.getCurrentCalculatedPrice$carclassesview_release();
            } else {
                CarClassesRecyclerView rv14 = this.carClassesView;
                if (rv14 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }

                calculatedPrice = rv14.getCurrentCalculatedPrice$carclassesview_release();
            }

            String priceString = String.valueOf(calculatedPrice);
            CarClassesRecyclerView rv15 = this.carClassesView;
            if(rv15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }

            // A price that is not fixed is shown as approximate.
            if(!rv15.calculatedPriceFixed) {
                priceString = "~ " + priceString;
            }

            TextView price2 = holderCar.price;

            CarClassesRecyclerView rv16 = this.carClassesView;
            if (rv16 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("rv");
                throw null;
            }

            double additionalPrice = rv16.getCurrentAdditionalPrice$carclassesview_release();
            // Keeps the sign for the surcharge text. With additionalPrice 50.0 this gives the
            // Integer 50, and with 2.5 it gives the Double 2.5.
            Number additionalPriceNumber = ResourcesManager.isWholeNumber(additionalPrice)
                    ? (Number) Integer.valueOf((int) additionalPrice)
                    : Double.valueOf(additionalPrice);
            // Used only in the negative branch, so that the " - " written there is not followed by
            // a second minus. For example, -20.0 gives 20.
            Number absoluteAdditionalPrice = ResourcesManager.isWholeNumber(additionalPrice)
                    ? (Number) Integer.valueOf(Math.abs((int) additionalPrice))
                    : Double.valueOf(Math.abs(additionalPrice));

            String price2String;
            // Example: a price of 300 that is not fixed, with an additional 50, gives "~ 300 + 50
            // " and the currency. An additional -20 gives "~ 300 - 20 " and the currency.
            if(additionalPrice > 0) {
                builder = (new StringBuilder()).append(priceString).append(" + ").append(additionalPriceNumber).append(' ');
                CarClassesRecyclerView rv17 = this.carClassesView;
                if (rv17 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }

                price2String = builder.append(rv17.getCurrencyCharacter$carclassesview_release()).toString();
            } else if (additionalPrice < 0) {
                builder = (new StringBuilder()).append(priceString).append(" - ").append(absoluteAdditionalPrice).append(' ');
                CarClassesRecyclerView rv18 = this.carClassesView;
                if (rv18 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }

                price2String = builder.append(rv18.getCurrencyCharacter$carclassesview_release()).toString();
            } else {
                // With an additional price of exactly 0, the text is just the price, a space and
                // the currency.
                builder = (new StringBuilder()).append(priceString).append(' ');
                CarClassesRecyclerView rv19 = this.carClassesView;
                if (rv19 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("rv");
                    throw null;
                }

                price2String = builder.append(rv19.getCurrencyCharacter$carclassesview_release()).toString();
            }

            price2.setText(price2String);

            // Colour the base price, the surcharge and the discount inside the price text.
            AppCompatTextView priceView = (holderCar.price);
            // Reads back the text just set, so the colouring works on the final string, including
            // any "~ " prefix.
            String priceText = priceView.getText().toString();
            Context context = priceView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            String colorString = context.getResources().getString(R.color.colorPrimary);
            Intrinsics.checkNotNullExpressionValue(colorString, "context.resources.getString(R.color.colorPrimary)");
            // Removes a case-sensitive "#ff" from the colour string, so "#ffRRGGBB" becomes
            // "#RRGGBB" for the font tag.
            String primaryColor = kotlin.text.StringsKt.replace(colorString, "#ff", "#", false);
            context = priceView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            colorString = context.getResources().getString(R.color.colorRed);
            Intrinsics.checkNotNullExpressionValue(colorString, "context.resources.getString(R.color.colorRed)");
            String redColor = kotlin.text.StringsKt.replace(colorString, "#ff", "#", false);
            context = priceView.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            colorString = context.getResources().getString(R.color.colorGreen);
            Intrinsics.checkNotNullExpressionValue(colorString, "context.resources.getString(R.color.colorGreen)");
            String greenColor = kotlin.text.StringsKt.replace(colorString, "#ff", "#", false);
            // All three matchers scan the text as read, before any tags are inserted. m1's start
            // and end therefore index that untouched string, and m1 is applied first.
            Matcher m1 = this.numberPattern.matcher(priceText);
            Matcher m2 = this.increasePattern.matcher(priceText);
            Matcher m3 = this.decreasePattern.matcher(priceText);
            String group;
            // The first number found is the base price, even after a "~ " prefix. Only that match
            // is wrapped, not other occurrences of the same text.
            if (m1.find()) {
                group = m1.group();
                Intrinsics.checkNotNullExpressionValue(group, "m1.group()");
                priceText = priceText.substring(0, m1.start()) + "<font color=" + primaryColor + '>' + m1.group() + "</font>" + priceText.substring(m1.end());
            }

            // Every occurrence of the surcharge text, such as "+ 50", is wrapped in the green
            // colour.
            if (m2.find()) {
                group = m2.group();
                Intrinsics.checkNotNullExpressionValue(group, "m2.group()");
                priceText = kotlin.text.StringsKt.replace(priceText, group, "<font color=" + greenColor + '>' + m2.group() + "</font>", false);
            }

            // Every occurrence of the discount text, such as "- 20", is wrapped in the red colour.
            // In "300 - 20", the base price match is "300", because the number pattern finds it
            // first.
            if (m3.find()) {
                group = m3.group();
                Intrinsics.checkNotNullExpressionValue(group, "m3.group()");
                priceText = kotlin.text.StringsKt.replace(priceText, group, "<font color=" + redColor + '>' + m3.group() + "</font>", false);
            }

            // Html.fromHtml with a flags argument exists from API 24. Older versions use the
            // one-argument form.
            priceView.setText(Build.VERSION.SDK_INT >= 24 ? Html.fromHtml(priceText, 0) : Html.fromHtml(priceText));
        } else {
            // Any animator still held is cancelled before this card is reset.
            Animator animator = this.animator;
            if (animator != null) {
                animator.cancel();
            }

            holderCar.icon.setAlpha(0.6F);
            UiHandlerHolder handler = UiHandlerHolder.INSTANCE;
            // Two CardElevationReset actions, with arguments 0 and 1, are posted with the delays
            // that combineTimeOrZero(0, 20) and combineTimeOrZero(0, 40) return.
            handler.postDelayed(ResourcesManager.combineTimeOrZero(0, 20), new CardElevationReset(0, holderCar));
            handler.postDelayed(ResourcesManager.combineTimeOrZero(0, 40), new CardElevationReset(1, holderCar));
            holderCar.progress.setAlpha(0.0F);
            ResourcesManager.setVisible(holderCar.price, false);
            ResourcesManager.setVisible(holderCar.bonus, false);
            ResourcesManager.setSize(holderCar.icon, ResourcesManager.dpToPxInt(72), ResourcesManager.dpToPxInt(43));
            TextView title = holderCar.title;
            title.setTypeface(Typeface.create(title.getTypeface(), 0));
            holderCar.title.setTextColor(ContextCompat.getColor(ResourcesManager.getItemContext(holderCar), R.color.colorGrey));
            // The elevation drops to 0 at once, before the posted resets run.
            holderCar.card.setCardElevation(0.0F);
        }

        // Runs for selected and unselected items alike. The singleton must have been set up
        // through initialize(Context), or binding throws IllegalStateException. addListener is
        // called again on every rebind of the same holder.
        TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
        if (textSizeChanger == null) {
            throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
        }
        textSizeChanger.addListener(holderCar);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "parent.context");
        // Inflates without attaching to parent, because the RecyclerView adds the view itself.
        View view = ResourcesManager.getLayoutInflater(context).inflate(R.layout.car_class_item, parent, false);
        // Views are looked up one by one; the id of the first missing one goes into the error.
        int missingId = R.id.car_classes_view_bonus;
        AppCompatTextView bonus = (AppCompatTextView) view.findViewById(R.id.car_classes_view_bonus);
        if (bonus != null) {
            // The root view is the CardView, and it is passed twice to the binding.
            CardView card = (CardView) view;
            missingId = R.id.car_classes_view_icon;
            AppCompatImageView icon = (AppCompatImageView) view.findViewById(R.id.car_classes_view_icon);
            if (icon != null) {
                missingId = R.id.car_classes_view_price;
                AppCompatTextView price = (AppCompatTextView) view.findViewById(R.id.car_classes_view_price);
                if (price != null) {
                    missingId = R.id.car_classes_view_price_barrier;
                    Barrier barrier = (Barrier) view.findViewById(R.id.car_classes_view_price_barrier);
                    if (barrier != null) {
                        missingId = R.id.car_classes_view_progress;
                        ProgressBar progress = (ProgressBar) view.findViewById(R.id.car_classes_view_progress);
                        if (progress != null) {
                            missingId = R.id.car_classes_view_tariff_title;
                            AppCompatTextView title = (AppCompatTextView) view.findViewById(R.id.car_classes_view_tariff_title);
                            if (title != null) {
                                CarClassItemBinding binding = new CarClassItemBinding(card, bonus, card, icon, price, barrier, progress, title);
                                Intrinsics.checkNotNullExpressionValue(binding, "CarClassItemBinding.infl…tInflater, parent, false)");
                                return new CarClassViewHolder(binding, new TouchEffectListener(this));
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. missingId still holds that view's id; for
        // example, a missing icon reports car_classes_view_icon.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same view type, -10, so any holder can be reused for any
        // item.
        return -10;
    }
}
