package unnamed;

import java.util.Collection;
import java.util.List;

/**
 * The firm's order settings, as the server sent them and the user chose.
 */
public interface OrderSettings {
    List<SettingsApiModel.InitServiceSearchOrder> getSearcherOrderInfo();

    List<String> getOrderCancelReasons();

    int getFreeWaitingTime();

    int getMaxCountOrders();

    boolean isAllowCoordOrder();

    MapProvider getSelectedMap();

    void setSelectedMap(MapProvider value);

    /** The chosen town. */
    String getCity();

    /** The chosen country. */
    String getSikcText();

    int getCurrentPagerItem();

    ServiceType getServiceType();

    int getTimeBeforePredv();

    int getMinTimePreorderCreateMinute();

    String getDispatcherPhone();

    int getMaxPriceIncrease();

    int getPriceStep();

    String getCurrencyUnicode();

    String getDriverAppPackageName();

    String getGpayGateway();

    String getGpayMerchant();

    Collection<String> getGpayTokenSources();

    boolean isBonusChangeEnabled();

    /** Orders when no driver is near; stored by constant name. */
    enum WithoutDriversPolicy {
        Allow,
        DoNotAllow,
        AllowButShowAbsentDrivers
    }

    /** Which search the one-row address search uses; stored by ordinal. */
    enum SearchType {
        TelsaNix,
        OSM
    }
}
