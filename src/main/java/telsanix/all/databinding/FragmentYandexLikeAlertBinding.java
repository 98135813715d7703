/*
 * Holds the views of one inflated alert layout as final fields, each set once by the constructor
 * from the parameter in the same position.
 */
package telsanix.all.databinding;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;

/**
 * The views of fragment_yandex_like_alert (YandexAlertDialogFragment's AlertBindingFactory finds
 * them).
 */
public final class FragmentYandexLikeAlertBinding implements ViewBinding {
    /**
     * getRoot returns this view, and the other fields are views inside it.
     */
    public final FrameLayout root;
    public final LinearLayout yandexAlertButtonsContainer;
    public final CardView yandexAlertCardView;
    public final LinearLayout yandexAlertDontAskAnymore;
    public final CheckBox yandexAlertDontAskAnymoreCheckbox;
    public final AppCompatTextView yandexAlertDontAskAnymoreText;
    public final TextView yandexAlertMessage;
    public final TextView yandexAlertNo;
    public final LinearLayout yandexAlertRootLinearLayout;
    public final AppCompatEditText yandexAlertTextfieldBeforeCheckboxText;
    public final TextInputLayout yandexAlertTextfieldLayoutBeforeCheckbox;
    public final TextView yandexAlertYes;
    public final FrameLayout yandexLikeAlertBaseContainer;

    /**
     * The arguments are matched only by position, and several share a type. Message, no and yes
     * are all TextViews, and there are two FrameLayouts and three LinearLayouts. A swapped pair
     * therefore compiles and only shows up at run time. No argument is checked, so a null is
     * stored as given and fails only when that field is used.
     */
    public FragmentYandexLikeAlertBinding(FrameLayout root, LinearLayout buttonsContainer, CardView cardView,
            LinearLayout dontAskAnymore, CheckBox dontAskAnymoreCheckbox, AppCompatTextView dontAskAnymoreText,
            TextView message, TextView no, LinearLayout rootLinearLayout, AppCompatEditText textfieldText,
            TextInputLayout textfieldLayout, TextView yes, FrameLayout baseContainer) {
        this.root = root;
        this.yandexAlertButtonsContainer = buttonsContainer;
        this.yandexAlertCardView = cardView;
        this.yandexAlertDontAskAnymore = dontAskAnymore;
        this.yandexAlertDontAskAnymoreCheckbox = dontAskAnymoreCheckbox;
        this.yandexAlertDontAskAnymoreText = dontAskAnymoreText;
        this.yandexAlertMessage = message;
        this.yandexAlertNo = no;
        this.yandexAlertRootLinearLayout = rootLinearLayout;
        this.yandexAlertTextfieldBeforeCheckboxText = textfieldText;
        this.yandexAlertTextfieldLayoutBeforeCheckbox = textfieldLayout;
        this.yandexAlertYes = yes;
        this.yandexLikeAlertBaseContainer = baseContainer;
    }

    /**
     * ViewBinding declares getRoot as returning View, and the covariant return type lets callers
     * get the FrameLayout without a cast.
     */
    @Override
    public FrameLayout getRoot() {
        return root;
    }
}
