/*
 * Shows a bottom sheet where the user rates a finished order: stars, reasons, a comment, and
 * marking the driver as favorite or blocked. newInstance puts the order into the arguments.
 * onViewCreated injects dependencies, builds OrderRatingViewModel, gives it the order and starts
 * its loading coroutine, then wires each control to a view-model call. The view model's LiveData
 * streams come back through observers that rebind the views from OrderRatingData, toggle the
 * progress card and the submit shimmer, and dismiss the sheet on a result code. Views are looked
 * up through a per-fragment id cache that is emptied when the view is destroyed.
 */
package unnamed;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.ViewCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

import telsanix.all.ui.custom_views.ShimmerMaterialButton;
import telsanix.global_sev.R;
import androidx.lifecycle.MutableLiveData;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class OrderRatingFragment extends BaseBottomSheetFragment {
    /**
     * Filled by the Dagger inject call in onViewCreated, which must run before the
     * ViewModelProvider there is built.
     */
    public ViewModelProvider.Factory viewModelFactory;
    /**
     * Assigned in onViewCreated before any listener or observer is attached; the handlers read it
     * through access$getViewModel$p.
     */
    public OrderRatingViewModel viewModel;
    /**
     * Whether the last scroll position was past the rating title's height; the scroll listener
     * changes the toolbar only when this flips.
     */
    public boolean scrolledPastTitle;
    /**
     * Maps view ids to views found under getView(); created lazily and cleared in loadData so it
     * never holds views from an earlier hierarchy.
     */
    public HashMap viewCache;
    /**
     * Shimmer on the submit button, started and cancelled by OrderRatingObserver type 1.
     */
    public final ShimmerAnimator submitAnimation = new ShimmerAnimator();

    public static final OrderRatingViewModel access$getViewModel$p(OrderRatingFragment fragment) {
        return fragment.viewModel;
    }

    /**
     * Puts title in the toolbar and gives the app bar 4dp of elevation when the title is
     * non-empty, or zero elevation when it is empty. Does nothing while the fragment has no
     * activity.
     */
    public static final void updateToolbarTitle(OrderRatingFragment fragment, CharSequence title) {
        FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            Toolbar toolbar = (Toolbar) fragment.findViewCached(R.id.order_rating_toolbar);
            toolbar.setTitle(title);
            AppBarLayout appBar = (AppBarLayout) fragment.findViewCached(R.id.order_rating_appbar);
            float elevation;
            if (title.length() == 0) {
                elevation = 0.0F;
            } else {
                // 4dp in pixels: a density of 2.0 gives 8.0.
                Float density = activity.getResources().getDisplayMetrics().density * 4.0F;
                // number conversion to the requested Kotlin class
                KClass kClass = Reflection.getOrCreateKotlinClass(Float.class);
                Number number;
                // Each branch tests the requested class in turn; only a match on one of these six
                // numeric types avoids the TypeCastException at the end.
                if (kClass.equals(Reflection.getOrCreateKotlinClass(int.class))) {
                    number = Integer.valueOf(density.intValue());
                } else if (kClass.equals(Reflection.getOrCreateKotlinClass(double.class))) {
                    number = Double.valueOf(density.doubleValue());
                } else if (kClass.equals(Reflection.getOrCreateKotlinClass(float.class))) {
                    number = density.floatValue();
                } else if (kClass.equals(Reflection.getOrCreateKotlinClass(long.class))) {
                    number = Long.valueOf(density.longValue());
                } else if (kClass.equals(Reflection.getOrCreateKotlinClass(short.class))) {
                    number = Short.valueOf(density.shortValue());
                } else {
                    if (!kClass.equals(Reflection.getOrCreateKotlinClass(byte.class))) {
                        StringBuilder builder = new StringBuilder();
                        builder.append("Can not perform specific number convert. Value: ");
                        builder.append(density);
                        builder.append(". Class: ");
                        builder.append(Reflection.getOrCreateKotlinClass(Float.class).getQualifiedName());
                        String message = builder.toString();
                        throw new TypeCastException(message);
                    }
                    number = Byte.valueOf(density.byteValue());
                }
                elevation = number.floatValue();
            }
            ViewCompat.setElevation(appBar, elevation);
        }
    }

    /**
     * Builds a fragment whose arguments hold the order under "ordData", the key onViewCreated
     * reads back.
     */
    public static final OrderRatingFragment newInstance(Order order) {
        OrderRatingFragment fragment = new OrderRatingFragment();
        Bundle bundle = new Bundle();
        // The mask 1073741823 has its low 30 bits set, so copy$default takes every field from
        // order and ignores the placeholder arguments passed here.
        bundle.putParcelable("ordData",
                Order.copy$default(order, 0, false, null, null, 0.0, null, null, null, null, null, null, 0.0, 0.0, false,
                null, null, null, null, null, null, null, null, null, 0, null, null, false, false, null, null,
                1073741823));
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Returns the view with this id under the fragment's root, caching each lookup. Before the
     * view exists or after it is destroyed it returns null and caches nothing. A lookup that finds
     * nothing is stored as null, which reads as a miss, so it is retried on the next call.
     */
    public View findViewCached(int id) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View view = (View) viewCache.get(id);
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Passes -1, the Android value of MATCH_PARENT, as width and height; the null check covers
        // layouts without this container.
        FrameLayout container = (FrameLayout) view.findViewById(R.id.yandex_like_bottomsheet_container);
        if (container != null) {
            ResourcesManager.applyLayoutParams(container, -1, -1);
        }
        super.onViewCreated(view, savedInstanceState);
        // Dragging and outside taps cannot close the sheet; the code closes it from the close
        // button and the result observer.
        setDraggable(false);
        dismissOnOutsideTap = false;
        // Fills viewModelFactory, which the next line needs; the provider must not be built before
        // this call.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // A provider scoped to this fragment returns the same view model for as long as the
        // fragment's store lives.
        ViewModel model = new ViewModelProvider(this, factory).get(OrderRatingViewModel.class);
        OrderRatingViewModel ratingViewModel = (OrderRatingViewModel) model;
        this.viewModel = ratingViewModel;
        // The order stored by newInstance. It is set on the view model before the loading
        // coroutine starts, so the coroutine and later clicks see it.
        Parcelable parcelable = requireArguments().getParcelable("ordData");
        Order order = (Order) parcelable;
        ratingViewModel.currentOrder = order;
        // loading is posted true first. OrderRatingInit runs in viewModelScope, so it is cancelled
        // when the view model is cleared, not when the view is destroyed.
        ratingViewModel.loading.postValue(Boolean.TRUE);
        BuildersKt.launch(ViewModelKt.getViewModelScope(ratingViewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                new OrderRatingInit(ratingViewModel, order, null));
        Toolbar toolbar = (Toolbar) findViewCached(R.id.order_rating_toolbar);
        // Close icon is ic_cross tinted black; tapping it runs RatingClickListener type 0, which
        // dismisses the sheet.
        toolbar.setNavigationIcon(new DrawableSpec.ResourceSpec(R.drawable.ic_cross,
                Integer.valueOf(R.color.colorBlack),
                new DrawableSpec.Insets(ResourcesManager.dpToPxInt(32), ResourcesManager.dpToPxInt(32)), 0, 8).toDrawable());
        ((Toolbar) findViewCached(R.id.order_rating_toolbar)).setNavigationOnClickListener(new RatingClickListener(0, this));
        TextView commentView = (TextView) findViewCached(R.id.order_rating_comment);
        commentView.setBackground(new DrawableSpec.RoundedShapeSpec(Integer.valueOf(R.color.colorVeryWhiteGrey), null,
                new DrawableSpec.CornerRadii(8.0F), null, null, 26).toDrawable());
        MaterialRatingBar ratingBar = (MaterialRatingBar) findViewCached(R.id.order_rating_rating_bar);
        if (ratingBar != null) {
            ratingBar.setOnRatingChangeListener(new MaterialRatingBar.OnRatingChangeListener() {
                @Override
                public final void onRatingChanged(MaterialRatingBar bar, float rating) {
                    OrderRatingViewModel model = OrderRatingFragment.access$getViewModel$p(OrderRatingFragment.this);
                    // The cast drops fractions, so 3.5 counts as 3. The value is compared with the
                    // current state before clamping, so the echo from bar.setRating in the state
                    // observer is ignored when it matches.
                    int stars = (int) rating;
                    OrderRatingData current = model.state.getValue();
                    if (current == null || current.ratingValue != stars) {
                        // clamp to the 1..5 star range
                        if (stars <= 0) {
                            stars = 1;
                        } else if (stars > 5) {
                            stars = 5;
                        }
                        OrderRatingData data = model.state.getValue();
                        if (data != null) {
                            // Reasons for the new star count are requested. The state is then
                            // replaced with a copy whose title, subtitle and reason title come
                            // from the per-star lookups.
                            model.loadRatingReasons(stars);
                            MutableLiveData<OrderRatingData> mutableState = model.mutableState;
                            String title = (String) model.ratingTitles.get(stars);
                            String subtitle = (String) model.ratingSubtitles.get(stars);
                            String reasonTitle = (String) model.ratingReasonTitles.get(stars);
                            // Mask 13304 leaves bits 0, 1, 2, 10 and 11 clear, so only the title,
                            // subtitle, star count, reason title and reason list passed here
                            // replace old values; all other fields are kept from data.
                            mutableState.setValue(OrderRatingData.copy$default(data, title, subtitle, stars, null, null, null,
                                    null, null, false, false, reasonTitle, model.ratingReasons, null, 0, 13304));
                        }
                    }
                }
            });
        }

        LinearLayout blockDriver = (LinearLayout) findViewCached(R.id.block_driver);
        if (blockDriver != null) {
            blockDriver.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View clicked) {
                    OrderRatingData data = OrderRatingFragment.access$getViewModel$p(OrderRatingFragment.this).state.getValue();
                    // A driver already blocked is unblocked at once with an empty reason;
                    // otherwise a dialog asks for a reason first.
                    if (ResourcesManager.isTrue(data != null ? Boolean.valueOf(data.driverBlocked) : null)) {
                        OrderRatingFragment.access$getViewModel$p(OrderRatingFragment.this).toggleDriverBlock("");
                    } else {
                        ResourcesManager app = ResourcesManager.instance;
                        String dontAskText = app.getStringResource(R.string.dont_ask_anymore);
                        Integer titleResId = R.string.enter_driver_block_reason;
                        final class BlockReasonListener extends Lambda implements Function1 {
                            @Override
                            public Object invoke(Object o) {
                                YandexAlertDialogFragment.AlertData result = (YandexAlertDialogFragment.AlertData) o;
                                String text = result.typedText;
                                // A null typed text is passed on as an empty string.
                                String reason = text == null ? "" : text;
                                OrderRatingFragment.access$getViewModel$p(OrderRatingFragment.this).toggleDriverBlock(reason);
                                return Unit.INSTANCE;
                            }

                            public BlockReasonListener() {
                                super(1);
                            }
                        }
                        BlockReasonListener listener = new BlockReasonListener();
                        // 0xc & 4 equals 4, so layoutSwapped is always true here.
                        boolean layoutSwapped = (0xc & 4) != 0;
                        YandexAlertDialogFragment dialog = new YandexAlertDialogFragment();
                        dialog.onYesClick = listener;
                        dialog.onNoClick = null;
                        dialog.yesText = "";
                        dialog.titleResId = titleResId;
                        dialog.noText = "";
                        dialog.title = "";
                        dialog.dismissOnClick = true;
                        // The dialog shows a text field with allowEmptyText off; its title comes
                        // from titleResId while the title and button strings stay empty.
                        dialog.textFieldVisible = true;
                        dialog.allowEmptyText = false;
                        dialog.dontAskAnymoreText = dontAskText;
                        dialog.dontAskAnymoreVisible = false;
                        dialog.layoutSwapped = layoutSwapped;
                        dialog.checkboxVisible = false;
                        dialog.hint = null;
                        FragmentActivity activity = OrderRatingFragment.this.requireActivity();
                        FragmentManager manager = activity.getSupportFragmentManager();
                        // Shown in the activity's general fragment container, not as a child of
                        // this sheet.
                        dialog.showAlert(manager, R.id.general_view_fragment_container);
                    }
                }
            });
        }

        LinearLayout starDriver = (LinearLayout) findViewCached(R.id.star_driver);
        if (starDriver != null) {
            // Type 1 adds or removes the driver as favorite; type 2 on the submit button starts
            // the submit job.
            starDriver.setOnClickListener(new RatingClickListener(1, this));
        }

        Button submitButton = (ShimmerMaterialButton) findViewCached(R.id.order_rating_submit);
        if (submitButton != null) {
            submitButton.setOnClickListener(new RatingClickListener(2, this));
        }

        ((NestedScrollView) findViewCached(R.id.order_rating_nested_scroll_view))
                .setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public final void onScrollChange(NestedScrollView scrollView, int scrollX, int scrollY, int oldScrollX,
                    int oldScrollY) {
                // The toolbar changes only when scrollY crosses the rating title's height. With a
                // 120px title, scrolling from 100 to 130 flips scrolledPastTitle to true, copies
                // the title into the toolbar and raises the app bar; scrolling back to 110 clears
                // the title and the elevation.
                OrderRatingFragment fragment = OrderRatingFragment.this;
                boolean scrolledPast = fragment.scrolledPastTitle;
                TextView titleView = (TextView) fragment.findViewCached(R.id.order_rating_rating_title);
                int height = titleView.getHeight();
                if (scrolledPast != scrollY > height) {
                    TextView currentTitle = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_title);
                    CharSequence text;
                    if (scrollY > currentTitle.getHeight()) {
                        TextView shownTitle = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_title);
                        text = shownTitle.getText();
                    } else {
                        text = "";
                    }
                    OrderRatingFragment.updateToolbarTitle(OrderRatingFragment.this, text);
                    TextView measuredTitle = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_title);
                    // Stored after the toolbar update so the next event compares against this side
                    // of the threshold.
                    OrderRatingFragment.this.scrolledPastTitle = scrollY > measuredTitle.getHeight();
                }
            }
        });
        ((TextView) findViewCached(R.id.order_rating_comment)).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View clicked) {
                // The comment is edited in a separate sheet. The result comes back through a
                // callback registered under "order_rating_comment" before that sheet is shown.
                FragmentActivity activity = OrderRatingFragment.this.getActivity();
                if (activity != null) {
                    final class CommentListener extends Lambda implements Function1 {
                        @Override
                        public Object invoke(Object o) {
                            String text = (String) o;
                            OrderRatingViewModel model = OrderRatingFragment.access$getViewModel$p(OrderRatingFragment.this);
                            OrderRatingData data = model.state.getValue();
                            if (data != null) {
                                // Mask 12287 clears only bit 12, so the typed text replaces the
                                // comment and every other field is kept.
                                model.mutableState.setValue(OrderRatingData.copy$default(data, null, null, 0, null, null, null,
                                        null, null, false, false, null, null, text, 0, 12287));
                            }
                            return Unit.INSTANCE;
                        }

                        public CommentListener() {
                            super(1);
                        }
                    }
                    ResourcesManager.setArgumentForFragment(activity, "order_rating_comment", new CommentListener());
                    BaseBottomSheetFragment sheet = new OrderRatingCommentFragment();
                    FragmentManager manager = activity.getSupportFragmentManager();
                    sheet.showSheet(manager, R.id.general_view_fragment_container, "OrderRatingComment");
                }
            }
        });
        // Result codes: 0 installs RatingHideAction as onHideListener and dismisses with true; 1
        // installs ShowRatingDialogAction and dismisses with the default flag; null or any other
        // code leaves the sheet open.
        viewModel.result.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Integer code = (Integer) o;
                FragmentActivity activity = OrderRatingFragment.this.getActivity();
                if (activity != null) {
                    FragmentManager manager = activity.getSupportFragmentManager();
                    // Skips the dismiss once the activity's fragment manager is destroyed or this
                    // fragment is no longer added, when fragment transactions are not allowed.
                    if (!manager.isDestroyed() && OrderRatingFragment.this.isAdded()) {
                        if (code == null || code.intValue() != 0) {
                            if (code != null && code.intValue() == 1) {
                                BaseBottomSheetFragment sheet = OrderRatingFragment.this;
                                sheet.onHideListener = new ShowRatingDialogAction(activity);
                                BaseBottomSheetFragment.dismissBottomSheet$default(sheet, false, 1, null);
                            }
                        } else {
                            BaseBottomSheetFragment sheet = OrderRatingFragment.this;
                            sheet.onHideListener = new RatingHideAction(this, activity);
                            sheet.dismissBottomSheet(true);
                        }
                    }
                }
            }
        });
        // submitting toggles the submit button and its shimmer through OrderRatingObserver type 1.
        viewModel.submitting.observe(getViewLifecycleOwner(), new OrderRatingObserver<>(1, this));
        // Each state emission rebinds the whole screen: texts, rating, avatar, favorite and block
        // rows, comment, toolbar title and both lists.
        viewModel.state.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                OrderRatingData data = (OrderRatingData) o;
                FragmentActivity activity = OrderRatingFragment.this.getActivity();
                if (activity != null) {
                    ((MaterialButton) OrderRatingFragment.this.findViewCached(R.id.order_rating_about_ride))
                            .setOnClickListener(new AboutRideClickListener(this, activity));
                    if (data != null) {
                        TextView titleView = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_title);
                        titleView.setText(data.ratingTitle);
                        TextView descriptionView = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_description);
                        descriptionView.setText(data.ratingSubtitle);
                        RatingBar bar = (MaterialRatingBar) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_bar);
                        // This can fire the rating listener, which ignores a value equal to the
                        // current state.
                        bar.setRating(data.ratingValue);
                        TextView priceView = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_price);
                        priceView.setText(data.orderPrice);
                        ((RequestBuilder) Glide.with(activity).load(data.driverPhoto).transform(new CircleCrop()))
                                .into((ImageView) OrderRatingFragment.this.findViewCached(R.id.order_rating_driver_avatar));
                        TextView driverNameView = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_driver_name);
                        driverNameView.setText(data.driverName);
                        TextView carInfoView = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_car_info);
                        carInfoView.setText(data.driverCarInfo);
                        OrderRatingFragment starFragment = OrderRatingFragment.this;
                        boolean favorite = data.driverFavorite;
                        FragmentActivity starActivity = starFragment.getActivity();
                        if (starActivity != null) {
                            // A favorite driver shows a filled heart and the remove-from-starred
                            // label, any other driver an outline heart and the add label; each
                            // view is null-checked.
                            if (favorite) {
                                ImageView starImage = (ImageView) starFragment.findViewCached(R.id.starred_image);
                                if (starImage != null) {
                                    starImage.setImageDrawable(ResourcesManager.getDrawableCompat(starActivity, R.drawable.ic_heart_fill));
                                }
                                TextView starText = (TextView) starFragment.findViewCached(R.id.starred_text);
                                if (starText != null) {
                                    starText.setText(starFragment.getString(R.string.block_star_driver_delete_from_starred));
                                }
                            } else {
                                ImageView starImage = (ImageView) starFragment.findViewCached(R.id.starred_image);
                                if (starImage != null) {
                                    starImage.setImageDrawable(ResourcesManager.getDrawableCompat(starActivity, R.drawable.ic_heart_border));
                                }
                                TextView starText = (TextView) starFragment.findViewCached(R.id.starred_text);
                                if (starText != null) {
                                    starText.setText(starFragment.getString(R.string.block_star_driver_add_to_starred));
                                }
                            }
                        }
                        OrderRatingFragment lockFragment = OrderRatingFragment.this;
                        boolean blocked = data.driverBlocked;
                        Integer lockColor = R.color.colorPrimary;
                        // A blocked driver shows an open lock and the unblock label; an unblocked
                        // one shows a closed lock and the block label.
                        if (blocked) {
                            AppCompatImageView lockImage = (AppCompatImageView) lockFragment.findViewCached(R.id.block_image);
                            if (lockImage != null) {
                                lockImage.setImageDrawable(new DrawableSpec.ResourceSpec(R.drawable.ic_opened_lock, lockColor,
                                        null, 0, 12).toDrawable());
                            }
                            TextView lockText = (TextView) lockFragment.findViewCached(R.id.block_text);
                            if (lockText != null) {
                                lockText.setText(lockFragment.getString(R.string.block_star_driver_unblock));
                            }
                        } else {
                            AppCompatImageView lockImage = (AppCompatImageView) lockFragment.findViewCached(R.id.block_image);
                            if (lockImage != null) {
                                lockImage.setImageDrawable(new DrawableSpec.ResourceSpec(R.drawable.ic_closed_lock, lockColor,
                                        null, 0, 12).toDrawable());
                            }
                            TextView lockText = (TextView) lockFragment.findViewCached(R.id.block_text);
                            if (lockText != null) {
                                lockText.setText(lockFragment.getString(R.string.block_star_driver_block));
                            }
                        }
                        TextView reasonTitleView = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_reason_title);
                        reasonTitleView.setText(data.ratingReasonTitle);
                        TextView commentView = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_comment);
                        String commentText;
                        // An empty comment shows the placeholder prompt in grey; a typed comment
                        // is shown in black.
                        if (data.comment.length() == 0) {
                            ((TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_comment))
                                    .setTextColor(ResourcesManager.getColorCompat(activity, R.color.colorGrey));
                            commentText = OrderRatingFragment.this.getString(R.string.order_rate_your_comment_for_us);
                        } else {
                            ((TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_comment))
                                    .setTextColor(ResourcesManager.getColorCompat(activity, R.color.colorBlack));
                            commentText = data.comment;
                        }
                        commentView.setText(commentText);
                        // The title text may have changed, so the toolbar title is recomputed from
                        // the current scroll using the scroll listener's height rule;
                        // scrolledPastTitle is left alone.
                        OrderRatingFragment fragment = OrderRatingFragment.this;
                        FrameLayout scrollView = (NestedScrollView) fragment.findViewCached(R.id.order_rating_nested_scroll_view);
                        int scrollY = scrollView.getScrollY();
                        TextView ratingTitle = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_title);
                        CharSequence text;
                        if (scrollY > ratingTitle.getHeight()) {
                            TextView shownTitle = (TextView) OrderRatingFragment.this.findViewCached(R.id.order_rating_rating_title);
                            text = shownTitle.getText();
                        } else {
                            text = "";
                        }
                        OrderRatingFragment.updateToolbarTitle(fragment, text);
                        RecyclerView pointsList = (RecyclerView) OrderRatingFragment.this.findViewCached(R.id.order_rating_order_points);
                        // Layout managers and adapters are replaced on every emission; orientation
                        // 1 is LinearLayoutManager.VERTICAL.
                        pointsList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        pointsList.setAdapter(new AddressPointsAdapter(data.orderPoints));
                        RecyclerView reasonsList = (RecyclerView) OrderRatingFragment.this.findViewCached(R.id.order_rating_reasons_list);
                        reasonsList.setLayoutManager(new LinearLayoutManager(activity, 1, false));
                        // The selection listener receives the data of this emission.
                        reasonsList.setAdapter(new SelectingTextAdapter(data.ratingReasons,
                                new ReasonSelectedListener(OrderRatingFragment.this, activity, data)));
                    }
                }
            }
        });
        viewModel.changedReasonPosition.observe(getViewLifecycleOwner(), new Observer() {
            @Override
            public void onChanged(Object o) {
                Integer position = (Integer) o;
                RecyclerView reasonsList = (RecyclerView) OrderRatingFragment.this.findViewCached(R.id.order_rating_reasons_list);
                RecyclerView.Adapter adapter = reasonsList.getAdapter();
                if (adapter != null) {
                    // Only the changed row is redrawn, in the adapter from the last state
                    // emission.
                    adapter.notifyItemChanged(position);
                }
            }
        });
        // progressVisible swaps between the progress card and the content container through
        // OrderRatingObserver type 0.
        viewModel.progressVisible.observe(getViewLifecycleOwner(), new OrderRatingObserver<>(0, this));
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
        return R.layout.fragment_rate_my_ride;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after super, so a recreated view gets fresh lookups instead of views from the old
        // layout.
        loadData();
    }
}
