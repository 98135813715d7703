/*
 * Turns errors emitted by the driver list controller into user feedback on the given activity.
 * Connection, unexpected and "list is clear" errors each show a short toast, since a duration of 0
 * is Toast.LENGTH_SHORT. A missing driver instead opens a PagerFragment message in the activity's
 * general container. Null and any other error are ignored.
 */
package unnamed;

import android.widget.Toast;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class ErrorObserver<T> implements Observer {

   public final FragmentActivity activity;

   @Override
   public void onChanged(Object value) {
      IError error = (IError) value;
      if (error != null) {
         if (error == ErrorKind.CONNECTION_ERROR) {
            Toast.makeText(this.activity, R.string.error_no_internet_connection, 0).show();
         } else if (error == DriverListRepository.DriverListStatus.DRIVER_NOT_EXISTS) {
            PagerFragment.Companion companion = PagerFragment.companion;
            String message = this.activity.getString(R.string.driver_management_driver_not_exists);
            Intrinsics.checkNotNullExpressionValue(message, "act.getString(R.string.d\u2026gement_driver_not_exists)");
            // The message dialog gets a callback built from this observer, so it can reach the
            // same activity when the user responds.
            PagerFragment dialog = PagerFragment.Companion.newInstanceDefault(companion, message, false, new DriverNotExistsCallback(this), 2);
            FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "act.supportFragmentManager");
            // Shown in the activity's container, so the dialog outlives the fragment that owns the
            // observer.
            dialog.showIn(fragmentManager, R.id.general_view_fragment_container);
         } else if (error == ErrorKind.UNEXPECTED_ERROR) {
            Toast.makeText(this.activity, R.string.error_got_unexpected_error, 0).show();
         } else if (error == DriverListRepository.DriverListStatus.LIST_IS_CLEAR) {
            Toast.makeText(this.activity, R.string.driver_manager_list_is_clear, 0).show();
         }
      }

   }

   public ErrorObserver(FragmentActivity activity) {
      this.activity = activity;
   }
}
