package unnamed;

import android.view.View;

import telsanix.global_sev.R;

/**
 * One class serves two buttons. With index 0, object must be an rd. With index 1, object must be a
 * PromocodeFragment, and the click opens EditPromocodeFragment.
 */
public final class PromocodeClickListener implements View.OnClickListener {
    public final int index;
    public final Object object;

    @Override
    public final void onClick(View it) {
        switch (index) {
            case 0: {
                ((rd) object).onBackPressed();
                break;
            }
            case 1: {
                rd activity = ((PromocodeFragment) object).y();
                // If y() or s() yields null, the click does nothing.
                if (activity != null) {
                    ee fm = activity.s();
                    if (fm != null) {
                        j92.d(fm, "activity?.supportFragmen\u2026return@setOnClickListener");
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
