/*
 * Declares the app's navigation router: callers navigate to a Route, look up a route by an int
 * key, open a Uri or show a message, and several default methods forward to these under the names
 * other classes use. Route has two kinds, a news item by id and a two-point order with optional
 * firm and service ids, and each has value equality. The static router reference is filled from
 * DeepLinkHandler.INSTANCE by both Companion and Holder.
 */
package unnamed;

import android.net.Uri;
import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public interface MainRouter {

   void navigate(Route route);
   <T extends Route> T findRoute(int i);
   void openUri(Uri uri);
   void showMessage(String message);

   /** DeepLinkHandler's name for findRoute: the route pending under the key, or null. */
   <T extends Route> T find(int key);

   /** MainViewModel's name for findRoute; the route stays pending until it is navigated. */
   default <T extends Route> T takeDeepLink(int key) {
      return find(key);
   }

   /** EnterInitCoroutine's name for openUri: the link the app was opened with. */
   default void handle(Uri uri) {
      openUri(uri);
   }

   /** CalcTwoGisOrderCoroutine's name for navigate: the route has been handled. */
   default void handle(Route route) {
      navigate(route);
   }

   /**
    * The interface's INSTANCE is the Companion object, not a router; the router itself is
    * Companion.router or Holder's fields.
    */
   Companion INSTANCE = Companion.INSTANCE;

   /**
    * Abstract base for both route kinds; the DefaultConstructorMarker constructor, which the
    * subclasses call with null, only delegates to the no-argument one.
    */
   abstract class Route {
      public static final class NewsOpen extends Route {
         public final int id;

         public NewsOpen(int id) {
            super(null);
            this.id = id;
         }

         @Override public boolean equals(Object o) {
            if (this != o) {
               // Equal only to another NewsOpen with the same id; hashCode is the id itself, so
               // NewsOpen(7) hashes to 7.
               if (!(o instanceof NewsOpen) || this.id != ((NewsOpen) o).id) {
                  return false;
               }
            }
            return true;
         }

         @Override public int hashCode() {
            return this.id;
         }

         @Override public String toString() {
            return "NewsOpen(id=" + this.id + ")";
         }
      }

      public static final class TwoGisCalcOrder extends Route {
         /**
          * Each point is a kotlin Pair of two Doubles; the points are required, while firmId and
          * serviceId may be null.
          */
         public final Pair<Double, Double> firstPointCoord;
         public final Pair<Double, Double> secondPointCoord;
         public final Integer firmId;
         public final Integer serviceId;

         public TwoGisCalcOrder(Pair<Double, Double> firstPointCoord, Pair<Double, Double> secondPointCoord, Integer num, Integer num2) {
            super(null);
            // These checks throw on a null point before any field is set, so a constructed order
            // always has both points.
            Intrinsics.checkNotNullParameter(firstPointCoord, "firstPointCoord");
            Intrinsics.checkNotNullParameter(secondPointCoord, "secondPointCoord");
            this.firstPointCoord = firstPointCoord;
            this.secondPointCoord = secondPointCoord;
            this.firmId = num;
            this.serviceId = num2;
         }

         @Override public boolean equals(Object obj) {
            if (this != obj) {
               if (obj instanceof TwoGisCalcOrder) {
                  TwoGisCalcOrder twoGisCalcOrderData = (TwoGisCalcOrder) obj;
                  // Intrinsics.areEqual is a null-aware equals, so two orders that both have a
                  // null firmId match on that field; the Pairs compare their Doubles with equals.
                  if (Intrinsics.areEqual(this.firstPointCoord, twoGisCalcOrderData.firstPointCoord) && Intrinsics.areEqual(this.secondPointCoord, twoGisCalcOrderData.secondPointCoord) && Intrinsics.areEqual(this.firmId, twoGisCalcOrderData.firmId) && Intrinsics.areEqual(this.serviceId, twoGisCalcOrderData.serviceId)) {
                     return true;
                  }
               }
               return false;
            }
            return true;
         }

         @Override public int hashCode() {
            Pair<Double, Double> pair2 = this.firstPointCoord;
            int i = 0;
            // Combines as ((first*31 + second)*31 + firmId)*31 + serviceId, with a null Integer
            // counting as 0; for example, with both ids null the result is ((h1*31 + h2)*31)*31.
            int hashCode = (pair2 != null ? pair2.hashCode() : 0) * 31;
            Pair<Double, Double> pair22 = this.secondPointCoord;
            int hashCode2 = (hashCode + (pair22 != null ? pair22.hashCode() : 0)) * 31;
            Integer num = this.firmId;
            int hashCode3 = (hashCode2 + (num != null ? num.hashCode() : 0)) * 31;
            Integer num2 = this.serviceId;
            if (num2 != null) {
               i = num2.hashCode();
            }
            return hashCode3 + i;
         }

         @Override public String toString() {
            // The text starts with TwoGisCalcOrderData, not the class name, so logs show that
            // label.
            return new StringBuilder("TwoGisCalcOrderData(firstPointCoord=").append(this.firstPointCoord).append(", secondPointCoord=").append(this.secondPointCoord).append(", firmId=").append(this.firmId).append(", serviceId=").append(this.serviceId).append(")").toString();
         }
      }

      public Route() {
      }

      public Route(DefaultConstructorMarker defaultConstructorMarker) {
         this();
      }
   }

   /**
    * The router the app reads: DeepLinkHandler.INSTANCE, as Companion.router holds it. Read from
    * DeepLinkHandler itself, so that it is set even when DeepLinkHandler loads first (then
    * Companion loads while DeepLinkHandler is still loading and sees no router yet).
    */
   final class Holder {
      public static final MainRouter instance = DeepLinkHandler.INSTANCE;
      /**
       * Both fields hold the same object; instance and INSTANCE differ only in name.
       */
      public static final MainRouter INSTANCE = DeepLinkHandler.INSTANCE;
   }

   final class Companion {
      public static final Companion INSTANCE;
      public static final MainRouter router;
      static {
         // Runs once, when Companion is first used; both fields are final, so router keeps the
         // DeepLinkHandler.INSTANCE value seen at that moment.
         Companion companion = new Companion();
         INSTANCE = companion;
         router = DeepLinkHandler.INSTANCE;
      }
   }
}
