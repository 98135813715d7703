package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public final class CommentClickListener implements View.OnClickListener {
    public final FavoriteAddressFormFragment.AddressObserver host;
    public final FavoriteAddress argumentProvider;

    public CommentClickListener(FavoriteAddressFormFragment.AddressObserver host, FavoriteAddress favoriteAddress) {
        this.host = host;
        this.argumentProvider = favoriteAddress;
    }

    @Override
    public final void onClick(View view) {
        TextInputLayout commentTextField = (TextInputLayout)host.fragment.findCachedView(telsanix.global_sev.R.id.favorite_address_form_comment);
        j92.d(commentTextField,
                "favorite_address_form_comment");
        EditText editCommentField = commentTextField.getEditText();
        if (editCommentField != null) editCommentField.clearFocus();
        ResourceProvider.extensions.hideKeyboard(host.activity);
        final class EntranceCallback extends LambdaBase implements n82 {
            EntranceCallback() {
                super(1);
            }

            @Override
            public Object E(Object obj) {
                Entrance entrance = (Entrance) obj;
                j92.e(entrance, "");
                final FavoriteAddressViewModel viewModel = FavoriteAddressFormFragment.viewModelOf(host.fragment);
                viewModel.selectEntrance(entrance);
                return t62.a;
            }
        }
        final EntranceFragment entranceFragment = EntranceFragment.newInstance(new EntranceCallback(), this.argumentProvider.toPlace());
        final FragmentManager2 fragmentManager = this.host.activity.s();
        j92.d(fragmentManager, "act.supportFragmentManager");
        final String tag = "EntranceFragment";
        ResourceProvider.extensions.openFragmentInContainer(entranceFragment, fragmentManager, tag);
    }
}
