/*
 * Collects the nineteen views of the password screen into final fields that the constructor
 * assigns once; the class only holds references and exposes the outer FrameLayout through getRoot.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import telsanix.all.ui.extra_views.CardViewProgress;

/**
 * The views of fragment_password_get (the password screen); the root is also the container.
 */
public final class FragmentPasswordGetBinding implements ViewBinding {
    public final FrameLayout rootView;
    public final View enterPassBackground;
    public final CardViewProgress enterPassProgress;
    public final FrameLayout enterPasswordContainer;
    public final TextView enterPasswordDescription;
    public final MaterialButton enterPasswordHaveNotGotPassword;
    /**
     * The call retry is three fields: the button, its ProgressBar and a FrameLayout, mirrored by
     * the SMS trio below, so each retry's button and progress can be reached on their own.
     */
    public final MaterialButton enterPasswordOneMoreCall;
    public final ProgressBar enterPasswordOneMoreCallProgress;
    public final FrameLayout enterPasswordOneMoreCallRoot;
    public final MaterialButton enterPasswordOneMoreSms;
    public final ProgressBar enterPasswordOneMoreSmsProgress;
    public final FrameLayout enterPasswordOneMoreSmsRoot;
    /**
     * PinView comes from the com.chaos.view library; it is stored as given, with no item count or
     * listener set here.
     */
    public final PinView enterPasswordPinView;
    public final LinearLayout enterPasswordRoot;
    public final ScrollView enterPasswordScrollView;
    /**
     * enterPasswordTimer is a LinearLayout, separate from the TextView enterPasswordTimerSeconds
     * and its FrameLayout container, so the timer group and its seconds text are different
     * references.
     */
    public final LinearLayout enterPasswordTimer;
    public final TextView enterPasswordTimerSeconds;
    public final FrameLayout enterPasswordTimerSecondsContainer;
    public final Toolbar enterPasswordToolbar;

    /**
     * Nineteen parameters in field order; several share a type (five FrameLayouts, three
     * MaterialButtons, two ProgressBars), so a misordered call compiles and silently binds the
     * wrong view.
     */
    public FragmentPasswordGetBinding(FrameLayout rootView, View enterPassBackground, CardViewProgress enterPassProgress,
            FrameLayout enterPasswordContainer, TextView enterPasswordDescription, MaterialButton enterPasswordHaveNotGotPassword,
            MaterialButton enterPasswordOneMoreCall, ProgressBar enterPasswordOneMoreCallProgress, FrameLayout enterPasswordOneMoreCallRoot,
            MaterialButton enterPasswordOneMoreSms, ProgressBar enterPasswordOneMoreSmsProgress, FrameLayout enterPasswordOneMoreSmsRoot,
            PinView enterPasswordPinView, LinearLayout enterPasswordRoot, ScrollView enterPasswordScrollView, LinearLayout enterPasswordTimer,
            TextView enterPasswordTimerSeconds, FrameLayout enterPasswordTimerSecondsContainer, Toolbar enterPasswordToolbar) {
        this.rootView = rootView;
        this.enterPassBackground = enterPassBackground;
        this.enterPassProgress = enterPassProgress;
        this.enterPasswordContainer = enterPasswordContainer;
        this.enterPasswordDescription = enterPasswordDescription;
        this.enterPasswordHaveNotGotPassword = enterPasswordHaveNotGotPassword;
        this.enterPasswordOneMoreCall = enterPasswordOneMoreCall;
        this.enterPasswordOneMoreCallProgress = enterPasswordOneMoreCallProgress;
        this.enterPasswordOneMoreCallRoot = enterPasswordOneMoreCallRoot;
        this.enterPasswordOneMoreSms = enterPasswordOneMoreSms;
        this.enterPasswordOneMoreSmsProgress = enterPasswordOneMoreSmsProgress;
        this.enterPasswordOneMoreSmsRoot = enterPasswordOneMoreSmsRoot;
        this.enterPasswordPinView = enterPasswordPinView;
        this.enterPasswordRoot = enterPasswordRoot;
        this.enterPasswordScrollView = enterPasswordScrollView;
        this.enterPasswordTimer = enterPasswordTimer;
        this.enterPasswordTimerSeconds = enterPasswordTimerSeconds;
        this.enterPasswordTimerSecondsContainer = enterPasswordTimerSecondsContainer;
        this.enterPasswordToolbar = enterPasswordToolbar;
    }

    @Override
    public FrameLayout getRoot() {
        // Returns rootView, the same FrameLayout as the field, typed narrower than View.
        return rootView;
    }
}
