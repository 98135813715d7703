/*
 * Click handler for a favorite-address form. It clears focus from the comment field and hides the
 * keyboard, then opens an entrance picker built from the favorite address turned into a place. The
 * entrance the picker reports back is passed to the form's view model.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;
import androidx.fragment.app.FragmentManager;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CommentClickListener implements View.OnClickListener {
    public final AddressObserver host;
    public final FavoriteAddress argumentProvider;

    public CommentClickListener(AddressObserver host, FavoriteAddress favoriteAddress) {
        this.host = host;
        this.argumentProvider = favoriteAddress;
    }

    @Override
    public final void onClick(View view) {
        // The non-null check throws if the cached comment view is not found.
        TextInputLayout commentTextField = (TextInputLayout)host.getHost().findCachedView(telsanix.global_sev.R.id.favorite_address_form_comment);
        Intrinsics.checkNotNullExpressionValue(commentTextField,
                "favorite_address_form_comment");
        EditText editCommentField = commentTextField.getEditText();
        // Focus is cleared before the keyboard is hidden. A layout without an EditText skips the
        // clear.
        if (editCommentField != null) editCommentField.clearFocus();
        ResourcesManager.hideKeyboard(host.getAct());
        final class EntranceCallback extends Lambda implements Function1 {
            EntranceCallback() {
                super(1);
            }

            @Override
            public Object invoke(Object obj) {
                Entrance entrance = (Entrance) obj;
                Intrinsics.checkNotNullParameter(entrance, "");
                // The view model is looked up when the entrance is chosen, not at click time.
                final FavoriteAddressesFormViewModel viewModel = FavoriteAddressFormFragment.viewModelOf(host.getHost());
                viewModel.selectEntrance(entrance);
                return Unit.INSTANCE;
            }
        }
        final EntranceFragment entranceFragment = EntranceFragment.newInstance(new EntranceCallback(), this.argumentProvider.toPlace());
        final FragmentManager fragmentManager = this.host.getAct().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "act.supportFragmentManager");
        final String tag = "EntranceFragment";
        // The fixed tag EntranceFragment is passed along with the fragment manager of the host's
        // activity.
        ResourcesManager.openFragmentInContainer(entranceFragment, fragmentManager, tag);
    }
}
