/*
 * Wraps a non-null Boolean, Number or String as a value element with loose, JSON-like equality.
 * Integral numbers compare by long value and other numbers by double value, so Integer 1 equals
 * Long 1 and also Double 1.0. Strings never equal numbers, because the numeric paths check the
 * stored type, not asNumber. hashCode uses each number's double value, so values that compare
 * equal also hash alike.
 */
package unnamed;

import java.math.BigInteger;

public final class ScalarValue extends ValueElement {
   public final Object value;

   public ScalarValue(Boolean value) {
      // Throws on null
      value.getClass();
      this.value = value;
   }

   public ScalarValue(Number value) {
      // Throws on null
      value.getClass();
      this.value = value;
   }

   public ScalarValue(String value) {
      // Throws on null
      value.getClass();
      this.value = value;
   }

   /**
    * Only BigInteger, Long, Integer, Short and Byte count as integral. Double, Float and other
    * Number types go down the double path in equals.
    */
   public static boolean isIntegral(ScalarValue primitive) {
      Object value = primitive.value;
      if (!(value instanceof Number)) {
         return false;
      } else {
         Number number = (Number)value;
         if (!(number instanceof BigInteger) && !(number instanceof Long) && !(number instanceof Integer) && !(number instanceof Short) && !(number instanceof Byte)) {
            return false;
         } else {
            return true;
         }
      }
   }

   @Override
   public boolean equals(Object other) {
      boolean result = true;
      if (this == other) {
         return result;
      } else {
         if (other == null || ScalarValue.class != other.getClass()) {
            return false;
         }

         ScalarValue that = (ScalarValue)other;
         if (this.value == null) {
            if (that.value == null) {
               return result;
            } else {
               return false;
            }
         } else if (isIntegral(this) && isIntegral(that)) {
            if (this.asNumber().longValue() != that.asNumber().longValue()) {
               result = false;
            }

            return result;
         } else {
            Object ownValue = this.value;
            if (ownValue instanceof Number && that.value instanceof Number) {
               double ownDouble = this.asNumber().doubleValue();
               double otherDouble = that.asNumber().doubleValue();
               // Any two NaN values are treated as equal here, unlike with ==. For example, Float
               // 1.5 and Double 1.5 are equal.
               if (ownDouble != otherDouble && (!Double.isNaN(ownDouble) || !Double.isNaN(otherDouble))) {
                  result = false;
               }

               return result;
            } else {
               // Reached when at least one side is a Boolean or String. For example, a String "5"
               // and an Integer 5 are not equal.
               return ownValue.equals(that.value);
            }
         }
      }
   }

   public boolean asBoolean() {
      Object current = this.value;
      // Non-Boolean values go through Boolean.parseBoolean, which ignores case. For example,
      // "TRUE" gives true, while the number 1 becomes "1" and gives false.
      return this.value instanceof Boolean ? (Boolean)current : Boolean.parseBoolean(this.asString());
   }

   @Override
   public int hashCode() {
      if (this.value == null) {
         return 31;
      } else {
         long bits;
         if (isIntegral(this)) {
            bits = Double.doubleToLongBits(this.asNumber().doubleValue() + 0.0);
         } else {
            Object current = this.value;
            if (!(current instanceof Number)) {
               return current.hashCode();
            }

            bits = Double.doubleToLongBits(this.asNumber().doubleValue() + 0.0);
         }

         // Folds the 64 bits into 32 by XOR of the high and low halves. Numbers hash by their double
         // value, with -0.0 taken as 0.0, so Integer 1 and Double 1.0 hash alike.
         return (int)(bits ^ bits >>> 32);
      }
   }

   public Number asNumber() {
      Object current = this.value;
      // Strings are wrapped in a LazyNumber rather than parsed here. Numbers are returned as they
      // are, and a Boolean fails the cast.
      return (Number)(current instanceof String ? new LazyNumber((String)this.value) : current);
   }

   public String asString() {
      Object current = this.value;
      if (current instanceof Number) {
         return this.asNumber().toString();
      } else {
         return current instanceof Boolean ? ((Boolean)current).toString() : (String)current;
      }
   }
}
