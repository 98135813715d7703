/*
 * Holds the already-inflated views of a card that asks for a phone number: the card itself, a
 * confirm button, an edit text and a title, with the three inner views also reachable under a
 * second set of field names.
 */
package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

public final class FragmentPhoneInputBinding implements ViewBinding {
    public final CardView rootView;

    public final MaterialButton confirmButton;

    public final AppCompatEditText phoneEditText;

    public final TextView titleText;

    public FragmentPhoneInputBinding(CardView rootView, CardView cardView, MaterialButton confirmButton, AppCompatEditText phoneEditText, TextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.phoneEditText = phoneEditText;
        this.titleText = titleText;
        this.whoInvitedYouItemConfirm = confirmButton;
        this.whoInvitedYouItemEditText = phoneEditText;
        this.whoInvitedYouItemTitle = titleText;
    }

    /** The same views under the names of the "who invited you" row (view_who_invited_you_item). */
    public final MaterialButton whoInvitedYouItemConfirm;
    public final AppCompatEditText whoInvitedYouItemEditText;
    public final TextView whoInvitedYouItemTitle;

    /**
     * Returns the card passed in as rootView, the outermost view this binding covers.
     */
    @Override
    public CardView getRoot() {
        return rootView;
    }
}
