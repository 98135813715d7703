/*
 * Keeps the app's settings in one SharedPreferences file and exposes them through typed getters
 * and setters for all the interfaces this single instance implements. Reads turn an absent key
 * into null, empty text, zero, false or a fixed default, while writes go through saveValue,
 * ResourcesManager helpers or a direct editor, with either commit or apply. When the class loads,
 * the static block opens the file and copies the stored token, languages, server ip and port into
 * ApiConfig. Later, applyFirm and setApiLanguage refresh parts of ApiConfig, and applyFirm then
 * runs every callback in listeners. applyConfig turns the server's settings response into stored
 * values field by field, parsing numbers, flags and lists along the way.
 */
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

import com.google.gson.Gson;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.SetsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

/**
 * The ApplySharedPref suppression silences Android lint's warning on the commit calls, which write
 * synchronously and return only after the file is updated.
 */
@SuppressLint("ApplySharedPref")
public final class Persistence implements
                               PrefsReader,
                               OrderSettings,
                               DriverSettings,
                               UserSettings,
                               SelectionController2,
                               ListenerHolder3,
                               ServiceInfoProvider,
                               SessionConstants,
                               AppServiceLocator {
  /**
   * Created before the static block runs, so the block can call instance getters once prefs has
   * been assigned.
   */
  public static final Persistence instance = new Persistence();

  /**
   * Matches any single non-digit; getFormattedPhone removes every match.
   */
  public static final Regex nonDigitPattern = new Regex("[\\D]");
  /**
   * Shared for the cached payment only; the search-order code builds a new Gson on each call.
   */
  public static final Gson gson = new Gson();
  /**
   * Assigned only in the static block; every read and write in the class goes through this one
   * file.
   */
  public static final SharedPreferences prefs;
  /**
   * applyFirm runs these callbacks in insertion order. Nothing removes them, and a callback added
   * twice is kept twice and runs twice.
   */
  public static final List<Function0<Unit>> listeners = new ArrayList<>();


  /**
   * All selection methods keep one integer set under optionsCahceefekfjzkzl. Each reads the set,
   * passes it through toMutableSet, changes the result and writes the whole set back with false.
   */
  @Override
  public void clearSelection() {
    // The stored set is read only to be emptied; the write replaces it with an empty set rather
    // than removing the key.
    Set<Integer> selectedIds = CollectionsKt.toMutableSet(ResourcesManager.getIntSet(prefs, "optionsCahceefekfjzkzl"));
    selectedIds.clear();
    ResourcesManager.saveIntSet(prefs, "optionsCahceefekfjzkzl", selectedIds, false);
  }

  @Override
  public void removeSelectedId(int selection) {
    Set<Integer> selectedIds = CollectionsKt.toMutableSet(ResourcesManager.getIntSet(prefs, "optionsCahceefekfjzkzl"));
    // Removing an id that is not present leaves the set unchanged, but the set is still written
    // back.
    selectedIds.remove(selection);
    ResourcesManager.saveIntSet(prefs, "optionsCahceefekfjzkzl", selectedIds, false);
  }

  @Override
  public Set<Integer> getSelectedIds() {
    // Returns the helper's result directly, without the mutable copy that the writers make.
    return ResourcesManager.getIntSet(prefs, "optionsCahceefekfjzkzl");
  }

  @Override
  public void addSelectedId(int selection) {
    Set<Integer> selectedIds = CollectionsKt.toMutableSet(ResourcesManager.getIntSet(prefs, "optionsCahceefekfjzkzl"));
    // Adding an id that is already present changes nothing because the copy is a set; for example
    // {1, 2} plus 2 stays {1, 2}.
    selectedIds.add(selection);
    ResourcesManager.saveIntSet(prefs, "optionsCahceefekfjzkzl", selectedIds, false);
  }

  @Override
  public void addSelectedIds(Set<Integer> selections) {
    // The union keeps the ids already stored; an empty argument just rewrites the same set.
    Intrinsics.checkNotNullParameter(selections, "ids");
    Set<Integer> selectedIds = CollectionsKt.toMutableSet(ResourcesManager.getIntSet(prefs, "optionsCahceefekfjzkzl"));
    selectedIds.addAll(selections);
    ResourcesManager.saveIntSet(prefs, "optionsCahceefekfjzkzl", selectedIds, false);
  }

  static {
    // Runs once, on first use of the class, so the shared application must already be available.
    Context receiver = ResourcesManager.getSharedApplication();
    // The name packageName + "_preferences" in private mode is the same file that Android's
    // default shared preferences use.
    SharedPreferences prefs2 = receiver.getSharedPreferences(
        receiver.getPackageName() + "_preferences",
        Context.MODE_PRIVATE);
    Intrinsics.checkNotNullExpressionValue(prefs2, "PreferenceManager.getDef…rences(SharedApplication)");
    // Every getter called below reads prefs, so this assignment must stay ahead of them.
    prefs = prefs2;
    Intrinsics.checkNotNullParameter(Persistence.instance, "value");
    // Publishes this instance to AppServiceLocator.AppHolder before ApiConfig is filled in.
    AppServiceLocator.AppHolder.instance = Persistence.instance;
    // An absent token reaches ApiConfig as empty text through getToken.
    ApiConfig.token = Persistence.instance.getToken();
    String language = Persistence.instance.getString("uslge");
    if (language == null) {
      language = "";
    }
    String str = language;
    Intrinsics.checkNotNullParameter(str, "language");
    ApiConfig.language = str;
    // siklg is the key that setApiLanguage writes, so a language saved by applyConfig reaches
    // ApiConfig again on the next start through this read.
    String apiLanguage = Persistence.instance.getString("siklg");
    if (apiLanguage == null) {
      apiLanguage = "";
    }
    String str2 = apiLanguage;
    Intrinsics.checkNotNullParameter(str2, "apiLanguage");
    ApiConfig.apiLanguage = str2;
    // Reads the key that setServerIpValue writes; an absent key gives empty text.
    String ip = Persistence.instance.getServerIp();
    Intrinsics.checkNotNullParameter(ip, "ip");
    ApiConfig.ip = ip;
    // -15 is used when the stored port text is not a number.
    Integer port = StringsKt.toIntOrNull(Persistence.instance.getServerPort());
    // For example, "8080" gives 8080, while "" or "80a" gives -15.
    ApiConfig.port = port != null ? port.intValue() : -15;
  }

  /**
   * Builds "+" followed by only the digits of the stored client phone, so "8 (000) 12-34" becomes
   * "+80001234"; an absent phone gives just "+".
   */
  public String getFormattedPhone() {
    StringBuilder sb = new StringBuilder();
    sb.append('+');
    String string = getString("client_phone");
    if (string == null) {
      string = "";
    }
    sb.append(nonDigitPattern.replace(string, ""));
    return sb.toString();
  }

  @Override
  public Integer getInteger(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // contains is checked first because getInt returns the default for an absent key, which would
    // make a missing key look like a stored 0; here an absent key gives null.
    return !prefs.contains(key) ? null : Integer.valueOf(prefs.getInt(key, 0));
  }

  @Override
  public String getString(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // An absent key gives null while a stored empty string gives "", which is why most callers
    // below map null to "" themselves.
    return !prefs.contains(key) ? null : prefs.getString(key, "");
  }

  @Override
  public Boolean getBoolean(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // As with getInteger, the result is null only when the key is absent; otherwise it is the
    // stored flag.
    return !prefs.contains(key) ? null : Boolean.valueOf(prefs.getBoolean(key, false));
  }

  @Override
  public void setInteger(String key, Integer value) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Null removes the key, so a later getInteger returns null rather than an old number.
    if (value == null) {
      ResourcesManager.removeKey(prefs, key, true);
    } else {
      ResourcesManager.saveInt(prefs, key, value.intValue(), true);
    }
  }

  @Override
  public void putOrRemoveString(String key, String value) {
    Intrinsics.checkNotNullParameter(key, "key");
    // A null value deletes the key, which matches getString returning null for an absent key.
    if (value == null) {
      ResourcesManager.removeKey(prefs, key, true);
    } else {
      ResourcesManager.saveString(prefs, key, value, true);
    }
  }

  @Override
  public void putBooleanOrRemove(String key, Boolean value) {
    Intrinsics.checkNotNullParameter(key, "key");
    if (value == null) {
      ResourcesManager.removeKey(prefs, key, true);
    } else {
      // Writes through its own editor with apply, so the method returns at once and the flag
      // reaches disk asynchronously.
      SharedPreferences prefs2 = prefs;
      boolean booleanValue = value.booleanValue();
      Intrinsics.checkNotNullParameter(prefs2, "$this$saveBoolean");
      Intrinsics.checkNotNullParameter(key, "key");
      SharedPreferences.Editor edit = prefs2.edit();
      Intrinsics.checkNotNullExpressionValue(edit, "editor");
      edit.putBoolean(key, booleanValue);
      edit.apply();
    }
  }

  @Override
  public List<SettingsApiModel.InitServiceSearchOrder> getSearcherOrderInfo() {
    List list;
    // The TypeToken subclass keeps the element type, so Gson builds InitServiceSearchOrder objects
    // instead of maps.
    Type type = new SearcherListToken().getType();
    try {
      // For an absent key Gson receives null and returns null, so the not-null check below throws
      // and the catch returns the three-entry default; malformed JSON ends the same way.
      Object fromJson = new Gson().fromJson(getString("searcherorderinfo"), type);
      Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(getStrin…earcherorderinfo\"), type)");
      list = (List) fromJson;
    } catch (Exception e) {
      // The fallback order is Yandex 1, Google 2, OSM 3, the same list that applyConfig stores
      // when the response cannot be parsed.
      list = CollectionsKt.listOf(new SettingsApiModel.InitServiceSearchOrder[] { new SettingsApiModel.InitServiceSearchOrder("Yandex", 1),
          new SettingsApiModel.InitServiceSearchOrder("Google", 2), new SettingsApiModel.InitServiceSearchOrder("OSM", 3) });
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
    // An absent key gives empty text to splitSemicolon, which reads the format that joinSemicolon
    // writes in setOrderCancelReasons.
    return receiver11.splitSemicolon(string);
  }

  @Override
  public int getFreeWaitingTime() {
    // Reads what setFreeWaitingTime stores; getInteger hands intOrZero a null for an absent key.
    return ResourcesManager.intOrZero(getInteger("besplatnoe_ogidanie_new"));
  }

  @Override
  public int getMaxCountOrders() {
    return ResourcesManager.intOrZero(getInteger("max_count_orders_new"));
  }

  @Override
  public boolean isAllowCoordOrder() {
    // An absent key reads as false through getBooleanPref.
    return getBooleanPref("allow_coord_order_new");
  }

  @Override
  public MapProvider getSelectedMap() {
    // A map the user picked through setSelectedMap takes precedence; only when that key is absent
    // or empty does map_mobile_new, written by applyFirm, decide.
    String string = getString("selectedMap");
    if (string == null) {
      string = "";
    }
    MapProvider mapType;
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
  public String getCity() {
    // Reads "sikt", the key that setSiktText writes from the firm's city.
    String string = getString("sikt");
    if (string == null) {
      string = "";
    }
    return string;
  }

  @Override
  public String getSikcText() {
    // Reads "sikc", which setSikcText writes from the firm's country.
    String string = getString("sikc");
    if (string == null) {
      string = "";
    }
    return string;
  }

  /**
   * This reads back the text that setListener wrote through gson.toJson.
   */
  @Override
  public CardPaymentData getListener() {
    // When nothing is stored, Gson receives null and returns null, so callers get null.
    return gson.fromJson(getString("cachedPayment"), CardPaymentData.class);
  }

  @Override
  public void setListener(CardPaymentData value) {
    // false selects commit, so the serialized card data is on disk before this method returns.
    saveValue("cachedPayment", gson.toJson(value), false);
  }

  @Override
  public int getCurrentPagerItem() {
    // Written by setCurrentPagerItem and also read through getSelectedCarClass.
    return ResourcesManager.intOrZero(getInteger("current_pager_item_new"));
  }

  @Override
  public ServiceType getServiceType() {
    ConvertersKt receiver30 = ConvertersKt.INSTANCE;
    String string = getString("typeOfService_new");
    if (string == null) {
      string = "";
    }
    // Pairs with setTypeOfService, which stores the result of vehicleTypeToString.
    return receiver30.parseVehicleType(string);
  }

  @Override
  public int getTimeBeforePredv() {
    return ResourcesManager.intOrZero(getInteger("time_before_predv_new"));
  }

  @Override
  public int getMinTimePreorderCreateMinute() {
    return ResourcesManager.intOrZero(getInteger("min_time_preorder_create_minute_new"));
  }

  @Override
  public String getDispatcherPhone() {
    String string = getString("disp_phone_new");
    if (string == null) {
      string = "";
    }
    return string;
  }

  /**
   * valueOf needs the exact constant name that setWithoutDriversOrderAllowed stores; an absent key
   * (empty text) or any other text throws, and the result falls back to Allow.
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
  public int getMaxPriceIncrease() {
    // Reads the key that setCostBoundary writes.
    return ResourcesManager.intOrZero(getInteger("granica_snijenia_stoimosti_v_cliente_new"));
  }

  @Override
  public int getPriceStep() {
    // Read straight from prefs with default 0, so an absent key gives 0 without going through
    // getInteger; setCostRegulatorStep writes this key.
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
    // currencySign turns the stored text into a character; for example "0024" gives "$", while
    // "USD" stays "USD".
    return currencySign(string);
  }

  /** The currency's sign from the hex code point the settings give ("20B8": the tenge sign); other text as it is. */
  static String currencySign(String code) {
    // The pattern allows at most five hex digits, so the largest match, 0xFFFFF, is below the code
    // point limit and toChars accepts every match; a five-digit code gives a surrogate pair. Plain
    // numbers such as "1234" also match and become U+1234.
    return code.matches("[0-9A-Fa-f]{4,5}") ? new String(Character.toChars(Integer.parseInt(code, 16))) : code;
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
    // An absent key reads as false; setEnabled writes this key with apply.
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
   * An absent key returns an empty set. Callers must not modify a set returned by getStringSet.
   */
  @Override
  public Collection<String> getGpayTokenSources() {
    Set<String> stringSet = prefs.getStringSet("gpay_token_sources", SetsKt.emptySet());
    Collection<String> collection = stringSet != null ? stringSet : SetsKt.emptySet();
    return collection;
  }

  @Override
  public String getPhone() {
    String string = getString("client_phone");
    if (string == null) {
      string = "";
    }
    return string;
  }

  public int getServiceIdPref() {
    return ResourcesManager.intOrZero(getInteger("siksi"));
  }

  public int getFirmId() {
    return ResourcesManager.intOrZero(getInteger("sikfi"));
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
    // Joins ip and port with a colon, so "host" and "8080" give "host:8080", and when both are
    // absent the result is ":".
    return getServerIp() + ':' + getServerPort();
  }

  @Override
  public void setEnabled(boolean value) {
    // Saved with apply, which writes to disk asynchronously, unlike the commit that most setters
    // here use.
    saveValue("optchebld", value, true);
  }

  /**
   * Stores the user's choice under selectedMap, which getSelectedMap prefers over the firm's map.
   */
  @Override
  public void setSelectedMap(MapProvider value) {
    Intrinsics.checkNotNullParameter(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String mapTypeToString = receiver.mapTypeToString(value);
    saveValue("selectedMap", mapTypeToString, false);
  }

  @Override
  public boolean isBonusChangeEnabled() {
    // An absent key reads as false; the message and tag built below do not change the result.
    boolean booleanPref = getBooleanPref("isChangeBonusInRunningOrderEnabled");
    String message = "isChangeBonusInRunningOrderEnabled: " + booleanPref;
    String simpleName = Persistence.class.getSimpleName();
    Intrinsics.checkNotNullExpressionValue(simpleName, "example.all.Persistence::class.java.simpleName");
    // argument checks left over from a removed log call
    Intrinsics.checkNotNullParameter(message, "msg");
    Intrinsics.checkNotNullParameter(simpleName, "tag");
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
  public void addListener(Function0<Unit> listener) {
    Intrinsics.checkNotNullParameter(listener, "newListener");
    // Callbacks must not call this while applyFirm is running them, because that loop's iterator
    // throws ConcurrentModificationException when the list changes.
    listeners.add(listener);
  }

  public String getServerPort() {
    // The port is kept as text; the static block and applyFirm convert it to ApiConfig.port.
    String string = getString("sikswsport");
    if (string == null) {
      string = "";
    }
    return string;
  }

  public String getServerNamePref() {
    // siksn holds the firm's service name, set by setServerName and returned by appName.
    String string = getString("siksn");
    if (string == null) {
      string = "";
    }
    return string;
  }

  public final boolean getBooleanPref(String key) {
    Intrinsics.checkNotNullParameter(key, "key");
    // Unlike getBoolean, an absent key gives false and never null.
    return getBooleanOrDefault(key, false);
  }

  @Override
  public Pair<Double, Double> getCenterOfMap() {
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String string = getString("centr_karti_new");
    if (string == null) {
      string = "";
    }
    // Parses the "first,second" text that setCenterOfMap writes.
    return receiver.parseLatLng(string);
  }

  public void setBonusChangeEnabled(boolean enabled) {
    // Uses apply, so the flag may not be on disk yet when the method returns.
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
    Intrinsics.checkNotNullParameter(key, "key");
    // SharedPreferences throws ClassCastException here if the key holds a value of another type.
    return prefs.getBoolean(key, defValue);
  }

  /**
   * Picks the typed put from the runtime class of value; apply queues the disk write and returns
   * at once, while commit writes synchronously. Returns true when it wrote and false for any other
   * type, including null, Long or Float, which are left unsaved.
   */
  public final <T> boolean saveValue(String key, T value, boolean apply) {
    Intrinsics.checkNotNullParameter(key, "key");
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
      // Doubles are narrowed to float, so they must be read back with getFloat and lose precision;
      // for example 123456.789 comes back as 123456.79.
      edit.putFloat(key, (float) ((Number) value).doubleValue());
      if (apply) {
        edit.apply();
      } else {
        edit.commit();
      }
      return true;
    } else {
      // argument checks left over from a removed log call
      Intrinsics.checkNotNullParameter("Unexpected value type " + value + ", can't save", "msg");
      Intrinsics.checkNotNullParameter("SharedPrefManager", "tag");
      // Nothing is written for an unsupported type, and this false is the only signal the caller
      // gets.
      return false;
    }
  }

  /**
   * When bit 4 of mask is set, the passed apply is ignored and true is used, so mask 4 with apply
   * false still applies; other bits have no effect.
   */
  public static boolean saveValueDefault(Persistence persistence,
      String key,
      Object value,
      boolean apply,
      int mask) {
    return persistence.saveValue(key, value, (mask & 4) != 0 ? true : apply);
  }

  /**
   * tutorialCode is used as the preference key itself, so it shares the file's key space. The flag
   * is set before showTutorial runs, so the tutorial stays marked as shown even if the callback
   * throws, and later calls with the same code do nothing.
   */
  public final void showTutorialOnce(String tutorialCode, Function0<Unit> showTutorial) {
    Intrinsics.checkNotNullParameter(tutorialCode, "tutorialCode");
    Intrinsics.checkNotNullParameter(showTutorial, "showTutorial");
    Intrinsics.checkNotNullParameter(tutorialCode, "tutorialCode");
    SharedPreferences prefs2 = prefs;
    if (!prefs2.getBoolean(tutorialCode, false)) {
      SharedPreferences.Editor edit = prefs2.edit();
      Intrinsics.checkNotNullExpressionValue(edit, "editor");
      edit.putBoolean(tutorialCode, true);
      edit.apply();
      showTutorial.invoke();
    }
  }

  /**
   * Both values go into one editor and one apply, so they are stored together.
   */
  public final void markFirstFiveStarsShown() {
    SharedPreferences.Editor edit = prefs.edit();
    Intrinsics.checkNotNullExpressionValue(edit, "editor");
    edit.putBoolean("firstFiveStars", true);
    edit.putInt("lappver", 202);
    edit.apply();
  }

  /**
   * commit makes the wipe synchronous and removes every key, including the token, the selection
   * and tutorial flags; ApiConfig fields and listeners set earlier keep their values.
   */
  public final void clearAll() {
    SharedPreferences.Editor edit = prefs.edit();
    Intrinsics.checkNotNullExpressionValue(edit, "editor");
    edit.clear();
    edit.commit();
  }

  /**
   * Stores the firm's fields first, then updates ApiConfig.ip and ApiConfig.port, and only then
   * runs the listeners, so the callbacks see the new stored values. ApiConfig's token and
   * languages are not changed here.
   */
  public void applyFirm(FirmApiModel firm) {
    Intrinsics.checkNotNullParameter(firm, "firm");
    Intrinsics.checkNotNullParameter(firm, "firm");
    setSikcText(firm.getCountry());
    setSiktText(firm.getCity());
    setServiceId(firm.getServiceId());
    setServerName(firm.getServiceName());
    setFirmId(firm.getFirmId());
    setServerIpValue(firm.getIp());
    setServerPort(firm.getPort());
    setServerSocketPort(firm.getWsPort());
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    setMapMobile(receiver.parseMapType(firm.getMapMobile()));
    String ip = firm.getIp();
    Intrinsics.checkNotNullParameter(ip, "ip");
    ApiConfig.ip = ip;
    // -15 is used when the port text is not a number, as when the class loads.
    Integer port = StringsKt.toIntOrNull(firm.getPort());
    ApiConfig.port = port != null ? port.intValue() : -15;
    // Callbacks run on the caller's thread, in the order they were added.
    Iterator<Function0<Unit>> iterator = listeners.iterator();
    while (iterator.hasNext()) {
      iterator.next().invoke();
    }
  }

  /**
   * Copies the init response into prefs field by field. Missing strings are stored as empty text,
   * or as the default passed beside them. It returns Unit.
   */
  public Object applyConfig(SettingsApiModel infoRaw) {
    String language = infoRaw.getLanguage();
    Intrinsics.checkNotNullParameter("ru", "value");
    // A missing language stores "ru", which setApiLanguage also puts into ApiConfig.apiLanguage.
    setApiLanguage(language == null ? "ru" : language);
    String pagerItem = infoRaw.getCurrentPagerItem();
    // Non-numeric or missing text reaches intOrZero as null.
    setCurrentPagerItem(ResourcesManager.intOrZero(pagerItem != null ? StringsKt.toIntOrNull(pagerItem) : null));
    String allowCoordOrder = infoRaw.getAllowCoordOrder();
    setAllowCoordOrder(ResourcesManager.toBooleanFlag(allowCoordOrder == null ? "" : allowCoordOrder));
    String hideSms = infoRaw.getHideSmsButton();
    if (hideSms == null) {
      hideSms = "";
    }
    Intrinsics.checkNotNullParameter(hideSms, "$this$isZero");
    // Only exactly "0" stores true; "1", empty text or a missing value stores false.
    setHideSms(Intrinsics.areEqual(hideSms, "0"));
    String preventListenPassword = infoRaw.getPreventListenPassword();
    if (preventListenPassword == null) {
      preventListenPassword = "";
    }
    Intrinsics.checkNotNullParameter(preventListenPassword, "$this$isZero");
    // Same rule as for hiding SMS: only "0" stores true.
    setPreventListenPassword(Intrinsics.areEqual(preventListenPassword, "0"));
    String freeWaiting = infoRaw.getFreeAwaitTime();
    setFreeWaitingTime(ResourcesManager.toIntOrZero(freeWaiting == null ? "" : freeWaiting));
    String maxCountOrders = infoRaw.getMaxCountOrders();
    // 3 is passed to toIntOrDefault as the default; later counts pass 24, -1 and 5 in the same
    // way.
    setMaxCountOrders(ResourcesManager.toIntOrDefault(maxCountOrders == null ? "" : maxCountOrders, 3));
    String paymentSystem = infoRaw.getPaymentSystemInClientApp();
    setPaymentSystemInClientApp(paymentSystem == null ? "" : paymentSystem);
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String mapCenter = infoRaw.getCentrKarti();
    // Missing centre text reaches parseLatLng as empty text; the pair it returns is stored as
    // "first,second".
    setCenterOfMap(receiver.parseLatLng(mapCenter == null ? "" : mapCenter));
    String cancelReasons = infoRaw.getOrderCancelReason();
    // Split on semicolons here and joined back by setOrderCancelReasons, so the stored text keeps
    // the form that getOrderCancelReasons splits.
    setOrderCancelReasons(receiver.splitSemicolon(cancelReasons == null ? "" : cancelReasons));
    String countryCode = infoRaw.getKodStrani();
    setCountryPage(countryCode == null ? "" : countryCode);
    String currencyUnicode = infoRaw.getCurrencyUnicode();
    setCurrencyUnicode(currencyUnicode == null ? "" : currencyUnicode);
    String currency = infoRaw.getCurrency();
    setCurrency(currency == null ? "" : currency);
    setRequeryEntryEntrance(ResourcesManager.toBooleanFlag(infoRaw.getRequeryEntryEntrance()));
    String emailForReviews = infoRaw.getEmailDlyaOtzivovVoditelei();
    setEmailForReviews(emailForReviews == null ? "" : emailForReviews);
    String minTimePreorder = infoRaw.getMinTimePreorderCreateMinute();
    setMinTimePreorderCreateMinute(ResourcesManager.toIntOrZero(minTimePreorder == null ? "" : minTimePreorder));
    String timeBeforePredv = infoRaw.getTimeBeforePredv();
    setTimeBeforePredv(ResourcesManager.toIntOrDefault(timeBeforePredv == null ? "" : timeBeforePredv, 24));
    String textWarningSelectCard = infoRaw.getTextWarningSelectCard();
    setTextWarningSelectCard(textWarningSelectCard == null ? "" : textWarningSelectCard);
    String textBeforeAddCard = infoRaw.getTextPeredAddCard();
    setTextBeforeAddCard(textBeforeAddCard == null ? "" : textBeforeAddCard);
    String costBoundary = infoRaw.getGranicaSnijeniaStoimostiVCliente();
    // toIntOrNull and then intOrZero: for example "15" stores 15, while "15%" hands null to
    // intOrZero.
    setCostBoundary(ResourcesManager.intOrZero(StringsKt.toIntOrNull(costBoundary == null ? "" : costBoundary)));
    String costRegulatorStep = infoRaw.getNakrutkaIncrement();
    setCostRegulatorStep(ResourcesManager.intOrZero(StringsKt.toIntOrNull(costRegulatorStep == null ? "" : costRegulatorStep)));
    String dispPhone = infoRaw.getDispPhone();
    setDispPhone(dispPhone == null ? "" : dispPhone);
    String paymentUrlClient = infoRaw.getPaymentUrlClient();
    setPaymentUrlClient(paymentUrlClient == null ? "" : paymentUrlClient);
    String withoutSecondPoint = infoRaw.getWithoutSecondPoint();
    setWithoutSecondPoint(ResourcesManager.toBooleanFlag(withoutSecondPoint == null ? "" : withoutSecondPoint));
    String driverAppPackageName = infoRaw.getDriverAppPackageName();
    setDriverAppPackageName(driverAppPackageName == null ? "" : driverAppPackageName);
    String osmTileServer = infoRaw.getOsmTileServer();
    setOsmTileServer(osmTileServer == null ? "" : osmTileServer);
    String phnqwi = infoRaw.getPhoneQiwiForClient();
    setPhnqwi(phnqwi == null ? "" : phnqwi);
    String badRatingReasons = infoRaw.getBadRatingReason();
    setBadRatingReasons(receiver.splitSemicolon(badRatingReasons == null ? "" : badRatingReasons));
    String typeOfService = infoRaw.getTypeOfService();
    setTypeOfService(receiver.parseVehicleType(typeOfService == null ? "" : typeOfService));
    String withoutDriversOrder = infoRaw.getAllowOrdersWithoutDriver();
    Integer withoutDriversCode;
    if (withoutDriversOrder != null) {
      withoutDriversCode = StringsKt.toIntOrNull(withoutDriversOrder);
    } else {
      withoutDriversCode = null;
    }
    // Code 1 gives DoNotAllow, 2 gives AllowButShowAbsentDrivers, and anything else, including
    // missing or non-numeric text, gives Allow; for example "2" stores AllowButShowAbsentDrivers.
    setWithoutDriversOrderAllowed(withoutDriversCode == null || withoutDriversCode.intValue() != 1
        ? withoutDriversCode == null || withoutDriversCode.intValue() != 2
            ? OrderSettings.WithoutDriversPolicy.Allow
            : OrderSettings.WithoutDriversPolicy.AllowButShowAbsentDrivers
        : OrderSettings.WithoutDriversPolicy.DoNotAllow);
    String showDriversInterval = infoRaw.getShowDriversInterval();
    // setRiversInterval stores the result under showriversInterval.
    setRiversInterval(ResourcesManager.toIntOrDefault(showDriversInterval == null ? "" : showDriversInterval, -1));
    String driverInvText = infoRaw.getSmsLinkDriverApp();
    setDriverInvText(driverInvText == null ? "" : driverInvText);
    List searchOrders;
    try {
      Type type = new SearcherListToken().getType();
      Gson parser = new Gson();
      String searchOrderJson = infoRaw.getSearchAddressOrder();
      // Missing text is parsed as empty text; Gson returns null for empty input, the check below
      // throws, and the catch stores the default list.
      Object fromJson = parser.fromJson(searchOrderJson == null ? "" : searchOrderJson, type);
      Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(infoRaw.…JsonInfo.orEmpty(), type)");
      searchOrders = (List) fromJson;
    } catch (Exception e) {
      e.printStackTrace();
      searchOrders = CollectionsKt.listOf(new SettingsApiModel.InitServiceSearchOrder[] { new SettingsApiModel.InitServiceSearchOrder("Yandex", 1),
          new SettingsApiModel.InitServiceSearchOrder("Google", 2), new SettingsApiModel.InitServiceSearchOrder("OSM", 3) });
    }
    // Stored as JSON, which getSearcherOrderInfo parses back with the same type token.
    setSearcherOrderInfo(searchOrders);
    String gpayGateway = infoRaw.getGooglePayGateway();
    setGpayGateway(gpayGateway == null ? "" : gpayGateway);
    String gpayMerchant = infoRaw.getGooglePayGatewayMerchantId();
    setGpayMerchant(gpayMerchant == null ? "" : gpayMerchant);
    // Null or empty gives an empty list. Otherwise each of [, ] and the double quote is replaced
    // with nothing, and the result is split on commas.
    String tokenSources = infoRaw.getGoogleTokenSources();
    List tokenSourceList;
    if (tokenSources == null || tokenSources.length() == 0) {
      tokenSourceList = CollectionsKt.emptyList();
    } else {
      String rawSources = infoRaw.getGoogleTokenSources();
      if (rawSources != null) {
        String[] symbols = {"[", "]", "\""};
        Intrinsics.checkNotNullParameter(rawSources, "$this$replace");
        Intrinsics.checkNotNullParameter(symbols, "symbols");
        Intrinsics.checkNotNullParameter("", "with");
        for (int index = 0; index < 3; index++) {
          rawSources = StringsKt.replace(rawSources, symbols[index], "", false);
        }
        // For example ["a", "b"] loses its brackets and quotes to become a, b, which splits into
        // "a" and " b"; the space is kept.
        tokenSourceList = StringsKt.split(rawSources, new String[] {","}, false, 0);
      } else {
        tokenSourceList = CollectionsKt.emptyList();
      }
    }
    // setGpayTokenSources turns the list into a set, which drops duplicates and order.
    setGpayTokenSources(tokenSourceList);
    String yandexApiKey = infoRaw.getApiKeyYandexMobile();
    setYandexApiKey(yandexApiKey == null ? "" : yandexApiKey);
    String maxPointsCount = infoRaw.getMaxPointsCount();
    setMaxPointsCount(ResourcesManager.toIntOrDefault(maxPointsCount == null ? "" : maxPointsCount, 5));
    String searchType = infoRaw.getMultiSearchType();
    if (searchType == null) {
      searchType = "";
    }
    // Only the exact text "osm" selects OSM; anything else, including empty text, selects TelsaNix.
    setMultiOneRowSearchType(!searchType.equals("osm") ? OrderSettings.SearchType.TelsaNix : OrderSettings.SearchType.OSM);
    String changeBonus = infoRaw.getDisableChangeBonusInOrder();
    // A disable flag of exactly "0" enables bonus change; any other value, or a missing one,
    // disables it.
    setBonusChangeEnabled(Intrinsics.areEqual(changeBonus == null ? "" : changeBonus, "0"));
    String phoneMask = infoRaw.getPhoneMaskMobile();
    // A missing or empty mask passes null, which setPhoneMaskRegex stores as empty text.
    setPhoneMaskRegex(phoneMask != null && phoneMask.length() != 0 ? infoRaw.getPhoneMaskMobile() : null);
    String showRoute = infoRaw.getShowRouteToDriverInSearchCar();
    // Only exactly "1" turns on the route display.
    setShowRouteToDriver(Intrinsics.areEqual(showRoute != null ? showRoute : "", "1"));
    return Unit.INSTANCE;
  }

  public void setSiktText(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("sikt", value, false);
  }

  public void setSikcText(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("sikc", value, false);
  }

  /**
   * The id is reported to CrashReporter before it is stored.
   */
  public void setServiceId(int value) {
    CrashReporter.INSTANCE.setCustomKey(CrashReporter.CustomKey.ServiceId, value);
    saveValue("siksi", value, false);
  }

  public void setFirmId(int value) {
    CrashReporter.INSTANCE.setCustomKey(CrashReporter.CustomKey.FirmId, value);
    saveValue("sikfi", value, false);
  }

  public void setServerIpValue(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("sikswsip", value, false);
  }

  public void setServerPort(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("sikswsport", value, false);
  }

  public void setServerSocketPort(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("sikswsocketport", value, false);
  }

  public void setServerName(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("siksn", value, false);
  }

  public void setTypeOfService(ServiceType value) {
    Intrinsics.checkNotNullParameter(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String vehicleTypeToString = receiver.vehicleTypeToString(value);
    saveValue("typeOfService_new", vehicleTypeToString, false);
  }

  /**
   * Stores the constant's name, which getWithoutDriversOrderAllowed parses with valueOf; renaming
   * a constant makes values stored earlier fall back to Allow.
   */
  public void setWithoutDriversOrderAllowed(OrderSettings.WithoutDriversPolicy value) {
    Intrinsics.checkNotNullParameter(value, "value");
    ResourcesManager.saveString(prefs, "withoutDriversOrderAllowed_new", value.name(), true);
  }

  public void setCostBoundary(int value) {
    saveValue("granica_snijenia_stoimosti_v_cliente_new", value, false);
  }

  public void setCostRegulatorStep(int value) {
    // Goes through ResourcesManager, while getPriceStep reads the same key straight from prefs.
    ResourcesManager.saveInt(prefs, "cost_regulator_step_value", value, false);
  }

  public void setBadRatingReasons(List<String> value) {
    Intrinsics.checkNotNullParameter(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    saveValue("bad_rating_reason_new", receiver.joinSemicolon(value), false);
  }

  public void setPaymentSystemInClientApp(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("payment_system_in_client_app_new", value, false);
  }

  public void setCurrencyUnicode(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("currency_unicode_new", value, false);
  }

  public void setDriverAppPackageName(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("driver_app_package_name_new", value, false);
  }

  /**
   * Updates ApiConfig.apiLanguage at once and also stores the value under siklg, which the static
   * block reads on the next start.
   */
  public void setApiLanguage(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    Intrinsics.checkNotNullParameter(value, "apiLanguage");
    ApiConfig.apiLanguage = value;
    saveValue("siklg", value, false);
  }

  public void setYandexApiKey(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // Written with apply, unlike most of the config fields here.
    saveValue("yandexApiKey", value, true);
  }

  public void setSearcherOrderInfo(List<SettingsApiModel.InitServiceSearchOrder> value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // A new Gson serializes the list, and getSearcherOrderInfo reads it back.
    saveValue("searcherorderinfo", new Gson().toJson(value), false);
  }

  public void setMapMobile(MapProvider value) {
    Intrinsics.checkNotNullParameter(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    String mapTypeToString = receiver.mapTypeToString(value);
    // Stored under map_mobile_new, the fallback that getSelectedMap uses when no user map is
    // chosen.
    saveValue("map_mobile_new", mapTypeToString, false);
  }

  public void setMinTimePreorderCreateMinute(int value) {
    saveValue("min_time_preorder_create_minute_new", value, false);
  }

  public void setOrderCancelReasons(List<String> value) {
    Intrinsics.checkNotNullParameter(value, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    saveValue("order_cancel_reason_new", receiver.joinSemicolon(value), false);
  }

  public void setEmailForReviews(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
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
    Intrinsics.checkNotNullParameter(value, "value");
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
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("phnqwi_new", value, false);
  }

  public void setPhoneMaskRegex(String value) {
    // Null is stored as empty text instead of removing the key.
    ResourcesManager.saveString(prefs, "phoneMaskMobileRegex", value == null ? "" : value, true);
  }

  public void setHideSms(boolean value) {
    saveValue("hide_sms_new", value, false);
  }

  public void setTextBeforeAddCard(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("text_pered_add_card_new", value, false);
  }

  public void setTextWarningSelectCard(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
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
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("disp_phone_new", value, false);
  }

  public void setCountryPage(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("kod_strani_new", value, false);
  }

  public void setCurrency(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("currency_new", value, false);
  }

  public void setGpayGateway(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("gpaygateway", value, false);
  }

  public void setGpayMerchant(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("gpaymerchant", value, false);
  }

  public void setGpayTokenSources(Collection<String> value) {
    Intrinsics.checkNotNullParameter(value, "value");
    // toSet drops duplicates, so a, a, b is stored as {a, b}; commit writes synchronously.
    prefs.edit().putStringSet("gpay_token_sources", CollectionsKt.toSet(value)).commit();
  }

  public void setCenterOfMap(Pair<Double, Double> pair) {
    Intrinsics.checkNotNullParameter(pair, "value");
    ConvertersKt receiver = ConvertersKt.INSTANCE;
    Intrinsics.checkNotNullParameter(pair, "pair");
    // Written as first + "," + second using Double's text form, so (55.75, 37.6) gives
    // "55.75,37.6".
    saveValue(
        "centr_karti_new",
        pair.getFirst().doubleValue() + "," + pair.getSecond().doubleValue(),
        false);
  }

  public void setPaymentUrlClient(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("payment_url_client_new", value, false);
  }

  public void setWithoutSecondPoint(boolean value) {
    saveValue("without_second_point_new", value, false);
  }

  public void setRiversInterval(int value) {
    saveValue("showriversInterval", value, false);
  }

  public void setShowRouteToDriver(boolean value) {
    // Writes with apply through its own editor rather than through saveValue.
    prefs.edit().putBoolean("showRouteToDriverInSearchCar", value).apply();
  }

  public void setDriverInvText(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("driverInvText", value, false);
  }

  public void setOsmTileServer(String value) {
    Intrinsics.checkNotNullParameter(value, "value");
    saveValue("osm_tile_server_new", value, false);
  }

  // ServiceInfoProvider: the saved service as the service chooser and the screens read it.

  /** The chosen country (the chooser's first step). */
  @Override
  public String getTown() {
    return getSikcText();
  }

  /** The chosen town (the chooser's second step). */
  @Override
  public String getService() {
    return getCity();
  }

  @Override
  public String getBaseUrl() {
    // Returns the ip:port text from getServerAddress, with no scheme.
    return getServerAddress();
  }

  @Override
  public String getSelectedCountryName() {
    // Reads the same sikc value as getTown.
    return getSikcText();
  }

  /** The callback runs each time a firm is applied. */
  @Override
  public void addClearSelectionCallback(Function0<Unit> callback) {
    // Adds to the same list that applyFirm runs.
    addListener(callback);
  }

  @Override
  public boolean canChangeBonus() {
    return isBonusChangeEnabled();
  }

  @Override
  public List<String> getCancelReasons() {
    return getOrderCancelReasons();
  }

  @Override
  public String driverAppLink() {
    // Returns the stored package name text.
    return getDriverAppPackageName();
  }

  @Override
  public String appName() {
    // The firm's service name, stored under siksn.
    return getServerNamePref();
  }

  // r3a3 members
  /** The card payment system of the client app (a card order's payment type). */
  public static String currentPaymentType() {
    // Access goes through instance, so a first call here also runs the static block.
    return instance.getPaymentType();
  }

  /** The card payment system of the client app, as the order's view model reads it. */
  public String getPaymentType() {
    // Gives empty text when applyConfig has not stored a payment system.
    return getPaymentSystemInClientApp();
  }

  /** The car class chosen by default (the tariff pager's position). */
  public int getSelectedCarClass() {
    return getCurrentPagerItem();
  }

  // Members for the ordering sheets
  /** The currency's symbol (getCurrencyUnicode), as the price sheet reads it. */
  public String getCurrencyUnicodeCharacter() {
    return getCurrencyUnicode();
  }

  /** The firm's page where the client pays (tops up the bonus account), as the settings gave it. */
  public String getPaymentUrlClient() {
    String string = getString("payment_url_client_new");
    // An absent key gives empty text.
    return string == null ? "" : string;
  }

  /** The settings file, as the Kotlin callers read it from the instance (prefManager.prefs). */
  public SharedPreferences getPrefs() {
    return prefs;
  }
}
