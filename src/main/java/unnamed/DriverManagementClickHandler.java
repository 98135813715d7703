/*
 * Routes clicks from three controls of the driver management screen through one listener class. An
 * integer picks the action: 0 asks the hosting activity to go back, 1 sends the add-to-list action
 * to the fragment's controller, and 2 sends the clear-list action.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;

public final class DriverManagementClickHandler implements
   View.OnClickListener {

   /**
    * Selects the branch in onClick. Only 0, 1 and 2 are handled, and for each of them target must
    * be a DriverManagementFragment or the cast fails.
    */
   public final int kind;
   public final Object target;

   @Override
   public final void onClick(View view) {
      switch (this.kind) {
         case 0:
            ComponentActivity activity = ((DriverManagementFragment) this.target).getActivity();
            // getActivity returns null once the fragment is detached; the click then falls through
            // and does nothing.
            if (activity != null) {
               activity.onBackPressed();
               return;
            }
            break;
         case 1:
            DriverManagementFragment.getViewModel((DriverManagementFragment) this.target).onAction(DriverListController.DialogAction.AddToList.INSTANCE);
            return;
         case 2:
            DriverManagementFragment.getViewModel((DriverManagementFragment) this.target).onAction(DriverListController.DialogAction.ClearList.INSTANCE);
            return;
         default:
            throw null;
      }
   }

   public DriverManagementClickHandler(int kind, Object target) {
      this.kind = kind;
      this.target = target;
   }
}
