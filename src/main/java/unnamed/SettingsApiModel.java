package unnamed;

/**
 * Holds settings as strings, one field per annotated key, with value-based equality across all
 * forty-two of them. Nothing in this class converts a value. Even fields whose names suggest
 * counts, intervals or switches come back as raw strings, so every caller parses and checks them
 * itself and must cope with text it cannot read.
 */
public final class SettingsApiModel {

    /**
     * No constructor or setter assigns these fields, so inside this class each starts as null and
     * its getter returns null until something outside the class fills it in. Callers must check
     * for null before parsing; equals and hashCode already allow for it.
     */
    @qy1("search_address_order") @oy1 private String searchAddressOrder;
    @qy1("allow_orders_without_driver") @oy1 private String allowOrdersWithoutDriver;
    @qy1("api_key_yandex_mobile") @oy1 private String apiKeyYandexMobile;
    @qy1("bad_rating_reason") @oy1 private String badRatingReason;
    @qy1("allow_coord_order") @oy1 private String allowCoordOrder;
    @qy1("currency_unicode") @oy1 private String currencyUnicode;
    @qy1("current_pager_item") @oy1 private String currentPagerItem;
    @qy1("driver_app_package_name") @oy1 private String driverAppPackageName;
    @qy1("max_points_count") @oy1 private String maxPointsCount;
    @qy1("nakrutka_increment") @oy1 private String nakrutkaIncrement;
    @qy1("email_dlya_otzivov_voditelei") @oy1 private String emailDlyaOtzivovVoditelei;
    @qy1("payment_url_client") @oy1 private String paymentUrlClient;
    @qy1("currency") @oy1 private String currency;
    @qy1("requery_entry_entrance") @oy1 private String requeryEntryEntrance;
    @qy1("osm_tile_server") @oy1 private String osmTileServer;
    @qy1("payment_system_in_client_app") @oy1 private String paymentSystemInClientApp;
    @qy1("centr_karti") @oy1 private String centrKarti;
    @qy1("text_pered_add_card") @oy1 private String textPeredAddCard;
    @qy1("text_warning_select_card") @oy1 private String textWarningSelectCard;
    @qy1("disable_change_bonus_in_order") @oy1 private String disableChangeBonusInOrder;
    @qy1("disp_phone") @oy1 private String dispPhone;
    @qy1("hide_sms_button") @oy1 private String hideSmsButton;
    @qy1("prevent_listen_password") @oy1 private String preventListenPassword;
    @qy1("kod_strani") @oy1 private String kodStrani;
    @qy1("phone_qiwi_for_client") @oy1 private String phoneQiwiForClient;
    @qy1("sms_link_driver_app") @oy1 private String smsLinkDriverApp;
    @qy1("without_second_point") @oy1 private String withoutSecondPoint;
    @qy1("show_drivers_interval") @oy1 private String showDriversInterval;
    @qy1("language") @oy1 private String language;
    @qy1("google_token_sources") @oy1 private String googleTokenSources;
    @qy1("type_of_service") @oy1 private String typeOfService;
    @qy1("phone_mask_mobile") @oy1 private String phoneMaskMobile;
    @qy1("googlepay_gateway") @oy1 private String googlePayGateway;
    @qy1("min_time_preorder_create_minute") @oy1 private String minTimePreorderCreateMinute;
    /**
     * The key string here shares no words with the field or getter name, so searching for
     * freeAwaitTime will not find where this key appears. Keep both in mind when renaming.
     */
    @qy1("besplatnoe_ogidanie") @oy1 private String freeAwaitTime;
    @qy1("granica_snijenia_stoimosti_v_cliente") @oy1 private String granicaSnijeniaStoimostiVCliente;
    @qy1("multi_search_type") @oy1 private String multiSearchType;
    @qy1("show_route_to_driver_in_search_car") @oy1 private String showRouteToDriverInSearchCar;
    @qy1("max_count_orders") @oy1 private String maxCountOrders;
    @qy1("time_before_predv") @oy1 private String timeBeforePredv;
    @qy1("order_cancel_reason") @oy1 private String orderCancelReason;
    /**
     * Unlike the other keys, this one is partly camelCase; copy it character for character if it
     * is ever rewritten.
     */
    @qy1("googlepay_gatewayMerchantId") @oy1 private String googlePayGatewayMerchantId;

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

    public String getFreeAwaitTime() {
        return freeAwaitTime;
    }

    public String getCentrKarti() {
        return centrKarti;
    }

