/*
 * Voice input dialog fragment that starts speech recognition once its view exists and mirrors the
 * recognizer's state, errors and results in a title, a mic button and a permission button.
 * Companion.newInstance supplies the prompt kind under the "wts" argument and a result listener.
 * showVoiceInput adds the fragment over a container and onto the back stack. The state, error and
 * result subscriptions made in onViewCreated go to disposedBy with one CompositeDisposable, which
 * onDestroyView disposes before stopping the recognizer. A non-empty result goes to the listener,
 * then animateCardAndDismiss shrinks the card and pops the back stack.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import by.kirich1409.viewbindingdelegate.FragmentViewBindings;
import by.kirich1409.viewbindingdelegate.ViewBindingProperty;

import io.reactivex.Observable;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.Functions;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty;

import telsanix.global_sev.R;

public final class YandexVoiceInputFragment extends BaseTranslucentFragment {
    /**
     * One-element array holding the binding property reference. getBinding passes its only entry
     * with every lookup.
     */
    public static final KProperty[] delegatedProperties;
    public static final Companion Companion = new Companion(null);
    /**
     * Bound through VoiceInputBindingFactory, which reads the fragment's view, so the binding can
     * only be read while that view exists.
     */
    public final ViewBindingProperty binding = FragmentViewBindings.viewBinding(this, new VoiceInputBindingFactory());
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final VoiceRecognizer recognizer;
    /**
     * Set only by Companion.newInstance. When it is null, a result still dismisses the dialog, but
     * its text goes nowhere.
     */
    public Function1<? super String, Unit> resultListener;

    static {
        // Built once per class and registered with Reflection.property1 before being stored in
        // delegatedProperties.
        PropertyReference1Impl propertyReference = new PropertyReference1Impl(YandexVoiceInputFragment.class, "binding", "getBinding()Luptaxi/all/databinding/FragmentYandexLikeVoiceInputBinding;", 0);
        Reflection.property1(propertyReference);
        delegatedProperties = new KProperty[]{propertyReference};
    }

    public YandexVoiceInputFragment() {
        super(R.layout.fragment_yandex_like_voice_input);
        // Calling getClass on INSTANCE makes a null singleton fail here with NullPointerException
        // instead of at first use.
        SpeechRecognizerManager.INSTANCE.getClass();
        this.recognizer = SpeechRecognizerManager.INSTANCE;
    }

    public final FragmentYandexLikeVoiceInputBinding getBinding() {
        return (FragmentYandexLikeVoiceInputBinding) this.binding.getValue(this, delegatedProperties[0]);
    }

    /**
     * Never reset, so each instance runs the dismiss sequence at most once, whether an outside tap
     * or a result triggers it.
     */
    private boolean dismissing;

    public final void animateCardAndDismiss() {
        // A second call while the first pop is pending must not pop the screen beneath.
        if (dismissing) {
            return;
        }
        dismissing = true;
        // getActivity is null once the fragment is detached. The keyboard step is then skipped,
        // but the animation still runs.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            ResourcesManager.hideKeyboard(activity);
        }
        CardView cardView = getBinding().yandexVoiceCardView;
        Intrinsics.checkNotNullExpressionValue(cardView, "binding.yandexVoiceCardView");
        // Shrinks the card from full size to 0.4 of it over 100 ms.
        AnimatorSet createScaleAnimatorSet = ResourcesManager.createScaleAnimatorSet(cardView, 1.0f, 0.4f);
        createScaleAnimatorSet.setDuration(100L);
        // The pop happens in onAnimationStart, so the back stack entry is removed as the shrink
        // begins, not when it ends. The other three callbacks do nothing.
        createScaleAnimatorSet.addListener(new Animator.AnimatorListener() {
            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationCancel(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationEnd(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationRepeat(Animator animator) {
            }

            @Override // android.animation.Animator.AnimatorListener
            public void onAnimationStart(Animator animator) {
                Activity currentActivity = YandexVoiceInputFragment.this.getActivity();
                // Pops the dialog off the back stack unless the host is gone or destroyed
                if (!ResourcesManager.orTrue(currentActivity != null ? Boolean.valueOf(currentActivity.isDestroyed()) : null)) {
                    FragmentActivity hostActivity = YandexVoiceInputFragment.this.getActivity();
                    if (hostActivity != null) {
                        FragmentManager fragmentManager = hostActivity.getSupportFragmentManager();
                        if (fragmentManager != null) {
                            fragmentManager.popBackStack();
                        }
                    }
                }
            }
        });
        createScaleAnimatorSet.start();
    }

    /**
     * Adds rather than replaces, so whatever is in containerId stays beneath the dialog. The tag
     * and back stack name are both "vintptdial", and that back stack entry is what popBackStack in
     * animateCardAndDismiss removes.
     */
    public final void showVoiceInput(FragmentManager fragmentManager2, int containerId) {
        Intrinsics.checkNotNullParameter(fragmentManager2, "fm");
        FragmentTransaction transaction = fragmentManager2.beginTransaction();
        Intrinsics.checkNotNullExpressionValue(transaction, "fm.beginTransaction()");
        // The order is enter, exit, pop enter, pop exit, so the close animators play when the
        // entry is popped.
        transaction.setCustomAnimations(R.animator.fragment_open_enter, R.animator.fragment_open_exit, R.animator.fragment_close_enter, R.animator.fragment_close_exit);
        transaction.add(containerId, this, "vintptdial");
        transaction.addToBackStack("vintptdial");
        // commit is asynchronous, so the view, and with it recognition, starts only when the
        // manager runs the transaction.
        transaction.commit();
    }

    /** The address sheet opens the dialog this way. */
    public final void addToContainer(FragmentManager fragmentManager, int containerId) {
        showVoiceInput(fragmentManager, containerId);
    }

    @Override
    public void loadData() {
    }

    @Override
    public void onDestroyView() {
        // Subscriptions are disposed before super.onDestroyView, because every handler reads the
        // binding and must not run once the view is gone.
        this.disposables.dispose();
        // The recognizer is a static singleton that is not released with the fragment, so
        // recognition is stopped explicitly.
        this.recognizer.stopRecognition();
        super.onDestroyView();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] strArr, int[] iArr) {
        Intrinsics.checkNotNullParameter(strArr, "permissions");
        Intrinsics.checkNotNullParameter(iArr, "grantResults");
        // Returns unless requestCode is 136 and the permissions array is non-empty. For example,
        // code 136 with one permission restarts recognition, while code 137 does not. The grant
        // results are not read.
        if (!(!(strArr.length == 0)) || requestCode != 136) {
            return;
        }
        this.recognizer.startRecognition();
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Kind 0 on the root container: a tap outside the card starts the dismiss sequence.
        getBinding().voiceInputContainer.setOnClickListener(new VoiceInputClickHandler(0, this));
        // The empty listener makes the card clickable, so taps on it are consumed and never reach
        // the container's dismiss listener.
        getBinding().yandexVoiceCardView.setOnClickListener(NoOpClickListener.INSTANCE);
        // Kind 1 on the mic button restarts recognition. The state stream controls whether the
        // button is enabled.
        getBinding().voiceInputButton.setOnClickListener(new VoiceInputClickHandler(1, this));
        // Recognition starts before the three streams are subscribed, so only what they emit or
        // replay after subscription reaches the handlers below.
        this.recognizer.startRecognition();
        Observable errorStream = this.recognizer.errorFlow();
        Consumer errorObserver = new Consumer() {
            @Override
            public final void accept(Object obj) {
                VoiceRecognizer.RecognitionError errorType = (VoiceRecognizer.RecognitionError) obj;
                YandexVoiceInputFragment fragment = YandexVoiceInputFragment.this;
                KProperty[] properties = YandexVoiceInputFragment.delegatedProperties;
                // A null error, or any ordinal above 2, leaves the views unchanged.
                if (errorType != null) {
                    int ordinal = errorType.ordinal();
                    if (ordinal != 0) {
                        if (ordinal != 1) {
                            if (ordinal == 2) {
                                // Ordinal 2: the unable-to-start message, with the mic enabled and
                                // visible and the permission button gone, so a tap on the mic
                                // retries.
                                TextView textView = fragment.getBinding().voiceInputTitle;
                                Intrinsics.checkNotNullExpressionValue(textView, "binding.voiceInputTitle");
                                textView.setText(ResourcesManager.getSharedApplication().getString(R.string.voice_input_unable_to_start));
                                ImageView imageView = fragment.getBinding().voiceInputButton;
                                Intrinsics.checkNotNullExpressionValue(imageView, "binding.voiceInputButton");
                                imageView.setEnabled(true);
                                // setButtonVisibility sets the permission button to GONE (8) and
                                // returns an object whose voiceInputButton is then made VISIBLE
                                // (0).
                                ImageView buttonView = StringHelpers.setButtonVisibility(fragment.getBinding().voiceInputRequestPermission, "binding.voiceInputRequestPermission", 8, fragment).voiceInputButton;
                                Intrinsics.checkNotNullExpressionValue(buttonView, "binding.voiceInputButton");
                                buttonView.setVisibility(0);
                                return;
                            }
                            return;
                        }
                        // Ordinal 1: missing permission. The mic goes GONE and the permission
                        // button becomes VISIBLE, with a PermissionRequestClickListener built on
                        // this fragment.
                        TextView textView2 = fragment.getBinding().voiceInputTitle;
                        Intrinsics.checkNotNullExpressionValue(textView2, "binding.voiceInputTitle");
                        textView2.setText(ResourcesManager.getSharedApplication().getString(R.string.voice_input_insufficient_permission));
                        ImageView imageView2 = fragment.getBinding().voiceInputButton;
                        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.voiceInputButton");
                        imageView2.setVisibility(8);
                        StringHelpers.setButtonVisibility(fragment.getBinding().voiceInputRequestPermission, "binding.voiceInputRequestPermission", 0, fragment).voiceInputRequestPermission.setOnClickListener(new PermissionRequestClickListener(fragment));
                        return;
                    }
                    // Ordinal 0 only swaps the title for the repeat prompt and leaves both buttons
                    // as they are.
                    TextView textView3 = fragment.getBinding().voiceInputTitle;
                    Intrinsics.checkNotNullExpressionValue(textView3, "binding.voiceInputTitle");
                    textView3.setText(fragment.getString(R.string.voice_input_repeat));
                }
            }
        };
        // All three subscriptions print stream errors through an ErrorLoggingConsumer and ignore
        // completion through the empty action.
        ErrorLoggingConsumer onErrorConsumer = ErrorLoggingConsumer.ON_ERROR_A;
        Action emptyAction = Functions.EMPTY_ACTION;
        Disposable errorSubscription = errorStream.subscribe(errorObserver, onErrorConsumer, emptyAction);
        Intrinsics.checkNotNullExpressionValue(errorSubscription, "recognizer.errorObservab\u2026ntStackTrace()\n        })");
        // disposedBy receives the subscription together with disposables, the set that
        // onDestroyView disposes.
        ResourcesManager.disposedBy(errorSubscription, this.disposables);
        Disposable resultSubscription = this.recognizer.results().subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                String str2 = (String) obj;
                YandexVoiceInputFragment fragment = YandexVoiceInputFragment.this;
                KProperty[] properties = YandexVoiceInputFragment.delegatedProperties;
                // Null or empty text is ignored, and the dialog stays open for another try.
                if (!(str2 == null || str2.length() == 0)) {
                    // The listener runs before the dismiss sequence. A null listener skips
                    // straight to dismissing.
                    Function1 function1 = fragment.resultListener;
                    if (function1 != null) {
                        Unit unit = (Unit) function1.invoke(str2);
                    }
                    // Later non-empty results still reach the listener each time, but only the
                    // first one pops the back stack.
                    fragment.animateCardAndDismiss();
                }
            }
        }, ErrorLoggingConsumer.ON_ERROR_B, emptyAction);
        Intrinsics.checkNotNullExpressionValue(resultSubscription, "recognizer.resultObserva\u2026ntStackTrace()\n        })");
        ResourcesManager.disposedBy(resultSubscription, this.disposables);
        Disposable stateSubscription = this.recognizer.getRecognizerState().subscribe(new Consumer() {
            @Override
            public final void accept(Object obj) {
                Bundle bundle2;
                VoiceRecognizer.RecognitionState state = (VoiceRecognizer.RecognitionState) obj;
                YandexVoiceInputFragment fragment = YandexVoiceInputFragment.this;
                KProperty[] properties = YandexVoiceInputFragment.delegatedProperties;
                // State ordinals 0 to 3 each set the views. A null state or a higher ordinal
                // changes nothing.
                if (state != null) {
                    int ordinal = state.ordinal();
                    // Ordinal 0: both buttons go GONE and only the unavailable message shows.
                    if (ordinal == 0) {
                        ImageView imageView = fragment.getBinding().voiceInputButton;
                        Intrinsics.checkNotNullExpressionValue(imageView, "binding.voiceInputButton");
                        imageView.setVisibility(8);
                        TextView textView = StringHelpers.setButtonVisibility(fragment.getBinding().voiceInputRequestPermission, "binding.voiceInputRequestPermission", 8, fragment).voiceInputTitle;
                        Intrinsics.checkNotNullExpressionValue(textView, "binding.voiceInputTitle");
                        textView.setText(fragment.getString(R.string.voice_input_anavailable));
                    } else if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Ordinal 3 needs the arguments Bundle. Without it nothing changes at
                            // all, buttons included, because the visibility steps below sit inside
                            // this check.
                            if (ordinal == 3 && (bundle2 = fragment.getArguments()) != null) {
                                // The "wts" value from newInstance picks the title: "svi" gives
                                // the just-speak prompt and "avi" the enter-address prompt. Any
                                // other value, or a missing key, keeps the current title.
                                String string = bundle2.getString("wts");
                                if (string != null) {
                                    // The hash only narrows the branch and equals decides, so a
                                    // different string with a matching hash sets no title.
                                    int hashCode = string.hashCode();
                                    if (hashCode != 96980) {
                                        if (hashCode == 114278 && string.equals("svi")) {
                                            TextView textView2 = fragment.getBinding().voiceInputTitle;
                                            Intrinsics.checkNotNullExpressionValue(textView2, "binding.voiceInputTitle");
                                            textView2.setText(fragment.getString(R.string.voice_input_just_speak));
                                        }
                                    } else if (string.equals("avi")) {
                                        TextView textView3 = fragment.getBinding().voiceInputTitle;
                                        Intrinsics.checkNotNullExpressionValue(textView3, "binding.voiceInputTitle");
                                        textView3.setText(fragment.getString(R.string.voice_input_enter_address));
                                    }
                                }
                                // Whatever the title, the mic is shown but disabled and the
                                // permission button is hidden.
                                ImageView imageView2 = fragment.getBinding().voiceInputButton;
                                Intrinsics.checkNotNullExpressionValue(imageView2, "binding.voiceInputButton");
                                imageView2.setVisibility(0);
                                ImageView buttonView = StringHelpers.setButtonVisibility(fragment.getBinding().voiceInputRequestPermission, "binding.voiceInputRequestPermission", 8, fragment).voiceInputButton;
                                Intrinsics.checkNotNullExpressionValue(buttonView, "binding.voiceInputButton");
                                buttonView.setEnabled(false);
                            }
                        } else {
                            // Ordinal 2: the ready title, with the same button setup as ordinal 3.
                            TextView textView4 = fragment.getBinding().voiceInputTitle;
                            Intrinsics.checkNotNullExpressionValue(textView4, "binding.voiceInputTitle");
                            textView4.setText(fragment.getString(R.string.voice_input_ready));
                            ImageView imageView3 = fragment.getBinding().voiceInputButton;
                            Intrinsics.checkNotNullExpressionValue(imageView3, "binding.voiceInputButton");
                            imageView3.setVisibility(0);
                            ImageView buttonView2 = StringHelpers.setButtonVisibility(fragment.getBinding().voiceInputRequestPermission, "binding.voiceInputRequestPermission", 8, fragment).voiceInputButton;
                            Intrinsics.checkNotNullExpressionValue(buttonView2, "binding.voiceInputButton");
                            buttonView2.setEnabled(false);
                        }
                    } else {
                        // Ordinal 1 only enables the mic, leaving the title and all visibility as
                        // they were.
                        ImageView imageView4 = fragment.getBinding().voiceInputButton;
                        Intrinsics.checkNotNullExpressionValue(imageView4, "binding.voiceInputButton");
                        imageView4.setEnabled(true);
                    }
                }
            }
        }, ErrorLoggingConsumer.ON_ERROR_C, emptyAction);
        Intrinsics.checkNotNullExpressionValue(stateSubscription, "recognizer.stateObservab\u2026ntStackTrace()\n        })");
        ResourcesManager.disposedBy(stateSubscription, this.disposables);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Both arguments are checked non-null. whatToSpeak goes into the arguments Bundle, while
         * the listener is kept only in a field, outside the arguments.
         */
        public final YandexVoiceInputFragment newInstance(String str, Function1<? super String, Unit> function1) {
            Intrinsics.checkNotNullParameter(str, "whatToSpeak");
            Intrinsics.checkNotNullParameter(function1, "resultListener");
            YandexVoiceInputFragment yandexVoiceInputFragment = new YandexVoiceInputFragment();
            Bundle bundle = new Bundle();
            bundle.putString("wts", str);
            yandexVoiceInputFragment.setArguments(bundle);
            yandexVoiceInputFragment.resultListener = function1;
            return yandexVoiceInputFragment;
        }
    }
}
