/*
 * Immutable price calculation result: price, fixed-price flag, route points, demand, route length
 * and a RouteType of Kilometer or Mile. A mask-taking constructor substitutes defaults for flagged
 * arguments. The no-argument constructor uses it with every flag set to build an all-default
 * instance. equals, hashCode and toString cover all six fields, comparing doubles through
 * Double.compare.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PriceCalcData {
   public final double price;
   public final boolean isFixedPrice;
   public final List<AddressPoint> route;
   public final double demand;
   public final double routeLength;
   public final PriceCalcData.RouteType routeType;

   public PriceCalcData(double price, boolean isFixedPrice, List<AddressPoint> route, double demand, double routeLength, PriceCalcData.RouteType routeType) {
      Intrinsics.checkNotNullParameter(route, "route");
      Intrinsics.checkNotNullParameter(routeType, "routeType");
      this.price = price;
      this.isFixedPrice = isFixedPrice;
      this.route = route;
      this.demand = demand;
      this.routeLength = routeLength;
      this.routeType = routeType;
   }

   /**
    * Each mask bit replaces one argument with a default: 1 sets price to 0.0, 2 sets isFixedPrice
    * to false, 4 sets route to an empty list, 8 sets demand to 0.0, 16 sets routeLength to 0.0,
    * and 32 sets routeType to Kilometer. For example, mask 36 keeps price, flag, demand and length
    * but forces an empty route and Kilometer, so null may be passed for those two.
    */
   public PriceCalcData(double price, boolean isFixedPrice, List route, double demand, double routeLength, PriceCalcData.RouteType routeType, int mask) {
      this((mask & 1) != 0 ? 0.0 : price, (mask & 2) != 0 ? false : isFixedPrice, (mask & 4) != 0 ? (List) CollectionsKt.emptyList() : route,
            (mask & 8) != 0 ? 0.0 : demand, (mask & 16) == 0 ? routeLength : 0.0,
            (mask & 32) != 0 ? PriceCalcData.RouteType.Kilometer : routeType);
   }

   /**
    * Mask 63 sets all six bits, so the null route and routeType are replaced before the primary
    * constructor's null checks run. The result is price 0.0, not fixed, an empty route, zero
    * demand and length, and Kilometer.
    */
   public PriceCalcData() {
      this(0.0D, false, null, 0.0D, 0.0D, null, 63);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PriceCalcData) {
            PriceCalcData data = (PriceCalcData)other;
            // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, matching the
            // bit-based hashing below.
            if (Double.compare(this.price, data.price) == 0 && this.isFixedPrice == data.isFixedPrice && Intrinsics.areEqual(this.route, data.route) && Double.compare(this.demand, data.demand) == 0 && Double.compare(this.routeLength, data.routeLength) == 0 && Intrinsics.areEqual(this.routeType, data.routeType)) {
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
      long priceBits = Double.doubleToLongBits(this.price);
      // Seeded from the price bits folded the same way as Double.hashCode, then multiplied by 31
      // before each further field, in equals order.
      int result = ((int)(priceBits ^ priceBits >>> 32) * 31 + (this.isFixedPrice ? 1 : 0)) * 31;
      List<AddressPoint> route = this.route;
      result = (result + (route != null ? route.hashCode() : 0)) * 31;
      long demandBits = Double.doubleToLongBits(this.demand);
      long routeLengthBits = Double.doubleToLongBits(this.routeLength);
      PriceCalcData.RouteType routeType = this.routeType;
      return ((result + (int)(demandBits ^ demandBits >>> 32)) * 31
            + (int)(routeLengthBits ^ routeLengthBits >>> 32)) * 31 + (routeType != null ? routeType.hashCode() : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The printed label is CalcPriceData, not the class name.
      builder.append("CalcPriceData(price=");
      builder.append(this.price);
      builder.append(", isFixedPrice=");
      builder.append(this.isFixedPrice);
      builder.append(", route=");
      builder.append(this.route);
      builder.append(", demand=");
      builder.append(this.demand);
      builder.append(", routeLength=");
      builder.append(this.routeLength);
      builder.append(", routeType=");
      builder.append(this.routeType);
      builder.append(")");
      return builder.toString();
   }

   public static enum RouteType {
      Kilometer,
      Mile;
   }
}
