/*
 * Stores an immutable pair of x and y doubles that Gson maps to the JSON keys "x" and "y", with
 * value equality, a matching hash and a readable text form.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

public final class Coords {
   @SerializedName("x")
   private final double x;
   @SerializedName("y")
   private final double y;

   public Coords(double x, double y) {
      this.x = x;
      this.y = y;
   }

   public final double getX() {
      return this.x;
   }

   public final double getY() {
      return this.y;
   }

   /** x, the latitude, as the entrance picker's point takes it. */
   public final Double getLatitude() {
      // Autoboxed, so callers get a non-null Double equal to getX().
      return this.x;
   }

   /** y, the longitude. */
   public final Double getLongitude() {
      return this.y;
   }

   @Override
   public boolean equals(Object obj) {
      if (this != obj) {
         if (obj instanceof Coords) {
            Coords coords = (Coords) obj;
            // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike ==;
            // for example Coords(0.0, 1) and Coords(-0.0, 1) are not equal.
            if (Double.compare(this.x, coords.x) == 0 && Double.compare(this.y, coords.y) == 0) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public int hashCode() {
      long doubleToLongBits = Double.doubleToLongBits(this.x);
      long doubleToLongBits2 = Double.doubleToLongBits(this.y);
      // Folds each coordinate's 64 bits into 32 the way Double.hashCode does, then combines them
      // as x*31 + y, so hashes agree with the compare-based equals, including the NaN and
      // signed-zero cases.
      return ((int) (doubleToLongBits ^ (doubleToLongBits >>> 32))) * 31 + ((int) (doubleToLongBits2 ^ (doubleToLongBits2 >>> 32)));
   }

   @Override
   public String toString() {
      // Produces text such as Coords(x=1.5, y=2.0).
      StringBuilder builder = new StringBuilder("Coords(x=");
      builder.append(this.x);
      builder.append(", y=");
      builder.append(this.y);
      builder.append(")");
      return builder.toString();
   }
}
