/*
 * Builds the favorite-addresses screen. On view creation it injects its dependencies and gets a
 * view model scoped to the host activity. It then subscribes observers to four of that model's
 * streams, tied to the view lifecycle, and styles the toolbars and the three add buttons. All
 * clicks go through one listener class, whose kind picks either back navigation or an add request
 * for a home, work or other address. Views are looked up by id through a cache that is emptied
 * when the view is destroyed, and a global layout listener on the root is registered last.
 */
package unnamed;

import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import java.util.HashMap;

import telsanix.global_sev.R;
import androidx.core.content.res.ResourcesCompat;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

public final class FavoriteAddressesFragment extends Fragment {
    /**
     * Filled by the injector in onViewCreated; if it is still null right after injection,
     * onViewCreated throws before any view model is created.
     */
    public ViewModelProvider.Factory viewModelFactory;
    public ResourcesManager component;
    /**
     * Comes from the activity's store, so it outlives this fragment's view; the click listener
     * reads it through getViewModel.
     */
    public FavoriteAddressesFormViewModel viewModel;
    /**
     * Starts at DEFAULT_INDEX, which is 0.
     */
    public int savedTypeIndex = DEFAULT_INDEX;
    public boolean isSubtitleShown;
    public boolean isDataLoaded;


    /**
     * Maps a boxed view id to the View found for it; it is created lazily by findCachedView and
     * cleared in onDestroyView so views of a destroyed hierarchy are not handed out.
     */
    public HashMap viewCache;

    /**
     * The layout id goes to Fragment, which inflates it; every id looked up in onViewCreated must
     * exist in that layout.
     */
    public FavoriteAddressesFragment() {
        super(R.layout.fragment_favorite_addresses_coordinator);
    }

