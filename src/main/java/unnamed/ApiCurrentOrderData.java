/*
 * Immutable request body describing an order: route points, client and app identifiers, phones,
 * timing, options, extra price, bonus, payment choice and car-class extras. The Gson annotations
 * give each field its JSON key, so the JSON shape follows the SerializedName strings rather than
 * the Java field names. The constructor can replace the who value with a fixed tag and null-checks
 * most reference arguments. equals, hashCode and toString cover the same 22 fields, so instances
 * behave as values.
 */
package unnamed;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ApiCurrentOrderData {
   @Expose
   @SerializedName("points")
   private final List<OrderPoint> points;
   @Expose
   @SerializedName("operPressOk")
   private final boolean operPressOk;
   @Expose
   @SerializedName("android_ver")
   private final String androidVer;
   @Expose
   @SerializedName("pkg_name")
   private final String pkgName;
   @Expose
   @SerializedName("phone")
   private final String phone;
   @Expose
   @SerializedName("locale")
   private final String locale;
   /**
    * Holds either the caller's who argument or the literal android, chosen by bit 64 of the
    * constructor mask.
    */
   @Expose
   @SerializedName("who")
   private final String who;
   @Expose
   @SerializedName("service")
   private final int service;
   /**
    * Not null-checked by the constructor, so it may be null, as may myPlace and carClassAddInfo.
    */
   @Expose
   @SerializedName("uuid")
   private final String uuid;
   @Expose
   @SerializedName("my_place")
   private final String myPlace;
   @Expose
   @SerializedName("phone2")
   private final String phone2;
   @Expose
   @SerializedName("comment")
   private final String comment;
   @Expose
   @SerializedName("date_pre")
   private final String datePre;
   @Expose
   @SerializedName("options")
   private final List<Integer> options;
   @Expose
   @SerializedName("entry")
   private final String entry;
   @Expose
   @SerializedName("add_price")
   private final String addPrice;
   /**
    * Primitive, so it always has a value. equals compares it with Double.compare, which treats NaN
    * as equal to itself and 0.0 as different from -0.0.
    */
   @Expose
   @SerializedName("bonus")
   private final double bonus;
   @Expose
   @SerializedName("selected_payment_card_token")
   private final String selectedPaymentCardToken;
   @Expose
   @SerializedName("selected_payment_method_type")
   private final String selectedPaymentMethodType;
   @Expose
   @SerializedName("cashless")
   private final boolean cashless;
   @Expose
   @SerializedName("pin_code")
   private final String pinCode;
   @Expose
   @SerializedName("car_class_add_info")
   private final List<CurrentOrderData.CarClassAddInfo> carClassAddInfo;

   /**
    * Lists are stored as given, not copied, and their elements are not checked. A caller that
    * mutates a list afterwards changes this object's equals and hashCode results.
    */
   public ApiCurrentOrderData(List points, boolean operPressOk, String androidVer, String pkgName, String phone, String locale, String who, int service, String uuid, String myPlace, String phone2, String comment, String datePre, List options, String entry, String addPrice, double bonus, String selectedPaymentCardToken, String selectedPaymentMethodType, boolean cashless, String pinCode, List carClassAddInfo, int mask) {
      String client;
      // Only bit 64 of mask is read. For example, mask 64 with who ios stores android, while mask
      // 0 with who ios stores ios.
      if ((mask & 64) != 0) {
         client = "android";
      } else {
         client = who;
      }

      // The null checks run after the who substitution, so a null who is accepted when bit 64 is
      // set and rejected otherwise. Failure messages use the names ver, anotherPersonPhone and
      // cardToken rather than the field names.
      Intrinsics.checkNotNullParameter(points, "points");
      Intrinsics.checkNotNullParameter(androidVer, "ver");
      Intrinsics.checkNotNullParameter(pkgName, "pkgName");
      Intrinsics.checkNotNullParameter(phone, "phone");
      Intrinsics.checkNotNullParameter(locale, "locale");
      Intrinsics.checkNotNullParameter(client, "who");
      Intrinsics.checkNotNullParameter(phone2, "anotherPersonPhone");
      Intrinsics.checkNotNullParameter(comment, "comment");
      Intrinsics.checkNotNullParameter(datePre, "datePre");
      Intrinsics.checkNotNullParameter(options, "options");
      Intrinsics.checkNotNullParameter(entry, "entry");
      Intrinsics.checkNotNullParameter(addPrice, "addPrice");
      Intrinsics.checkNotNullParameter(selectedPaymentCardToken, "cardToken");
      Intrinsics.checkNotNullParameter(selectedPaymentMethodType, "selectedPaymentMethodType");
      Intrinsics.checkNotNullParameter(pinCode, "pinCode");
      this.points = points;
      this.operPressOk = operPressOk;
      this.androidVer = androidVer;
      this.pkgName = pkgName;
      this.phone = phone;
      this.locale = locale;
      this.who = client;
      this.service = service;
      this.uuid = uuid;
      this.myPlace = myPlace;
      this.phone2 = phone2;
      this.comment = comment;
      this.datePre = datePre;
      this.options = options;
      this.entry = entry;
      this.addPrice = addPrice;
      this.bonus = bonus;
      this.selectedPaymentCardToken = selectedPaymentCardToken;
      this.selectedPaymentMethodType = selectedPaymentMethodType;
      this.cashless = cashless;
      this.pinCode = pinCode;
      this.carClassAddInfo = carClassAddInfo;
   }

   @Override
   public boolean equals(Object other) {
      // The identity check short-circuits first. A non-ApiCurrentOrderData or null argument
      // returns false. Fields are then compared in declaration order with null-tolerant areEqual.
      if (this != other) {
         if (other instanceof ApiCurrentOrderData) {
            ApiCurrentOrderData data = (ApiCurrentOrderData)other;
            if (Intrinsics.areEqual(this.points, data.points) && this.operPressOk == data.operPressOk && Intrinsics.areEqual(this.androidVer, data.androidVer) && Intrinsics.areEqual(this.pkgName, data.pkgName) && Intrinsics.areEqual(this.phone, data.phone) && Intrinsics.areEqual(this.locale, data.locale) && Intrinsics.areEqual(this.who, data.who) && this.service == data.service && Intrinsics.areEqual(this.uuid, data.uuid) && Intrinsics.areEqual(this.myPlace, data.myPlace) && Intrinsics.areEqual(this.phone2, data.phone2) && Intrinsics.areEqual(this.comment, data.comment) && Intrinsics.areEqual(this.datePre, data.datePre) && Intrinsics.areEqual(this.options, data.options) && Intrinsics.areEqual(this.entry, data.entry) && Intrinsics.areEqual(this.addPrice, data.addPrice) && Double.compare(this.bonus, data.bonus) == 0 && Intrinsics.areEqual(this.selectedPaymentCardToken, data.selectedPaymentCardToken) && Intrinsics.areEqual(this.selectedPaymentMethodType, data.selectedPaymentMethodType) && this.cashless == data.cashless && Intrinsics.areEqual(this.pinCode, data.pinCode) && Intrinsics.areEqual(this.carClassAddInfo, data.carClassAddInfo)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      // Folds every field that equals compares, in the same order, multiplying by 31 between
      // steps, so equal objects hash equal. Booleans contribute 1 or 0, null references contribute
      // 0, and int overflow simply wraps.
      int result = (this.points != null ? this.points.hashCode() : 0) * 31;
      result = (result + (this.operPressOk ? 1 : 0)) * 31;
      result = (result + (this.androidVer != null ? this.androidVer.hashCode() : 0)) * 31;
      result = (result + (this.pkgName != null ? this.pkgName.hashCode() : 0)) * 31;
      result = (result + (this.phone != null ? this.phone.hashCode() : 0)) * 31;
      result = (result + (this.locale != null ? this.locale.hashCode() : 0)) * 31;
      // who and service are folded in one statement, with service added as its raw int value.
      result = ((result + (this.who != null ? this.who.hashCode() : 0)) * 31 + this.service) * 31;
      result = (result + (this.uuid != null ? this.uuid.hashCode() : 0)) * 31;
      result = (result + (this.myPlace != null ? this.myPlace.hashCode() : 0)) * 31;
      result = (result + (this.phone2 != null ? this.phone2.hashCode() : 0)) * 31;
      result = (result + (this.comment != null ? this.comment.hashCode() : 0)) * 31;
      result = (result + (this.datePre != null ? this.datePre.hashCode() : 0)) * 31;
      result = (result + (this.options != null ? this.options.hashCode() : 0)) * 31;
      result = (result + (this.entry != null ? this.entry.hashCode() : 0)) * 31;
      result = (result + (this.addPrice != null ? this.addPrice.hashCode() : 0)) * 31;
      // bonus is hashed like Double.hashCode, by XOR-ing the upper and lower 32 bits of its bit
      // pattern. For example, 0.0 contributes 0 while -0.0 contributes Integer.MIN_VALUE,
      // consistent with equals treating them as different.
      long bonusBits = Double.doubleToLongBits(this.bonus);
      result = ((result + (int)(bonusBits ^ bonusBits >>> 32)) * 31
            + (this.selectedPaymentCardToken != null ? this.selectedPaymentCardToken.hashCode() : 0)) * 31;
      result = (result + (this.selectedPaymentMethodType != null ? this.selectedPaymentMethodType.hashCode() : 0)) * 31;
      result = (result + (this.cashless ? 1 : 0)) * 31;
      result = (result + (this.pinCode != null ? this.pinCode.hashCode() : 0)) * 31;
      return result + (this.carClassAddInfo != null ? this.carClassAddInfo.hashCode() : 0);
   }

   @Override
   public String toString() {
      // Several labels (ver, anotherPersonPhone, cardToken) differ from the field names. The
      // output includes phone numbers, the pin code and the card token as plain text.
      StringBuilder builder = new StringBuilder();
      builder.append("ApiCurrentOrderData(points=");
      builder.append(this.points);
      builder.append(", operPressOk=");
      builder.append(this.operPressOk);
      builder.append(", ver=");
      builder.append(this.androidVer);
      builder.append(", pkgName=");
      builder.append(this.pkgName);
      builder.append(", phone=");
      builder.append(this.phone);
      builder.append(", locale=");
      builder.append(this.locale);
      builder.append(", who=");
      builder.append(this.who);
      builder.append(", service=");
      builder.append(this.service);
      builder.append(", uuid=");
      builder.append(this.uuid);
      builder.append(", myPlace=");
      builder.append(this.myPlace);
      builder.append(", anotherPersonPhone=");
      builder.append(this.phone2);
      builder.append(", comment=");
      builder.append(this.comment);
      builder.append(", datePre=");
      builder.append(this.datePre);
      builder.append(", options=");
      builder.append(this.options);
      builder.append(", entry=");
      builder.append(this.entry);
      builder.append(", addPrice=");
      builder.append(this.addPrice);
      builder.append(", bonus=");
      builder.append(this.bonus);
      builder.append(", cardToken=");
      builder.append(this.selectedPaymentCardToken);
      builder.append(", selectedPaymentMethodType=");
      builder.append(this.selectedPaymentMethodType);
      builder.append(", cashless=");
      builder.append(this.cashless);
      builder.append(", pinCode=");
      builder.append(this.pinCode);
      builder.append(", carClassAddInfo=");
      builder.append(this.carClassAddInfo);
      builder.append(")");
      return builder.toString();
   }
}
