/*
 * Builds a FragmentProfilePageBinding from a fragment's view by finding, by id, its toolbar, two
 * edit buttons, three text views and the exit row. The lookups run in a fixed order and stop at
 * the first view that is not found. i always holds the id being looked up, so the thrown
 * NullPointerException names the first missing view. The root view is cast to FrameLayout and
 * passed both as the root and as the container.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BindingFactory extends Lambda implements Function1 {

  public BindingFactory() {
    // Arity 1, because invoke takes the fragment as its single argument.
    super(1);
  }

  @Override
  public Object invoke(Object o) {
    Fragment fragment = (Fragment) o;
    Intrinsics.checkNotNullParameter(fragment, "fragment");
    // requireView throws IllegalStateException when the fragment has no view yet, so this must run
    // only after the view is created.
    View view = fragment.requireView();
    // i is reassigned before each lookup. For example, if the toolbar and the edit-email button
    // are found but the edit-name button is not, the nested checks fall through with i holding the
    // edit-name id.
    int i = telsanix.global_sev.R.id.profile_toolbar;
      Toolbar toolbar = (Toolbar) view.findViewById(telsanix.global_sev.R.id.profile_toolbar);
      if (toolbar != null) {
        i = telsanix.global_sev.R.id.user_profile_edit_email;
        MaterialButton materialButton = (MaterialButton) view.findViewById(telsanix.global_sev.R.id.user_profile_edit_email);
        if (materialButton != null) {
          i = telsanix.global_sev.R.id.user_profile_edit_name;
          MaterialButton materialButton2 = (MaterialButton) view.findViewById(telsanix.global_sev.R.id.user_profile_edit_name);
          if (materialButton2 != null) {
            i = telsanix.global_sev.R.id.user_profile_email_text;
            TextView textView = (TextView) view.findViewById(telsanix.global_sev.R.id.user_profile_email_text);
            if (textView != null) {
              i = telsanix.global_sev.R.id.user_profile_exit_from_profile;
              LinearLayout linearLayout = (LinearLayout) view.findViewById(telsanix.global_sev.R.id.user_profile_exit_from_profile);
              if (linearLayout != null) {
                i = telsanix.global_sev.R.id.user_profile_name_text;
                TextView textView2 = (TextView) view.findViewById(telsanix.global_sev.R.id.user_profile_name_text);
                if (textView2 != null) {
                  i = telsanix.global_sev.R.id.user_profile_telephone_text;
                  TextView textView3 = (TextView) view.findViewById(telsanix.global_sev.R.id.user_profile_telephone_text);
                  if (textView3 != null) {
                    // A root that is not a FrameLayout throws ClassCastException here, and only
                    // after all seven lookups have succeeded.
                    return new FragmentProfilePageBinding((FrameLayout) view, (FrameLayout) view, toolbar, materialButton,
                        materialButton2, textView, linearLayout, textView2, textView3);
                  }
                }
              }
            }
          }
        }
      }
      // Turns the numeric id into its resource name for the exception message.
      String missingId = view.getResources().getResourceName(i);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
