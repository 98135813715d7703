/*
 * Builds a FragmentPasswordGetBinding from a fragment's inflated view by looking up each required
 * child by id in a fixed order; EnterPasswordFragment passes it to
 * FragmentViewBindings.viewBinding. Each lookup sits inside the null check of the one before it,
 * and id is set to the next view just before its lookup. So the first missing view ends the
 * nesting with id pointing at it. Control then falls to the bottom, where that id becomes a
 * resource name in a NullPointerException. The binding is returned only when all seventeen lookups
 * succeed.
 */
package unnamed;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import telsanix.all.ui.extra_views.CardViewProgress;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * A Kotlin Lambda of arity one, so it can stand wherever a Function1 from Fragment to binding is
 * expected.
 */
public final class FragmentBindingFactory extends Lambda implements Function1 {

    @Override
    public Object invoke(Object o) {
        // A non-Fragment argument fails the cast, and a null one fails the Kotlin null check,
        // which names the parameter fragment.
        Fragment fragment = (Fragment) o;
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        // requireView throws IllegalStateException when the fragment has no view, so this can only
        // run between view creation and destruction.
        View view = fragment.requireView();
        // id of the view being looked up, used in the error message
        int id = telsanix.global_sev.R.id.enter_pass_background;
        // The lookup order decides which id is reported when several views are missing: the
        // earliest one in this chain wins.
        View background = view.findViewById(telsanix.global_sev.R.id.enter_pass_background);
        if (background != null) {
            id = telsanix.global_sev.R.id.enter_pass_progress;
            // A view found under the right id but of another class throws ClassCastException here,
            // not the missing-view error below.
            CardViewProgress progress = (CardViewProgress) view.findViewById(telsanix.global_sev.R.id.enter_pass_progress);
            if (progress != null) {
                // The root must be a FrameLayout. It is cast only after the first two lookups
                // succeed, so a missing background is reported before a wrong root type.
                FrameLayout container = (FrameLayout) view;
                id = telsanix.global_sev.R.id.enter_password_description;
                TextView description = (TextView) view.findViewById(telsanix.global_sev.R.id.enter_password_description);
                if (description != null) {
                    id = telsanix.global_sev.R.id.enter_password_have_not_got_password;
                    MaterialButton haveNotGotPassword = (MaterialButton) view.findViewById(telsanix.global_sev.R.id.enter_password_have_not_got_password);
                    if (haveNotGotPassword != null) {
                        id = telsanix.global_sev.R.id.enter_password_one_more_call;
                        MaterialButton oneMoreCall = (MaterialButton) view.findViewById(telsanix.global_sev.R.id.enter_password_one_more_call);
                        if (oneMoreCall != null) {
                            id = telsanix.global_sev.R.id.enter_password_one_more_call_progress;
                            // The call and SMS controls each need a button, a progress bar and a
                            // root frame, and all six must be present.
                            ProgressBar oneMoreCallProgress = (ProgressBar) view.findViewById(telsanix.global_sev.R.id.enter_password_one_more_call_progress);
                            if (oneMoreCallProgress != null) {
                                id = telsanix.global_sev.R.id.enter_password_one_more_call_root;
                                FrameLayout oneMoreCallRoot = (FrameLayout) view.findViewById(telsanix.global_sev.R.id.enter_password_one_more_call_root);
                                if (oneMoreCallRoot != null) {
                                    id = telsanix.global_sev.R.id.enter_password_one_more_sms;
                                    MaterialButton oneMoreSms = (MaterialButton) view.findViewById(telsanix.global_sev.R.id.enter_password_one_more_sms);
                                    if (oneMoreSms != null) {
                                        id = telsanix.global_sev.R.id.enter_password_one_more_sms_progress;
                                        ProgressBar oneMoreSmsProgress = (ProgressBar) view.findViewById(telsanix.global_sev.R.id.enter_password_one_more_sms_progress);
                                        if (oneMoreSmsProgress != null) {
                                            id = telsanix.global_sev.R.id.enter_password_one_more_sms_root;
                                            FrameLayout oneMoreSmsRoot = (FrameLayout) view.findViewById(telsanix.global_sev.R.id.enter_password_one_more_sms_root);
                                            if (oneMoreSmsRoot != null) {
                                                id = telsanix.global_sev.R.id.enter_password_pin_view;
                                                PinView pinView = (PinView) view.findViewById(telsanix.global_sev.R.id.enter_password_pin_view);
                                                if (pinView != null) {
                                                    id = telsanix.global_sev.R.id.enter_password_root;
                                                    LinearLayout root = (LinearLayout) view.findViewById(telsanix.global_sev.R.id.enter_password_root);
                                                    if (root != null) {
                                                        id = telsanix.global_sev.R.id.enter_password_scroll_view;
                                                        ScrollView scrollView = (ScrollView) view.findViewById(telsanix.global_sev.R.id.enter_password_scroll_view);
                                                        if (scrollView != null) {
                                                            id = telsanix.global_sev.R.id.enter_password_timer;
                                                            LinearLayout timer = (LinearLayout) view.findViewById(telsanix.global_sev.R.id.enter_password_timer);
                                                            if (timer != null) {
                                                                id = telsanix.global_sev.R.id.enter_password_timer_seconds;
                                                                TextView timerSeconds = (TextView) view.findViewById(telsanix.global_sev.R.id.enter_password_timer_seconds);
                                                                if (timerSeconds != null) {
                                                                    id = telsanix.global_sev.R.id.enter_password_timer_seconds_container;
                                                                    FrameLayout timerSecondsContainer = (FrameLayout) view.findViewById(telsanix.global_sev.R.id.enter_password_timer_seconds_container);
                                                                    if (timerSecondsContainer != null) {
                                                                        id = telsanix.global_sev.R.id.enter_password_toolbar;
                                                                        Toolbar toolbar = (Toolbar) view.findViewById(telsanix.global_sev.R.id.enter_password_toolbar);
                                                                        if (toolbar != null) {
                                                                            // The root FrameLayout is passed in two argument
                                                                            // positions. The other arguments are the views found
                                                                            // above, in the order they were looked up.
                                                                            return new FragmentPasswordGetBinding(container, background, progress, container, description, haveNotGotPassword, oneMoreCall, oneMoreCallProgress, oneMoreCallRoot, oneMoreSms, oneMoreSmsProgress, oneMoreSmsRoot, pinView, root, scrollView, timer, timerSeconds, timerSecondsContainer, toolbar);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Example: if every view but the pin view is present, id was last set to
        // enter_password_pin_view. getResourceName then yields that entry in package:id/name form,
        // and the message ends with it.
        String resourceName = view.getResources().getResourceName(id);
        // Throwing instead of returning null makes a layout mismatch fail on the first binding
        // access.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public FragmentBindingFactory() {
        // Passes arity 1 to Lambda, matching the single parameter of invoke.
        super(1);
    }
}
