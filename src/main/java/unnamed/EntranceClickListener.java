/*
 * Maps one click handler to one of three actions on an EntranceFragment, chosen by the kind code
 * it was built with. The fragment registers kind 0 on its continue button, kind 1 on the clear
 * icon and kind 2 on the toolbar navigation.
 */
package unnamed;

import android.text.Editable;
import android.view.View;

import androidx.activity.ComponentActivity;
import androidx.appcompat.widget.AppCompatEditText;

import kotlin.text.StringsKt;

import telsanix.global_sev.R;

public final class EntranceClickListener implements View.OnClickListener {
    /**
     * Action code fixed at construction. Codes 0 to 2 are handled, and any other code makes
     * onClick throw a NullPointerException.
     */
    public final int kind;

    /**
     * Held as Object but cast to EntranceFragment by every handled kind.
     */
    public final Object target;

    public EntranceClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // Posts the trimmed typed text as a new Entrance to selectedEntrance. The
                // fragment's observer of that value passes it to the callback and goes back.
                EntranceViewModel viewModel = EntranceFragment.getViewModel((EntranceFragment) this.target);
                AppCompatEditText enterByHands = (AppCompatEditText) ((EntranceFragment) this.target).findViewCached(R.id.edit_entrance_enter_by_hands);
                String entranceText = StringsKt.trim((CharSequence) String.valueOf(enterByHands != null ? enterByHands.getText() : null)).toString();
                viewModel.selectedEntrance.postValue(new Entrance("", entranceText));
                break;
            }
            case 1: {
                AppCompatEditText enterByHands = (AppCompatEditText) ((EntranceFragment) this.target).findViewCached(R.id.edit_entrance_enter_by_hands);
                Editable text = enterByHands.getText();
                if (text != null) {
                    // Clearing the editable fires the fragment's text watcher, which then
                    // refilters with an empty query.
                    text.clear();
                }
                break;
            }
            case 2: {
                ComponentActivity activity = ((EntranceFragment) this.target).getActivity();
                if (activity != null) {
                    // Same as the system back action, so the fragment is left without producing a
                    // result.
                    activity.onBackPressed();
                }
                break;
            }
            default:
                throw null;
        }
    }
}
