/*
 * Coroutine body that turns an Order into a last-ride record and inserts it through the
 * interactor's last-rides DAO. It reads the order's fields and formats the creation time. It then
 * passes all values positionally to the record constructor, wrapped in a one-element list. create
 * builds a fresh job bound to a new continuation; invoke builds one and runs its body
 * synchronously.
 */
package unnamed;

import java.util.List;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.format.DateTimeFormatter;
import org.threeten.bp.jdk8.Jdk8Methods;

@DebugMetadata(
   c = "telsanix.all.business_logic.authorized_scope.created_orders.CreatedOrdersBaseInteractorImpl$observeSocketOrder$1",
   f = "CreatedOrdersBaseInteractor.kt",
   l = {},
   m = "invokeSuspend"
)
public final class SocketOrderObserverJob extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Order ride;
   public final CreatedOrdersBaseInteractorImpl interactor;

   public SocketOrderObserverJob(CreatedOrdersBaseInteractorImpl interactor, Order ride, Continuation completion) {
      super(2, completion);
      this.interactor = interactor;
      this.ride = ride;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      // Rethrows a failed resume result before any DAO work happens.
      ResultKt.throwOnFailure(result);
      LastRidesDao lastRidesDao = this.interactor.lastRidesDao;
      Order ride = this.ride;
      Intrinsics.checkNotNullParameter(ride, "$this$lastRide");
      List<AddressPoint> points = ride.points;
      String toAddress = ride.getDescription();
      // The mapping getDescription to toAddress, getCar to fromAddress, getDriverName to phone and
      // getDriverPhone to comment is fixed here. Because the record arguments are positional,
      // changing it changes what is stored.
      String fromAddress = ride.getCar();
      String city = ride.city;
      LocalDateTime createdAt = ride.createdAt;
      String date;
      // A missing creation time yields an empty date string instead of failing. Otherwise the
      // pattern dd MMMM, HH:mm renders, say, 5 March at 14:07 as 05 March, 14:07, with the month
      // name in the default locale.
      if (createdAt != null) {
         Intrinsics.checkNotNullParameter(createdAt, "from");
         Intrinsics.checkNotNullParameter("dd MMMM, HH:mm", "withPattern");
         DateTimeFormatter formatter = DateTimeFormatter.ofPattern("dd MMMM, HH:mm");
         Intrinsics.checkNotNullExpressionValue(formatter, "DateTimeFormatter.ofPattern(withPattern)");
         Jdk8Methods.requireNonNull(formatter, "formatter");
         date = formatter.format(createdAt);
         Intrinsics.checkNotNullExpressionValue(date, "from.format(formatter)");
      } else {
         date = "";
      }

      int serviceId = ride.serviceId;
      String phone = ride.getDriverName();
      Integer carClassId = ride.carClassId;
      String comment = ride.getDriverPhone();
      String entrance = ride.entrance;
      boolean isFixedPrice = ride.isFixedPrice;
      boolean isPreorder = ride.isPreorder;
      Double price = ride.price;
      // Only ckassa payments record a payment system; every other order stores null.
      String paymentSystem = ride.isCkassaPayment ? "ckassa" : null;
      // String.valueOf converts the id to text without throwing.
      String orderId = String.valueOf(ride.orderId);
      // The last two record arguments are always null, and insert receives a single-element list.
      lastRidesDao.insert(CollectionsKt.listOf(new Order2(serviceId, carClassId, date, comment, entrance, phone, fromAddress, toAddress, city,
            isPreorder, isFixedPrice, price, paymentSystem, orderId, points, null, null)));
      return Unit.INSTANCE;
   }

   @Override
   public final Object invoke(Object scope, Object completion) {
      Continuation continuation = (Continuation)completion;
      Intrinsics.checkNotNullParameter(continuation, "completion");
      // Runs the body at once on the calling thread and returns Unit, ignoring invokeSuspend's
      // return value.
      SocketOrderObserverJob job = new SocketOrderObserverJob(this.interactor, this.ride, continuation);
      Unit unit = Unit.INSTANCE;
      job.invokeSuspend(unit);
      return unit;
   }

   @Override
   public final Continuation<Unit> create(Object value, Continuation<?> completion) {
      Intrinsics.checkNotNullParameter(completion, "completion");
      return (Continuation<Unit>)(Continuation)new SocketOrderObserverJob(this.interactor, this.ride, completion);
   }
}
