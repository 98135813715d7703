/*
 * LiveData Observer that reacts to IError values on an AuthorizedActivity, with kind choosing the
 * reaction. Kind 0 ends the secondary-features loading state and may show a toast. Kind 1 builds a
 * message from the error and shows it in a PagerFragment. Any other kind reaches throw null, so
 * only these two values may be passed.
 */
package unnamed;

import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;
import telsanix.global_sev.R;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;

public final class DelegatingCallback<T> implements Observer {
    public final int kind;

    public final Object activity;

    public DelegatingCallback(int kind, Object activity) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public final void onChanged(Object event) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                throw null;
            } else {
                // Only ErrorKind values are described as they are; any other IError is described
                // as ErrorKind.UNEXPECTED_ERROR.
                IError error = (IError) event;
                String errorMsg;
                if (error instanceof ErrorKind) {
                    ResourcesManager manager = ((AuthorizedActivity) activity).resourcesManager;
                    if (manager == null) {
                        // A missing resourcesManager passes the field name to Intrinsics.throwUninitializedPropertyAccessException, then throws.
                        Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                        throw null;
                    }
                    errorMsg = manager.describe((ErrorKind) error);
                } else {
                    ResourcesManager manager = ((AuthorizedActivity) activity).resourcesManager;
                    if (manager == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                        throw null;
                    }
                    errorMsg = manager.describe(ErrorKind.UNEXPECTED_ERROR);
                }

                // The described error fills the format argument of
                // R.string.login_via_other_firm_error.
                String str = ((AuthorizedActivity) activity).getString(R.string.login_via_other_firm_error, errorMsg);
                Intrinsics.checkNotNullExpressionValue(str, "getString(R.string.login…ia_other_firm_error, msg)");
                // PagerFragment.Companion.create receives the companion, the text, false, null and
                // 4. The result is shown in R.id.general_view_fragment_container through the
                // activity's support fragment manager.
                PagerFragment fragment = PagerFragment.Companion.create(PagerFragment.companion, str, false, null, 4);
                FragmentManager fragmentManager = ((AuthorizedActivity) activity).getSupportFragmentManager();
                Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                fragment.show(fragmentManager, R.id.general_view_fragment_container);
                return;
            }
        } else {
            IError error = (IError) event;

            // Loading is switched off for every error, before any toast is chosen.
            AuthorizedActivity.getSecondaryFeaturesViewModel(
                    (AuthorizedActivity) activity).loading.setValue(false);
                    // The error is compared by reference with the two ErrorKind constants. Any
                    // other error only clears the loading flag and shows nothing.
                    if (error == ErrorKind.UNEXPECTED_ERROR) {
                        AuthorizedActivity unexpectedActivity = (AuthorizedActivity) this.activity;
                        String message = unexpectedActivity.getString(R.string.error_got_unexpected_error);
                        Intrinsics.checkNotNullExpressionValue(message, "getString(R.string.error_got_unexpected_error)");
                        ResourcesManager.showToast(unexpectedActivity, message);
                    } else if (error == ErrorKind.CONNECTION_ERROR) {
                        AuthorizedActivity connectionActivity = (AuthorizedActivity) this.activity;
                        String result = connectionActivity.getString(R.string.error_no_internet_connection);
                        Intrinsics.checkNotNullExpressionValue(result, "getString(R.string.error_no_internet_connection)");
                        ResourcesManager.showToast(connectionActivity, result);
                    }

            return;
        }
    }


}
