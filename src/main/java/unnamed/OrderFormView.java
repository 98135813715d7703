/*
 * Lists what the order form view offers its caller: price and progress display, the car class
 * list, bonuses, currency, tariff info, and three selection callbacks.
 */
package unnamed;

import java.util.List;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface OrderFormView {
    void setAdditionalPrice(double additionalPrice);

    void setCalculatePriceProgress(boolean inProgress);

    void setCarClasses(List<CarClass> carClasses);

    /**
     * The callbacks are Kotlin Function1 values that return Unit, and this one receives a Pair of
     * two Integers.
     */
    void setChangeFirmListener(Function1<? super Pair<Integer, Integer>, Unit> listener);

    void setCurrencyCharacter(String currency);

    void setOrderInfo(TariffChange tariffChange);

    void setPriceAndProgress(double price, boolean inProgress);

    void setSelectListener(Function1<? super Integer, Unit> listener);

    void setSelectedBonuses(double bonuses);

    void setSelectedItemClickListener(Function1<? super Integer, Unit> listener);
}
