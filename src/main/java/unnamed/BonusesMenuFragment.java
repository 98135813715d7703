/*
 * Shows a bottom sheet with four bonus entries: current info, history, replenishment and transfer.
 * onViewCreated injects dependencies and registers the fragment with the shared TextSizeChanger,
 * so onWeightsChanged can resize the four entries. It then takes the menu view model from the
 * fragment's own store and the order and features view models from the activity, and hands menu
 * state to a BonusesObserver. Views are found through getViewById, which caches findViewById
 * results by id. loadData empties that cache and runs after onDestroyView, so a recreated view
 * never gets references from the old one.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.lornevex.textviewrichdrawable.TextViewRichDrawable;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class BonusesMenuFragment extends BaseBottomSheetFragment implements PointWeightListener {
    public BonusesMenuViewModel bonusesMenuViewModel;
    public CurrentOrderViewModel currentOrderViewModel;
    public SecondaryFeaturesViewModel settingsViewModel;
    /**
     * Created lazily on the first lookup; maps a view id to the View found under the current root.
     */
    public HashMap viewCache;

    /**
     * Filled by the inject call in onViewCreated; reading it before that throws an uninitialized
     * property exception.
     */
    public ViewModelProvider.Factory viewModelFactory;


    /**
     * Returns null without caching when the fragment has no view yet or any more. A null
     * findViewById result is stored, but the next get returns null again, so that id is searched
     * again on every call.
     */
    public View getViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }

        View view = (View) this.viewCache.get(id);
        if (view == null) {
            View root = this.getView();
            if (root == null) {
                return null;
            } else {
                view = root.findViewById(id);
                this.viewCache.put(id, view);
                return view;
            }
        } else {
            return view;
        }
    }

    @Override
    public void onWeightsChanged(Map<FontSize, Float> sizes) {
        // All four entries take the same L weight from the map; when the map has no L entry,
        // floatOrZero receives null.
        FontSize size = FontSize.L;
        Intrinsics.checkNotNullParameter(sizes, "sizes");
        // The null check covers both a missing root and an id absent from the layout.
        TextView currentInfo = (TextViewRichDrawable) this.getViewById(telsanix.global_sev.R.id.bonuses_menu_current_info);
        if (currentInfo != null) {
            currentInfo.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
        }
        TextView history = (TextViewRichDrawable) this.getViewById(telsanix.global_sev.R.id.bonuses_menu_bonus_history);
        if (history != null) {
            history.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
        }
        TextView replenishment = (TextViewRichDrawable) this.getViewById(telsanix.global_sev.R.id.bonuses_menu_bonus_replenishment);
        if (replenishment != null) {
            replenishment.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
        }
        TextView transfer = (TextViewRichDrawable) this.getViewById(telsanix.global_sev.R.id.bonuses_menu_bonus_transfer);
        if (transfer != null) {
            transfer.setTextSize(ResourcesManager.floatOrZero(sizes.get(size)));
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceState);

        // Injection must come first: it sets viewModelFactory, which is read a few lines below.
        ResourcesManager.getComponents(ResourcesManager.getSharedApplication()).getComponent().inject(this);

        FragmentActivity activity = getActivity();
        if (activity != null) {
            Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
            // A null holder instance means initialize(Context) never ran, so the fragment fails at
            // once instead of skipping text sizing.
            TextSizeChanger textSizeChanger = TextSizeChanger.Holder.instance;
            if (textSizeChanger == null) {
                throw new IllegalStateException("Text size changer has not been initialized via `initialize(Context)` method");
            }
            textSizeChanger.addListener(this);
            ViewModelProvider.Factory factory = this.viewModelFactory;
            if (factory == null) {
                Intrinsics.throwUninitializedPropertyAccessException("factory");
                throw null;
            }
            // The menu view model is scoped to this fragment's own store
            ViewModel viewModel = new ViewModelProvider(this, factory).get(BonusesMenuViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026enuViewModel::class.java]");
            bonusesMenuViewModel = (BonusesMenuViewModel) viewModel;
            // Scoped to the activity, so any fragment of the same activity asking for
            // CurrentOrderViewModel gets this same instance.
            ViewModel orderViewModel = (new ViewModelProvider(activity)).get(CurrentOrderViewModel.class);
            Intrinsics.checkNotNullExpressionValue(orderViewModel, "ViewModelProvider(act)[C\u2026derViewModel::class.java]");
            currentOrderViewModel = (CurrentOrderViewModel) orderViewModel;
            ViewModel featuresViewModel = (new ViewModelProvider(activity)).get(SecondaryFeaturesViewModel.class);
            Intrinsics.checkNotNullExpressionValue(featuresViewModel, "ViewModelProvider(act)[S\u2026resViewModel::class.java]");
            settingsViewModel = (SecondaryFeaturesViewModel) featuresViewModel;
            BonusesMenuViewModel menuViewModel = bonusesMenuViewModel;
            if (menuViewModel == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bonusesMenuViewModel");
                throw null;
            }
            // Tied to the view lifecycle, so delivery stops at onDestroyView and resumes with a
            // fresh observer when the view is recreated.
            menuViewModel.menuState.observe(getViewLifecycleOwner(), new BonusesObserver<>(this, activity));
        }
    }

    @Override
    public void loadData() {
        HashMap cache = this.viewCache;
        if (cache != null) {
            cache.clear();
        }
    }

    @Override
    public int getLayoutResId() {
        return telsanix.global_sev.R.layout.bonuses_menu_layout;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the view is destroyed, so cached views from the dead hierarchy are dropped
        // before any new lookup.
        this.loadData();
    }
}
