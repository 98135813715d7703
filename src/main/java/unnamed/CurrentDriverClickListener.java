/*
 * Click listener shared by the driver sheet's views: the kind chosen at construction selects the
 * action, and kinds 0 and 1 both dismiss the CurrentDriverFragment passed as fragment.
 */
package unnamed;

import android.view.View;

public final class CurrentDriverClickListener implements View.OnClickListener {
    public final int kind;
    public final Object fragment;

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
            case 0: {
                ((CurrentDriverFragment) this.fragment).dismissBottomSheet(true);
                break;
            }
            case 1: {
                ((CurrentDriverFragment) this.fragment).dismissBottomSheet(true);
                break;
            }
            default:
                // Any other kind throws NullPointerException.
                throw null;
        }

    }

    public CurrentDriverClickListener(int kind, Object fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
