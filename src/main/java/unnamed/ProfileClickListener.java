/*
 * Click listener whose kind, fixed at construction, picks one of four actions on owner. Kind 0
 * calls onBackPressed on a FragmentActivity. Kinds 1 to 3 cast owner to ProfileFragment and act on
 * its view model: kind 1 logs out, and kinds 2 and 3 emit EditProfile for the name or the email.
 * An owner of the wrong type throws ClassCastException only at click time.
 */
package unnamed;

import android.view.View;
import androidx.fragment.app.FragmentActivity;

public final class ProfileClickListener implements View.OnClickListener {

    public final int kind;
    public final Object owner;

    public ProfileClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public final void onClick(View it) {
        SecondaryFeaturesViewModel viewModel;
        switch (this.kind) {
            case 0:
                ((FragmentActivity) this.owner).onBackPressed();
                return;
            case 1:
                // Persistence and the service choice are cleared before Logout(true) is set on the
                // event LiveData.
                viewModel = ProfileFragment.requireViewModel((ProfileFragment) this.owner);
                Persistence.instance.clearAll();
                viewModel.serviceChooseInteractor.clear();
                viewModel.mutableEvents.setValue(new SecondaryFeaturesEvent.Logout(true));
                return;
            case 2:
                viewModel = ProfileFragment.requireViewModel((ProfileFragment) this.owner);
                viewModel.mutableEvents.setValue(new SecondaryFeaturesEvent.EditProfile(SecondaryFeaturesEvent.EditProfile.Field.Name.INSTANCE));
                return;
            case 3:
                viewModel = ProfileFragment.requireViewModel((ProfileFragment) this.owner);
                viewModel.mutableEvents.setValue(new SecondaryFeaturesEvent.EditProfile(SecondaryFeaturesEvent.EditProfile.Field.Email.INSTANCE));
                return;
            default:
                // Any kind other than 0 to 3 throws a NullPointerException.
                throw null;
        }
    }
}
