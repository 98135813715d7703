package unnamed;

import androidx.fragment.app.Fragment;

import telsanix.all.ui.extra_views.translucent.TranslucentAppCompatActivity;

/**
 * Fragment that listens to the height updates of a {@link TranslucentAppCompatActivity} while resumed.
 */
public class BaseTranslucentFragment extends Fragment {

    /**
     * Kept in a field so the same instance added in w0 can be removed in x0.
     */
    public final n82<Integer, t62> activityObserver;

    public BaseTranslucentFragment(int resId) {
        Z = resId;
        final class StatusBarHeightObserver extends k92 implements n82 {
            @Override
            public Object E(Object o) {
                int heightDifference = ((Number) o).intValue();
                // Negative differences are clamped to 0, so subclasses never receive a negative
                // height.
                BaseTranslucentFragment.this.onStatusBarHeightChanged(Math.max(heightDifference, 0));
                return t62.a;
            }

            public StatusBarHeightObserver() {
                super(1);
            }
        }
        activityObserver = new StatusBarHeightObserver();
    }

    /**
     * The base loadData throws, so every subclass that reaches j0 must override it.
     */
    @Override
    public void j0() {
        I = true;
        loadData();
    }

    /**
     * Registers only with a TranslucentAppCompatActivity, and x0 removes the registration again.
     * Hosts of any other type send no height updates.
     */
    @Override
    public void w0() {
        I = true;
        rd activity = y();
        if (activity != null) {
            j92.d(activity, "activity ?: return");
            if (activity instanceof TranslucentAppCompatActivity) {
                TranslucentAppCompatActivity translucentActivity = (TranslucentAppCompatActivity) activity;
                n82<Integer, t62> observer = this.activityObserver;
                j92.e(observer, "observer");
                translucentActivity.heightObservers.add(observer);
            }
        }
    }

    @Override
    public void x0() {
        I = true;
        rd activity = y();
        if (activity != null) {
            j92.d(activity, "activity ?: return");
            if (activity instanceof TranslucentAppCompatActivity) {
                TranslucentAppCompatActivity translucentActivity = (TranslucentAppCompatActivity) activity;
                n82<Integer, t62> observer = this.activityObserver;
                j92.e(observer, "observer");
                translucentActivity.heightObservers.remove(observer);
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
