/*
 * Shows the invited-friends list from an activity-scoped view model, with a progress bar while
 * loading and an empty-state label. onCreateView injects the fields and fetches the view model.
 * onViewCreated then wires both InviteClickListener actions, starts the load and observes the list
 * and loading LiveData, so vm must already be set. Views are looked up through a per-fragment id
 * cache that onDestroyView empties.
 */
package unnamed;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.List;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import kotlin.jvm.internal.Intrinsics;

public final class InvitedFriendsFragment extends Fragment {
    /**
     * Maps a view id to the View found for it in the current view hierarchy; created lazily and
     * cleared when the view is destroyed.
     */
    public HashMap _$_findViewCache;

    public Persistence prefManager;

    /**
     * Stays null if onCreateView returned early, and every later read then throws.
     */
    public SecondaryFeaturesViewModel vm;

    public View _$_findCachedViewById(int i) {
        if (this._$_findViewCache == null) {
            this._$_findViewCache = new HashMap();
        }
        View view = (View) this._$_findViewCache.get(Integer.valueOf(i));
        // A missing entry and a cached null look the same, so an id that findViewById cannot
        // resolve is searched again on every call.
        if (view == null) {
            View view2 = this.getView();
            // Before the view exists or after it is destroyed there is nothing to search, so null
            // is returned and nothing is cached.
            if (view2 == null) {
                return null;
            }
            view = view2.findViewById(i);
            this._$_findViewCache.put(Integer.valueOf(i), view);
        }
        return view;
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity == null) {
            // Without a host activity neither injection nor the activity-scoped view model is
            // possible, so no view is created.
            return null;
        }
        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "activity ?: return null");
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).build().inject(this);

        // Scoping to the activity rather than the fragment gives every fragment of that activity
        // the same view model instance.
        ViewModel viewModel = new ViewModelProvider(fragmentActivity).get(SecondaryFeaturesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(act)[S\u2026resViewModel::class.java]");
        this.vm = (SecondaryFeaturesViewModel) viewModel;

        return layoutInflater.inflate( R.layout.fragment_invited_friends, viewGroup, false);
    }

    @Override // androidx.fragment.app.Fragment
    public void onDestroyView() {
        super.onDestroyView();
        HashMap hashMap = this._$_findViewCache;
        if (hashMap != null) {
            // Clearing drops references to the destroyed views so a recreated hierarchy is
            // searched afresh.
            hashMap.clear();
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onViewCreated( View view,  Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Setting a listener makes the root clickable, so taps on its empty areas are consumed
        // here.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        ((FloatingActionButton) _$_findCachedViewById(R.id.invite_more_friends)).setOnClickListener(new InviteClickListener(0, this));
        ((Toolbar) _$_findCachedViewById(R.id.invited_friends_toolbar)).setNavigationOnClickListener(new InviteClickListener(1, this));

        SecondaryFeaturesViewModel viewModel = vm;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        // The friends who gave the user's promo code, loaded as the screen opens.
        ((PromoInfoInteractor) viewModel.getPromoInfoInteractor()).loadInvitedFriends();
        viewModel.invitedFriendsLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object list) {
                List list2 = (List) list;
                // A null list shows the empty label and keeps any earlier adapter; an empty list
                // shows the label and installs an empty adapter.
                if (list2 == null) {
                    ResourcesManager.setVisibleOrGone((TextView) InvitedFriendsFragment.this._$_findCachedViewById(R.id.no_invited_friends), true);
                    return;
                }
                ResourcesManager.setVisibleOrGone((TextView) InvitedFriendsFragment.this._$_findCachedViewById(R.id.no_invited_friends), list2.isEmpty());
                RecyclerView recyclerView = (RecyclerView) InvitedFriendsFragment.this._$_findCachedViewById(R.id.invited_friends_list);
                Intrinsics.checkNotNullExpressionValue( recyclerView, "invited_friends_list");
                // Each emitted list replaces both the layout manager and the adapter instead of
                // updating the existing adapter.
                recyclerView.setLayoutManager(new LinearLayoutManager(InvitedFriendsFragment.this.getActivity()));
                RecyclerView recyclerView2 = (RecyclerView) InvitedFriendsFragment.this._$_findCachedViewById(R.id.invited_friends_list);
                Intrinsics.checkNotNullExpressionValue(recyclerView2, "invited_friends_list");
                recyclerView2.setAdapter(new InvitedFriendsAdapter(list2));
            }
        });
        SecondaryFeaturesViewModel viewModel2 = vm;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        viewModel2.loadingLiveData.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object value) {
                Boolean b1 = (Boolean) value;
                StringHelpers.showProgress(b1, "it", (ProgressBar) InvitedFriendsFragment.this._$_findCachedViewById(R.id.invited_friends_progress));
                FloatingActionButton floatingButton = (FloatingActionButton) InvitedFriendsFragment.this._$_findCachedViewById(R.id.invite_more_friends);
                Intrinsics.checkNotNullExpressionValue(floatingButton, "invite_more_friends");
                // The invite button stays disabled while loading; a null value would fail when
                // unboxed here.
                floatingButton.setEnabled(!b1);
            }
        });
    }
}
