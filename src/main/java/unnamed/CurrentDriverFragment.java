/*
 * Bottom sheet that shows one driver's details, taken from its arguments. The constructor installs
 * a view-binding delegate whose factory looks up five views in the content view, and getBinding
 * reads that delegate through the property reference kept in delegates. onViewCreated styles the
 * root and wires the close icon and exit button to dismiss the sheet. When the "data" parcelable
 * and the host activity are both present, it also fills the car info text, close icon, avatar and
 * driver name.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.button.MaterialButton;

import telsanix.global_sev.R;
import androidx.fragment.app.FragmentActivity;
import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

public final class CurrentDriverFragment extends BaseBottomSheetFragment {
    /**
     * Property references handed to the binding delegate; index 0 is the binding property read by
     * getBinding.
     */
    public static final KProperty[] delegates;
    public static final Companion Companion;
    public final ViewBindingProperty binding3;

    static {
        KProperty[] properties = new KProperty[1];
        PropertyReference1Impl bindingProperty = new PropertyReference1Impl(CurrentDriverFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentCurrentDriverBinding;", 0);
        properties[0] = bindingProperty;
        delegates = properties;
        Companion = new Companion(null);
    }

    public CurrentDriverFragment() {
        // binds the views of the content view once it exists
        final class BindingFactory extends Lambda implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The argument is only null-checked; the views are looked up in this fragment's
                // content view, not through the argument.
                Intrinsics.checkNotNullParameter((CurrentDriverFragment) o, "it");
                View root = CurrentDriverFragment.this.getContentView();
                // id always holds the ID of the view being looked up, so when a lookup returns
                // null the failure message names exactly that view; for example a missing exit
                // button reports current_driver_exit.
                int id = R.id.current_driver_avatar;
                ImageView avatar = (ImageView) root.findViewById(R.id.current_driver_avatar);
                if (avatar != null) {
                    id = R.id.current_driver_car_info;
                    TextView carInfo = (TextView) root.findViewById(R.id.current_driver_car_info);
                    if (carInfo != null) {
                        id = R.id.current_driver_close;
                        ImageView close = (ImageView) root.findViewById(R.id.current_driver_close);
                        if (close != null) {
                            id = R.id.current_driver_exit;
                            MaterialButton exitButton = (MaterialButton) root.findViewById(R.id.current_driver_exit);
                            if (exitButton != null) {
                                id = R.id.current_driver_name;
                                TextView name = (TextView) root.findViewById(R.id.current_driver_name);
                                if (name != null) {
                                    // The root itself must be a LinearLayout; it is passed twice,
                                    // once as the binding root and once as the last view field.
                                    LinearLayout layout = (LinearLayout) root;
                                    return new FragmentCurrentDriverBinding(layout, avatar, carInfo, close, exitButton, name, layout);
                                }
                            }
                        }
                    }
                }

                // Reached as soon as any of the five lookups fails; the views after it are not
                // searched.
                String resourceName = root.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }

            public BindingFactory() {
                super(1);
            }
        }
        this.binding3 = FragmentViewBindings.viewBinding(this, new BindingFactory());
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceBundle) {
        // Kotlin null check: throws if a null view is passed in.
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, savedInstanceBundle);
        // Each block below fetches the binding again and null-checks both it and its view, so a
        // missing binding or field skips that step instead of failing.
        FragmentCurrentDriverBinding binding = this.getBinding();
        if (binding != null) {
            LinearLayout root = binding.root;
            if (root != null) {
                // The root background is a rounded shape in the light background colour, with the
                // first two corner radii set to 6 dp and the other two to zero.
                root.setBackground(new DrawableSpec.RoundedShapeSpec(Integer.valueOf(R.color.colorLightBackground), null,
                        new DrawableSpec.CornerRadii(ResourcesManager.dpToPx(6.0F), ResourcesManager.dpToPx(6.0F), 0.0F, 0.0F, 12), null, null, 26).toDrawable());
            }
        }

        FragmentCurrentDriverBinding closeBinding = this.getBinding();
        if (closeBinding != null) {
            ImageView close = closeBinding.close;
            if (close != null) {
                // The close icon and exit button get separate listener instances with kinds 0 and
                // 1, which perform the same dismissal.
                close.setOnClickListener(new CurrentDriverClickListener(0, this));
            }
        }

        FragmentCurrentDriverBinding exitBinding = this.getBinding();
        if (exitBinding != null) {
            Button exitButton = exitBinding.exitButton;
            if (exitButton != null) {
                exitButton.setOnClickListener(new CurrentDriverClickListener(1, this));
            }
        }

        // requireArguments throws if the fragment has no arguments; a missing "data" entry skips
        // all of the content filling below.
        OrderViewItemData data = (OrderViewItemData) this.requireArguments().getParcelable("data");
        if (data != null) {
            Intrinsics.checkNotNullExpressionValue(data, "it");
            FragmentActivity act = this.getActivity();
            // The activity is used as the Glide context; when it is null, the car info, close
            // icon, avatar and name are all left untouched.
            if (act != null) {
                FragmentCurrentDriverBinding carInfoBinding = this.getBinding();
                if (carInfoBinding != null) {
                    TextView carInfo = carInfoBinding.carInfo;
                    if (carInfo != null) {
                        // Car info holds three lines, last, first and middle name, with null parts
                        // as empty strings; for example "A", null, "C" gives "A\n\nC".
                        StringBuilder refCarInfo = new StringBuilder();
                        String lastName = data.lastName;
                        StringBuilder withLastName = refCarInfo.append(lastName == null ? "" : lastName).append('\n');
                        String firstName = data.firstName;
                        StringBuilder withFirstName = withLastName.append(firstName == null ? "" : firstName).append('\n');
                        String middleName = data.middleName;
                        carInfo.setText(withFirstName.append(middleName != null ? middleName : "").toString());
                    }
                }

                FragmentCurrentDriverBinding iconBinding = this.getBinding();
                if (iconBinding != null) {
                    ImageView close = iconBinding.close;
                    if (close != null) {
                        close.setImageDrawable(new DrawableSpec.ResourceSpec(R.drawable.ic_cross,
                                Integer.valueOf(R.color.colorBlack), null, 0, 12).toDrawable());
                    }
                }

                String photoUrl = data.driverPhotoUrl;
                ImageView noAvatar = null;
                // Without a photo URL the bundled vodyatel drawable is loaded with
                // RoundedCorners(12); with one, the URL is loaded with no corner transform.
                if (photoUrl == null) {
                    RequestBuilder request = Glide.with(act).load(R.drawable.vodyatel).apply(new RequestOptions().transform(new RoundedCorners(12)));
                    Intrinsics.checkNotNullExpressionValue(request, "Glide.with(act).load(R.d\u2026form(RoundedCorners(12)))");
                    FragmentCurrentDriverBinding avatarBinding = this.getBinding();
                    // noAvatar is always null, so a missing binding passes a null target to
                    // intoNullable.
                    ResourcesManager.intoNullable(request, avatarBinding != null ? avatarBinding.avatar : noAvatar);
                } else {
                    RequestBuilder<Drawable> request = Glide.with(act).load(data.driverPhotoUrl);
                    Intrinsics.checkNotNullExpressionValue(request, "Glide.with(act).load(data.driverPhotoUrl)");
                    FragmentCurrentDriverBinding avatarBinding = this.getBinding();
                    ResourcesManager.intoNullable(request, avatarBinding != null ? avatarBinding.avatar : noAvatar);
                }

                FragmentCurrentDriverBinding nameBinding = this.getBinding();
                if (nameBinding != null) {
                    TextView name = nameBinding.name;
                    if (name != null) {
                        name.setText(data.driverName);
                    }
                }
            }
        }
    }

    @Override
    public void loadData() {
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_current_driver;
    }

    public final FragmentCurrentDriverBinding getBinding() {
        // Reads the binding through the delegate using delegates[0]; callers in this class treat
        // the result as nullable.
        return (FragmentCurrentDriverBinding) this.binding3.getValue(this, delegates[0]);
    }

    @Override
    public void onDestroyView() {
        // Only calls super; the binding delegate is the sole field holding views.
        super.onDestroyView();
    }

    public static final class Companion {
        /**
         * The marker parameter is unused and the companion has no members.
         */
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
