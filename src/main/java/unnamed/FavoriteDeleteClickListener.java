package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

import telsanix.global_sev.R;

public final class FavoriteDeleteClickListener implements View.OnClickListener {
    public final FavoriteAddressFormFragment.AddressObserver host;

    @Override
    public final void onClick(View view) {
        ResourcesManager.ViewUtils.hideKeyboard(this.host.activity);
        TextInputLayout textInputLayout = (TextInputLayout) this.host.fragment.findCachedView(R.id.favorite_address_form_comment);
        j92.d(textInputLayout, "favorite_address_form_comment");
        EditText editText = textInputLayout.getEditText();
        if (editText != null) {
            editText.clearFocus();
        }
        int zero = ResourcesManager.ZERO;
        ResourcesManager delegate = ResourcesManager.Holder.instance;
        if (delegate == null) {
            j92.k("instance");
            throw null;
        }
        String string = delegate.getString(R.string.dont_ask_anymore);
        String string2 = this.host.fragment.getString(R.string.delete_address);
        j92.d(string2, "getString(R.string.delete_address)");
        j92.e(string2, "title");
        String string3 = this.host.fragment.getString(R.string.delete);
        j92.d(string3, "getString(R.string.delete)");
        j92.e(string3, "text");
        String string4 = this.host.fragment.getString(R.string.non_delete);
        j92.d(string4, "getString(R.string.non_delete)");
        j92.e(string4, "text");
        DeleteConfirmListener deleteConfirmListener = new DeleteConfirmListener();
        j92.e(deleteConfirmListener, "listener");
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();
        alertDialogFragment.listener = deleteConfirmListener;
        alertDialogFragment.negativeListener = null;
        alertDialogFragment.yesText = string3;
        alertDialogFragment.message = null;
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
        FragmentManager2 s = this.host.activity.s();
        j92.d(s, "act.supportFragmentManager");
        alertDialogFragment.showAlert(s, R.id.general_view_fragment_container);
    }

    // Deletes the current favorite address once the dialog is confirmed
    public final class DeleteConfirmListener extends k92 implements n82 {
        DeleteConfirmListener() {
            super(1);
        }

        @Override
        public Object E(Object obj) {
            j92.e((AlertDialogFragment.AlertData) obj, "");
            FavoriteAddressFormViewModel viewModel = FavoriteAddressFormFragment.viewModelOf(FavoriteDeleteClickListener.this.host.fragment);
            FavoriteAddress address = viewModel.addressHolder.getAddress();
            if (address != null) {
                FavoriteAddressUpdater updater = viewModel.updater;
                j92.d(address, "");
                updater.delete(address, new AddressDeletedCallback(viewModel));
            }
            return t62.a;
        }
    }

    public FavoriteDeleteClickListener(FavoriteAddressFormFragment.AddressObserver addressObserver) {
        this.host = addressObserver;
    }
}
