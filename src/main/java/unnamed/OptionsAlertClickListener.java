/*
 * Click handler for OptionsAlertFragment, chosen by id. Id 0 dismisses the sheet with true, and id
 * 1 toggles the don't-ask-anymore checkbox, so tapping the whole row flips the box.
 */
package unnamed;

import android.view.View;
import android.widget.CheckBox;

public final class OptionsAlertClickListener implements View.OnClickListener {

    public OptionsAlertClickListener(int id, Object ref) {

        this.id = id;

        this.ref = ref;
    }

    @Override
    public final void onClick(View view) {

        switch (id) {

            case 0:

                ((OptionsAlertFragment) this.ref).dismissBottomSheet(true);

                break;

            case 1:

                CheckBox optionsAlertDontAskAnymoreCheckbox = ((OptionsAlertFragment) this.ref).getBinding().optionsAlertDontAskAnymoreCheckbox;

                optionsAlertDontAskAnymoreCheckbox.toggle();

                break;

            default:

                // Throwing null raises a NullPointerException for any id other than 0 or 1.
                throw null;
        }
    }

    public final int id;

    public final Object ref;
}
