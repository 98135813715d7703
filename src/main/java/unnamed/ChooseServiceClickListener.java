/*
 * One click listener type serves three controls of ServiceChooseFragment, chosen by kind: 0 goes
 * back through the activity, 1 opens the nearest-services sheet once fine location is granted, and
 * 2 empties the filter field. target must be a ServiceChooseFragment, because each branch casts
 * it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class ChooseServiceClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ChooseServiceClickListener(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        // Any kind other than 0, 1 or 2 reaches the default branch, where throw null raises a
        // NullPointerException.
        switch (this.kind) {
            case 0:
                FragmentActivity it = ((ServiceChooseFragment) this.target).getActivity();
                // With no activity, as when the fragment is detached, the click does nothing.
                if (it != null) {
                    it.onBackPressed();
                    return;
                }
                return;
            case 1:
                FragmentActivity it2 = ((ServiceChooseFragment) this.target).getActivity();
                if (it2 != null) {
                    Intrinsics.checkNotNullExpressionValue(it2, "activity ?: return@setOnClickListener");
                    // Without the permission, it asks for it with request code 12 and stops.
                    // onRequestPermissionsResult in the fragment matches that code and opens the
                    // same sheet once it is granted, so both paths pass the int argument "ctnd"
                    // and the tag "NearestServ".
                    if (!ResourcesManager.isFragmentPermissionGranted((ServiceChooseFragment) this.target, Permission.GpsLocation)) {
                        ((ServiceChooseFragment) this.target).requestPermissions(new String[]{"android.permission.ACCESS_FINE_LOCATION"}, 12);
                    } else {
                        NearestServicesFragment nearestServicesFragment = new NearestServicesFragment();
                        FragmentManager supportFragmentManager = it2.getSupportFragmentManager();
                        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "act.supportFragmentManager");
                        nearestServicesFragment.showSheet(supportFragmentManager, ((ServiceChooseFragment) this.target).requireArguments().getInt("ctnd"), "NearestServ");
                    }
                }
                return;
            case 2:
                // The cast and null check assume the fragment's view exists. A missing filter
                // field fails the check with an exception rather than being skipped.
                EditText editText = (EditText) ((ServiceChooseFragment) this.target)._$_findCachedViewById(R.id.choose_service_filter);
                Intrinsics.checkNotNullExpressionValue(editText, "choose_service_filter");
                editText.getText().clear();
                return;
            default:
                throw null;
        }
    }
}
