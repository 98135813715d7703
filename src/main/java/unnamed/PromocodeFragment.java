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

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.TypeCastException;

/**
 * Shows the promocode with two rounded cards and ties the edit and action buttons to state
 * observed from SecondaryFeaturesViewModel.
 */
public final class PromocodeFragment extends Fragment {
    public mg.b factory;
    public SecondaryFeaturesViewModel viewModel;
    public HashMap viewCache;

    // Looks up a view of this fragment's layout, caching the result by id
    public View findViewCached(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap();
        }
        View cached = (View) this.viewCache.get(id);
        // A cached null also lands here, so an id missing from the layout is searched again on
        // every call.
        if (cached == null) {
            View view = this.K;
            // When K is null nothing is searched or cached, so a later call retries once K holds a
            // view.
            if (view == null) {
                return null;
            }
            cached = view.findViewById(id);
            this.viewCache.put(id, cached);
        }
        return cached;
    }

    @Override
    public View h0(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        j92.e(inflater, "inflater");
        ResourceProvider.AppExtensionsKt.getDaggerDelegate(ResourceProvider.AppExtensionsKt.getSharedApplication()).getComponent().inject(this);
        return inflater.inflate(telsanix.global_sev.R.layout.layout_promocode, container, false);
    }

    @Override
    public void j0() {
        I = true;
        // After clearing, lookups search again instead of returning views found before.
        HashMap map = this.viewCache;
        if (map != null) {
            map.clear();
        }
    }

    @Override
    public void y0(View view, Bundle savedInstanceState) {
        j92.e(view, "view");
        final rd activity = y();
        // If y() yields null, no listener, view model or observer is set up.
        if (activity == null) {
            return;
        }
        j92.d(activity, "activity ?: return");
        // A click listener makes the root clickable, so taps on empty areas stop here and do not
        // reach views beneath it.
        view.setOnClickListener(NoOpClickListener.INSTANCE);
        ((Toolbar) findViewCached(telsanix.global_sev.R.id.promocode_toolbar)).setNavigationOnClickListener(new PromocodeClickListener(0, activity));
        mg.b factory = this.factory;
        // With no factory, this method throws before any view model is looked up or created.
        if (factory == null) {
            j92.k("factory");
            throw null;
        }
        // Reuses the view model stored in the activity or creates a new one
        ng viewModelStore = activity.t();
        // Local and anonymous classes have no canonical name, so no key could be built for them.
        String cn = SecondaryFeaturesViewModel.class.getCanonicalName();
        if (cn == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<SecondaryFeaturesViewModel> cls = SecondaryFeaturesViewModel.class;
        // The key uses the same prefix as the androidx ViewModelProvider default key, so both
        // lookups share one entry per class.
        String key = StringHelpers.concat("androidx.lifecycle.ViewModelProvider.DefaultKey:", cn);
        lg viewModel = viewModelStore.a.get(key);
        // An existing instance is reused as is. Only when the factory is an mg.e is b called with
        // it.
        if (cls.isInstance(viewModel)) {
            if (factory instanceof mg.e) {
                ((mg.e) factory).b(viewModel);
            }
        } else {
            // Anything else stored under the key, or nothing, is replaced by a newly created
            // model.
            viewModel = factory instanceof mg.c ? ((mg.c) factory).c(key, SecondaryFeaturesViewModel.class) : factory.a(SecondaryFeaturesViewModel.class);
            lg previous = viewModelStore.a.put(key, viewModel);
            // h is called on the displaced entry after it leaves the store.
            if (previous != null) {
                previous.h();
            }
        }
        j92.d(viewModel, "ViewModelProvider(act, f\u2026resViewModel::class.java]");
        this.viewModel = (SecondaryFeaturesViewModel) viewModel;
        CardView promocodeCard = (CardView) findViewCached(telsanix.global_sev.R.id.your_promocode_card_view);
        j92.d(promocodeCard, "your_promocode_card_view");
        Integer color = Integer.valueOf(telsanix.global_sev.R.color.colorLightBackground);
        Context context = view.getContext();
        j92.d(context, "view.context");
        Resources resources = context.getResources();
        j92.d(resources, "resources");
        // The radius is 12 dp in pixels. For example, at density 3.0 it is 36 px.
        Float radius = resources.getDisplayMetrics().density * 12.0F;
        // Converts the corner radius to the requested number type
        ha2 kClass = s92.a(Float.class);
        Class<Integer> intClass = int.class;
        Number radiusNumber;
        if (j92.a(kClass, s92.a(intClass))) {
            radiusNumber = (Float) (Object) Integer.valueOf(radius.intValue());
        } else if (j92.a(kClass, s92.a(double.class))) {
            radiusNumber = (Float) (Object) Double.valueOf(radius.doubleValue());
        } else if (j92.a(kClass, s92.a(float.class))) {
            radiusNumber = radius.floatValue();
        } else if (j92.a(kClass, s92.a(long.class))) {
            radiusNumber = (Float) (Object) Long.valueOf(radius.longValue());
        } else if (j92.a(kClass, s92.a(short.class))) {
            radiusNumber = (Float) (Object) Short.valueOf(radius.shortValue());
        } else {
            if (!j92.a(kClass, s92.a(byte.class))) {
                StringBuilder builder = StringHelpers.builderOf("Can not perform specific number convert. Value: ", radius, ". Class: ");
                String message = StringHelpers.appendClassName((d92) s92.a(Float.class), builder);
                // This is reached only when kClass equals none of the six types checked above.
                throw new TypeCastException(message);
            }
            radiusNumber = (Float) (Object) Byte.valueOf(radius.byteValue());
        }
        float cornerRadius = radiusNumber.floatValue();
        ShapeDrawables.CornerRadii corners = new ShapeDrawables.CornerRadii(cornerRadius);
        promocodeCard.setBackground(new ShapeDrawables.RoundedShapeSpec(color, null, corners, null, null, 26).toDrawable());
        // The description card gets the same background color and radius as the promocode card.
        CardView descriptionCard = (CardView) findViewCached(telsanix.global_sev.R.id.promocode_description_card);
        j92.d(descriptionCard, "promocode_description_card");
        Integer num = Integer.valueOf(telsanix.global_sev.R.color.colorLightBackground);
        Context context2 = view.getContext();
        j92.d(context2, "view.context");
        Resources resources2 = context2.getResources();
        j92.d(resources2, "resources");
        Float radius2 = resources2.getDisplayMetrics().density * 12.0F;
        ha2 kClass2 = s92.a(Float.class);
        Number radiusNumber2;
        if (j92.a(kClass2, s92.a(intClass))) {
            radiusNumber2 = (Float) (Object) Integer.valueOf(radius2.intValue());
        } else if (j92.a(kClass2, s92.a(double.class))) {
            radiusNumber2 = (Float) (Object) Double.valueOf(radius2.doubleValue());
        } else if (j92.a(kClass2, s92.a(float.class))) {
            radiusNumber2 = radius2.floatValue();
        } else if (j92.a(kClass2, s92.a(long.class))) {
            radiusNumber2 = (Float) (Object) Long.valueOf(radius2.longValue());
        } else if (j92.a(kClass2, s92.a(short.class))) {
            radiusNumber2 = (Float) (Object) Short.valueOf(radius2.shortValue());
        } else {
            if (!j92.a(kClass2, s92.a(byte.class))) {
                StringBuilder builder = StringHelpers.builderOf("Can not perform specific number convert. Value: ", radius2, ". Class: ");
                String message = StringHelpers.appendClassName((d92) s92.a(Float.class), builder);
                throw new TypeCastException(message);
            }
            radiusNumber2 = (Float) (Object) Byte.valueOf(radius2.byteValue());
        }
        float cornerRadius2 = radiusNumber2.floatValue();
        ShapeDrawables.CornerRadii corners2 = new ShapeDrawables.CornerRadii(cornerRadius2);
        descriptionCard.setBackground(new ShapeDrawables.RoundedShapeSpec(num, null, corners2, null, null, 26).toDrawable());
        SecondaryFeaturesViewModel vm = this.viewModel;
        if (vm == null) {
            j92.k("vm");
            throw null;
        }
        // Each emission sets the code text and replaces the click listener with one that holds the
        // latest PromoCodeInfo.
        vm.promocodeInfo.f(R(), new dg() {
            @Override
            public void f(Object o) {
                PromoCodeInfo promoCodeInfo = (PromoCodeInfo) o;
                TextView promocodeText = (TextView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_text);
                j92.d(promocodeText, "promocode_text");
                promocodeText.setText(promoCodeInfo.getCode());
                ((TextView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_text)).setOnClickListener(new PromoCodeObserver(this, promoCodeInfo));
            }
        });
        SecondaryFeaturesViewModel vm2 = this.viewModel;
        if (vm2 == null) {
            j92.k("vm");
            throw null;
        }
        // The overlay visibility follows the value, and the edit button and the three action
        // buttons are enabled only while it is false. A null value fails when it is unboxed.
        vm2.loading.f(R(), new dg() {
            @Override
            public void f(Object o) {
                Boolean it = (Boolean) o;
                StringHelpers.showProgress(it, "it", (ProgressBar) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_progress));
                ResourceProvider.AppExtensionsKt.setVisibleOrGone(PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_alpha_background), it);
                ImageView editButton = (ImageView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_edit);
                j92.d(editButton, "promocode_edit");
                editButton.setEnabled(!it);
                MaterialButton invitedFriendsButton = (MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_invited_friends);
                j92.d(invitedFriendsButton, "promocode_invited_friends");
                invitedFriendsButton.setEnabled(!it);
                MaterialButton moreInformationButton = (MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_more_information);
                j92.d(moreInformationButton, "promocode_more_information");
                moreInformationButton.setEnabled(!it);
                MaterialButton inviteFriendsButton = (MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.invite_friends);
                j92.d(inviteFriendsButton, "invite_friends");
                inviteFriendsButton.setEnabled(!it);
            }
        });
        SecondaryFeaturesViewModel vm3 = this.viewModel;
        if (vm3 == null) {
            j92.k("vm");
            throw null;
        }
        // Visibility and listeners are rebuilt for every state. The listeners set here replace
        // those from the previous state.
        vm3.promocodeState.f(R(), new dg() {
            @Override
            public void f(Object o) {
                PromocodeState promocodeState = (PromocodeState) o;
                // More information is shown only when getValue is neither null nor zero.
                ResourceProvider.AppExtensionsKt.setVisibleOrGone((MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_more_information),
                        !ResourceProvider.AppExtensionsKt.isNullOrZero(promocodeState.getValue()));
                TextView descriptionView = (TextView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_description);
                String description = promocodeState.getDescription();
                // The description text is hidden for a null or empty description.
                ResourceProvider.AppExtensionsKt.setVisibleOrGone(descriptionView, !(description == null || description.length() == 0));
                TextView descriptionText = (TextView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_description);
                j92.d(descriptionText, "promocode_description");
                descriptionText.setText(promocodeState.getDescription());
                CardView descriptionCardView = (CardView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_description_card);
                String description2 = promocodeState.getDescription();
                // The ternary gives 0 exactly when the description is non-empty, so the card needs
                // both text and a non-zero value. For example, a value of 0 hides it even when a
                // description exists.
                ResourceProvider.AppExtensionsKt.setVisibleOrGone(descriptionCardView, (description2 != null && description2.length() != 0 ? 0 : 1) == 0 && !ResourceProvider.AppExtensionsKt.isNullOrZero(promocodeState.getValue()));
                ((MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_more_information))
                        .setOnClickListener(new TransaltableTextClickListener(0, this));
                ((MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_invited_friends))
                        .setOnClickListener(new TransaltableTextClickListener(1, this));
                ((MaterialButton) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.invite_friends))
                        .setOnClickListener(new InviteClickListener(this, promocodeState));
            }
        });
        // Shows the edit promocode tutorial over the edit button
        final class TutorialInvoker extends k92 implements c82 {
            @Override
            public Object invoke() {
                rd fragmentActivity = activity;
                ImageView editButton = (ImageView) PromocodeFragment.this.findViewCached(telsanix.global_sev.R.id.promocode_edit);
                j92.d(editButton, "promocode_edit");
                String titleText = PromocodeFragment.this.P(telsanix.global_sev.R.string.promocode_edit_promocode_tutorial_title);
                j92.d(titleText, "getString(R.string.promo\u2026promocode_tutorial_title)");
                String descriptionText = PromocodeFragment.this.P(telsanix.global_sev.R.string.promocode_edit_promocode_tutorial_subtitle);
                j92.d(descriptionText, "getString(R.string.promo\u2026mocode_tutorial_subtitle)");
                Analytics.log(fragmentActivity, ResourceProvider.AppExtensionsKt.createTapTarget(editButton, titleText, descriptionText, true));
                return t62.a;
            }

            public TutorialInvoker() {
                super(0);
            }
        }

        Persistence instance = Persistence.instance;
        // The tutorial is not run here directly. It is handed to showTutorialOnce under the key
        // "editpromo".
        instance.showTutorialOnce("editpromo", new TutorialInvoker());
        ((ImageView) findViewCached(telsanix.global_sev.R.id.promocode_edit)).setOnClickListener(new PromocodeClickListener(1, this));
    }
}
