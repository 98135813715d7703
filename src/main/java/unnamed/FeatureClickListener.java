/*
 * Click handler whose id picks one of two actions on the BonusesObserver passed as ref. Id 0 posts
 * a show-bonus-history event to the fragment's settings view model, and id 1 opens the bonuses
 * bottom sheet in the activity unless a fragment with that tag already exists.
 */
package unnamed;

import android.view.View;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentManager;
import kotlin.jvm.internal.Intrinsics;

public final class FeatureClickListener implements View.OnClickListener {

    public FeatureClickListener(int id, Object ref) {

        this.id = id;

        this.ref = ref;
    }

    @Override
    public final void onClick(View view) {

        switch (id) {

            case 0:

                SecondaryFeaturesViewModel featureStateHolder = ((BonusesObserver) this.ref).fragment.settingsViewModel;

                // throwUninitializedPropertyAccessException always throws, so the null assignment
                // below is never reached and setValue never runs on null.
                if (featureStateHolder == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("secondaryFeaturesViewModel");

                    featureStateHolder = null;
                }

                featureStateHolder.mutableEvents.setValue(SecondaryFeaturesEvent.ShowBonusHistory.INSTANCE);

                break;

            case 1:

                // The tag check stops repeated taps from stacking a second sheet; the same tag is
                // passed to showSheet below.
                if (ResourcesManager.isFragmentExists(((BonusesObserver) ref).activity, "BonusesBottomSheet")) break;

                BaseBottomSheetFragment bonusesFragment = BonusesBottomSheet.newInstance(BonusesScreen.Source.CurrentOrderBonus);

                FragmentManager fragmentManager2 = ((BonusesObserver) ref).activity.getSupportFragmentManager();

                Intrinsics.checkNotNullExpressionValue(fragmentManager2, "act.supportFragmentManager");

                bonusesFragment.showSheet(fragmentManager2, R.id.general_view_fragment_container, "BonusesBottomSheet");

                break;

            default:

                // Throwing null raises a NullPointerException for any id other than 0 or 1.
                throw null;
        }
    }

    public final int id;

    public final Object ref;
}
