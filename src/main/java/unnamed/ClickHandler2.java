/*
 * Click listener for an EnterPasswordFragment, where the int action picks the response. Action 0
 * hides the keyboard and pops the parent fragment's child back stack. Actions 1 and 2 send Submit
 * and RequestPassword to the fragment's view model. Action 3 runs the fragment's onFailure
 * callback if one is set. Every branch casts target to EnterPasswordFragment, so target must be
 * one, and any other action value reaches throw null, which raises a NullPointerException.
 */
package unnamed;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class ClickHandler2 implements View.OnClickListener {

    public final int action;
    public final Object target;

    public ClickHandler2(int action, Object target) {
        this.action = action;
        this.target = target;
    }

    @Override public final void onClick(View view) {
        int action = this.action;
        Object target = this.target;
        if (action != 0) {
            if (action != 1) {
                if (action != 2) {
                    if (action != 3) {
                        throw null;
                    }
                    Function0<Unit> func = ((EnterPasswordFragment) this.target).onFailure;
                    if (func != null) {
                        Unit result = func.invoke();
                    }
                } else {
                    EnterPasswordFragment.requireViewModel((EnterPasswordFragment) target).onAction(EnterPassViewModel.Action.RequestPassword.INSTANCE);
                }
            } else {
                EnterPasswordFragment.requireViewModel((EnterPasswordFragment) target).onAction(EnterPassViewModel.Action.Submit.INSTANCE);
            }
        } else {
            // Without a parent fragment nothing happens. The keyboard is hidden only when the
            // parent is attached to an activity, and the back stack is popped either way.
            Fragment fragment = ((EnterPasswordFragment) target).getParentFragment();
            if (fragment != null) {
                Intrinsics.checkNotNullParameter(fragment, "$this$popLastChild");
                FragmentActivity activity = fragment.getActivity();
                if (activity != null) {
                    ResourcesManager.hideKeyboard(activity);
                }

                fragment.getChildFragmentManager().popBackStack();
            }
        }
    }
}
