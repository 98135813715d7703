/*
 * Builds an AddProfileInfoBinding from a fragment's current view by looking up each required child
 * by id in a fixed order, failing on the first one that is missing.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputLayout;

import telsanix.global_sev.R;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A one-argument Kotlin function given to the view binding delegate, which calls invoke with the
 * fragment.
 */
public final class ProfileInfoBindingFactory extends Lambda implements Function1 {
  public ProfileInfoBindingFactory() {
    super(1);
  }

  @Override
  public Object invoke(Object obj) {
    Fragment fragment = (Fragment) obj;
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    // requireView throws if the fragment has no view yet, so the binding can only be built after
    // onCreateView has returned one.
    View requireView = fragment.requireView();
    // The root must be a FrameLayout or the cast throws; it fills two constructor slots below.
    FrameLayout frameLayout = (FrameLayout) requireView;
    // i always holds the id currently being looked up, so when a lookup fails the exception below
    // names that id's resource.
    int i = R.id.add_profile_info_description;
    TextView textView = (TextView) requireView.findViewById(R.id.add_profile_info_description);
    if (textView != null) {
      i = R.id.add_profile_info_input;
      AppCompatEditText appCompatEditText =
          (AppCompatEditText) requireView.findViewById(R.id.add_profile_info_input);
      if (appCompatEditText != null) {
        i = R.id.add_profile_info_input_layout;
        TextInputLayout textInputLayout =
            (TextInputLayout) requireView.findViewById(R.id.add_profile_info_input_layout);
        if (textInputLayout != null) {
          i = R.id.add_profile_info_progress;
          ProgressBar progressBar =
              (ProgressBar) requireView.findViewById(R.id.add_profile_info_progress);
          if (progressBar != null) {
            i = R.id.add_profile_info_progress_background;
            View findViewById = requireView.findViewById(R.id.add_profile_info_progress_background);
            if (findViewById != null) {
              i = R.id.add_profile_info_submit;
              MaterialButton materialButton =
                  (MaterialButton) requireView.findViewById(R.id.add_profile_info_submit);
              if (materialButton != null) {
                i = R.id.add_profile_info_toolbar;
                Toolbar toolbar =
                    (Toolbar) requireView.findViewById(R.id.add_profile_info_toolbar);
                if (toolbar != null) {
                  // Reached only when all seven children were found.
                  return new AddProfileInfoBinding(frameLayout, frameLayout, textView,
                      appCompatEditText, textInputLayout, progressBar, findViewById, materialButton,
                      toolbar);
                }
              }
            }
          }
        }
      }
    }
    // For example, if the submit button is missing, i still holds its id and the message ends with
    // that resource's name.
    String resourceName = requireView.getResources().getResourceName(i);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
