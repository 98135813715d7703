/*
 * Maps the server's settings JSON onto one object. Gson fills each private field from the key in
 * its @SerializedName, and getters hand the raw String values to callers, or null when a key was
 * absent. No setter or constructor writes the settings, so their values come only from Gson.
 * equals and hashCode give value semantics over all 42 settings, and toString prints them under
 * its own labels. InitServiceSearchOrder is a separate name-and-priority pair with the same value
 * semantics.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

public final class SettingsApiModel {

    @SerializedName("search_address_order") @Expose private String searchAddressOrder;
    @SerializedName("allow_orders_without_driver") @Expose private String allowOrdersWithoutDriver;
    @SerializedName("api_key_yandex_mobile") @Expose private String apiKeyYandexMobile;
    @SerializedName("bad_rating_reason") @Expose private String badRatingReason;
    @SerializedName("allow_coord_order") @Expose private String allowCoordOrder;
    @SerializedName("currency_unicode") @Expose private String currencyUnicode;
    @SerializedName("current_pager_item") @Expose private String currentPagerItem;
    @SerializedName("driver_app_package_name") @Expose private String driverAppPackageName;
    /**
     * Numeric-looking keys such as this one still land in a String: Gson's String adapter accepts
     * a JSON number and stores its text as written.
     */
    @SerializedName("max_points_count") @Expose private String maxPointsCount;
    @SerializedName("nakrutka_increment") @Expose private String nakrutkaIncrement;
    @SerializedName("email_dlya_otzivov_voditelei") @Expose private String emailDlyaOtzivovVoditelei;
    @SerializedName("payment_url_client") @Expose private String paymentUrlClient;
    @SerializedName("currency") @Expose private String currency;
    @SerializedName("requery_entry_entrance") @Expose private String requeryEntryEntrance;
    @SerializedName("osm_tile_server") @Expose private String osmTileServer;
    @SerializedName("payment_system_in_client_app") @Expose private String paymentSystemInClientApp;
    @SerializedName("centr_karti") @Expose private String centrKarti;
    @SerializedName("text_pered_add_card") @Expose private String textPeredAddCard;
    @SerializedName("text_warning_select_card") @Expose private String textWarningSelectCard;
    @SerializedName("disable_change_bonus_in_order") @Expose private String disableChangeBonusInOrder;
    @SerializedName("disp_phone") @Expose private String dispPhone;
    @SerializedName("hide_sms_button") @Expose private String hideSmsButton;
    @SerializedName("prevent_listen_password") @Expose private String preventListenPassword;
    @SerializedName("kod_strani") @Expose private String kodStrani;
    @SerializedName("phone_qiwi_for_client") @Expose private String phoneQiwiForClient;
    @SerializedName("sms_link_driver_app") @Expose private String smsLinkDriverApp;
    @SerializedName("without_second_point") @Expose private String withoutSecondPoint;
    @SerializedName("show_drivers_interval") @Expose private String showDriversInterval;
    @SerializedName("language") @Expose private String language;
    @SerializedName("google_token_sources") @Expose private String googleTokenSources;
    @SerializedName("type_of_service") @Expose private String typeOfService;
    @SerializedName("phone_mask_mobile") @Expose private String phoneMaskMobile;
    @SerializedName("googlepay_gateway") @Expose private String googlePayGateway;
    @SerializedName("min_time_preorder_create_minute") @Expose private String minTimePreorderCreateMinute;
    /**
     * The Java name differs from the JSON key here, so a search for besplatnoe_ogidanie finds only
     * this annotation, not getFreeAwaitTime.
     */
    @SerializedName("besplatnoe_ogidanie") @Expose private String freeAwaitTime;
    @SerializedName("granica_snijenia_stoimosti_v_cliente") @Expose private String granicaSnijeniaStoimostiVCliente;
    @SerializedName("multi_search_type") @Expose private String multiSearchType;
    @SerializedName("show_route_to_driver_in_search_car") @Expose private String showRouteToDriverInSearchCar;
    @SerializedName("max_count_orders") @Expose private String maxCountOrders;
    @SerializedName("time_before_predv") @Expose private String timeBeforePredv;
    @SerializedName("order_cancel_reason") @Expose private String orderCancelReason;
    /**
     * This key mixes upper and lower case, and Gson matches names exactly, so an all-lowercase key
     * in the JSON would not fill this field.
     */
    @SerializedName("googlepay_gatewayMerchantId") @Expose private String googlePayGatewayMerchantId;

    /**
     * Getters return the stored reference unchanged, with no default, trimming or parsing, so the
     * caller must handle a blank or absent setting.
     */
    public String getMaxPointsCount() {
        return maxPointsCount;
    }

    public String getAllowCoordOrder() {
        return allowCoordOrder;
    }

    public String getApiKeyYandexMobile() {
        return apiKeyYandexMobile;
    }


    public String getDriverAppPackageName() {
        return driverAppPackageName;
    }

    /**
     * Returns the value read from key besplatnoe_ogidanie.
     */
    public String getFreeAwaitTime() {
        return freeAwaitTime;
    }

    public String getCentrKarti() {
        return centrKarti;
    }

    public String getOsmTileServer() {
        return osmTileServer;
    }

    /**
     * currency and currencyUnicode come from separate keys and are returned independently; nothing
     * here keeps them consistent.
     */
    public String getCurrency() {
        return currency;
    }

    public String getCurrencyUnicode() {
        return currencyUnicode;
    }

    public String getCurrentPagerItem() {
        return currentPagerItem;
    }

    public String getEmailDlyaOtzivovVoditelei() {
        return emailDlyaOtzivovVoditelei;
    }

    public String getGranicaSnijeniaStoimostiVCliente() {
        return granicaSnijeniaStoimostiVCliente;
    }

    /**
     * Flag-like settings such as this one are Strings too, so the caller decides which text counts
     * as true.
     */
    public String getHideSmsButton() {
        return hideSmsButton;
    }

    public String getKodStrani() {
        return kodStrani;
    }

    public String getLanguage() {
        return language;
    }

    public String getNakrutkaIncrement() {
        return nakrutkaIncrement;
    }

    public String getOrderCancelReason() {
        return orderCancelReason;
    }

    public String getPaymentSystemInClientApp() {
        return paymentSystemInClientApp;
    }

    public String getPaymentUrlClient() {
        return paymentUrlClient;
    }

    public String getPreventListenPassword() {
        return preventListenPassword;
    }

    public String getRequeryEntryEntrance() {
        return requeryEntryEntrance;
    }

    public String getMaxCountOrders() {
        return maxCountOrders;
    }

    public String getTextPeredAddCard() {
        return textPeredAddCard;
    }

    public String getTextWarningSelectCard() {
        return textWarningSelectCard;
    }

    public String getTimeBeforePredv() {
        return timeBeforePredv;
    }

    public String getWithoutSecondPoint() {
        return withoutSecondPoint;
    }

    public String getTypeOfService() {
        return typeOfService;
    }

    public String getAllowOrdersWithoutDriver() {
        return allowOrdersWithoutDriver;
    }

    public String getShowDriversInterval() {
        return showDriversInterval;
    }

    public String getBadRatingReason() {
        return badRatingReason;
    }

    public String getDispPhone() {
        return dispPhone;
    }

    public String getSmsLinkDriverApp() {
        return smsLinkDriverApp;
    }

    public String getSearchAddressOrder() {
        return searchAddressOrder;
    }

    public String getPhoneQiwiForClient() {
        return phoneQiwiForClient;
    }

    /**
     * Gateway and merchant id come from two separate keys and are returned independently; neither
     * getter checks that the other is present.
     */
    public String getGooglePayGateway() {
        return googlePayGateway;
    }

    public String getGooglePayGatewayMerchantId() {
        return googlePayGatewayMerchantId;
    }

    public String getGoogleTokenSources() {
        return googleTokenSources;
    }

    public String getMultiSearchType() {
        return multiSearchType;
    }

    public String getDisableChangeBonusInOrder() {
        return disableChangeBonusInOrder;
    }

    public String getMinTimePreorderCreateMinute() {
        return minTimePreorderCreateMinute;
    }

    public String getPhoneMaskMobile() {
        return phoneMaskMobile;
    }

    public String getShowRouteToDriverInSearchCar() {
        return showRouteToDriverInSearchCar;
    }

    /**
     * The class is final, so instanceof admits only SettingsApiModel itself and the check stays
     * symmetric. Each setting is compared with Intrinsics.areEqual, which treats two nulls as
     * equal and otherwise calls String.equals. The comparison is therefore case-sensitive, and "1"
     * differs from "01". The && chain stops at the first difference.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SettingsApiModel)) return false;
        SettingsApiModel mm = (SettingsApiModel) o;
        // A new field has to be added both here and in hashCode; a field compared here but left
        // out of hashCode would let equal objects hash differently.
        return Intrinsics.areEqual(maxPointsCount, mm.maxPointsCount) &&
               Intrinsics.areEqual(allowCoordOrder, mm.allowCoordOrder) &&
               Intrinsics.areEqual(apiKeyYandexMobile, mm.apiKeyYandexMobile) &&
               Intrinsics.areEqual(driverAppPackageName, mm.driverAppPackageName) &&
               Intrinsics.areEqual(freeAwaitTime, mm.freeAwaitTime) &&
               Intrinsics.areEqual(centrKarti, mm.centrKarti) &&
               Intrinsics.areEqual(osmTileServer, mm.osmTileServer) &&
               Intrinsics.areEqual(currency, mm.currency) &&
               Intrinsics.areEqual(currencyUnicode, mm.currencyUnicode) &&
               Intrinsics.areEqual(currentPagerItem, mm.currentPagerItem) &&
               Intrinsics.areEqual(emailDlyaOtzivovVoditelei, mm.emailDlyaOtzivovVoditelei) &&
               Intrinsics.areEqual(granicaSnijeniaStoimostiVCliente, mm.granicaSnijeniaStoimostiVCliente) &&
               Intrinsics.areEqual(hideSmsButton, mm.hideSmsButton) &&
               Intrinsics.areEqual(kodStrani, mm.kodStrani) &&
               Intrinsics.areEqual(language, mm.language) &&
               Intrinsics.areEqual(nakrutkaIncrement, mm.nakrutkaIncrement) &&
               Intrinsics.areEqual(orderCancelReason, mm.orderCancelReason) &&
               Intrinsics.areEqual(paymentSystemInClientApp, mm.paymentSystemInClientApp) &&
               Intrinsics.areEqual(paymentUrlClient, mm.paymentUrlClient) &&
               Intrinsics.areEqual(preventListenPassword, mm.preventListenPassword) &&
               Intrinsics.areEqual(requeryEntryEntrance, mm.requeryEntryEntrance) &&
               Intrinsics.areEqual(maxCountOrders, mm.maxCountOrders) &&
               Intrinsics.areEqual(textPeredAddCard, mm.textPeredAddCard) &&
               Intrinsics.areEqual(textWarningSelectCard, mm.textWarningSelectCard) &&
               Intrinsics.areEqual(timeBeforePredv, mm.timeBeforePredv) &&
               Intrinsics.areEqual(withoutSecondPoint, mm.withoutSecondPoint) &&
               Intrinsics.areEqual(dispPhone, mm.dispPhone) &&
               Intrinsics.areEqual(badRatingReason, mm.badRatingReason) &&
               Intrinsics.areEqual(minTimePreorderCreateMinute, mm.minTimePreorderCreateMinute) &&
               Intrinsics.areEqual(phoneQiwiForClient, mm.phoneQiwiForClient) &&
               Intrinsics.areEqual(typeOfService, mm.typeOfService) &&
               Intrinsics.areEqual(allowOrdersWithoutDriver, mm.allowOrdersWithoutDriver) &&
               Intrinsics.areEqual(showDriversInterval, mm.showDriversInterval) &&
               Intrinsics.areEqual(smsLinkDriverApp, mm.smsLinkDriverApp) &&
               Intrinsics.areEqual(searchAddressOrder, mm.searchAddressOrder) &&
               Intrinsics.areEqual(googlePayGateway, mm.googlePayGateway) &&
               Intrinsics.areEqual(googlePayGatewayMerchantId, mm.googlePayGatewayMerchantId) &&
               Intrinsics.areEqual(googleTokenSources,mm.googleTokenSources) &&
               Intrinsics.areEqual(multiSearchType , mm.multiSearchType) &&
               Intrinsics.areEqual(disableChangeBonusInOrder, mm.disableChangeBonusInOrder) &&
               Intrinsics.areEqual(phoneMaskMobile,mm.phoneMaskMobile) &&
               Intrinsics.areEqual(showRouteToDriverInSearchCar,mm.showRouteToDriverInSearchCar);
    }

    /**
     * Folds the fields in the same order as equals with the usual 31 multiplier, counts null as 0,
     * and lets int arithmetic overflow and wrap. With every setting null the result is 0. If only
     * showRouteToDriverInSearchCar is "a" (hash 97), the result is 97, because the last field is
     * added after the final multiplication.
     */
    @Override
    public int hashCode() {
        // maxPointsCount is multiplied by 31 forty-one times in all, so its contribution wraps
        // around repeatedly; only the last fields keep small, predictable weights.
        int result = (maxPointsCount != null ? maxPointsCount.hashCode() : 0);
        result = 31 * result + (allowCoordOrder != null ? allowCoordOrder.hashCode() : 0);
        result = 31 * result + (apiKeyYandexMobile != null ? apiKeyYandexMobile.hashCode() : 0);
        result = 31 * result + (driverAppPackageName != null ? driverAppPackageName.hashCode() : 0);
        result = 31 * result + (freeAwaitTime != null ? freeAwaitTime.hashCode() : 0);
        result = 31 * result + (centrKarti != null ? centrKarti.hashCode() : 0);
        result = 31 * result + (osmTileServer != null ? osmTileServer.hashCode() : 0);
        result = 31 * result + (currency != null ? currency.hashCode() : 0);
        result = 31 * result + (currencyUnicode != null ? currencyUnicode.hashCode() : 0);
        result = 31 * result + (currentPagerItem != null ? currentPagerItem.hashCode() : 0);
        result = 31 * result + (emailDlyaOtzivovVoditelei != null ? emailDlyaOtzivovVoditelei.hashCode() : 0);
        result = 31 * result + (granicaSnijeniaStoimostiVCliente != null ? granicaSnijeniaStoimostiVCliente.hashCode() : 0);
        result = 31 * result + (hideSmsButton != null ? hideSmsButton.hashCode() : 0);
        result = 31 * result + (kodStrani != null ? kodStrani.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (nakrutkaIncrement != null ? nakrutkaIncrement.hashCode() : 0);
        result = 31 * result + (orderCancelReason != null ? orderCancelReason.hashCode() : 0);
        result = 31 * result + (paymentSystemInClientApp != null ? paymentSystemInClientApp.hashCode() : 0);
        result = 31 * result + (paymentUrlClient != null ? paymentUrlClient.hashCode() : 0);
        result = 31 * result + (preventListenPassword != null ? preventListenPassword.hashCode() : 0);
        result = 31 * result + (requeryEntryEntrance != null ? requeryEntryEntrance.hashCode() : 0);
        result = 31 * result + (maxCountOrders != null ? maxCountOrders.hashCode() : 0);
        result = 31 * result + (textPeredAddCard != null ? textPeredAddCard.hashCode() : 0);
        result = 31 * result + (textWarningSelectCard != null ? textWarningSelectCard.hashCode() : 0);
        result = 31 * result + (timeBeforePredv != null ? timeBeforePredv.hashCode() : 0);
        result = 31 * result + (withoutSecondPoint != null ? withoutSecondPoint.hashCode() : 0);
        result = 31 * result + (dispPhone != null ? dispPhone.hashCode() : 0);
        result = 31 * result + (badRatingReason != null ? badRatingReason.hashCode() : 0);
        result = 31 * result + (minTimePreorderCreateMinute != null ? minTimePreorderCreateMinute.hashCode() : 0);
        result = 31 * result + (phoneQiwiForClient != null ? phoneQiwiForClient.hashCode() : 0);
        result = 31 * result + (typeOfService != null ? typeOfService.hashCode() : 0);
        result = 31 * result + (allowOrdersWithoutDriver != null ? allowOrdersWithoutDriver.hashCode() : 0);
        result = 31 * result + (showDriversInterval != null ? showDriversInterval.hashCode() : 0);
        result = 31 * result + (smsLinkDriverApp != null ? smsLinkDriverApp.hashCode() : 0);
        result = 31 * result + (searchAddressOrder != null ? searchAddressOrder.hashCode() : 0);
        result = 31 * result + (googlePayGateway != null ? googlePayGateway.hashCode() : 0);
        result = 31 * result + (googlePayGatewayMerchantId != null ? googlePayGatewayMerchantId.hashCode() : 0);
        result = 31 * result + (googleTokenSources != null ? googleTokenSources.hashCode() : 0);
        result = 31 * result + (multiSearchType != null ? multiSearchType.hashCode() : 0);
        result = 31 * result + (disableChangeBonusInOrder != null ? disableChangeBonusInOrder.hashCode() : 0);
        result = 31 * result + (phoneMaskMobile != null ? phoneMaskMobile.hashCode() : 0);
        result = 31 * result + (showRouteToDriverInSearchCar != null ? showRouteToDriverInSearchCar.hashCode() : 0);
        return result;
    }

    /**
     * Prints every setting, null ones as "null", but several labels match neither the field nor
     * the JSON key. smsLinkDriverApp appears as driverInvitingText, searchAddressOrder as
     * searchAddressOrderJsonInfo and phoneMaskMobile as phoneMaskMobileRegex, so a search of log
     * output by key name can miss them.
     */
    @Override
    public String toString() {
        return "SettingsApiModel(" +
                "maxPointsCount=" + maxPointsCount +
                ", allowCoordOrder=" + allowCoordOrder +
                ", apiKeyYandex=" + apiKeyYandexMobile +
                ", driverAppPackageName=" + driverAppPackageName +
                ", freeAwaitTime=" + freeAwaitTime +
                ", centrKarti=" + centrKarti +
                ", osmTileServer=" + osmTileServer +
                ", currency=" + currency +
                ", currencyUnicode=" + currencyUnicode +
                ", currentPagerItem=" + currentPagerItem +
                ", emailDlyaOtzivovVoditelei=" + emailDlyaOtzivovVoditelei +
                ", granicaSnijeniaStoimostiVCliente=" + granicaSnijeniaStoimostiVCliente +
                ", hideSmsButton=" + hideSmsButton +
                ", kodStrani=" + kodStrani +
                ", language=" + language +
                ", nakrutkaIncrement=" + nakrutkaIncrement +
                ", orderCancelReason=" + orderCancelReason +
                ", paymentSystemInClientApp=" + paymentSystemInClientApp +
                ", paymentUrlClient=" + paymentUrlClient +
                ", preventListenPassword=" + preventListenPassword +
                ", requeryEntryEntrance=" + requeryEntryEntrance +
                ", maxCountOrders=" + maxCountOrders +
                ", textPeredAddCard=" + textPeredAddCard +
                ", textWarningSelectCard=" + textWarningSelectCard +
                ", timeBeforePredv=" + timeBeforePredv +
                ", withoutSecondPoint=" + withoutSecondPoint +
                ", dispPhone=" + dispPhone +
                ", badRatingReason=" + badRatingReason +
                ", minTimePreOrderCreateMinute=" + minTimePreorderCreateMinute +
                ", phoneQiwi=" + phoneQiwiForClient +
                ", typeOfService=" + typeOfService +
                ", allowOrderWithoutDriver=" + allowOrdersWithoutDriver +
                ", showDriversInterval=" + showDriversInterval +
                ", driverInvitingText=" + smsLinkDriverApp +
                ", searchAddressOrderJsonInfo=" + searchAddressOrder +
                ", googlePayGatewayId=" + googlePayGateway +
                ", googlePayMerchantId=" + googlePayGatewayMerchantId +
                ", googleTokenSources=" + googleTokenSources +
                ", multiOneRowSearchType=" + multiSearchType  +
                ", disableChangeBonusInOrder=" + disableChangeBonusInOrder +
                ", phoneMaskMobileRegex=" + phoneMaskMobile +
                ", showRouteToDriverInSearchCar="+showRouteToDriverInSearchCar +
                ")";
    }

    /**
     * Pairs a searcher name with an int priority, serialized under the keys name and priority. The
     * fields are final and there are no setters, so a constructed instance does not change, though
     * Gson can still write final fields reflectively when it deserializes one.
     */
    public static final class InitServiceSearchOrder {

        @Expose
        @SerializedName("name")
        private final String searcherName;

        @Expose
        @SerializedName("priority")
        private final int priority;

        /**
         * checkNotNullParameter throws for a null name before any field is set. Gson does not call
         * this constructor when it deserializes, because the class has no no-argument constructor.
         * A JSON object without name therefore still yields an instance, with searcherName null
         * and priority 0.
         */
        public InitServiceSearchOrder(String searcherName, int priority) {
            Intrinsics.checkNotNullParameter(searcherName, "searcherName");
            this.searcherName = searcherName;
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }

        public String getSearcherName() {
            return searcherName;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InitServiceSearchOrder)) return false;
            InitServiceSearchOrder other = (InitServiceSearchOrder) o;
            // Two instances match only when both name and priority match, and a null name equals
            // only another null name.
            return Intrinsics.areEqual(this.searcherName, other.searcherName) &&
                    this.priority == other.priority;
        }

        @Override
        public int hashCode() {
            // Example: name "a" (hash 97) with priority 2 gives 31 * 97 + 2 = 3009. A null name
            // contributes 0, so the hash is just the priority.
            int result = (searcherName != null ? searcherName.hashCode() : 0);
            result = 31 * result + priority;
            return result;
        }

        @Override
        public String toString() {
            // Labels the name with the Java field name searcherName, not with the JSON key name.
            return "InitServiceSearchOrder(" +
                    "searcherName=" + searcherName +
                    ", priority=" + priority +
                    ")";
        }
    }
}
