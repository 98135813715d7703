/*
 * One click listener for two actions on the rating-comment fragment, selected by kind. Kind 0
 * sends the typed text to the callback stored under "order_rating_comment" in the activity's
 * shared arguments, removes that entry and closes the sheet; kind 1 only closes it.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class RatingCommentClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public RatingCommentClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i != 1) {
                // Any kind other than 0 or 1 throws a NullPointerException on click.
                throw null;
            }
            OrderRatingCommentFragment.closeWithDelay((OrderRatingCommentFragment) this.target);
            return;
        }
        Function1 callback = (Function1) ResourcesManager.requireParentArgument((OrderRatingCommentFragment) this.target, "order_rating_comment");
        EditText editText = (EditText) ((OrderRatingCommentFragment) this.target).findCachedView(R.id.order_rating_comment_text);
        Intrinsics.checkNotNullExpressionValue(editText, "order_rating_comment_text");
        callback.invoke(editText.getText().toString());
        FragmentActivity activity = ((OrderRatingCommentFragment) this.target).getHostActivity();
        if (activity != null) {
            Intrinsics.checkNotNullParameter(activity, "$this$clearArgument");
            Intrinsics.checkNotNullParameter("order_rating_comment", "key");
            SharedArgumentsViewModel viewModel = ResourcesManager.getViewModel(activity);
            Intrinsics.checkNotNullParameter("order_rating_comment", "key");
            // Removing the entry after the callback has run keeps it from staying in the shared
            // arguments after use; the removal is skipped when the fragment has no activity, but
            // the sheet still closes.
            viewModel.arguments.remove("order_rating_comment");
        }
        OrderRatingCommentFragment.closeWithDelay((OrderRatingCommentFragment) this.target);
    }
}
