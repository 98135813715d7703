/*
 * Handles clicks on the profile info form by kind: 0 goes back through the host activity, while 1
 * and 2 send the current input text to the view model with the Phone or Email provider. The owner
 * is an AddProfileInfoFragment, and its viewModel must be set before a submit click.
 */
package unnamed;

import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileInfoClickListener implements View.OnClickListener {

  public final int kind;
  public final Object owner;

  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0:
        ComponentActivity hostActivity = ((AddProfileInfoFragment) owner).getActivity();
        // Does nothing when the fragment is detached and getActivity returns null.
        if (hostActivity != null) {
          hostActivity.onBackPressed();
          return;
        }
        return;
      case 1:
        AddProfileInfoFragment fragment = (AddProfileInfoFragment) owner;
        SecondaryFeaturesViewModel viewModel = fragment.viewModel;
        if (viewModel != null) {
          SecondaryFeaturesEvent.ContactConfirmation.AuthProvider instance = SecondaryFeaturesEvent.ContactConfirmation.AuthProvider.Phone;
          AppCompatEditText appCompatEditText = fragment.getBinding().input;
          Intrinsics.checkNotNullExpressionValue(appCompatEditText, "binding.addProfileInfoInput");
          // The text is read at click time, so the latest edit is sent; kind 1 is the listener set
          // for the name form.
          viewModel.onAuthProviderSelected(instance, String.valueOf(appCompatEditText.getText()));
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      case 2:
        AddProfileInfoFragment fragment2 = (AddProfileInfoFragment) owner;
        SecondaryFeaturesViewModel viewModel2 = fragment2.viewModel;
        if (viewModel2 != null) {
          SecondaryFeaturesEvent.ContactConfirmation.AuthProvider instance2 = SecondaryFeaturesEvent.ContactConfirmation.AuthProvider.Email;
          AppCompatEditText appCompatEditText2 = fragment2.getBinding().input;
          Intrinsics.checkNotNullExpressionValue(appCompatEditText2, "binding.addProfileInfoInput");
          viewModel2.onAuthProviderSelected(instance2, String.valueOf(appCompatEditText2.getText()));
          return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
      // Any other kind throws a NullPointerException through throw null.
      default:
        throw null;
    }
  }

  public ProfileInfoClickListener(int kind, Object owner) {
    this.kind = kind;
    this.owner = owner;
  }
}
