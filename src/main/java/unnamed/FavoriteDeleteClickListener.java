/*
 * Handles the delete button of the favorite address form: it hides the keyboard, drops focus from
 * the comment field and shows a confirmation dialog with delete and non_delete labels. Only
 * confirming has a listener; DeleteConfirmListener then reads the form's view model and asks its
 * updater to delete the current address, with an AddressDeletedCallback for the result.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FavoriteDeleteClickListener implements View.OnClickListener {
    public final AddressObserver host;

    @Override
    public final void onClick(View view) {
        ResourcesManager.hideKeyboard(this.host.getAct());
        TextInputLayout textInputLayout = (TextInputLayout) this.host.getHost().findCachedView(R.id.favorite_address_form_comment);
        Intrinsics.checkNotNullExpressionValue(textInputLayout, "favorite_address_form_comment");
        EditText editText = textInputLayout.getEditText();
        // The TextInputLayout may hold no EditText, so focus is cleared only when one exists.
        if (editText != null) {
            editText.clearFocus();
        }
        int zero = ResourcesManager.ZERO;
        ResourcesManager delegate = ResourcesManager.instance;
        // An unset ResourcesManager.instance throws an uninitialized-property exception here,
        // before any dialog is built.
        if (delegate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("instance");
            throw null;
        }
        String string = delegate.getString(R.string.dont_ask_anymore);
        String string2 = this.host.getHost().getString(R.string.delete_address);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(R.string.delete_address)");
        Intrinsics.checkNotNullParameter(string2, "title");
        String string3 = this.host.getHost().getString(R.string.delete);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.delete)");
        Intrinsics.checkNotNullParameter(string3, "text");
        String string4 = this.host.getHost().getString(R.string.non_delete);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(R.string.non_delete)");
        Intrinsics.checkNotNullParameter(string4, "text");
        // The dialog is configured by plain field writes: title and button texts from the host's
        // strings, a yes listener and no listener for no, dismissal on click, and the text field,
        // don't-ask row and checkbox all hidden.
        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener();
        Intrinsics.checkNotNullParameter(deleteConfirmListener, "listener");
        YandexAlertDialogFragment alertDialogFragment = new YandexAlertDialogFragment();
        alertDialogFragment.onYesClick = deleteConfirmListener;
        alertDialogFragment.onNoClick = null;
        alertDialogFragment.yesText = string3;
        alertDialogFragment.titleResId = null;
        alertDialogFragment.noText = string4;
        alertDialogFragment.title = string2;
        alertDialogFragment.dismissOnClick = true;
        alertDialogFragment.textFieldVisible = false;
        alertDialogFragment.allowEmptyText = true;
        alertDialogFragment.dontAskAnymoreText = string;
        alertDialogFragment.dontAskAnymoreVisible = false;
        alertDialogFragment.layoutSwapped = true;
        alertDialogFragment.checkboxVisible = false;
        alertDialogFragment.hint = null;
        FragmentManager s = this.host.getAct().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(s, "act.supportFragmentManager");
        // Shown through the activity's support fragment manager into the general view container,
        // not through the host fragment's own manager.
        alertDialogFragment.showAlert(s, R.id.general_view_fragment_container);
    }

    // Deletes the current favorite address once the dialog is confirmed
    public final class DeleteConfirmListener extends Lambda implements Function1 {
        DeleteConfirmListener() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            // The argument must be a non-null AlertData; its contents are not used further.
            Intrinsics.checkNotNullParameter((YandexAlertDialogFragment.AlertData) obj, "");
            FavoriteAddressesFormViewModel viewModel = FavoriteAddressFormFragment.viewModelOf(FavoriteDeleteClickListener.this.host.getHost());
            FavoriteAddress address = viewModel.addressHolder.getAddress();
            // If the view model holds no address, confirming does nothing.
            if (address != null) {
                FavoriteAddressUpdater updater = viewModel.updater;
                Intrinsics.checkNotNullExpressionValue(address, "");
                updater.delete(address, new AddressDeletedCallback(viewModel));
            }
            // Returns Unit as a Kotlin Function1 must.
            return Unit.INSTANCE;
        }
    }

    /**
     * host supplies both the activity and the form fragment used above.
     */
    public FavoriteDeleteClickListener(AddressObserver addressObserver) {
        this.host = addressObserver;
    }
}
