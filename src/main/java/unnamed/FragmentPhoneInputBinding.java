package unnamed;

import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.cardview.widget.CardView;

import com.google.android.material.button.MaterialButton;
import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of the phone input card. Each field is final and is set once in the constructor.
 */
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
    }

    @Override
    public CardView getRoot() {
        return rootView;
    }
}
