/*
 * Shows the chat for one order as a bottom sheet. onViewCreated injects dependencies, obtains the
 * ChatViewModel from the injected factory, wires the close, send-or-voice, scroll-down and
 * list-scroll listeners, loads messages for the "OrderId" argument, and observes the model's
 * loading, error, messages and orderState data to update views. Every view lookup goes through
 * findCachedView, whose cache belongs to the current view and is emptied in onDestroyView.
 * sendButtonState and scrollDownVisible record what is on screen, so icon and button animations
 * start only when that state changes.
 */
package unnamed;

import android.animation.Animator;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.HashMap;
import java.util.List;

import telsanix.global_sev.R;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.AdapterListUpdateCallback;
import androidx.recyclerview.widget.DiffUtil;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ChatWithDriverFragment extends BaseBottomSheetFragment
{
    public static final int COMPANION;
    // True while the scroll-down button is shown
    public boolean scrollDownVisible = true;
    // 1 while the voice action is shown, 0 while the send action is shown
    public int sendButtonState;
    /**
     * Filled by the injection call in onViewCreated and used right after it to create
     * chatViewModel. It is null before then.
     */
    public ViewModelProvider.Factory chatViewModelFactory;
    /**
     * Also filled by injection. Only the error observer reads it, to turn an exception into
     * display text.
     */
    public ResourcesManager resourcesManager;
    /**
     * Assigned in onViewCreated. The send listener and the observers throw through
     * throwUninitializedPropertyAccessException if they find it still null.
     */
    public ChatViewModel chatViewModel;
    /**
     * Maps view ids, boxed as Integer, to views found under the current root view. It is created
     * on the first lookup.
     */
    public HashMap viewCache;

    static {
        COMPANION = 0;
    }

    /**
     * When flag is true, hides the scroll-down button by scaling it from 0.85 to 0; when false,
     * shows it by scaling from 0 to 0.85. scrollDownVisible flips at once, before the animation
     * runs, so the scroll listener, which fires many times per gesture, sees the new state and
     * does not restart the same animation.
     */
    public static final void animateScrollDownButton(final ChatWithDriverFragment newSc, final boolean flag) {
        final Animator animator;
        newSc.scrollDownVisible = !flag;
        if (flag) {
            final ScaleAnimations instance = ScaleAnimations.INSTANCE;
            final FloatingActionButton chat_scroll_down_action = (FloatingActionButton) newSc.findCachedView(R.id.chat_scroll_down_action);
            Intrinsics.checkNotNullExpressionValue(chat_scroll_down_action, "chat_scroll_down_action");
            final Float value = 0.85f;
            final Float value2 = 0.0f;
            animator = ScaleAnimations.scaleAnimator$default(instance, (View)chat_scroll_down_action, new Pair<>(value, value2), 0L, false, 12);
        }
        else {
            final ScaleAnimations instance2 = ScaleAnimations.INSTANCE;
            final FloatingActionButton chat_scroll_down_action2 = (FloatingActionButton) newSc.findCachedView(R.id.chat_scroll_down_action);
            Intrinsics.checkNotNullExpressionValue(chat_scroll_down_action2, "chat_scroll_down_action");
            final Float value3 = 0.0f;
            final Float value4 = 0.85f;
            animator = ScaleAnimations.scaleAnimator$default(instance2, (View)chat_scroll_down_action2, new Pair<>(value3, value4), 0L, false, 12);
        }
        animator.start();
    }

    /**
     * Uses n as the bottom margin of the input row. When n is non-zero and the list has an
     * adapter, it also scrolls toward the last message; when n is 0, only the margin changes.
     */
    @Override
    public void onStatusBarHeightChanged(final int n) {
        final LinearLayout linearLayout = (LinearLayout) this.findCachedView(R.id.chat_message_input_container);
        Intrinsics.checkNotNullExpressionValue(linearLayout, "chat_message_input_container");
        ResourcesManager.setMarginBottom((View)linearLayout, n);
        final RecyclerView recyclerView = (RecyclerView) this.findCachedView(R.id.chat_messages_list);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "chat_messages_list");
        final RecyclerView.Adapter adapter = recyclerView.getAdapter();
        if (n != 0 && adapter != null) {
            ((RecyclerView) this.findCachedView(R.id.chat_messages_list)).smoothScrollToPosition(adapter.getItemCount());
        }
    }

    /**
     * Returns the view with id i from the fragment's current view, or null when the fragment has
     * no view, which is before its view exists and after onDestroyView. Callers that pass the
     * result to checkNotNullExpressionValue fail fast in that case, while the delayed and
     * animation callbacks test for null.
     */
    public View findCachedView(final int i) {
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        View kCanBeNull;
        if ((kCanBeNull = (View)this.viewCache.get(i)) == null) {
            final View k = super.getView();
            // Nothing is cached on this path, so a call made before the view exists does not hide
            // views that are found later.
            if (k == null) {
                kCanBeNull = null;
                return kCanBeNull;
            }
            kCanBeNull = k.findViewById(i);
            // A null from findViewById is stored as well. Reading it back gives null again, so
            // such ids are searched anew on each call.
            viewCache.put(i, kCanBeNull);
        }
        return kCanBeNull;
    }

    /**
     * Toggles the button beside the input between voice and send according to the text. With state
     * 0 and empty text, it shrinks the icon, swaps in the microphone when the shrink ends, pops
     * the icon back in, attaches the voice action and sets state 1. With state 1 and non-empty
     * text, it does the same with the send icon and send action and sets state 0. Any other
     * combination does nothing. Example: state 0 with empty text gives the microphone and state 1;
     * typing "a" switches to send and state 0; typing "b" changes nothing; clearing returns to the
     * microphone.
     */
    public final void updateSendButton(final CharSequence charSequence) {
        if ((charSequence.length() == 0) && this.sendButtonState == 0) {
            final ScaleAnimations instance = ScaleAnimations.INSTANCE;
            final ImageView imageView = (ImageView) this.findCachedView(R.id.chat_send_or_voice);
            Intrinsics.checkNotNullExpressionValue(imageView, "chat_send_or_voice");
            final Float value = 1.0f;
            final Float value2 = 0.0f;
            final Animator scaleAnimator$default = ScaleAnimations.scaleAnimator$default(instance, (View)imageView, new Pair<>(value, value2), 0L, false, 12);
            scaleAnimator$default.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animator) {
                    // This runs when the shrink ends, possibly after the view is gone, so the icon
                    // is looked up again and null-checked instead of reusing imageView.
                    final ImageView icon = (ImageView) ChatWithDriverFragment.this.findCachedView(R.id.chat_send_or_voice);
                    if (icon != null) {
                        icon.setImageDrawable(AppCompatResources.getDrawable(ChatWithDriverFragment.this.requireActivity(), R.drawable.ic_microphone));
                    }
                    final ImageView icon2 = (ImageView) ChatWithDriverFragment.this.findCachedView(R.id.chat_send_or_voice);
                    if (icon2 != null) {
                        ResourcesManager.popInAnimator(icon2, 100, 0).start();
                    }
                }

                @Override
                public void onAnimationCancel(final Animator animator) {
                }

                @Override
                public void onAnimationRepeat(final Animator animator) {
                }

                @Override
                public void onAnimationStart(final Animator animator) {
                }
            });
            // The click action switches immediately, before the icon swap at animation end, so a
            // tap during the animation already runs the new action.
            scaleAnimator$default.start();
            ((ImageView) this.findCachedView(R.id.chat_send_or_voice)).setOnClickListener(new ChatSendListener(0, this));
            this.sendButtonState = 1;
            return;
        }
        if (charSequence.length() != 0 && this.sendButtonState == 1) {
            final ScaleAnimations instance2 = ScaleAnimations.INSTANCE;
            final ImageView imageView2 = (ImageView) this.findCachedView(R.id.chat_send_or_voice);
            Intrinsics.checkNotNullExpressionValue(imageView2, "chat_send_or_voice");
            final Float value3 = 1.0f;
            final Float value4 = 0.0f;
            final Animator scaleAnimator$default2 = ScaleAnimations.scaleAnimator$default(instance2, (View)imageView2, new Pair<>(value3, value4), 0L, false, 12);
            scaleAnimator$default2.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationEnd(final Animator animator) {
                    final ImageView icon = (ImageView) ChatWithDriverFragment.this.findCachedView(R.id.chat_send_or_voice);
                    if (icon != null) {
                        icon.setImageDrawable(AppCompatResources.getDrawable(ChatWithDriverFragment.this.requireActivity(), R.drawable.ic_send_button));
                    }
                    final ImageView icon2 = (ImageView) ChatWithDriverFragment.this.findCachedView(R.id.chat_send_or_voice);
                    if (icon2 != null) {
                        ResourcesManager.popInAnimator(icon2, 100, 0).start();
                    }
                }

                @Override
                public void onAnimationCancel(final Animator animator) {
                }

                @Override
                public void onAnimationRepeat(final Animator animator) {
                }

                @Override
                public void onAnimationStart(final Animator animator) {
                }
            });
            scaleAnimator$default2.start();
            ((ImageView) this.findCachedView(R.id.chat_send_or_voice)).setOnClickListener(new ChatSendListener(1, this));
            this.sendButtonState = 0;
        }
    }

    /**
     * Posts the focus-and-keyboard action through UiHandlerHolder 200 ms after every resume. By
     * then the view may be destroyed, so the action null-checks both the input and the activity.
     */
    @Override
    public void onResume() {
        super.onResume();
        int companion = UiHandlerDefaults.COMPANION;
        // Focuses the message input and shows the keyboard
        final class FocusInputAction extends Lambda implements Function0 {
            @Override
            public Object invoke() {
                final EditText input = (EditText) ChatWithDriverFragment.this.findCachedView(R.id.chat_message_input);
                if (input != null) {
                    input.requestFocus();
                }
                final FragmentActivity activity = ChatWithDriverFragment.this.getActivity();
                if (activity != null) {
                    final EditText input2 = (EditText) ChatWithDriverFragment.this.findCachedView(R.id.chat_message_input);
                    ResourcesManager.showKeyboard(activity);
                }
                return Unit.INSTANCE;
            }

            public FocusInputAction() {
                super(0);
            }
        }
        UiHandlerHolder.INSTANCE.postDelayed(200L, new FocusInputAction());
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The bottom-sheet container gets -1, the value of MATCH_PARENT, for width and height.
        // This happens before super.onViewCreated, so the size is already in place when the base
        // class runs.
        final FrameLayout frameLayout = (FrameLayout) view.findViewById(R.id.yandex_like_bottomsheet_container);
        if (frameLayout != null) {
            ResourcesManager.applyLayoutParams(frameLayout, -1, -1);
        }
        super.onViewCreated(view, savedInstanceState);
        final int dpToPxInt = ResourcesManager.dpToPxInt(1);
        // Builds the input row's background: a light fill with 32 dp corner radius and a 1 dp
        // stroke in the primary colour.
        final DrawableSpec.Stroke stroke = new DrawableSpec.Stroke(R.color.colorPrimary, dpToPxInt, 0, 0, 12);
        final LinearLayout inputContainer = (LinearLayout) this.findCachedView(R.id.chat_message_input_container);
        Intrinsics.checkNotNullExpressionValue(inputContainer, "chat_message_input_container");
        final Integer background = R.color.colorLightBackground;
        final float dpToPx = ResourcesManager.dpToPx(32.0f);
        final DrawableSpec.CornerRadii cornerRadii = new DrawableSpec.CornerRadii(dpToPx);
        inputContainer.setBackground(new DrawableSpec.RoundedShapeSpec(background, null, cornerRadii, null, stroke, 10).toDrawable());
        final ConstraintLayout constraintLayout = (ConstraintLayout) this.findCachedView(R.id.chat_root);
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "chat_root");
        ResourcesManager.setMarginTop((View)constraintLayout, ResourcesManager.dpToPxInt(4));
        // Injection fills chatViewModelFactory and resourcesManager. It must come before the
        // factory is read just below.
        ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication()).getComponent().inject(this);
        final ViewModelProvider.Factory chatViewModelFactory = this.chatViewModelFactory;
        if (chatViewModelFactory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("chatViewModelFactory");
        }
        final ViewModelStore t = this.getViewModelStore();
        // The key copies the default key that ViewModelProvider builds for get(Class), so this
        // call shares one model instance with any plain get of ChatViewModel on this store.
        // getCanonicalName returns null for local and anonymous classes, which leads to the
        // IllegalArgumentException at the end.
        final String canonicalName = ChatViewModel.class.getCanonicalName();
        if (canonicalName != null) {
            final String string = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
            ViewModel viewModel = new ViewModelProvider(t, chatViewModelFactory).get(string, ChatViewModel.class);
            Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026hatViewModel::class.java]");
            this.chatViewModel = (ChatViewModel)viewModel;
            // Dragging the sheet is turned off. The close icon dismisses it instead through
            // ChatClickListener action 0, which also hides the keyboard.
            this.setDraggable(false);
            ((ImageView) this.findCachedView(R.id.chat_close)).setOnClickListener(new ChatClickListener(0, this));
            final ImageView imageView = (ImageView) this.findCachedView(R.id.chat_close);
            Intrinsics.checkNotNullExpressionValue(imageView, "chat_close");
            imageView.setBackground(new DrawableSpec.OutlineShapeSpec(R.color.colorWhiteGrey, null, 2).toDrawable());
            final EditText editText = (EditText) this.findCachedView(R.id.chat_message_input);
            Intrinsics.checkNotNullExpressionValue(editText, "chat_message_input");
            // The watcher calls updateSendButton after every edit. The other two callbacks are not
            // needed for that and stay empty.
            editText.addTextChangedListener((TextWatcher)new TextWatcher() {
                public void afterTextChanged(final Editable editable) {
                    if (editable != null) {
                        int companion = ChatWithDriverFragment.COMPANION;
                        ChatWithDriverFragment.this.updateSendButton(editable);
                    }
                }
                
                public void beforeTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                }
                
                public void onTextChanged(final CharSequence charSequence, final int n, final int n2, final int n3) {
                }
            });
            final EditText editText2 = (EditText) this.findCachedView(R.id.chat_message_input);
            Intrinsics.checkNotNullExpressionValue(editText2, "chat_message_input");
            // Sets the starting icon and click action for the text the input already holds,
            // because the watcher only reacts to later edits.
            this.updateSendButton(editText2.getText().toString());
            final Bundle arguments = this.getArguments();
            // Without arguments, nothing is loaded and orderId keeps its previous value. If the
            // Bundle lacks "OrderId", getInt yields 0.
            if (arguments != null) {
                final ChatViewModel chatViewModel2 = this.chatViewModel;
                if (chatViewModel2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
                }
                // orderId is stored in the model before loading because ChatSendListener later
                // sends with chatViewModel.orderId.
                final int orderId = chatViewModel2.orderId = arguments.getInt("OrderId");
                chatViewModel2.chatInteractor.loadMessages(orderId);
                chatViewModel2.ordersService.getOrderUpdates().observeForever(chatViewModel2.orderObserver);
            }
            final FloatingActionButton floatingActionButton = (FloatingActionButton) this.findCachedView(R.id.chat_scroll_down_action);
            // ChatClickListener action 1 scrolls the list to its end.
            floatingActionButton.setOnClickListener(new ChatClickListener(1, this));
            final ImageView imageView2 = (ImageView) this.findCachedView(R.id.chat_close);
            final Integer color = R.color.colorBlack;
            final DrawableSpec.Insets size = DrawableSpec.Insets.size32x32dp;
            // Fails fast through throwUninitializedPropertyAccessException when the shared size
            // constant has not been set.
            if (size == null) {
                Intrinsics.throwUninitializedPropertyAccessException("size32x32dp");
            }
            imageView2.setImageDrawable(new DrawableSpec.ResourceSpec(R.drawable.ic_cross, color, size, 0, 8).toDrawable());
            ((RecyclerView) this.findCachedView(R.id.chat_messages_list)).addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(final RecyclerView recyclerView, final int n, final int n2) {
                    // After every scroll, decides whether the scroll-down button should be shown
                    // by comparing the last visible position with the last index. Example with 10
                    // messages: a last visible position of 9 means the bottom is reached, so a
                    // shown button is hidden; 6 means it is not, so a hidden button is shown.
                    // Nothing happens without an adapter or with a layout manager that is not a
                    // LinearLayoutManager.
                    Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
                    final ChatWithDriverFragment fragment = ChatWithDriverFragment.this;
                    final RecyclerView recyclerView2 = (RecyclerView) fragment.findCachedView(R.id.chat_messages_list);
                    Intrinsics.checkNotNullExpressionValue(recyclerView2, "chat_messages_list");
                    final RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                    if (adapter != null) {
                        final RecyclerView recyclerView3 = (RecyclerView) ChatWithDriverFragment.this.findCachedView(R.id.chat_messages_list);
                        Intrinsics.checkNotNullExpressionValue(recyclerView3, "chat_messages_list");
                        final RecyclerView.LayoutManager layoutManager = recyclerView3.getLayoutManager();
                        LinearLayoutManager linearLayoutManager;
                        if (layoutManager instanceof LinearLayoutManager) {
                            linearLayoutManager = (LinearLayoutManager)layoutManager;
                        }
                        else {
                            linearLayoutManager = null;
                        }
                        if (linearLayoutManager != null) {
                            final int n3 = linearLayoutManager.findLastVisibleItemPosition();
                            Intrinsics.checkNotNullExpressionValue(adapter, "it");
                            // Show the button away from the last message, hide it at the bottom
                            final boolean b = n3 == adapter.getItemCount() - 1;
                            // The scrollDownVisible checks let only a change of state start an
                            // animation.
                            if (!b && !fragment.scrollDownVisible) {
                                ChatWithDriverFragment.animateScrollDownButton(fragment, false);
                            }
                            else if (b && fragment.scrollDownVisible) {
                                ChatWithDriverFragment.animateScrollDownButton(fragment, true);
                            }
                        }
                    }
                }
            });
            final ChatViewModel chatViewModel3 = this.chatViewModel;
            if (chatViewModel3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
            }
            chatViewModel3.loading.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(final Object t) {
                    // True shows the progress bar and false hides it.
                    final Boolean b = (Boolean)t;
                    final ProgressBar progressBar = (ProgressBar) ChatWithDriverFragment.this.findCachedView(R.id.chat_progress);
                    Intrinsics.checkNotNullExpressionValue(b, "it");
                    ResourcesManager.setVisibleOrGone(progressBar, b);
                }
            });
            final ChatViewModel chatViewModel4 = this.chatViewModel;
            if (chatViewModel4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
            }
            chatViewModel4.error.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(final Object t) {
                    // A null exception hides the error block. Any other exception shows the block
                    // with text built from ErrorKind.fromException and resourcesManager, and
                    // attaches a new ChatRetryListener each time.
                    final Exception ex = (Exception)t;
                    final LinearLayout linearLayout = (LinearLayout) ChatWithDriverFragment.this.findCachedView(R.id.chat_error_container);
                    boolean b = true;
                    if (ex == null) {
                        b = false;
                    }
                    ResourcesManager.setVisibleOrGone((View)linearLayout, b);
                    if (ex != null) {
                        final TextView textView = (TextView) ChatWithDriverFragment.this.findCachedView(R.id.chat_error_subtitle);
                        Intrinsics.checkNotNullExpressionValue(textView, "chat_error_subtitle");
                        final ResourcesManager resources = ChatWithDriverFragment.this.resourcesManager;
                        if (resources == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                        }
                        textView.setText((CharSequence)resources.describe(ErrorKind.fromException(ex)));
                        ((MaterialButton) ChatWithDriverFragment.this.findCachedView(R.id.chat_error_action)).setOnClickListener(new ChatRetryListener(ChatWithDriverFragment.this));
                    }
                }
            });
            final ChatViewModel chatViewModel5 = this.chatViewModel;
            if (chatViewModel5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
            }
            chatViewModel5.messages.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(final Object t) {
                    // Each emission pairs the full message list with an optional diff. A null diff
                    // installs a new layout manager and adapter and jumps without animation to the
                    // last index, which getLastIndex gives as size minus 1 (-1 for an empty list).
                    // A non-null diff updates the existing adapter in place and then
                    // smooth-scrolls to the end.
                    final Pair pair = (Pair)t;
                    final List list = (List)pair.getFirst();
                    final DiffUtil.DiffResult diffResult = (DiffUtil.DiffResult)pair.getSecond();
                    if (diffResult == null) {
                        final RecyclerView recyclerView = (RecyclerView) ChatWithDriverFragment.this.findCachedView(R.id.chat_messages_list);
                        recyclerView.setLayoutManager(new LinearLayoutManager(ChatWithDriverFragment.this.getActivity()));
                        recyclerView.setAdapter(new ChatAdapter(list));
                        ((RecyclerView) ChatWithDriverFragment.this.findCachedView(R.id.chat_messages_list)).scrollToPosition(CollectionsKt.getLastIndex(list));
                    }
                    else {
                        final RecyclerView recyclerView2 = (RecyclerView) ChatWithDriverFragment.this.findCachedView(R.id.chat_messages_list);
                        Intrinsics.checkNotNullExpressionValue(recyclerView2, "chat_messages_list");
                        final RecyclerView.Adapter adapter = recyclerView2.getAdapter();
                        // A diff that arrives while no adapter is set is dropped, so messages
                        // appear only after an emission with a null diff. The cast relies on the
                        // adapter having come from that branch.
                        if (adapter != null) {
                            // The adapter shows the later list the diff leads to.
                            ((ChatAdapter) adapter).messages = list;
                            // Dispatching after the list swap means the item notifications it
                            // sends rebind rows from the new list.
                            diffResult.dispatchUpdatesTo(new AdapterListUpdateCallback(adapter));
                            ((RecyclerView) ChatWithDriverFragment.this.findCachedView(R.id.chat_messages_list)).smoothScrollToPosition(adapter.getItemCount());
                        }
                    }
                }
            });
            final ChatViewModel chatViewModel6 = this.chatViewModel;
            if (chatViewModel6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("chatViewModel");
            }
            chatViewModel6.orderState.observe(this.getViewLifecycleOwner(), new Observer() {
                @Override
                public void onChanged(final Object t) {
                    // Shows the driver-in-path text only while state.driverInPath is true. The
                    // text view is null-checked before use.
                    final ChatOrderState state = (ChatOrderState)t;
                    final TextView textView = (TextView) ChatWithDriverFragment.this.findCachedView(R.id.chat_driver_in_path);
                    if (textView != null) {
                        ResourcesManager.setVisibleOrGone((View)textView, state.driverInPath);
                    }
                }
            });
            final ConstraintLayout constraintLayout2 = (ConstraintLayout) this.findCachedView(R.id.chat_root);
            Intrinsics.checkNotNullExpressionValue(constraintLayout2, "chat_root");
            final Integer background2 = R.color.colorLightBackground;
            final float dpToPx2 = ResourcesManager.dpToPx(6.0f);
            // Root background: a light fill with 6 dp top corners and square bottom corners.
            constraintLayout2.setBackground(new DrawableSpec.RoundedShapeSpec(background2, null, new DrawableSpec.CornerRadii(dpToPx2, ResourcesManager.dpToPx(6.0f), 0.0f, 0.0f, 12), null, null, 26).toDrawable());
            return;
        }
        // Reached only when ChatViewModel has no canonical name.
        throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
    }
    
    /**
     * Drops every cached view, so lookups after a new view is created search the new hierarchy.
     */
    public void clearViewCache() {
        final HashMap viewCache = this.viewCache;
        if (viewCache != null) {
            viewCache.clear();
        }
    }
    
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_chat_with_driver;
    }
    
    /**
     * The cache is cleared after super.onDestroyView() on every call.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        this.clearViewCache();
        // Resetting the state to 0 matters for the next view. onViewCreated then calls
        // updateSendButton with an empty input; with state 0 the first branch runs and attaches
        // the voice action to the new button. A leftover 1 would skip both branches and leave the
        // new button without a click listener.
        this.sendButtonState = 0;
    }
}