    public String getOsmTileServer() {
        return osmTileServer;
    }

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
     * Two instances are equal only when all forty-two fields match pairwise. Any field added to
     * the class must go into both equals and hashCode. A field hashed there but not compared here
     * would let equal objects hash differently, which breaks HashMap and HashSet lookups.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The instanceof test is symmetric only because the class is final; opening it to
        // subclasses would need a getClass comparison instead.
        if (!(o instanceof SettingsApiModel)) return false;
        SettingsApiModel mm = (SettingsApiModel) o;
        // Comparisons follow the getters' order, not the field declarations. The order only
        // decides which mismatch ends the check first, never the result.
        return j92.a(maxPointsCount, mm.maxPointsCount) &&
               j92.a(allowCoordOrder, mm.allowCoordOrder) &&
               j92.a(apiKeyYandexMobile, mm.apiKeyYandexMobile) &&
               j92.a(driverAppPackageName, mm.driverAppPackageName) &&
               j92.a(freeAwaitTime, mm.freeAwaitTime) &&
               j92.a(centrKarti, mm.centrKarti) &&
               j92.a(osmTileServer, mm.osmTileServer) &&
               j92.a(currency, mm.currency) &&
               j92.a(currencyUnicode, mm.currencyUnicode) &&
               j92.a(currentPagerItem, mm.currentPagerItem) &&
               j92.a(emailDlyaOtzivovVoditelei, mm.emailDlyaOtzivovVoditelei) &&
               j92.a(granicaSnijeniaStoimostiVCliente, mm.granicaSnijeniaStoimostiVCliente) &&
               j92.a(hideSmsButton, mm.hideSmsButton) &&
               j92.a(kodStrani, mm.kodStrani) &&
               j92.a(language, mm.language) &&
               j92.a(nakrutkaIncrement, mm.nakrutkaIncrement) &&
               j92.a(orderCancelReason, mm.orderCancelReason) &&
               j92.a(paymentSystemInClientApp, mm.paymentSystemInClientApp) &&
               j92.a(paymentUrlClient, mm.paymentUrlClient) &&
               j92.a(preventListenPassword, mm.preventListenPassword) &&
               j92.a(requeryEntryEntrance, mm.requeryEntryEntrance) &&
               j92.a(maxCountOrders, mm.maxCountOrders) &&
               j92.a(textPeredAddCard, mm.textPeredAddCard) &&
               j92.a(textWarningSelectCard, mm.textWarningSelectCard) &&
               j92.a(timeBeforePredv, mm.timeBeforePredv) &&
               j92.a(withoutSecondPoint, mm.withoutSecondPoint) &&
               j92.a(dispPhone, mm.dispPhone) &&
               j92.a(badRatingReason, mm.badRatingReason) &&
               j92.a(minTimePreorderCreateMinute, mm.minTimePreorderCreateMinute) &&
               j92.a(phoneQiwiForClient, mm.phoneQiwiForClient) &&
               j92.a(typeOfService, mm.typeOfService) &&
               j92.a(allowOrdersWithoutDriver, mm.allowOrdersWithoutDriver) &&
               j92.a(showDriversInterval, mm.showDriversInterval) &&
               j92.a(smsLinkDriverApp, mm.smsLinkDriverApp) &&
               j92.a(searchAddressOrder, mm.searchAddressOrder) &&
               j92.a(googlePayGateway, mm.googlePayGateway) &&
               j92.a(googlePayGatewayMerchantId, mm.googlePayGatewayMerchantId) &&
               j92.a(googleTokenSources,mm.googleTokenSources) &&
               j92.a(multiSearchType , mm.multiSearchType) &&
               j92.a(disableChangeBonusInOrder, mm.disableChangeBonusInOrder) &&
               j92.a(phoneMaskMobile,mm.phoneMaskMobile) &&
               j92.a(showRouteToDriverInSearchCar,mm.showRouteToDriverInSearchCar);
    }

    /**
     * Folds each field in with the usual multiply-by-31 scheme, and a null field adds 0. Field
     * order matters: swapping two lines changes every hash, though the result stays consistent
     * with equals. The int arithmetic wraps silently on overflow, which is expected here.
     */
    @Override
    public int hashCode() {
        // Example with only the first two fields: maxPointsCount "1" hashes to 49 and a null
        // allowCoordOrder adds 0, giving 31 * 49 + 0 = 1519 before the third field is folded in.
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
     * Prints every field's value as is, with a null value showing as the word null.
     */
    @Override
    public String toString() {
        // Several labels do not match their fields. For example, smsLinkDriverApp prints as
        // driverInvitingText, searchAddressOrder as searchAddressOrderJsonInfo, multiSearchType as
        // multiOneRowSearchType and phoneMaskMobile as phoneMaskMobileRegex. Search log output by
        // these labels, not by field names.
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
     * Immutable pair of a searcher name and its priority. Nothing in this file builds it from
     * searchAddressOrder; that field stays a raw string.
     */
    public static final class InitServiceSearchOrder {

        @oy1
        @qy1("name")
        private final String searcherName;

        @oy1
        @qy1("priority")
        private final int priority;

        /**
         * priority takes any int, negative and zero included; no range is enforced here.
         */
        public InitServiceSearchOrder(String searcherName, int priority) {
            j92.e(searcherName, "searcherName");
            this.searcherName = searcherName;
            this.priority = priority;
        }

        public int getPriority() {
            return priority;
        }

        public String getSearcherName() {
            return searcherName;
        }

        /**
         * Equal only when both the name and the priority match. The class is final, so the
         * instanceof test stays symmetric.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof InitServiceSearchOrder)) return false;
            InitServiceSearchOrder other = (InitServiceSearchOrder) o;
            return j92.a(this.searcherName, other.searcherName) &&
                    this.priority == other.priority;
        }

        @Override
        public int hashCode() {
            // Example: name "a" (hash 97) and priority 2 give 31 * 97 + 2 = 3009. A null name
            // counts as 0, leaving just the priority.
            int result = (searcherName != null ? searcherName.hashCode() : 0);
            result = 31 * result + priority;
            return result;
        }

        @Override
        public String toString() {
            return "InitServiceSearchOrder(" +
                    "searcherName=" + searcherName +
                    ", priority=" + priority +
                    ")";
        }
    }
}
