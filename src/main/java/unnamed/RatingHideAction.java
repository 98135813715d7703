package unnamed;

import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import telsanix.global_sev.R;

/**
 * Runs when the rating sheet has hidden after a rating that needs no store rating (result 0): it
 * tells the client the rating went through.
 */
public final class RatingHideAction extends Lambda implements Function0 {
    public final Object owner;
    public final FragmentActivity activity;

    public RatingHideAction(Object owner, FragmentActivity activity) {
        super(0);
        this.owner = owner;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Toast.makeText(activity, R.string.order_rating_sent, Toast.LENGTH_SHORT).show();
        return Unit.INSTANCE;
    }
}
