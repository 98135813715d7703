package unnamed;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import telsanix.all.ui.extra_views.translucent.TranslucentAppCompatActivity;

/**
 * Fragment that listens to the height updates of a {@link TranslucentAppCompatActivity} while resumed.
 */
public class BaseTranslucentFragment extends Fragment {

    /**
     * Kept in a field so the same instance added in onStart can be removed in onStop.
     */
    public final Function1<Integer, Unit> activityObserver;

    public BaseTranslucentFragment(int resId) {
        super(resId);
        final class StatusBarHeightObserver extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                int heightDifference = ((Number) o).intValue();
                // Negative differences are clamped to 0, so subclasses never receive a negative
                // height.
                BaseTranslucentFragment.this.onStatusBarHeightChanged(Math.max(heightDifference, 0));
                return Unit.INSTANCE;
            }

            public StatusBarHeightObserver() {
                super(1);
            }
        }
        activityObserver = new StatusBarHeightObserver();
    }

    /**
     * The base loadData throws, so every subclass that reaches onDestroyView must override it.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        loadData();
    }

    /**
     * Registers only with a TranslucentAppCompatActivity, and onStop removes the registration again.
     * Hosts of any other type send no height updates.
     */
    @Override
    public void onStart() {
        super.onStart();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            if (activity instanceof TranslucentAppCompatActivity) {
                TranslucentAppCompatActivity translucentActivity = (TranslucentAppCompatActivity) activity;
                Function1<Integer, Unit> observer = this.activityObserver;
                Intrinsics.checkNotNullParameter(observer, "observer");
                translucentActivity.keyboardListeners.add(observer);
            }
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            if (activity instanceof TranslucentAppCompatActivity) {
                TranslucentAppCompatActivity translucentActivity = (TranslucentAppCompatActivity) activity;
                Function1<Integer, Unit> observer = this.activityObserver;
                Intrinsics.checkNotNullParameter(observer, "observer");
                translucentActivity.keyboardListeners.remove(observer);
            }
        }
    }

    public void loadData() {
        throw null;
    }

    /**
     * Ignores updates by default; the value passed is always 0 or more.
     */
    public void onStatusBarHeightChanged(int statusBarHeight) {}
}
