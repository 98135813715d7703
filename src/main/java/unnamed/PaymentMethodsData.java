/*
 * Immutable value holding the payment methods, the saved card payments and two availability flags,
 * one for bonus use and one for adding cards. The constructor rejects null lists. equals, hashCode
 * and toString all cover the same four fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class PaymentMethodsData {
   public final List<PaymentMethod> methods;
   public final List<PaymentMethod.Payment> cards;
   public final boolean isBonusAvailable;
   public final boolean isCardAddAvailable;

   /**
    * Both lists are stored as given, not copied, so later changes by the caller show through and
    * alter equals and hashCode results.
    */
   public PaymentMethodsData(List<? extends PaymentMethod> methods, List<PaymentMethod.Payment> cards, boolean isBonusAvailable, boolean isCardAddAvailable) {
      Intrinsics.checkNotNullParameter(methods, "methods");
      Intrinsics.checkNotNullParameter(cards, "cards");
      this.methods = (List<PaymentMethod>)methods;
      this.cards = cards;
      this.isBonusAvailable = isBonusAvailable;
      this.isCardAddAvailable = isCardAddAvailable;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof PaymentMethodsData) {
            PaymentMethodsData data = (PaymentMethodsData)other;
            // List comparison is element by element in order, so the same methods in a different
            // order make the objects unequal.
            if (Intrinsics.areEqual(this.methods, data.methods) && Intrinsics.areEqual(this.cards, data.cards) && this.isBonusAvailable == data.isBonusAvailable && this.isCardAddAvailable == data.isCardAddAvailable) {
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
      // Uses a 31-multiplier fold over the four fields. For example, two empty lists (hash 1 each)
      // and both flags true give ((1*31+1)*31+1)*31+1 = 30784.
      int result = (this.methods != null ? this.methods.hashCode() : 0) * 31;
      result = (result + (this.cards != null ? this.cards.hashCode() : 0)) * 31;
      result = (result + (this.isBonusAvailable ? 1 : 0)) * 31;
      return result + (this.isCardAddAvailable ? 1 : 0);
   }

   @Override
   public String toString() {
      StringBuilder builder = new StringBuilder();
      // The label printed is PaymentMethodServiceData, not the class name, so log searches must
      // use that text.
      builder.append("PaymentMethodServiceData(methods=");
      builder.append(this.methods);
      builder.append(", cards=");
      builder.append(this.cards);
      builder.append(", isBonusAvailable=");
      builder.append(this.isBonusAvailable);
      builder.append(", isCardAddAvailable=");
      builder.append(this.isCardAddAvailable);
      builder.append(")");
      return builder.toString();
   }
}
