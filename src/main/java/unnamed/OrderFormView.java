package unnamed;

import java.util.List;

/**
 * The order form screen, driven through setters. Prices and bonuses arrive as doubles.
 */
public interface OrderFormView {
    void setAdditionalPrice(double additionalPrice);

    void setCalculatePriceProgress(boolean inProgress);

    void setCarClasses(List<CarClass> carClasses);

    void setChangeFirmListener(Callback1<? super Pair2<Integer, Integer>, NoResult> listener);

    void setCurrencyCharacter(String currency);

    void setOrderInfo(TariffChange tariffChange);

    /**
     * Sets the price and the progress state together in one call.
     */
    void setPriceAndProgress(double price, boolean inProgress);

    void setSelectListener(Callback1<? super Integer, NoResult> listener);

    void setSelectedBonuses(double bonuses);

    void setSelectedItemClickListener(Callback1<? super Integer, NoResult> listener);
}