    /**
     * Static accessor used by the click listener; it throws UninitializedPropertyAccessException
     * if called before onViewCreated has assigned the view model.
     */
    public static final FavoriteAddressesFormViewModel getViewModel(FavoriteAddressesFragment fragment) {
        FavoriteAddressesFormViewModel viewModel = fragment.viewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewModel");
            throw null;
        }
        return viewModel;
    }

    /**
     * Returns the cached view for id if one exists, otherwise searches the current root and caches
     * the result; for example, the first call for the subtitle id runs findViewById and the second
     * returns the map entry. With no root view it returns null and caches nothing.
     */
    public View findCachedView(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View cached = (View) this.viewCache.get(id);
        View result;
        if (cached == null) {
            View view = this.getView();
            if (view == null) {
                return null;
            }

            View found = view.findViewById(id);
            // A missing id stores null, and a null entry counts as a miss, so that lookup is
            // repeated on each later call.
            this.viewCache.put(id, found);
            result = found;
        } else {
            result = cached;
        }

        return result;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Only the entries are dropped; the map itself is reused when the next view is created.
        if (this.viewCache != null) {
            this.viewCache.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        FragmentActivity hostActivity = this.getActivity();
        // Without a host activity the whole setup is skipped, so nothing is injected, observed or
        // styled.
        if (hostActivity != null) {
            // Injection has to run first, because it fills viewModelFactory, which is read on the
            // next line.
            ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
            ViewModelProvider.Factory injectedFactory = this.viewModelFactory;
            if (injectedFactory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("favoriteAddressesViewModelFactory");
                throw null;
            }

            ViewModelProvider.Factory factory = injectedFactory;
            // Using the activity's store rather than the fragment's means the same instance is
            // returned each time this fragment's view is recreated.
            ViewModelStore store = hostActivity.getViewModelStore();
            String canonicalName = FavoriteAddressesFormViewModel.class.getCanonicalName();
            if (canonicalName == null) {
                throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
            }

            Class modelClass = FavoriteAddressesFormViewModel.class;

            // Same lookup that ViewModelProvider.get() performs on the activity's store
            String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel model = new ViewModelProvider(store, factory).get(key, FavoriteAddressesFormViewModel.class);

                // A KeyedFactory receives the same key the instance is stored under.
                // If an entry of another type held this key, it is replaced and cleared.
            this.viewModel = (FavoriteAddressesFormViewModel) model;
            // Setting a listener makes the root clickable, so taps on empty areas are consumed by
            // it and do nothing.
            view.setOnClickListener((View.OnClickListener) FavoriteAddressesFragment.NoOpClickListener.INSTANCE);

            FavoriteAddressesFormViewModel vm;
            FragmentActivity activity;

            activity = this.getActivity();
            if (activity != null) {
                vm = (FavoriteAddressesFormViewModel) this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                // Each observer is bound to getViewLifecycleOwner, so it is removed when the view
                // is destroyed and a fresh one is added on the next onViewCreated, without piling
                // up.
                vm.favoriteAddresses.observe(this.getViewLifecycleOwner(), new FavoriteAddressesObserver(this));
                vm = (FavoriteAddressesFormViewModel) this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                vm.message.observe(this.getViewLifecycleOwner(), new MessageObserver(this, activity));
                vm = (FavoriteAddressesFormViewModel) this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                vm.progress.observe(this.getViewLifecycleOwner(), new FavoritesProgressObserver(this, activity));
                vm = (FavoriteAddressesFormViewModel) this.viewModel;
                if (vm == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }

                vm.navigationEvent.observe(this.getViewLifecycleOwner(), new NavigationEventHandler(this, activity));
            }

            // checkNotNullExpressionValue throws if the layout has no view with this id.
            TextView subtitleView = (TextView) this.findCachedView(R.id.favorite_addresses_coordinator_subtitle);
            Intrinsics.checkNotNullExpressionValue(subtitleView, "favorite_addresses_coordinator_subtitle");
            subtitleView.setText((CharSequence) getString(R.string.favorite_addresses_description));
            ((Toolbar) this.findCachedView(R.id.favorite_address_toolbar)).setNavigationOnClickListener((View.OnClickListener) (new FavoriteAddressesFragment.FavoriteAddressesClickListener(0, this)));
            ((Toolbar) this.findCachedView(R.id.favorite_address_toolbar)).setTitleMargin(ResourcesManager.dpToPxInt(10), ResourcesManager.dpToPxInt(3), 0, 0);
            // Unlike the other views, this lookup is null-checked, so the layout may lack the
            // collapsing toolbar and styling is then skipped.
            CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) this.findCachedView(R.id.order_rating_collapsing_toolbar);
            if (collapsingToolbar != null) {
                FragmentActivity fontContext = this.getActivity();
                if (fontContext != null) {
                    // Style 1 is Typeface.BOLD, applied to the bundled font for both the collapsed
                    // and expanded titles.
                    collapsingToolbar.setCollapsedTitleTypeface(Typeface.create(ResourcesCompat.getFont(fontContext, R.font.ios_text), 1));
                    collapsingToolbar.setExpandedTitleTypeface(Typeface.create(ResourcesCompat.getFont(fontContext, R.font.ios_text), 1));
                    // Gives the expanded title 16dp on the left and right and 12dp at the bottom.
                    collapsingToolbar.setExpandedTitleMargin(ResourcesManager.dpToPxInt(16), 0, ResourcesManager.dpToPxInt(16), ResourcesManager.dpToPxInt(12));
                }
            }

            // Spacing handed to the layered drawable, together with the icon and its outlined
            // background.
            int iconPadding = ResourcesManager.dpToPxInt(8);
            Integer tintColor = R.color.colorLightBackground;
            DrawableSpec.Insets iconSize = DrawableSpec.Insets.size20x20dp;
            if (iconSize == null) {
                Intrinsics.throwUninitializedPropertyAccessException("size20x20dp");
                throw null;
            }
            DrawableSpec.ResourceSpec icon = new DrawableSpec.ResourceSpec(R.drawable.ic_plus, tintColor, iconSize, 0, 8);

            DrawableSpec.OutlineShapeSpec background = new DrawableSpec.OutlineShapeSpec(R.color.colorPrimaryDark, (DrawableSpec.CornerSpec) null, 2);
            // One Drawable instance is built once and shared by all three add buttons below.
            Drawable dr = (new DrawableSpec.LayeredSpec(icon, background, iconPadding)).toDrawable();
            AppCompatTextView addButton = (AppCompatTextView) this.findCachedView(R.id.favorite_addresses_add_house);
            Intrinsics.checkNotNullExpressionValue(addButton, "favorite_addresses_add_house");
            ResourcesManager.setCompoundDrawableLeft((TextView) addButton, dr);
            addButton = (AppCompatTextView) this.findCachedView(R.id.favorite_addresses_add_work);
            Intrinsics.checkNotNullExpressionValue(addButton, "favorite_addresses_add_work");
            ResourcesManager.setCompoundDrawableLeft((TextView) addButton, dr);
            addButton = (AppCompatTextView) this.findCachedView(R.id.favorite_addresses_add_another);
            Intrinsics.checkNotNullExpressionValue(addButton, "favorite_addresses_add_another");
            ResourcesManager.setCompoundDrawableLeft((TextView) addButton, dr);
            ((AppCompatTextView) this.findCachedView(R.id.favorite_addresses_add_house)).setOnClickListener((View.OnClickListener) (new FavoriteAddressesFragment.FavoriteAddressesClickListener(1, this)));
            ((AppCompatTextView) this.findCachedView(R.id.favorite_addresses_add_work)).setOnClickListener((View.OnClickListener) (new FavoriteAddressesFragment.FavoriteAddressesClickListener(2, this)));
            ((AppCompatTextView) this.findCachedView(R.id.favorite_addresses_add_another)).setOnClickListener((View.OnClickListener) (new FavoriteAddressesFragment.FavoriteAddressesClickListener(3, this)));
            // Reads the root and subtitle again directly, not through the cache; it returns early
            // if either is missing.
            View currentView = this.getView();
            if (currentView != null) {
                View rootView = currentView;
                View subtitleCandidate = rootView.findViewById(R.id.favorite_addresses_coordinator_subtitle);
                if (subtitleCandidate == null) {
                    return;
                }

                TextView subtitle = (TextView) subtitleCandidate;
                ViewTreeObserver observer = rootView.getViewTreeObserver();
                if (observer != null) {
                    // Registered only after all other setup, so the listener first sees the fully
                    // configured views on the next layout pass.
                    observer.addOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener) (new FavoriteAddressesHeaderListener(this, subtitle, rootView)));
                    return;
                }
            }

            return;
        }
    }


    /**
     * Initial value of savedTypeIndex.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * Single listener type for the screen: kind 0 means toolbar navigation, and kinds 1, 2 and 3
     * request a home, work or other address.
     */
    public static final class FavoriteAddressesClickListener implements View.OnClickListener {
        /**
         * Typed as Object and cast to FavoriteAddressesFragment in onClick.
         */
        public final Object owner;

        @Override
        public final void onClick(View it) {
            // Any kind outside 0 to 3 reaches throw null, which throws a NullPointerException.
            int action = kind;
            if (action != 0) {
                if (action != 1) {
                    if (action != 2) {
                        if (action != 3) {
                            throw null;
                        }

                        FavoriteAddressesFragment.getViewModel((FavoriteAddressesFragment) this.owner).onAddAddressClicked(FavoriteAddress.AddressType.OTHER);
                    } else {
                        FavoriteAddressesFragment.getViewModel((FavoriteAddressesFragment) this.owner).onAddAddressClicked(FavoriteAddress.AddressType.WORK);
                    }
                } else {
                    FavoriteAddressesFragment.getViewModel((FavoriteAddressesFragment) this.owner).onAddAddressClicked(FavoriteAddress.AddressType.HOME);
                }
            } else {
                // Back navigation hands off to the activity's back handling and does nothing if
                // the fragment is detached.
                FragmentActivity activity = ((FavoriteAddressesFragment) this.owner).getActivity();
                if (activity != null) {
                    activity.onBackPressed();
                }
            }
        }

        public FavoriteAddressesClickListener(int kind, Object owner) {
            super();
            this.kind = kind;
            this.owner = owner;
        }

        public final int kind;
    }

    /**
     * Stateless singleton with an empty body; it is used only to absorb clicks on the root view.
     */
    public static final class NoOpClickListener implements View.OnClickListener {
        public static final FavoriteAddressesFragment.NoOpClickListener INSTANCE = new FavoriteAddressesFragment.NoOpClickListener();

        @Override
        public final void onClick(View view) {
        }
    }
}
