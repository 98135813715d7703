/*
 * Screen that shows the user's promo code in two rounded cards and keeps it in step with an
 * activity-scoped SecondaryFeaturesViewModel. onCreateView injects dependencies and inflates the
 * layout. onViewCreated needs the injected factory: it styles the cards, registers three LiveData
 * observers tied to the view lifecycle, hands over the edit tutorial, wires the click handlers and
 * finally asks the interactor to load promo actions. All lookups go through findViewCached, whose
 * map is emptied in onDestroyView so a recreated view hierarchy never gets views from the old one.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.getkeepsafe.taptargetview.TapTargetView;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

public final class PromocodeFragment extends Fragment {
    /**
     * Set by the injection in onCreateView. If it is still null, onViewCreated throws an
     * uninitialized-property exception instead of building a provider.
     */
    public ViewModelProvider.Factory factory;
    /**
     * Assigned in onViewCreated and read by each observer registration and by the final load call.
     */
    public SecondaryFeaturesViewModel viewModel;
    /**
     * Lazily created map from boxed view id to the view found for it.
     */
    public HashMap viewCache;

    // Looks up a view of this fragment's layout, caching the result by id
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        // A stored null works like a miss, so an id missing from the layout is searched again on
        // every call.
        View cached = (View) this.viewCache.get(id);
        if (cached == null) {
            View view = this.getView();
            // Before onCreateView returns, or after the view is destroyed, there is no root view,
            // so the method returns null and caches nothing.
            if (view == null) {
                return null;
            }
            cached = view.findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Injection runs before inflation so that factory is set by the time onViewCreated reads
        // it.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(telsanix.global_sev.R.layout.layout_promocode, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cached views belong to the destroyed hierarchy. A later onCreateView inflates new views,
        // and lookups must find those instead of the old ones.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        final FragmentActivity activity = getActivity();
        // Without an activity nothing is set up: no styling, observers, tutorial or load happen
        // for this view.
        if (activity == null) {
            return;
        }
        Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
        // Setting a click listener makes the root view clickable, so taps on empty space are
        // consumed instead of reaching views beneath it. The toolbar's navigation icon then gets
        // case 0 of PromocodeClickListener, which calls onBackPressed on the activity.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        ((Toolbar) findViewCached(telsanix.global_sev.R.id.promocode_toolbar)).setNavigationOnClickListener(new PromocodeClickListener(0, activity));
        ViewModelProvider.Factory factory = this.factory;
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("factory");
            throw null;
        }
        // Reuses the view model stored in the activity or creates a new one
        ViewModel viewModel = new ViewModelProvider(activity, factory).get(SecondaryFeaturesViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(act, f\u2026resViewModel::class.java]");
        // The cast matches the class passed to get. Storing the result lets every observer below
        // use the same instance.
        this.viewModel = (SecondaryFeaturesViewModel) viewModel;
        CardView promocodeCard = (CardView) findViewCached(telsanix.global_sev.R.id.your_promocode_card_view);
        Intrinsics.checkNotNullExpressionValue(promocodeCard, "your_promocode_card_view");
        // Passes the color resource id itself, not a resolved color, to RoundedShapeSpec.
        Integer color = Integer.valueOf(telsanix.global_sev.R.color.colorLightBackground);
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "view.context");
        Resources resources = context.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "resources");
        // Converts 12 dp to pixels: a density of 2.0 gives a radius of 24.0 px, and a density of
        // 3.0 gives 36.0 px.
        Float radius = resources.getDisplayMetrics().density * 12.0F;
        // Converts the corner radius to the requested number type
        KClass kClass = Reflection.getOrCreateKotlinClass(Float.class);
        Class<Integer> intClass = int.class;
        Number radiusNumber;
        // Each branch compares the Float KClass with one primitive class and converts the value to
        // that type. The float branch keeps 24.0 as it is, while the int branch would truncate
        // 18.75 to 18.
        if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(intClass))) {
            radiusNumber = (Float) (Object) Integer.valueOf(radius.intValue());
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(double.class))) {
            radiusNumber = (Float) (Object) Double.valueOf(radius.doubleValue());
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(float.class))) {
            radiusNumber = radius.floatValue();
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(long.class))) {
            radiusNumber = (Float) (Object) Long.valueOf(radius.longValue());
        } else if (Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(short.class))) {
            radiusNumber = (Float) (Object) Short.valueOf(radius.shortValue());
        } else {
            // If no listed type matches, conversion fails with a TypeCastException that names the
            // value and the class's simple name.
            if (!Intrinsics.areEqual(kClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(radius).append(". Class: ");
                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Float.class)).getSimpleName()).toString();
                throw new TypeCastException(message);
            }
            radiusNumber = (Float) (Object) Byte.valueOf(radius.byteValue());
        }
        float cornerRadius = radiusNumber.floatValue();
        // One radius applies to all corners, and the same spec is built again below, so both cards
        // share color and rounding.
        DrawableSpec.CornerRadii corners = new DrawableSpec.CornerRadii(cornerRadius);
        promocodeCard.setBackground(new DrawableSpec.RoundedShapeSpec(color, null, corners, null, null, 26).toDrawable());
        CardView descriptionCard = (CardView) findViewCached(telsanix.global_sev.R.id.promocode_description_card);
        Intrinsics.checkNotNullExpressionValue(descriptionCard, "promocode_description_card");
        Integer num = Integer.valueOf(telsanix.global_sev.R.color.colorLightBackground);
        Context context2 = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "view.context");
        Resources resources2 = context2.getResources();
        Intrinsics.checkNotNullExpressionValue(resources2, "resources");
        // Repeats the 12 dp computation and type conversion for the description card.
        Float radius2 = resources2.getDisplayMetrics().density * 12.0F;
        KClass kClass2 = Reflection.getOrCreateKotlinClass(Float.class);
        Number radiusNumber2;
        if (Intrinsics.areEqual(kClass2, Reflection.getOrCreateKotlinClass(intClass))) {
            radiusNumber2 = (Float) (Object) Integer.valueOf(radius2.intValue());
        } else if (Intrinsics.areEqual(kClass2, Reflection.getOrCreateKotlinClass(double.class))) {
            radiusNumber2 = (Float) (Object) Double.valueOf(radius2.doubleValue());
        } else if (Intrinsics.areEqual(kClass2, Reflection.getOrCreateKotlinClass(float.class))) {
            radiusNumber2 = radius2.floatValue();
        } else if (Intrinsics.areEqual(kClass2, Reflection.getOrCreateKotlinClass(long.class))) {
            radiusNumber2 = (Float) (Object) Long.valueOf(radius2.longValue());
        } else if (Intrinsics.areEqual(kClass2, Reflection.getOrCreateKotlinClass(short.class))) {
            radiusNumber2 = (Float) (Object) Short.valueOf(radius2.shortValue());
        } else {
            if (!Intrinsics.areEqual(kClass2, Reflection.getOrCreateKotlinClass(byte.class))) {
                StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(radius2).append(". Class: ");
                String message = builder.append(((ClassReference) Reflection.getOrCreateKotlinClass(Float.class)).getSimpleName()).toString();
                throw new TypeCastException(message);
            }
            radiusNumber2 = (Float) (Object) Byte.valueOf(radius2.byteValue());
        }
        float cornerRadius2 = radiusNumber2.floatValue();
        DrawableSpec.CornerRadii corners2 = new DrawableSpec.CornerRadii(cornerRadius2);
        descriptionCard.setBackground(new DrawableSpec.RoundedShapeSpec(num, null, corners2, null, null, 26).toDrawable());
        SecondaryFeaturesViewModel vm = this.viewModel;
        if (vm == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        // Every observer is bound to the view lifecycle owner, so LiveData stops delivering once
        // the view is destroyed, and a recreated view registers fresh observers.
        vm.promocodeInfo.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // Each new PromoCodeInfo replaces both the shown code and the click listener. The
                // listener receives the anonymous observer as this, not the fragment.
                PromoCodeInfo promoCodeInfo = (PromoCodeInfo) o;
                TextView promocodeText = (TextView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_text);
                Intrinsics.checkNotNullExpressionValue(promocodeText, "promocode_text");
                promocodeText.setText(promoCodeInfo.getCode());
                ((TextView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_text)).setOnClickListener(new PromoCodeObserver(this, promoCodeInfo));
            }
        });
        SecondaryFeaturesViewModel vm2 = this.viewModel;
        if (vm2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        vm2.loading.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // When loading is true, the progress bar and alpha overlay are shown and the edit,
                // invited-friends, more-information and invite buttons are disabled. When it is
                // false, all of these are reversed.
                Boolean it = (Boolean) o;
                StringHelpers.showProgress(it, "it", (ProgressBar) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_progress));
                ResourcesManager.setVisibleOrGone(PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_alpha_background), it);
                ImageView editButton = (ImageView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_edit);
                Intrinsics.checkNotNullExpressionValue(editButton, "promocode_edit");
                editButton.setEnabled(!it);
                MaterialButton invitedFriendsButton = (MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_invited_friends);
                Intrinsics.checkNotNullExpressionValue(invitedFriendsButton, "promocode_invited_friends");
                invitedFriendsButton.setEnabled(!it);
                MaterialButton moreInformationButton = (MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_more_information);
                Intrinsics.checkNotNullExpressionValue(moreInformationButton, "promocode_more_information");
                moreInformationButton.setEnabled(!it);
                MaterialButton inviteFriendsButton = (MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.invite_friends);
                Intrinsics.checkNotNullExpressionValue(inviteFriendsButton, "invite_friends");
                inviteFriendsButton.setEnabled(!it);
            }
        });
        SecondaryFeaturesViewModel vm3 = this.viewModel;
        if (vm3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("vm");
            throw null;
        }
        vm3.promocodeState.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                // Every state update reapplies the visibility rules and recreates the three button
                // listeners, so the invite listener always holds the newest state. The two
                // TransaltableTextClickListener instances receive the observer as this.
                PromocodeState promocodeState = (PromocodeState) o;
                // More information is shown only when isNullOrZero returns false for the state's
                // value.
                ResourcesManager.setVisibleOrGone((MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_more_information),
                        !ResourcesManager.isNullOrZero(promocodeState.getValue()));
                TextView descriptionView = (TextView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_description);
                String description = promocodeState.getDescription();
                // A null or zero-length description hides the text view; otherwise the text view
                // is shown.
                ResourcesManager.setVisibleOrGone(descriptionView, !(description == null || description.length() == 0));
                TextView descriptionText = (TextView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_description);
                Intrinsics.checkNotNullExpressionValue(descriptionText, "promocode_description");
                descriptionText.setText(promocodeState.getDescription());
                CardView descriptionCardView = (CardView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_description_card);
                String description2 = promocodeState.getDescription();
                // The ternary gives 0 only for a non-empty description, so the card needs both a
                // description and a value that isNullOrZero rejects. A description paired with a
                // null value leaves the text view visible but the card hidden.
                ResourcesManager.setVisibleOrGone(descriptionCardView, (description2 != null && description2.length() != 0 ? 0 : 1) == 0 && !ResourcesManager.isNullOrZero(promocodeState.getValue()));
                ((MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_more_information))
                        .setOnClickListener(new TransaltableTextClickListener(0, this));
                ((MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_invited_friends))
                        .setOnClickListener(new TransaltableTextClickListener(1, this));
                ((MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.invite_friends))
                        .setOnClickListener(new PromoInviteClickListener(this, promocodeState));
            }
        });
        // Shows the edit promocode tutorial over the edit button
        final class TutorialInvoker extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                // The tap target is drawn over the activity that was captured when onViewCreated
                // ran.
                FragmentActivity fragmentActivity = activity;
                ImageView editButton = (ImageView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_edit);
                Intrinsics.checkNotNullExpressionValue(editButton, "promocode_edit");
                String titleText = PromocodeFragment.this.getString(telsanix.global_sev.R.string.promocode_edit_promocode_tutorial_title);
                Intrinsics.checkNotNullExpressionValue(titleText, "getString(R.string.promo\u2026promocode_tutorial_title)");
                String descriptionText = PromocodeFragment.this.getString(telsanix.global_sev.R.string.promocode_edit_promocode_tutorial_subtitle);
                Intrinsics.checkNotNullExpressionValue(descriptionText, "getString(R.string.promo\u2026mocode_tutorial_subtitle)");
                TapTargetView.showFor(fragmentActivity, ResourcesManager.createTapTarget(editButton, titleText, descriptionText, true));
                // Returns Unit because the class implements Function0 for Kotlin callers.
                return Unit.INSTANCE;
            }

            public TutorialInvoker() {
                super(0);
            }
        }

        Persistence instance = Persistence.instance;
        // The invoker is handed to Persistence under the key "editpromo". Persistence decides
        // whether it runs, so the tutorial is not shown directly here.
        instance.showTutorialOnce("editpromo", new TutorialInvoker());
        ((ImageView) findViewCached(telsanix.global_sev.R.id.promocode_edit)).setOnClickListener(new PromocodeClickListener(1, this));
        // The edit button wired just above opens EditPromocodeFragment through case 1 of
        // PromocodeClickListener. The who-invited-you RecyclerView is then passed to
        // WhoInvitedYouList together with this fragment.
        WhoInvitedYouList.bind(this, (RecyclerView) findViewCached(telsanix.global_sev.R.id.who_invited_you_list));
        // The firm's promo actions: the only one is chosen and the user's code loaded with it.
        ((PromoInfoInteractor) vm.getPromoInfoInteractor()).loadPromoActions();
    }
}
