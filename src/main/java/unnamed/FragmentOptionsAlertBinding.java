/*
 * Groups the options sheet's views into final fields that the constructor fills from views
 * inflated elsewhere; the class does no lookup, layout or event wiring, and getRoot hands back the
 * same LinearLayout as the root field.
 */
package unnamed;

import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

/** The views of the options sheet shown before an order is created (fragment_options_alert). */
public final class FragmentOptionsAlertBinding implements ViewBinding {
    public final LinearLayout root;
    public final AppCompatImageView optionsAlertClose;
    public final MaterialButton optionsAlertCreateOrderButton;
    public final ProgressBar optionsAlertCreateOrderButtonProgress;
    public final LinearLayout optionsAlertDontAskAnymore;
    public final CheckBox optionsAlertDontAskAnymoreCheckbox;
    /**
     * Only the RecyclerView reference is kept; no adapter or layout manager is attached in this
     * class.
     */
    public final RecyclerView optionsAlertList;
    public final TextViewRichDrawable optionsAlertOpenOptions;
    public final FrameLayout optionsAlertTitleContainer;

    /**
     * Nine views in field order; root and optionsAlertDontAskAnymore are both LinearLayout, so
     * swapping them compiles silently and binds the wrong container.
     */
    public FragmentOptionsAlertBinding(LinearLayout root, AppCompatImageView optionsAlertClose,
                                       MaterialButton optionsAlertCreateOrderButton,
                                       ProgressBar optionsAlertCreateOrderButtonProgress,
                                       LinearLayout optionsAlertDontAskAnymore,
                                       CheckBox optionsAlertDontAskAnymoreCheckbox, RecyclerView optionsAlertList,
                                       TextViewRichDrawable optionsAlertOpenOptions,
                                       FrameLayout optionsAlertTitleContainer) {
        this.root = root;
        this.optionsAlertClose = optionsAlertClose;
        this.optionsAlertCreateOrderButton = optionsAlertCreateOrderButton;
        this.optionsAlertCreateOrderButtonProgress = optionsAlertCreateOrderButtonProgress;
        this.optionsAlertDontAskAnymore = optionsAlertDontAskAnymore;
        this.optionsAlertDontAskAnymoreCheckbox = optionsAlertDontAskAnymoreCheckbox;
        this.optionsAlertList = optionsAlertList;
        this.optionsAlertOpenOptions = optionsAlertOpenOptions;
        this.optionsAlertTitleContainer = optionsAlertTitleContainer;
    }

    @Override
    public LinearLayout getRoot() {
        // Same object as root, typed LinearLayout rather than View.
        return root;
    }
}
