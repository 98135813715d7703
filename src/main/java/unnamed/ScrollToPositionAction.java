/*
 * Handles a chosen position in a CarClassesRecyclerView: it nudges the list, posts a
 * ScrollBackAction on the UI handler, smooth-scrolls toward the item, then notifies the select
 * listener and, when the chosen car class has both ids, the firm-change listener.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import telsanix.client.carclassesview.CarClassesRecyclerView;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ScrollToPositionAction extends Lambda implements Function1 {
   public final CarClassesRecyclerView view;
   /** The same view, as ScrollBackAction reads it. */
   public final CarClassesRecyclerView recyclerView;
   @Override
   public Object invoke(Object obj) {
      // The argument must be a Number; it is used as an index into view.carClasses.
      int intValue = ((Number) obj).intValue();
      // nudge the list by one pixel and schedule the follow-up action
      view.scrollBy(1, 0);
      UiHandlerHolder ignored = UiHandlerHolder.INSTANCE;
      UiHandlerHolder.INSTANCE.postDelayed(ResourcesManager.delay(0, 33), new ScrollBackAction(this));
      // Targets the item before the chosen one, floored at 0: position 4 targets 3, and both 0 and
      // 1 target 0.
      view.getSmoothScroller$carclassesview_release().setTargetPosition(intValue != 0 ? intValue - 1 : 0);
      RecyclerView.LayoutManager layoutManager = view.getLayoutManager();
      // Without a layout manager no smooth scroll starts, but the listeners below still run.
      if (layoutManager != null) {
         layoutManager.startSmoothScroll(view.getSmoothScroller$carclassesview_release());
      }
      Function1<Integer, Unit> selectListener = view.getSelectListener();
      if (selectListener != null) {
         selectListener.invoke(Integer.valueOf(intValue));
      }
      Integer num = view.carClasses.get(intValue).getFirmId();
      Integer num2 = view.carClasses.get(intValue).getServiceId();
      // The firm listener receives (firmId, serviceId) only when both are non-null, so a car class
      // missing either id triggers no firm change.
      if (!(num == null || num2 == null)) {
         Function1 changeFirmListener = view.getChangeFirmListener();
         if (changeFirmListener != null) {
            changeFirmListener.invoke(new Pair<>(num, num2));
         }
      }
      // Returns Unit, as Function1 requires.
      Unit result = Unit.INSTANCE;
      return result;
   }

   public ScrollToPositionAction(CarClassesRecyclerView carClassesRecyclerView) {
      super(1);
      this.view = carClassesRecyclerView;
      this.recyclerView = carClassesRecyclerView;
   }
}
