package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Payment screen contract. Lasting state and flags are exposed as LiveData, and one-off outcomes
 * arrive as Event values through getEvents.
 */
public interface PaymentViewModel {

   void load();
   void refreshBalance();
   void reset();
   void dismiss();
   void submit();
   void retry();
   void cancel();
   void confirm();

   void setPaymentAmount(PaymentAmount amount);
   void setPhone(String phone);
   /**
    * Methods are addressed by list index, so the index must match the current getPaymentMethods
    * list.
    */
   void selectMethod(int index);
   void selectOrder(Order order);
   void pay(String cardId, Order order);
   void removeMethod(int index);
   void clear();

   LiveData<List<PaymentMethod>> getPaymentMethods();
   LiveData<List<PaymentMethod.Payment>> getPayments();
   LiveData<PaymentMethod> getSelectedMethod();

   LiveData<Boolean> isLoading();
   LiveData<Boolean> isBalanceAvailable();
   LiveData<Boolean> isSending();
   LiveData<Boolean> isProcessing();

   /**
    * Errors arrive as an Pair holding two AuthError values.
    */
   LiveData<Pair<AuthError, AuthError>> getErrors();
   LiveData<Event> getEvents();

   /**
    * Payment-specific failures implement AuthError, so they can travel through the same error and
    * event channels as other AuthError values.
    */
   enum PaymentError implements AuthError {
      FAIL_TO_LOAD_PAYMENTS,
      BALANCE_KG_NOT_MORE_VALID;
      PaymentError() {
      }
   }

   /**
    * Event classes without data are singletons, and none of the events override equals. Use each
    * INSTANCE; a freshly constructed one compares unequal.
    */
   abstract class Event {
      /**
       * BalanceFailed, PaymentFailed and ErrorEvent all carry an AuthError, so handlers can look
       * up the message the same way for each.
       */
      public static final class BalanceFailed extends Event {
         public final AuthError cause;

         public BalanceFailed(AuthError authError) {
            super(null);
            Intrinsics.checkNotNullParameter(authError, "cause");
            this.cause = authError;
         }
      }

      public static final class Closed extends Event {
         public static final Closed INSTANCE;

         static {
            Closed instance = new Closed();
            INSTANCE = instance;
         }

         public Closed() {
            super(null);
         }
      }

      public static final class ErrorEvent extends Event {
         public final AuthError error;

         public ErrorEvent(AuthError authError) {
            super(null);
            Intrinsics.checkNotNullParameter(authError, "error");
            this.error = authError;
         }
      }

      public static final class OrderPaid extends Event {
         public final Order order;

         public OrderPaid(Order order2) {
            super(null);
            Intrinsics.checkNotNullParameter(order2, "order");
            this.order = order2;
         }
      }

      public static final class OrderSelected extends Event {
         public final Order order;

         public OrderSelected(Order order2) {
            super(null);
            Intrinsics.checkNotNullParameter(order2, "order");
            this.order = order2;
         }
      }

      public static final class OpenUrl extends Event {
         public final String url;

         public OpenUrl(String url2) {
            super(null);
            Intrinsics.checkNotNullParameter(url2, "url");
            this.url = url2;
         }
      }

      public static final class PaymentFailed extends Event {
         public final AuthError cause;

         public PaymentFailed(AuthError authError) {
            super(null);
            Intrinsics.checkNotNullParameter(authError, "cause");
            this.cause = authError;
         }
      }

      public static final class Reset extends Event {
         public static final Reset INSTANCE;

         static {
            Reset instance = new Reset();
            INSTANCE = instance;
         }

         public Reset() {
            super(null);
         }
      }

      public static final class Cancelled extends Event {
         public static final Cancelled INSTANCE;

         static {
            Cancelled instance = new Cancelled();
            INSTANCE = instance;
         }

         public Cancelled() {
            super(null);
         }
      }

      public static final class Dismissed extends Event {
         public static final Dismissed INSTANCE;

         static {
            Dismissed instance = new Dismissed();
            INSTANCE = instance;
         }

         public Dismissed() {
            super(null);
         }
      }

      /**
       * Carries ready-made text instead of an AuthError, for failures that come with their own
       * message.
       */
      public static final class FailureMessage extends Event {
         public final String causeMessage;

         public FailureMessage(String str) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "causeMessage");
            this.causeMessage = str;
         }
      }

      public Event() {
      }

      /**
       * Only forwards to the no-argument constructor. Every subclass calls it with null.
       */
      public Event(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }

   static int defaultValue() {
      return 0;
   }

   /**
    * DEFAULT is always 0.
    */
   int DEFAULT = defaultValue();
}
