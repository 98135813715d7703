/*
 * Describes the payment screen's view model as its screens use it: commands such as load, select
 * and cancel; LiveData streams for methods, cards, flags, errors and one-off events; and many
 * default methods that forward to those members under other names. Event holds the one-off
 * messages as payload classes, shared singletons and named Notice constants. paymentsState merges
 * the method list and the chosen method into a single State stream.
 */
package unnamed;

import androidx.lifecycle.LiveData;

import java.util.List;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface PaymentViewModel {

   void load();
   void refreshBalance();
   void reset();
   void dismiss();
   void retry();
   void cancel();


   void selectMethod(int index);
   void removeMethod(int index);
   void clear();

   /**
    * Also the source behind availableMethodsLive and the methods half of paymentsState.
    */
   LiveData<List<PaymentMethod>> getPaymentMethods();
   LiveData<List<PaymentMethod.Payment>> getPayments();
   /**
    * Three defaults, selectedMethodLive, selectedMethod and getSelectedPaymentLive, return this
    * same LiveData, and paymentsState reads it too.
    */
   LiveData<PaymentMethod> getSelectedMethod();

   /**
    * isLoading and getLoading are separate members; progressLive returns getLoading, so a screen
    * using progressLive sees nothing that is set only on isLoading.
    */
   LiveData<Boolean> isLoading();
   LiveData<Boolean> isBalanceAvailable();
   LiveData<Boolean> isSending();
   LiveData<Boolean> isProcessing();

   /**
    * Errors arrive as an Pair holding two AuthError values.
    */
   LiveData<Pair<IError, IError>> getErrors();
   /**
    * Carries the Event objects declared below; none of those classes overrides equals, so
    * observers match the singleton and Notice values by identity.
    */
   LiveData<Event> getEvents();

   // The payments interactor's own calls (PaymentsInteractorImpl).
   LiveData<Boolean> getLoading();
   LiveData<Boolean> addCardVisibleLive();
   LiveData<Boolean> googlePayVisibleLive();
   void setGooglePayService(GooglePayService googlePayService);
   void reload();
   void languageChanged();
   void choosePincode(String pincode);
   void resetPaymentMethod();
   /** Sends the phone-balance password (the SMS code) of an order. */
   void setBalanceKgPassword(String password, Order order);
   void showPaymentSelection();
   void onCancelPayment();
   void addNewCreditCard();
   void processOrderPayment(Order order);
   void showNewCardForm();
   void deleteCard(int position);
   void showWalletSelection();
   void selectCard(int position);

   // The names the screens and the order view models call them by.
   default LiveData<Boolean> progressLive() {
      return getLoading();
   }

   /**
    * errorLive and paymentErrors are two names for the same getErrors stream.
    */
   default LiveData<Pair<IError, IError>> errorLive() {
      return getErrors();
   }

   default LiveData<Pair<IError, IError>> paymentErrors() {
      return getErrors();
   }

   default LiveData<List<PaymentMethod>> availableMethodsLive() {
      return getPaymentMethods();
   }

   default LiveData<PaymentMethod> selectedMethodLive() {
      return getSelectedMethod();
   }

   default LiveData<PaymentMethod> selectedMethod() {
      return getSelectedMethod();
   }

   default LiveData<PaymentMethod> getSelectedPaymentLive() {
      return getSelectedMethod();
   }

   /**
    * cardsLive is the card list from getPayments under another name.
    */
   default LiveData<List<PaymentMethod.Payment>> cardsLive() {
      return getPayments();
   }

   /**
    * The bonuses flag is the balance-available flag, nothing more.
    */
   default LiveData<Boolean> bonusesVisibleLive() {
      return isBalanceAvailable();
   }

   default void loadPaymentMethods() {
      load();
   }

   /**
    * selectCash and switchToCash both just call showPaymentSelection, so they behave identically.
    */
   default void selectCash() {
      showPaymentSelection();
   }

   default void switchToCash() {
      showPaymentSelection();
   }

   default void selectCorporative() {
      showWalletSelection();
   }

   /**
    * Choosing the balance forwards to resetPaymentMethod.
    */
   default void selectBalance() {
      resetPaymentMethod();
   }

   /** Google Pay is chosen through its own card sheet. */
   default void addNewGooglePay() {
      showNewCardForm();
   }

   default void addNewCard() {
      addNewCreditCard();
   }

   /**
    * The index is passed unchanged to selectCard as a position.
    */
   default void browseCardAttributes(int index) {
      selectCard(index);
   }

   default void submitPinCode(String pincode) {
      choosePincode(pincode);
   }

   /** The SMS code of a phone-balance payment confirms the order's payment. */
   default void confirmPayment(String code, Order order) {
      setBalanceKgPassword(code, order);
   }

   /**
    * A finished order is handed to processOrderPayment.
    */
   default void onOrderFinished(Order order) {
      processOrderPayment(order);
   }

   /**
    * Two error reasons that implement IError, so they fit anywhere an IError is expected, such as
    * ErrorEvent or PaymentFailed.
    */
   enum Reason implements IError {
      FAIL_TO_LOAD_PAYMENTS,
      BALANCE_KG_NOT_MORE_VALID;
      Reason() {
      }
   }

   /**
    * Abstract root of the one-off events; every subclass calls the marker constructor with null,
    * which only delegates to the no-argument one.
    */
   abstract class Event {
      public static final class BalanceFailed extends Event {
         public final IError cause;

         public BalanceFailed(IError authError) {
            super(null);
            // The constructors of BalanceFailed, ErrorEvent, OrderPaid, OrderSelected, OpenUrl,
            // PaymentFailed and FailureMessage throw on a null argument; the interactor's event
            // classes further down store a null as given.
            Intrinsics.checkNotNullParameter(authError, "cause");
            this.cause = authError;
         }
      }

      public static final class Closed extends Event {
         /**
          * Closed, Reset, Cancelled and Dismissed each keep one shared INSTANCE, but their
          * constructors are public; a newly built one is not equal to INSTANCE, so INSTANCE is the
          * value to emit and compare.
          */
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
         public final IError error;

         public ErrorEvent(IError authError) {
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
         public final IError cause;

         public PaymentFailed(IError authError) {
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

      public static final class FailureMessage extends Event {
         public final String causeMessage;

         public FailureMessage(String str) {
            super(null);
            Intrinsics.checkNotNullParameter(str, "causeMessage");
            this.causeMessage = str;
         }
      }

      // The interactor's events (PaymentsInteractorImpl).
      /** A one-off notice that carries nothing but its name. */
      public static final class Notice extends Event {
         /**
          * The only payload; two Notices with the same name are still different objects.
          */
         public final String name;

         public Notice(String name) {
            super(null);
            this.name = name;
         }

         /**
          * Returns the bare name, for example "CardDeleted".
          */
         @Override
         public String toString() {
            return name;
         }
      }

      /**
       * These constants are built when Event initializes; Cancel is a Notice and is unrelated to
       * the Cancelled class above.
       */
      public static final Event PinCodeAccepted = new Notice("PinCodeAccepted");
      public static final Event PasswordSet = new Notice("PasswordSet");
      public static final Event Cancel = new Notice("Cancel");
      public static final Event CardDeleted = new Notice("CardDeleted");

      public static final class ShowError extends Event {
         public final String message;

         public ShowError(String message) {
            super(null);
            this.message = message;
         }
      }

      public static final class Error extends Event {
         public final IError error;

         public Error(IError error) {
            super(null);
            this.error = error;
         }
      }

      /** The order's payment is done with; the order goes on. */
      public static final class OrderProcessed extends Event {
         public final Order order;

         public OrderProcessed(Order order) {
            super(null);
            this.order = order;
         }
      }

      /** The order is paid from the phone balance: its SMS code is to be confirmed first. */
      public static final class BeelineOrder extends Event {
         public final Order order;

         public BeelineOrder(Order order) {
            super(null);
            this.order = order;
         }
      }

      /** The page that adds a new card. */
      public static final class CardAdded extends Event {
         public final String url;

         public CardAdded(String url) {
            super(null);
            this.url = url;
         }
      }

      public static final class AddCardError extends Event {
         public final IError error;

         public AddCardError(IError error) {
            super(null);
            this.error = error;
         }
      }

      public static final class DeleteCardError extends Event {
         public final IError error;

         public DeleteCardError(IError error) {
            super(null);
            this.error = error;
         }
      }

      /** The PIN code method is chosen: its code is to be asked for (the PIN code chooser). */
      public static final Event ChoosePinCode = new Notice("ChoosePinCode");

      public Event() {
      }

      public Event(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }

   /**
    * DEFAULT is 0, computed by this method when the interface initializes.
    */
   static int defaultValue() {
      return 0;
   }

   int DEFAULT = defaultValue();

   /** The payment methods offered and the one chosen, as the order form follows them. */
   final class State {
      /**
       * The list is stored as given, and either field may be null.
       */
      public final List<PaymentMethod> methods;
      public final PaymentMethod selected;

      public State(List<PaymentMethod> methods, PaymentMethod selected) {
         this.methods = methods;
         this.selected = selected;
      }
   }

   /** A new State each time the methods or the chosen one change. */
   default LiveData<State> paymentsState() {
      // Each call builds a new MediatorLiveData, and its sources are observed only while it has
      // active observers.
      androidx.lifecycle.MediatorLiveData<State> state = new androidx.lifecycle.MediatorLiveData<>();
      // When one side changes, the other is read from its LiveData's current value, which is null
      // until that LiveData is first set; for example, methods [A, B] arriving before any
      // selection give State([A, B], null), and a later selection of B gives State([A, B], B).
      state.addSource(getPaymentMethods(), methods -> state.setValue(new State(methods, getSelectedMethod().getValue())));
      state.addSource(getSelectedMethod(), selected -> state.setValue(new State(getPaymentMethods().getValue(), selected)));
      return state;
   }

   /** The payment sheet's PIN code row: asks for the code (Event.ChoosePinCode). */
   void selectPinCode();
}
