/*
 * A horizontal RecyclerView that lists car classes and implements OrderFormView, so order-form
 * updates arrive through its setters. It holds the selection and pricing state itself: selected
 * position, calculated price and whether it is fixed, additional price, bonuses, a progress flag
 * and the currency. When most of these change it rebinds only the selected row through
 * refreshItem. setCarClasses is the one path that replaces the items and redraws the whole list.
 * The three listener fields are only stored here, and only the selected-item click listener is
 * invoked in this class.
 */
package telsanix.client.carclassesview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import unnamed.CarClass;
import unnamed.CarClassesAdapter;
import unnamed.CarClassesSmoothScroller;
import unnamed.OrderFormView;
import unnamed.ScrollToPositionAction;
import unnamed.TariffChange;

public final class CarClassesRecyclerView extends RecyclerView implements OrderFormView {
    public boolean calculatePriceProgress;
    public List<CarClass> carClasses;
    public final CarClassesAdapter ccadapter;
    public Function1<? super Pair<Integer, Integer>, Unit> changeFirmListener;
    public double currentAdditionalPrice;
    public double currentBonuses;

    public double currentCalculatedPrice;
    public boolean calculatedPriceFixed;

    public String currencyCharacter;
    public Function1<? super Integer, Unit> selectedItemClickListener;

    /**
     * Starts at -1, meaning no row is selected; setOrderInfo replaces it with the new tariff
     * position.
     */
    public int selectedPosition;
    public final CarClassesSmoothScroller smoothScroller;
    public Function1<? super Integer, Unit> selectListener;

