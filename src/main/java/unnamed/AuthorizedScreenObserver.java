/*
 * Handles androidx Observer updates for an AuthorizedActivity, and the constructor's kind picks
 * the branch. Kind 0 reacts to a Boolean: true reloads data, sets the top alert online and
 * schedules a delayed MapCameraCallback, while false cancels that callback and shows the alert
 * offline. Kind 1 shows or closes a progress dialog fragment. Kind 2 hides or restores the linear
 * layout of the activity's binding. Each branch casts the update to Boolean and the target to
 * AuthorizedActivity, and reads or writes the activity's public fields directly.
 */
package unnamed;

import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.all.ui.main_screen.authorized.main.view.top_alert.TopAlertViewImpl;
import telsanix.global_sev.R;

public final class AuthorizedScreenObserver<T> implements Observer {
    /**
     * Fixed at construction, so one instance serves one branch only.
     */
    public final int kind;
    /**
     * Kinds 0 to 2 cast this to AuthorizedActivity, so any other object fails with
     * ClassCastException on the first update.
     */
    public final Object target;

    public AuthorizedScreenObserver(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onChanged(Object o) {
        int kind = this.kind;
        if (kind == 0) {
            Boolean bool = (Boolean) o;
            // A null update throws here before any activity field is touched.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            if (bool.booleanValue()) {
                AuthorizedActivity activity = (AuthorizedActivity) target;
                MainViewModel mainViewModel = activity.appInitializrViewModel;
                // An unset view model makes Kotlin's lateinit check throw an exception naming
                // appInitializrViewModel, so the throw null after it is never reached.
                if (mainViewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("appInitializrViewModel");
                    throw null;
                }
                // Kotlin default-argument helper: mask 3 sets the bits for both parameters, so
                // their declared defaults replace the two false values passed here.
                MainViewModel.reloadData$default(mainViewModel, false, false, 3);
                PointsLayoutBinding binding = activity.pointsBinding;
                // A null points binding skips the alert update.
                TopAlertViewImpl view = binding!=null ? binding.topAlertView : null;
                if (view != null) {
                    view.setState(TopAlertState.Online.INSTANCE);
                }
                // Kept so a later false update can cancel the pending MapCameraCallback; each true
                // update overwrites the stored handle.
                activity.sheetHelper = UiHandlerHolder.INSTANCE.postDelayed(ResourcesManager.combineTime(1, 500), new MapCameraCallback(activity));
                return;
            }
            AuthorizedActivity activity2 = (AuthorizedActivity) target;
            // Cancelling first stops a callback scheduled by an earlier true update from running
            // after the switch to offline.
            DispatchWorkItem act = activity2.sheetHelper;
            if (act != null) {
                UiHandlerHolder.INSTANCE.cancel(act);
            }
            PointsLayoutBinding binding2 = activity2.pointsBinding;
            TopAlertViewImpl v = binding2!=null ? binding2.topAlertView : null;
            if (v != null) {
                ResourcesManager.setVisibleOrGone(v, true);
            }
            PointsLayoutBinding b = activity2.pointsBinding;
            TopAlertViewImpl state = b!=null ? b.topAlertView : null;
            if (state != null) {
                state.setState(TopAlertState.Offline.INSTANCE);
            }
        } else if (kind == 1) {
            Boolean bool2 = (Boolean) o;
            Intrinsics.checkNotNullExpressionValue(bool2, "it");
            if (bool2.booleanValue()) {
                ProgressDialogFragment.Companion companion = ProgressDialogFragment.Companion;
                String string = ((AuthorizedActivity) target).getString(R.string.wait_for_cancel);
                Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.wait_for_cancel)");
                companion.getClass();
                Intrinsics.checkNotNullParameter(string, "message");
                // Builds the dialog the way the companion factory would, passing the
                // wait_for_cancel text under the bundle key shown.
                ProgressDialogFragment progressDialogFragment = new ProgressDialogFragment();
                Bundle bundle = new Bundle();
                bundle.putString("mskg", string);
                progressDialogFragment.setArguments(bundle);
                FragmentManager supportFragmentManager = ((AuthorizedActivity) target).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "supportFragmentManager");
                progressDialogFragment.showInContainer(supportFragmentManager, R.id.general_view_fragment_container);
                return;
            }
            // The hide path looks the dialog up by tag; a missing fragment or one of another type
            // becomes null and nothing is closed.
            Fragment H = ((AuthorizedActivity) target).getSupportFragmentManager().findFragmentByTag("ckslckasvkj");
            if (!(H instanceof ProgressDialogFragment)) {
                H = null;
            }
            ProgressDialogFragment progressDialogFragment2 = (ProgressDialogFragment) H;
            if (progressDialogFragment2 != null) {
                progressDialogFragment2.close();
            }
        } else if (kind == 2) {
            Boolean bool3 = (Boolean) o;
            Intrinsics.checkNotNullExpressionValue(bool3, "it");
            if (bool3.booleanValue()) {
                LinearLayout layout = null;
                AuthorizedLayoutBinding binding = ((AuthorizedActivity) target).binding;
                if (binding != null) {
                    layout = binding.linearLayout;
                }
                // With no binding, layout stays null and is passed as is.
                ResourcesManager.setVisibleOrGone(layout, false);
            } else if (((AuthorizedActivity) target).binding != null) {
                // The refresh is over: the controls come back where the main controls show.
                ResourcesManager.setVisibleOrGone(((AuthorizedActivity) target).binding.linearLayout, ((AuthorizedActivity) target).mainControlsVisible);
            }
        } else {
            // throw null raises a NullPointerException for any kind other than 0, 1 or 2.
            throw null;
        }
    }
}
