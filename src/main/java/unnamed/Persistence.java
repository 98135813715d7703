package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Process-wide store for app, order and server settings, backed by one SharedPreferences file
 * opened when the class loads. Writes that use commit() block the calling thread until the file is
 * written. Writes that use apply() return at once and reach disk later.
 */
@SuppressLint("ApplySharedPref")
public final class Persistence implements
                               PrefsReader,
                               OrderSettings,
                               DriverSettings,
                               UserSettings,
                               SelectionController2,
                               ListenerHolder3,
                               AppServiceLocator {
  /**
   * This is created before the static block runs, and prefs is unset until that block assigns it.
   * No instance method may be called from a field initializer above the static block.
   */
  public static final Persistence instance = new Persistence();

  public static final ta2 nonDigitPattern = new ta2("[\\D]");
  public static final yx1 gson = new yx1();
  public static final SharedPreferences prefs;
  /**
   * saveFirm invokes every callback here synchronously, in registration order.
   */
  public static final List<c82<t62>> listeners = new ArrayList<>();


  /**
   * All selection methods keep one integer set under optionsCahceefekfjzkzl. Each reads the set,
   * passes it through w62.r, changes the result and writes the whole set back with false.
   */
  @Override
  public void clearSelection() {
    Set<Integer> optionsCahceefekfjzkzl = w62.r(Extensions.INSTANCE.getIntSet(prefs, "optionsCahceefekfjzkzl"));
    optionsCahceefekfjzkzl.clear();
    Extensions.INSTANCE.saveIntSet(prefs, "optionsCahceefekfjzkzl", optionsCahceefekfjzkzl, false);
  }

  @Override
  public void selectItem(int selection) {
    Set<Integer> optionsCahceefekfjzkzl = w62.r(Extensions.INSTANCE.getIntSet(prefs, "optionsCahceefekfjzkzl"));
    // Removing an id that is not in the set leaves the set unchanged, but the key is still
    // rewritten.
    optionsCahceefekfjzkzl.remove(selection);
    Extensions.INSTANCE.saveIntSet(prefs, "optionsCahceefekfjzkzl", optionsCahceefekfjzkzl, false);
  }

  @Override
  public Set<Integer> getSelectedIds() {
    return Extensions.INSTANCE.getIntSet(prefs, "optionsCahceefekfjzkzl");
  }

  @Override
  public void setSelectedIndex(int selection) {
    Set<Integer> optionsCahceefekfjzkzl = w62.r(Extensions.INSTANCE.getIntSet(prefs, "optionsCahceefekfjzkzl"));
    // Adding an id that is already present leaves the set unchanged; a set holds no duplicates.
    optionsCahceefekfjzkzl.add(selection);
    Extensions.INSTANCE.saveIntSet(prefs, "optionsCahceefekfjzkzl", optionsCahceefekfjzkzl, false);
  }

  @Override
  public void setSelectedIds(Set<Integer> selections) {
    j92.e(selections, "ids");
    Set<Integer> optionsCahceefekfjzkzl = w62.r(Extensions.INSTANCE.getIntSet(prefs, "optionsCahceefekfjzkzl"));
    // This merges into the existing selection rather than replacing it. An empty argument leaves
    // the selection as it was.
    optionsCahceefekfjzkzl.addAll(selections);
    Extensions.INSTANCE.saveIntSet(prefs, "optionsCahceefekfjzkzl", optionsCahceefekfjzkzl, false);
  }

  static {
    // The platform's default preferences file uses this same name, so keys written through default
    // preference screens land in this file too.
    Context receiver = Extensions.INSTANCE.getSharedApplication();
    SharedPreferences prefs2 = receiver.getSharedPreferences(
        receiver.getPackageName() + "_preferences",
        Context.MODE_PRIVATE);
    j92.d(prefs2, "PreferenceManager.getDef…rences(SharedApplication)");
    // prefs must be assigned before any getter below runs, because every getter reads it.
    prefs = prefs2;
    // ApiConfig is seeded from stored values once per class load. Later changes reach it only
    // through code that assigns it directly, such as setApiLanguage and saveFirm.
    j92.e(Persistence.instance, "value");
    AppServiceLocator.AppHolder.instance = Persistence.instance;
    ApiConfig.token = Persistence.instance.getToken();
    String language = Persistence.instance.getString("uslge");
    if (language == null) {
      language = "";
    }
    String str = language;
    j92.e(str, "language");
    ApiConfig.language = str;
    String apiLanguage = Persistence.instance.getString("siklg");
    if (apiLanguage == null) {
      apiLanguage = "";
    }
    String str2 = apiLanguage;
    j92.e(str2, "apiLanguage");
    ApiConfig.apiLanguage = str2;
    String ip = Persistence.instance.getServerIp();
    j92.e(ip, "ip");
    ApiConfig.ip = ip;
    // -15 is used when ya2.r yields null for the stored port text.
    Integer port = ya2.r(Persistence.instance.getServerPort());
    ApiConfig.port = port != null ? port.intValue() : -15;
  }

  /**
   * The result always starts with '+'. A missing client_phone is treated as empty text and passed
   * through nonDigitPattern with an empty replacement.
   */
  public String getFormattedPhone() {
    StringBuilder sb = new StringBuilder();
    sb.append('+');
    String string = getString("client_phone");
    if (string == null) {
      string = "";
    }
    sb.append(nonDigitPattern.b(string, ""));
    return sb.toString();
  }

  /**
   * An absent key returns null, so callers can tell "never set" apart from 0. A key holding a
   * non-int value makes getInt throw ClassCastException.
   */
  @Override
  public Integer getInteger(String key) {
    j92.e(key, "key");
    return !prefs.contains(key) ? null : Integer.valueOf(prefs.getInt(key, 0));
  }

  /**
   * An absent key returns null, so callers can tell "never set" apart from an empty string.
   */
  @Override
  public String getString(String key) {
    j92.e(key, "key");
    return !prefs.contains(key) ? null : prefs.getString(key, "");
  }

  @Override
  public Boolean getBoolean(String key) {
    j92.e(key, "key");
    return !prefs.contains(key) ? null : Boolean.valueOf(prefs.getBoolean(key, false));
  }

  /**
   * Null removes the key, so getInteger returns null again.
   */
  @Override
  public void setInteger(String key, Integer value) {
    j92.e(key, "key");
    if (value == null) {
      Extensions.INSTANCE.removeKey(prefs, key, false, 2);
    } else {
      Extensions.INSTANCE.saveInt(prefs, key, value.intValue(), true);
    }
  }

  @Override
  public void putOrRemoveString(String key, String value) {
    j92.e(key, "key");
    if (value == null) {
      Extensions.INSTANCE.removeKey(prefs, key, false, 2);
    } else {
      Extensions.INSTANCE.saveString(prefs, key, value, false, 4);
    }
  }

  @Override
  public void putBooleanOrRemove(String key, Boolean value) {
    j92.e(key, "key");
    if (value == null) {
      Extensions.INSTANCE.removeKey(prefs, key, false, 2);
    } else {
      SharedPreferences prefs2 = prefs;
      boolean booleanValue = value.booleanValue();
      j92.e(prefs2, "$this$saveBoolean");
      j92.e(key, "key");
      SharedPreferences.Editor edit = prefs2.edit();
      j92.d(edit, "editor");
      edit.putBoolean(key, booleanValue);
      edit.apply();
    }
  }

  /**
   * Any exception while parsing or casting yields the built-in default list with ranks 1, 2 and 3.
   */
  @Override
  public List<InitInfo.InitServiceSearchOrder> getSearcherOrderInfo() {
    List list;
    // The token subclass keeps the list's element type at runtime for the parser.
    Type type = new SearcherListToken().b;
    try {
      Object fromJson = new yx1().d(getString("searcherorderinfo"), type);
      j92.d(fromJson, "Gson().fromJson(getStrin…earcherorderinfo\"), type)");
      list = (List) fromJson;
    } catch (Exception e) {
      list = w62.e(new InitInfo.InitServiceSearchOrder[] { new InitInfo.InitServiceSearchOrder("Yandex", 1),
          new InitInfo.InitServiceSearchOrder("Google", 2), new InitInfo.InitServiceSearchOrder("OSM", 3) });
    }
    return list;
  }

  @Override
  public List<String> getOrderCancelReasons() {
    ConvertersKt receiver11 = ConvertersKt.INSTANCE;
    String string = getString("order_cancel_reason_new");
    if (string == null) {
      string = "";
    }
    return receiver11.splitSemicolon(string);
  }

  @Override
  public int getFreeWaitingTime() {
    return Extensions.INSTANCE.intOrZero(getInteger("besplatnoe_ogidanie_new"));
  }

  @Override
  public int getMaxCountOrders() {
    return Extensions.INSTANCE.intOrZero(getInteger("max_count_orders_new"));
  }

  @Override
  public boolean isAllowCoordOrder() {
    return getBooleanPref("allow_coord_order_new");
  }

  /**
   * The user's own choice under selectedMap wins. The server-supplied map_mobile_new decides only
   * when selectedMap is missing or empty.
   */
  @Override
  public MapType getSelectedMap() {
    String string = getString("selectedMap");
    if (string == null) {
      string = "";
    }
    MapType mapType;
    if (string.length() == 0) {
      ConvertersKt receiver21 = ConvertersKt.INSTANCE;
      String string2 = getString("map_mobile_new");
      if (string2 == null) {
        string2 = "";
      }
      mapType = receiver21.parseMapType(string2);
    } else {
      ConvertersKt receiver22 = ConvertersKt.INSTANCE;
      mapType = receiver22.parseMapType(string);
    }
    return mapType;
  }

  @Override
  public String getSiktText() {
    String string = getString("sikt");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public String getSikcText() {
    String string = getString("sikc");
    if (string == null) {
      string = "";
    }
    return string;
  }

  /**
   * This reads back the text that setListener wrote through gson.h.
   */
  @Override
  public CardPaymentData getListener() {
    return gson.c(getString("cachedPayment"), CardPaymentData.class);
  }

  @Override
  public void setListener(CardPaymentData value) {
    saveValue("cachedPayment", gson.h(value), false);
  }

  @Override
  public int getCurrentPagerItem() {
    return Extensions.INSTANCE.intOrZero(getInteger("current_pager_item_new"));
  }

  @Override
  public ServiceType getTypeOfService() {
    ConvertersKt receiver30 = ConvertersKt.INSTANCE;
    String string = getString("typeOfService_new");
    if (string == null) {
      string = "";
    }
    return receiver30.parseVehicleType(string);
  }

  @Override
  public int getTimeBeforePredv() {
    return Extensions.INSTANCE.intOrZero(getInteger("time_before_predv_new"));
  }

  @Override
  public int getMinTimePreorderCreateMinute() {
    return Extensions.INSTANCE.intOrZero(getInteger("min_time_preorder_create_minute_new"));
  }

  @Override
  public String getDispPhone() {
    String string = getString("disp_phone_new");
    if (string == null) {
      string = "";
    }
    return string;
  }

  /**
   * Values are stored by constant name, so renaming a constant makes old stored values fail
   * valueOf. An unknown, empty or missing name reads as Allow.
   */
  public OrderSettings.WithoutDriversPolicy getWithoutDriversOrderAllowed() {
    String string = getString("withoutDriversOrderAllowed_new");
    if (string == null) {
      string = "";
    }
    OrderSettings.WithoutDriversPolicy withoutDriversPolicy;
    try {
      withoutDriversPolicy = OrderSettings.WithoutDriversPolicy.valueOf(string);
    } catch (Exception e) {
      withoutDriversPolicy = OrderSettings.WithoutDriversPolicy.Allow;
    }
    return withoutDriversPolicy;
  }

  @Override
  public int getCostBoundaryPref() {
    return Extensions.INSTANCE.intOrZero(getInteger("granica_snijenia_stoimosti_v_cliente_new"));
  }

  /**
   * This reads prefs directly, so an absent key gives 0 without the null step the other int
   * getters use.
   */
  @Override
  public int getCostRegulatorStepPref() {
    return prefs.getInt("cost_regulator_step_value", 0);
  }

  public String getPaymentSystemInClientApp() {
    String string = getString("payment_system_in_client_app_new");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public String getCurrencyUnicode() {
    String string = getString("currency_unicode_new");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public String getDriverAppPackageName() {
    String string = getString("driver_app_package_name_new");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public String getToken() {
    String string = getString("token");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public boolean isEnabled() {
    return getBooleanPref("optchebld");
  }

  @Override
  public String getGpayGateway() {
    String string = getString("gpaygateway");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public String getGpayMerchant() {
    String string = getString("gpaymerchant");
    if (string == null) {
      string = "";
    }
    return string;
  }

  /**
   * An absent key returns a72.g. Callers must not modify a set returned by getStringSet.
   */
  @Override
  public Collection<String> getGpayTokenSources() {
    Set<String> stringSet = prefs.getStringSet("gpay_token_sources", a72.g);
    Collection<String> collection = stringSet != null ? stringSet : a72.g;
    return collection;
  }

  @Override
  public String getClientPhone() {
    String string = getString("client_phone");
    if (string == null) {
      string = "";
    }
    return string;
  }

  public int getServiceIdPref() {
    return Extensions.INSTANCE.intOrZero(getInteger("siksi"));
  }

  public int getFirmId() {
    return Extensions.INSTANCE.intOrZero(getInteger("sikfi"));
  }

  @Override
  public String getDriverInvText() {
    String string = getString("driverInvText");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public String getServerAddress() {
    return getServerIp() + ':' + getServerPort();
  }

  /**
   * This writes the key isEnabled reads, using apply. A read right after sees the new value in
   * memory before it is on disk.
   */
  @Override
  public void setLoading(boolean value) {
    saveValue("optchebld", value, true);
  }

  @Override
  public void setSelectedMap(MapType value) {
    j92.e(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String mapTypeToString = receiver.mapTypeToString(value);
    saveValue("selectedMap", mapTypeToString, false);
  }

  @Override
  public boolean isBonusChangeEnabled() {
    boolean booleanPref = getBooleanPref("isChangeBonusInRunningOrderEnabled");
    String message = "isChangeBonusInRunningOrderEnabled: " + booleanPref;
    String simpleName = Persistence.class.getSimpleName();
    j92.d(simpleName, "example.all.Persistence::class.java.simpleName");
    // argument checks left over from a removed log call
    j92.e(message, "msg");
    j92.e(simpleName, "tag");
    return booleanPref;
  }

  public String getServerIp() {
    String string = getString("sikswsip");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public void addListener(c82<t62> listener) {
    j92.e(listener, "newListener");
    listeners.add(listener);
  }

  public String getServerPort() {
    String string = getString("sikswsport");
    if (string == null) {
      string = "";
    }
    return string;
  }

  public String getServerNamePref() {
    String string = getString("siksn");
    if (string == null) {
      string = "";
    }
    return string;
  }

  /**
   * An absent key reads as false.
   */
  public final boolean getBooleanPref(String key) {
    j92.e(key, "key");
    return getBooleanOrDefault(key, false);
  }

  @Override
  public o62<Double, Double> getCenterOfMap() {
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String string = getString("centr_karti_new");
    if (string == null) {
      string = "";
    }
    return receiver.parseLatLng(string);
  }

  public void setBonusChangeEnabled(boolean enabled) {
    saveValue("isChangeBonusInRunningOrderEnabled", enabled, true);
  }

  @Override
  public String getCountryCode() {
    String string = getString("kod_strani_new");
    if (string == null) {
      string = "";
    }
    return string;
  }

  public final boolean getBooleanOrDefault(String key, boolean defValue) {
    j92.e(key, "key");
    return prefs.getBoolean(key, defValue);
  }

  /**
   * Returns true for the four supported types whatever the write's outcome, because commit's
   * result is not checked. Any other type, including null, writes nothing and returns false.
   */
  public final <T> boolean saveValue(String key, T value, boolean apply) {
    j92.e(key, "key");
    SharedPreferences.Editor edit = prefs.edit();
    if (value instanceof String) {
      edit.putString(key, (String) value);
      if (apply) {
        edit.apply();
      } else {
        edit.commit();
      }
      return true;
    } else if (value instanceof Integer) {
      edit.putInt(key, ((Number) value).intValue());
      if (apply) {
        edit.apply();
      } else {
        edit.commit();
      }
      return true;
    } else if (value instanceof Boolean) {
      edit.putBoolean(key, ((Boolean) value).booleanValue());
      if (apply) {
        edit.apply();
      } else {
        edit.commit();
      }
      return true;
    } else if (value instanceof Double) {
      edit.putFloat(key, (float) ((Number) value).doubleValue());
      if (apply) {
        edit.apply();
      } else {
        edit.commit();
      }
      return true;
    } else {
      // argument checks left over from a removed log call
      j92.e("Unexpected value type " + value + ", can't save", "msg");
      j92.e("SharedPrefManager", "tag");
      return false;
    }
  }

  /**
   * Bit 4 of mask forces apply. Mask 4 or 5 gives apply=true whatever is passed; mask 0 keeps the
   * caller's flag.
   */
  public static boolean saveValueDefault(Persistence persistence,
      String key,
      Object value,
      boolean apply,
      int mask) {
    return persistence.saveValue(key, value, (mask & 4) != 0 ? true : apply);
  }

  /**
   * The flag is written before the callback runs, so each tutorialCode is shown at most once even
   * if showTutorial throws. clearAll resets these flags.
   */
  public final void showTutorialOnce(String tutorialCode, c82<t62> showTutorial) {
    j92.e(tutorialCode, "tutorialCode");
    j92.e(showTutorial, "showTutorial");
    j92.e(tutorialCode, "tutorialCode");
    SharedPreferences prefs2 = prefs;
    if (!prefs2.getBoolean(tutorialCode, false)) {
      SharedPreferences.Editor edit = prefs2.edit();
      j92.d(edit, "editor");
      edit.putBoolean(tutorialCode, true);
      edit.apply();
      showTutorial.invoke();
    }
  }

  /**
   * Both values go in one edit and are applied together.
   */
  public final void markFirstFiveStarsShown() {
    SharedPreferences.Editor edit = prefs.edit();
    j92.d(edit, "editor");
    edit.putBoolean("firstFiveStars", true);
    edit.putInt("lappver", 202);
    edit.apply();
  }

  /**
   * Removes every key in the file, including the token and server address, and blocks until
   * written. ApiConfig keeps its values until something sets them again.
   */
  public final void clearAll() {
    SharedPreferences.Editor edit = prefs.edit();
    j92.d(edit, "editor");
    edit.clear();
    edit.commit();
  }

  /**
   * Order matters here: every firm field is persisted first, then ApiConfig is pointed at the new
   * server, then listeners are notified.
   */
  public void saveFirm(Firm firm) {
    j92.e(firm, "firm");
    j92.e(firm, "firm");
    setSikcText(firm.getSikc());
    setSiktText(firm.getSikt());
    setServiceId(firm.getServiceId());
    setServerName(firm.getServerName());
    setFirmId(firm.getFirmId());
    setServerIpValue(firm.getServerIp());
    setServerPort(firm.getServerPort());
    setServerSocketPort(firm.getSocketPort());
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    setMapMobile(receiver.parseMapType(firm.getMapMobile()));
    String ip = firm.getServerIp();
    j92.e(ip, "ip");
    ApiConfig.ip = ip;
    // Integer.parseInt throws NumberFormatException on a non-numeric port. By then the prefs are
    // already written, but listeners are not called.
    ApiConfig.port = Integer.parseInt(firm.getServerPort());
    // A listener that adds to listeners during this loop causes a ConcurrentModificationException.
    Iterator<c82<t62>> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().invoke();
    }
  }

  /**
   * Copies the init response into prefs field by field. Missing strings are stored as empty text,
   * or as the default passed beside them. The continuation is never used; the method completes
   * before returning t62.a.
   */
  public Object saveInitInfo(InitInfo infoRaw, h72<? super t62> continuation) {
    String language = infoRaw.getLanguage();
    // A null language falls back to "ru", which also goes straight into ApiConfig.apiLanguage.
    j92.e("ru", "value");
    setApiLanguage(language == null ? "ru" : language);
    String pagerItem = infoRaw.getCurrentPagerItem();
    setCurrentPagerItem(Extensions.INSTANCE.intOrZero(pagerItem != null ? ya2.r(pagerItem) : null));
    String allowCoordOrder = infoRaw.getAllowCoordOrder();
    setAllowCoordOrder(Extensions.INSTANCE.toBooleanFlag(allowCoordOrder == null ? "" : allowCoordOrder));
    String hideSms = infoRaw.getHideSms();
    if (hideSms == null) {
      hideSms = "";
    }
    j92.e(hideSms, "$this$isZero");
    setHideSms(j92.a(hideSms, "0"));
    String preventListenPassword = infoRaw.getPreventListenPassword();
    if (preventListenPassword == null) {
      preventListenPassword = "";
    }
    j92.e(preventListenPassword, "$this$isZero");
    setPreventListenPassword(j92.a(preventListenPassword, "0"));
    String freeWaiting = infoRaw.getFreeWaiting();
    setFreeWaitingTime(Extensions.INSTANCE.toIntOrZero(freeWaiting == null ? "" : freeWaiting));
    String maxCountOrders = infoRaw.getMaxCountOrders();
    // A missing value is passed as empty text with default 3.
    setMaxCountOrders(Extensions.INSTANCE.toIntOrDefault(maxCountOrders == null ? "" : maxCountOrders, 3));
    String paymentSystem = infoRaw.getPaymentSystemInClientApp();
    setPaymentSystemInClientApp(paymentSystem == null ? "" : paymentSystem);
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String mapCenter = infoRaw.getMapCenter();
    setCenterOfMap(receiver.parseLatLng(mapCenter == null ? "" : mapCenter));
    String cancelReasons = infoRaw.getOrderCancelReasons();
    setOrderCancelReasons(receiver.splitSemicolon(cancelReasons == null ? "" : cancelReasons));
    String countryCode = infoRaw.getCountryCode();
    setCountryPage(countryCode == null ? "" : countryCode);
    String currencyUnicode = infoRaw.getCurrencyUnicode();
    setCurrencyUnicode(currencyUnicode == null ? "" : currencyUnicode);
    String currency = infoRaw.getCurrency();
    setCurrency(currency == null ? "" : currency);
    setRequeryEntryEntrance(Extensions.INSTANCE.toBooleanFlag(infoRaw.getRequeryEntryEntrance()));
    String emailForReviews = infoRaw.getEmailForReviews();
    setEmailForReviews(emailForReviews == null ? "" : emailForReviews);
    String minTimePreorder = infoRaw.getMinTimePreorderCreate();
    setMinTimePreorderCreateMinute(Extensions.INSTANCE.toIntOrZero(minTimePreorder == null ? "" : minTimePreorder));
    String timeBeforePredv = infoRaw.getTimeBeforePredv();
    // A missing value is passed as empty text with default 24.
    setTimeBeforePredv(Extensions.INSTANCE.toIntOrDefault(timeBeforePredv == null ? "" : timeBeforePredv, 24));
    String textWarningSelectCard = infoRaw.getTextWarningSelectCard();
    setTextWarningSelectCard(textWarningSelectCard == null ? "" : textWarningSelectCard);
    String textBeforeAddCard = infoRaw.getTextBeforeAddCard();
    setTextBeforeAddCard(textBeforeAddCard == null ? "" : textBeforeAddCard);
    String costBoundary = infoRaw.getCostBoundary();
    setCostBoundary(Extensions.INSTANCE.intOrZero(ya2.r(costBoundary == null ? "" : costBoundary)));
    String costRegulatorStep = infoRaw.getCostRegulatorStep();
    setCostRegulatorStep(Extensions.INSTANCE.intOrZero(ya2.r(costRegulatorStep == null ? "" : costRegulatorStep)));
    String dispPhone = infoRaw.getDispPhone();
    setDispPhone(dispPhone == null ? "" : dispPhone);
    String paymentUrlClient = infoRaw.getPaymentUrlClient();
    setPaymentUrlClient(paymentUrlClient == null ? "" : paymentUrlClient);
    String withoutSecondPoint = infoRaw.getWithoutSecondPoint();
    setWithoutSecondPoint(Extensions.INSTANCE.toBooleanFlag(withoutSecondPoint == null ? "" : withoutSecondPoint));
    String driverAppPackageName = infoRaw.getDriverAppPackageName();
    setDriverAppPackageName(driverAppPackageName == null ? "" : driverAppPackageName);
    String osmTileServer = infoRaw.getOsmTileServer();
    setOsmTileServer(osmTileServer == null ? "" : osmTileServer);
    String phnqwi = infoRaw.getPhnqwi();
    setPhnqwi(phnqwi == null ? "" : phnqwi);
    String badRatingReasons = infoRaw.getBadRatingReasons();
    setBadRatingReasons(receiver.splitSemicolon(badRatingReasons == null ? "" : badRatingReasons));
    String typeOfService = infoRaw.getTypeOfService();
    setTypeOfService(receiver.parseVehicleType(typeOfService == null ? "" : typeOfService));
    String withoutDriversOrder = infoRaw.getWithoutDriversOrder();
    Integer withoutDriversCode;
    if (withoutDriversOrder != null) {
      withoutDriversCode = ya2.r(withoutDriversOrder);
    } else {
      withoutDriversCode = null;
    }
    // Code 1 maps to DoNotAllow and 2 to AllowButShowAbsentDrivers. Null or any other number maps
    // to Allow.
    setWithoutDriversOrderAllowed(withoutDriversCode == null || withoutDriversCode.intValue() != 1
        ? withoutDriversCode == null || withoutDriversCode.intValue() != 2
            ? OrderSettings.WithoutDriversPolicy.Allow
            : OrderSettings.WithoutDriversPolicy.AllowButShowAbsentDrivers
        : OrderSettings.WithoutDriversPolicy.DoNotAllow);
    String showDriversInterval = infoRaw.getShowDriversInterval();
    // A missing value is passed as empty text with default -1.
    setRiversInterval(Extensions.INSTANCE.toIntOrDefault(showDriversInterval == null ? "" : showDriversInterval, -1));
    String driverInvText = infoRaw.getDriverInvText();
    setDriverInvText(driverInvText == null ? "" : driverInvText);
    // The fallback is the same default list getSearcherOrderInfo uses. The exception is printed,
    // not rethrown.
    List searchOrders;
    try {
      Type type = new InitSearchOrderListToken().b;
      yx1 parser = new yx1();
      String searchOrderJson = infoRaw.getSearcherOrderJsonInfo();
      Object fromJson = parser.d(searchOrderJson == null ? "" : searchOrderJson, type);
      j92.d(fromJson, "Gson().fromJson(infoRaw.…JsonInfo.orEmpty(), type)");
      searchOrders = (List) fromJson;
    } catch (Exception e) {
      e.printStackTrace();
      searchOrders = w62.e(new InitInfo.InitServiceSearchOrder[] { new InitInfo.InitServiceSearchOrder("Yandex", 1),
          new InitInfo.InitServiceSearchOrder("Google", 2), new InitInfo.InitServiceSearchOrder("OSM", 3) });
    }
    setSearcherOrderInfo(searchOrders);
    String gpayGateway = infoRaw.getGpayGateway();
    setGpayGateway(gpayGateway == null ? "" : gpayGateway);
    String gpayMerchant = infoRaw.getGpayMerchant();
    setGpayMerchant(gpayMerchant == null ? "" : gpayMerchant);
    // Null or empty gives y62.g. Otherwise each of [, ] and the double quote is passed to ya2.m
    // with an empty replacement, and the result is split through ya2.n on commas.
    String tokenSources = infoRaw.getGpayTokenSources();
    List tokenSourceList;
    if (tokenSources == null || tokenSources.length() == 0) {
      tokenSourceList = y62.g;
    } else {
      String rawSources = infoRaw.getGpayTokenSources();
      if (rawSources != null) {
        String[] symbols = {"[", "]", "\""};
        j92.e(rawSources, "$this$replace");
        j92.e(symbols, "symbols");
        j92.e("", "with");
        for (int index = 0; index < 3; index++) {
          rawSources = ya2.m(rawSources, symbols[index], "", false, 4);
        }
        tokenSourceList = ya2.n(rawSources, new String[] {","}, false, 0, 6);
      } else {
        tokenSourceList = y62.g;
      }
    }
    setGpayTokenSources(tokenSourceList);
    String yandexApiKey = infoRaw.getYandexApiKey();
    setYandexApiKey(yandexApiKey == null ? "" : yandexApiKey);
    String maxPointsCount = infoRaw.getMaxPointsCount();
    // A missing value is passed as empty text with default 5.
    setMaxPointsCount(Extensions.INSTANCE.toIntOrDefault(maxPointsCount == null ? "" : maxPointsCount, 5));
    String searchType = infoRaw.getMultiOneRowSearchType();
    if (searchType == null) {
      searchType = "";
    }
    // Only the exact text "osm" selects OSM; anything else, including empty text, selects TelsaNix.
    setMultiOneRowSearchType(!searchType.equals("osm") ? OrderSettings.SearchType.TelsaNix : OrderSettings.SearchType.OSM);
    String changeBonus = infoRaw.getChangeBonusInRunningOrder();
    setBonusChangeEnabled(j92.a(changeBonus == null ? "" : changeBonus, "0"));
    String phoneMask = infoRaw.getPhoneMaskMobileRegex();
    // A null or empty mask reaches setPhoneMaskRegex as null and is stored as empty text.
    setPhoneMaskRegex(phoneMask != null && phoneMask.length() != 0 ? infoRaw.getPhoneMaskMobileRegex() : null);
    String showRoute = infoRaw.getShowRouteToDriverInSearchCar();
    setShowRouteToDriver(j92.a(showRoute != null ? showRoute : "", "1"));
    return t62.a;
  }

  public void setSiktText(String value) {
    j92.e(value, "value");
    saveValue("sikt", value, false);
  }

  public void setSikcText(String value) {
    j92.e(value, "value");
    saveValue("sikc", value, false);
  }

  /**
   * The id is also set as a CrashReporter custom key before it is saved.
   */
  public void setServiceId(int value) {
    CrashReporter.INSTANCE.setCustomKey(CrashReporter.CustomKey.ServiceId, value);
    saveValue("siksi", value, false);
  }

  public void setFirmId(int value) {
    // The id is also set as a CrashReporter custom key before it is saved.
    CrashReporter.INSTANCE.setCustomKey(CrashReporter.CustomKey.FirmId, value);
    saveValue("sikfi", value, false);
  }

  public void setServerIpValue(String value) {
    j92.e(value, "value");
    saveValue("sikswsip", value, false);
  }

  public void setServerPort(String value) {
    j92.e(value, "value");
    saveValue("sikswsport", value, false);
  }

  public void setServerSocketPort(String value) {
    j92.e(value, "value");
    saveValue("sikswsocketport", value, false);
  }

  public void setServerName(String value) {
    j92.e(value, "value");
    saveValue("siksn", value, false);
  }

  public void setTypeOfService(ServiceType value) {
    j92.e(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String vehicleTypeToString = receiver.vehicleTypeToString(value);
    saveValue("typeOfService_new", vehicleTypeToString, false);
  }

  public void setWithoutDriversOrderAllowed(OrderSettings.WithoutDriversPolicy value) {
    j92.e(value, "value");
    // Stores the constant name that getWithoutDriversOrderAllowed passes to valueOf.
    Extensions.INSTANCE.saveString(prefs, "withoutDriversOrderAllowed_new", value.name(), false, 4);
  }

  public void setCostBoundary(int value) {
    saveValue("granica_snijenia_stoimosti_v_cliente_new", value, false);
  }

  public void setCostRegulatorStep(int value) {
    Extensions.INSTANCE.saveInt(prefs, "cost_regulator_step_value", value, false);
  }

  public void setBadRatingReasons(List<String> value) {
    j92.e(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    saveValue("bad_rating_reason_new", receiver.joinSemicolon(value), false);
  }

  public void setPaymentSystemInClientApp(String value) {
    j92.e(value, "value");
    saveValue("payment_system_in_client_app_new", value, false);
  }

  public void setCurrencyUnicode(String value) {
    j92.e(value, "value");
    saveValue("currency_unicode_new", value, false);
  }

  public void setDriverAppPackageName(String value) {
    j92.e(value, "value");
    saveValue("driver_app_package_name_new", value, false);
  }

  /**
   * ApiConfig is updated in memory before the write, so it holds the new language even before the
   * value is saved.
   */
  public void setApiLanguage(String value) {
    j92.e(value, "value");
    j92.e(value, "apiLanguage");
    ApiConfig.apiLanguage = value;
    saveValue("siklg", value, false);
  }

  public void setYandexApiKey(String value) {
    j92.e(value, "value");
    saveValue("yandexApiKey", value, true);
  }

  public void setSearcherOrderInfo(List<InitInfo.InitServiceSearchOrder> value) {
    j92.e(value, "value");
    saveValue("searcherorderinfo", new yx1().h(value), false);
  }

  public void setMapMobile(MapType value) {
    j92.e(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String mapTypeToString = receiver.mapTypeToString(value);
    saveValue("map_mobile_new", mapTypeToString, false);
  }

  public void setMinTimePreorderCreateMinute(int value) {
    saveValue("min_time_preorder_create_minute_new", value, false);
  }

  /**
   * The list is joined with joinSemicolon here, and getOrderCancelReasons reads it back through
   * splitSemicolon.
   */
  public void setOrderCancelReasons(List<String> value) {
    j92.e(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    saveValue("order_cancel_reason_new", receiver.joinSemicolon(value), false);
  }

  public void setEmailForReviews(String value) {
    j92.e(value, "value");
    saveValue("email_dlya_otzivov_voditelei_new", value, false);
  }

  public void setAllowCoordOrder(boolean value) {
    saveValue("allow_coord_order_new", value, false);
  }

  public void setFreeWaitingTime(int value) {
    saveValue("besplatnoe_ogidanie_new", value, false);
  }

  public void setMaxCountOrders(int value) {
    saveValue("max_count_orders_new", value, false);
  }

  public void setTimeBeforePredv(int value) {
    saveValue("time_before_predv_new", value, false);
  }

  public void setMaxPointsCount(int value) {
    saveValue("maxPointsCount", value, true);
  }

  /**
   * Ordinal 0 stores "telsanix" and ordinal 1 stores "osm"; any other ordinal writes nothing.
   * Reordering the enum's constants changes this mapping.
   */
  public void setMultiOneRowSearchType(OrderSettings.SearchType value) {
    j92.e(value, "value");
    int ordinal = value.ordinal();
    if (ordinal != 0) {
      if (ordinal == 1) {
        saveValue("multiOneRowSearchType", "osm", true);
      }
    } else {
      saveValue("multiOneRowSearchType", "telsanix", true);
    }
  }

  public void setPhnqwi(String value) {
    j92.e(value, "value");
    saveValue("phnqwi_new", value, false);
  }

  public void setPhoneMaskRegex(String value) {
    Extensions.INSTANCE.saveString(prefs, "phoneMaskMobileRegex", value == null ? "" : value, false, 4);
  }

  public void setHideSms(boolean value) {
    saveValue("hide_sms_new", value, false);
  }

  public void setTextBeforeAddCard(String value) {
    j92.e(value, "value");
    saveValue("text_pered_add_card_new", value, false);
  }

  public void setTextWarningSelectCard(String value) {
    j92.e(value, "value");
    saveValue("text_warning_select_card_new", value, false);
  }

  public void setPreventListenPassword(boolean value) {
    saveValue("prevent_listen_password_new", value, false);
  }

  public void setCurrentPagerItem(int value) {
    saveValue("current_pager_item_new", value, false);
  }

  public void setRequeryEntryEntrance(boolean value) {
    saveValue("requery_entry_entrance_new", value, false);
  }

  public void setDispPhone(String value) {
    j92.e(value, "value");
    saveValue("disp_phone_new", value, false);
  }

  public void setCountryPage(String value) {
    j92.e(value, "value");
    saveValue("kod_strani_new", value, false);
  }

  public void setCurrency(String value) {
    j92.e(value, "value");
    saveValue("currency_new", value, false);
  }

  public void setGpayGateway(String value) {
    j92.e(value, "value");
    saveValue("gpaygateway", value, false);
  }

  public void setGpayMerchant(String value) {
    j92.e(value, "value");
    saveValue("gpaymerchant", value, false);
  }

  /**
   * Written with commit, so the value is on disk when this returns.
   */
  public void setGpayTokenSources(Collection<String> value) {
    j92.e(value, "value");
    prefs.edit().putStringSet("gpay_token_sources", w62.s(value)).commit();
  }

  /**
   * Stored as "first,second": the pair (55.75, 37.61) becomes "55.75,37.61", which getCenterOfMap
   * reads back through parseLatLng.
   */
  public void setCenterOfMap(o62<Double, Double> pair) {
    j92.e(pair, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    j92.e(pair, "pair");
    saveValue(
        "centr_karti_new",
        pair.g.doubleValue() + "," + pair.h.doubleValue(),
        false);
  }

  public void setPaymentUrlClient(String value) {
    j92.e(value, "value");
    saveValue("payment_url_client_new", value, false);
  }

  public void setWithoutSecondPoint(boolean value) {
    saveValue("without_second_point_new", value, false);
  }

  public void setRiversInterval(int value) {
    saveValue("showriversInterval", value, false);
  }

  public void setShowRouteToDriver(boolean value) {
    prefs.edit().putBoolean("showRouteToDriverInSearchCar", value).apply();
  }

  public void setDriverInvText(String value) {
    j92.e(value, "value");
    saveValue("driverInvText", value, false);
  }

  public void setOsmTileServer(String value) {
    j92.e(value, "value");
    saveValue("osm_tile_server_new", value, false);
  }
}
