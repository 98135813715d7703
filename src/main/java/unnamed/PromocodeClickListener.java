/*
 * Click handler that serves two promo screen actions, chosen by index. Index 0 treats object as a
 * FragmentActivity and performs back navigation. Index 1 treats object as a PromocodeFragment and
 * opens the edit-code sheet.
 */
package unnamed;

import android.view.View;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class PromocodeClickListener implements View.OnClickListener {
    public final int index;
    public final Object object;

    @Override
    public final void onClick(View it) {
        // object must match the type that the index expects, or the click fails with a
        // ClassCastException.
        switch (index) {
            case 0: {
                ((FragmentActivity) object).onBackPressed();
                break;
            }
            case 1: {
                FragmentActivity activity = ((PromocodeFragment) object).getActivity();
                // A detached fragment has no activity, so the click does nothing.
                if (activity != null) {
                    FragmentManager fm = activity.getSupportFragmentManager();
                    if (fm != null) {
                        Intrinsics.checkNotNullExpressionValue(fm, "activity?.supportFragmen\u2026return@setOnClickListener");
                        new EditPromocodeFragment().showSheet(fm, R.id.general_view_fragment_container, "EditPromocodeDialog");
                    }
                }
                break;
            }
            default: {
                // Any other index throws a NullPointerException.
                throw null;
            }
        }
    }

    public PromocodeClickListener(int index, Object object) {
        this.index = index;
        this.object = object;
    }
}
