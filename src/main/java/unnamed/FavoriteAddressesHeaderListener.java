/*
 * Sizes a header text view once, after the first layout, and then drives it from the app bar's
 * scroll state. onGlobalLayout grows the header by ResourcesManager.dpToPxInt(16), stores that
 * full height in the fragment's savedTypeIndex, attaches an AppBarOffsetListener and then
 * unregisters itself. Each later offset report arrives as an expanded fraction. It scales the
 * header height from savedTypeIndex, starts a 200 ms app bar animation when the bar reaches or
 * leaves zero, and fades the header's alpha across the 0.5 mark. The fragment's isDataLoaded and
 * isSubtitleShown flags hold the last state, so each animation starts once per crossing.
 */
package unnamed;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import telsanix.global_sev.R;

public final class FavoriteAddressesHeaderListener implements ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Fragment whose savedTypeIndex, isDataLoaded and isSubtitleShown fields hold the state shared
     * between the layout setup and the offset callback.
     */
    public final FavoriteAddressesFragment screen;
    public final TextView header;
    /**
     * View whose tree observer this listener is expected to be registered on, because
     * onGlobalLayout unregisters through it.
     */
    public final View rootView;

    public FavoriteAddressesHeaderListener(FavoriteAddressesFragment favoriteAddressesFragment, TextView textView, View view) {
        this.screen = favoriteAddressesFragment;
        this.header = textView;
        this.rootView = view;
    }

    @Override // android.view.ViewTreeObserver.OnGlobalLayoutListener
    public void onGlobalLayout() {
        FavoriteAddressesFragment favoriteAddressesFragment = this.screen;
        // Measured height after the first layout pass; for example, a 40px header plus a 32px
        // result from dpToPxInt stores 72px as the full height.
        int height = this.header.getHeight();
        favoriteAddressesFragment.savedTypeIndex = height + ResourcesManager.dpToPxInt(16);
        // Pins the header to the full height, so the callback's scaled heights start from the same
        // value that savedTypeIndex holds.
        this.header.setHeight(this.screen.savedTypeIndex);
        AppBarOffsetListener appBarOffsetListener = new AppBarOffsetListener(new Function1<Float, Unit>() {
            @Override
            public Unit invoke(Float value) {
                float expandedPercent = value.floatValue();
                FavoriteAddressesFragment fragment = FavoriteAddressesHeaderListener.this.screen;
                fragment.getClass();
                // Exact comparison: only a fraction of exactly zero takes this branch, and any
                // fraction above zero, however small, takes the other.
                if (expandedPercent == 0.0f) {
                    fragment = FavoriteAddressesHeaderListener.this.screen;
                    // The flag turns the per-frame offset reports into single transitions: the
                    // animation starts on the first report at zero and not again until a nonzero
                    // report clears the flag.
                    if (!fragment.isDataLoaded) {
                        fragment.isDataLoaded = true;
                        AppBarLayout appBarLayout = (AppBarLayout) FavoriteAddressesHeaderListener.this.screen.findCachedView(R.id.favorite_addresses_appbar);
                        if (appBarLayout != null) {
                            // Animator with no target property; it only produces a linear 0 to 1
                            // fraction over 200 ms, which AppBarAnimatorUpdateListener receives on
                            // each frame, with mode 0 here and 1 in the other branch.
                            ValueAnimator animator = ObjectAnimator.ofFloat(new float[]{0.0f, 1.0f});
                            Intrinsics.checkNotNullExpressionValue(animator, "animator");
                            animator.setInterpolator(new LinearInterpolator());
                            animator.addUpdateListener(new AppBarAnimatorUpdateListener(0, appBarLayout, false));
                            animator.addListener(new ExpandAnimationListener());
                            animator.setDuration(200);
                            animator.start();
                        }
                    }
                } else {
                    fragment = FavoriteAddressesHeaderListener.this.screen;
                    // Mirror of the zero branch: runs once when the fraction leaves zero after
                    // having reached it.
                    if (fragment.isDataLoaded) {
                        fragment.isDataLoaded = false;
                        AppBarLayout appBarLayout2 = (AppBarLayout) FavoriteAddressesHeaderListener.this.screen.findCachedView(R.id.favorite_addresses_appbar);
                        if (appBarLayout2 != null) {
                            ValueAnimator animator = ObjectAnimator.ofFloat(new float[]{0.0f, 1.0f});
                            Intrinsics.checkNotNullExpressionValue(animator, "animator");
                            animator.setInterpolator(new LinearInterpolator());
                            animator.addUpdateListener(new AppBarAnimatorUpdateListener(1, appBarLayout2, false));
                            animator.addListener(new CollapseAnimationListener());
                            animator.setDuration(200);
                            animator.start();
                        }
                    }
                }
                // The header shrinks in proportion to expansion, e.g. 72px * 0.5 = 36px, and 0px
                // when fully collapsed.
                // The app bar reports its offset on every layout pass and setHeight asks for a
                // layout even for the height the header has: only a new height is set, or the
                // screen would be laid out again on every frame.
                if (FavoriteAddressesHeaderListener.this.header.getMaxHeight() != (int) (FavoriteAddressesHeaderListener.this.screen.savedTypeIndex * expandedPercent)) {
                    // The cast truncates, so 72px at 0.33 gives 23.76 and is set as 23px.
                    FavoriteAddressesHeaderListener.this.header.setHeight((int) (FavoriteAddressesHeaderListener.this.screen.savedTypeIndex * expandedPercent));
                }
                // A fraction of exactly 0.5 falls to the fade-to-transparent branch; the flag
                // keeps a fade from restarting on every report on the same side of the mark.
                if (((double) expandedPercent) > 0.5d) {
                    FavoriteAddressesFragment fragment2 = FavoriteAddressesHeaderListener.this.screen;
                    if (fragment2.isSubtitleShown) {
                        fragment2.isSubtitleShown = false;
                        AlphaAnimator alphaAnimator = AlphaAnimator.INSTANCE;
                        View view = FavoriteAddressesHeaderListener.this.header;
                        if (view != null) {
                            // Shared map that keeps at most one alpha animator per view: any fade
                            // still running on the header is cancelled and replaced, and the new
                            // one starts from the current alpha, so reversing mid-fade does not
                            // jump.
                            HashMap<View, ObjectAnimator> runningAnimators = AlphaAnimator.runningAnimators;
                            ObjectAnimator simpleAnimator = runningAnimators.get(view);
                            if (simpleAnimator != null) {
                                simpleAnimator.cancel();
                            }
                            runningAnimators.remove(view);
                            Intrinsics.checkNotNullParameter(view, "view");
                            // Fades the header to fully opaque over 150 ms while the bar is more
                            // than half expanded.
                            ObjectAnimator second = ObjectAnimator.ofFloat(view, "alpha", new float[]{view.getAlpha(), 1.0f});
                            second.setDuration((long) 150);
                            Intrinsics.checkNotNullExpressionValue(second, "ObjectAnimator.ofFloat(v…ANDARD.toLong()\n        }");
                            runningAnimators.put(view, second);
                            second.addListener(new FadeOutAnimationListener(view));
                            second.start();
                        }
                    }
                } else {
                    FavoriteAddressesFragment fragment3 = FavoriteAddressesHeaderListener.this.screen;
                    if (!fragment3.isSubtitleShown) {
                        fragment3.isSubtitleShown = true;
                        AlphaAnimator alphaAnimator2 = AlphaAnimator.INSTANCE;
                        View view2 = FavoriteAddressesHeaderListener.this.header;
                        if (view2 != null) {
                            HashMap<View, ObjectAnimator> runningAnimators2 = AlphaAnimator.runningAnimators;
                            ObjectAnimator simpleAnimator2 = runningAnimators2.get(view2);
                            if (simpleAnimator2 != null) {
                                simpleAnimator2.cancel();
                            }
                            runningAnimators2.remove(view2);
                            Intrinsics.checkNotNullParameter(view2, "view");
                            // Fades the header to fully transparent over 150 ms at half expansion
                            // or less.
                            ObjectAnimator fadeIn = ObjectAnimator.ofFloat(view2, "alpha", new float[]{view2.getAlpha(), 0.0f});
                            fadeIn.setDuration((long) 150);
                            Intrinsics.checkNotNullExpressionValue(fadeIn, "ObjectAnimator.ofFloat(v…ANDARD.toLong()\n        }");
                            runningAnimators2.put(view2, fadeIn);
                            fadeIn.addListener(new FadeInAnimationListener(view2));
                            fadeIn.start();
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }, AppBarOffsetListener.OffsetDataType.EXPANDED_PERCENT);
        AppBarLayout appBarLayout = (AppBarLayout) this.screen.findCachedView(R.id.favorite_addresses_appbar);
        // Unlike the lookups inside the callback, this one throws a NullPointerException if the
        // app bar is not found.
        Intrinsics.checkNotNullExpressionValue(appBarLayout, "favorite_addresses_appbar");
        appBarOffsetListener.attachTo(appBarLayout);
        // Removing the listener makes the setup run once. Otherwise every layout pass, including
        // those the callback's setHeight triggers, would add the dpToPxInt(16) amount again and
        // attach another offset listener.
        ViewTreeObserver viewTreeObserver = this.rootView.getViewTreeObserver();
        if (viewTreeObserver != null) {
            viewTreeObserver.removeOnGlobalLayoutListener(this);
        }
    }
}