    public CarClassesRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);

        selectedPosition = -1;

        getContext();
        // Orientation 0 is LinearLayoutManager.HORIZONTAL, not reversed.
        setLayoutManager(new LinearLayoutManager(getContext(), 0, false));
        // With no item animator, the single-row rebinds from refreshItem redraw without the
        // default change animation.
        setItemAnimator(null);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "context");
        smoothScroller = new CarClassesSmoothScroller(context2);
        // The adapter gets a ScrollToPositionAction that wraps this view.
        ccadapter = new CarClassesAdapter(new ScrollToPositionAction(this));
        setAdapter(ccadapter);
        // Non-null defaults, so the getters return an empty currency and an empty list before the
        // form supplies real values.
        currencyCharacter = "";
        carClasses = EmptyList.INSTANCE;
    }

    @Override
    public void setOrderInfo(TariffChange tariffChange) {
        // Picking the same tariff again by hand fires the selected-item click listener with the
        // current selectedPosition; any other change only moves the selection. Example: old 2, new
        // 2, manual calls the listener, rebinds row 2 twice, and leaves the selection at 2. Old 1,
        // new 3 calls no listener, rebinds rows 1 and 3, and sets the selection to 3.
        int i = tariffChange.newTariffPosition;
        boolean select = true;
        if (i != tariffChange.oldTariffPosition || !tariffChange.changedManually) {
            select = false;
        }
        if (select) {
            Function1<Integer, Unit> function1 = getSelectedItemClickListener();
            if (function1 != null) {
                int selectedPosition = this.selectedPosition;
                function1.invoke(selectedPosition);
            }
        }

        // The notify calls only schedule rebinds for the next layout pass, so by the time the rows
        // bind, selectedPosition already holds the new position.
        refreshItem(tariffChange.oldTariffPosition);
        refreshItem(i);
        this.selectedPosition = i;

    }


    @Override
    public void setPriceAndProgress(double d, boolean b) {
        // Stores the price and whether it is fixed, then rebinds only the selected row.
        this.currentCalculatedPrice = d;
        this.calculatedPriceFixed = b;
        refreshItem(this.selectedPosition);
    }

    public final boolean getCalculatePriceProgress$carclassesview_release() {
        return this.calculatePriceProgress;
    }

    public final CarClassesAdapter getCcadapter$carclassesview_release() {
        return this.ccadapter;
    }

    /**
     * The interface getter and the underscored accessor read the same field, cast to the plain
     * function type.
     */
    public Function1<Pair<Integer, Integer>, Unit> getChangeFirmListener() {
        return (Function1<Pair<Integer, Integer>, Unit>) (Function1) this.changeFirmListener;
    }

    public final String getCurrencyCharacter$carclassesview_release() {
        return this.currencyCharacter;
    }


    public final double getCurrentAdditionalPrice$carclassesview_release() {
        return this.currentAdditionalPrice;
    }

    public final double getCurrentBonuses$carclassesview_release() {
        return this.currentBonuses;
    }

    public final double getCurrentCalculatedPrice$carclassesview_release() {
        return this.currentCalculatedPrice;
    }


    public Function1<Integer, Unit> getSelectListener() {
        return (Function1<Integer, Unit>) this.selectListener;
    }

    public Function1<Integer, Unit> getSelectedItemClickListener() {
        return (Function1<Integer, Unit>) this.selectedItemClickListener;
    }

    public final int getSelectedPosition$carclassesview_release() {
        return this.selectedPosition;
    }

    public final CarClassesSmoothScroller getSmoothScroller$carclassesview_release() {
        return this.smoothScroller;
    }

    public final Function1<Pair<Integer, Integer>, Unit> get_changeFirmListener$carclassesview_release() {
        return (Function1<Pair<Integer, Integer>, Unit>) (Function1) this.changeFirmListener;
    }

    public final Function1<Integer, Unit> get_selectListener$carclassesview_release() {
        return (Function1<Integer, Unit>) this.selectListener;
    }

    public final Function1<Integer, Unit> get_selectedItemClickListener$carclassesview_release() {
        return (Function1<Integer, Unit>) this.selectedItemClickListener;
    }

    @Override
    public void setAdditionalPrice(double d) {
        this.currentAdditionalPrice = d;
        refreshItem(this.selectedPosition);
    }

    @Override
    public void setCalculatePriceProgress(boolean z) {
        // The interface setter rebinds the selected row; the accessor below only stores the flag,
        // and the rows stay as drawn until something else refreshes them.
        this.calculatePriceProgress = z;
        refreshItem(this.selectedPosition);
    }

    public final void setCalculatePriceProgress$carclassesview_release(boolean z) {
        this.calculatePriceProgress = z;
    }

    public final void setCalculatedPriceFixed$carclassesview_release(boolean z) {
        this.calculatedPriceFixed = z;
    }


    @Override
    public void setCarClasses(List<CarClass> list) {
        Intrinsics.checkNotNullParameter(list, "aClasses");
        // The view and the adapter get the same list object, and every row is redrawn;
        // selectedPosition is not reset here.
        this.carClasses = list;
        CarClassesAdapter ccAdapter = this.ccadapter;
        Intrinsics.checkNotNullParameter(list, "items");
        ccAdapter.items = list;
        ccAdapter.notifyDataSetChanged();
    }

    @Override
    public void setChangeFirmListener(Function1<? super Pair<Integer, Integer>, Unit> function1) {
        this.changeFirmListener = function1;
    }

    @Override
    public void setCurrencyCharacter(String str) {
        Intrinsics.checkNotNullParameter(str, "char");
        // Unlike the price setters, this only stores the value and rebinds no row.
        this.currencyCharacter = str;
    }

    public final void setCurrencyCharacter$carclassesview_release(String str) {
        Intrinsics.checkNotNullParameter(str, "<set-?>");
        this.currencyCharacter = str;
    }

    public final void setCurrentAdditionalPrice$carclassesview_release(double d) {
        this.currentAdditionalPrice = d;
    }

    public final void setCurrentBonuses$carclassesview_release(double d) {
        this.currentBonuses = d;
    }

    public final void setCurrentCalculatedPrice$carclassesview_release(double d) {
        this.currentCalculatedPrice = d;
    }


    @Override
    public void setSelectListener(Function1<? super Integer, Unit> function1) {
        this.selectListener = function1;
    }

    @Override
    public void setSelectedBonuses(double d) {
        // Bonuses follow the same pattern as the price setters: store the value, then rebind only
        // the selected row.
        this.currentBonuses = d;
        refreshItem(this.selectedPosition);
    }

    @Override
    public void setSelectedItemClickListener(Function1<? super Integer, Unit> function1) {
        this.selectedItemClickListener = function1;
    }

    public final void setSelectedPosition$carclassesview_release(int i) {
        this.selectedPosition = i;
    }

    public final void set_changeFirmListener$carclassesview_release(Function1<? super Pair<Integer, Integer>, Unit> function1) {
        this.changeFirmListener = function1;
    }

    public final void set_selectListener$carclassesview_release(Function1<? super Integer, Unit> function1) {
        this.selectListener = function1;
    }

    public final void set_selectedItemClickListener$carclassesview_release(Function1<? super Integer, Unit> function1) {
        this.selectedItemClickListener = function1;
    }


    // Rebinds the single item at the given adapter position
    public final void refreshItem(int position) {
        // The null payload asks for a full rebind of that row rather than a partial update.
        this.ccadapter.notifyItemRangeChanged(position, 1, null);
    }
}
