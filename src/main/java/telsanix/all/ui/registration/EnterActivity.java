/*
 * Runs the entry screen that a user passes through before reaching the authorized part of the app.
 * onCreate takes the view-model factory, service info and resources manager from the application's
 * dependency component, obtains the EnterViewModel and sizes the connection-failure logo in pixels
 * from density-independent constants. onStart subscribes to two LiveData streams of that view
 * model: navigation commands, which swap fragments in enter_activity_container or hand over to
 * AuthorizedActivity, and errors, which show or hide a failure card with a message and retry and
 * dispatcher-call buttons. It then starts the view model's initialization coroutine once, passing
 * the launch intent's data URI. Back presses go first to an attached fragment implementing
 * BackPressHandler. onCreate must run before onStart, because onStart and the observers read the
 * fields that onCreate fills and throw an uninitialized-property exception when one is null.
 */
package telsanix.all.ui.registration;

import android.content.Intent;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelKt;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;

import java.util.HashMap;
import java.util.Iterator;

import kotlin.TypeCastException;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import unnamed.Persistence;
import unnamed.AuthorizedComponentImpl;
import unnamed.ConnectionState;
import unnamed.EnterActivityClickListener;
import unnamed.EnterInitCoroutine;
import unnamed.EnterPhoneAndPassFragment;
import unnamed.EnterPhoneFragment;
import unnamed.EnterViewModel;
import unnamed.ErrorKind;
import unnamed.FunctionConsumer2;
import unnamed.IError;
import unnamed.ResourcesManager;
import unnamed.ServiceChooseFragment;
import unnamed.ServiceInfoProvider;

import telsanix.all.ui.extra_views.translucent.TranslucentAppCompatActivity;
import telsanix.all.ui.main_screen.authorized.AuthorizedActivity;

/**
 * Keeps its collaborators in public mutable fields rather than constructor arguments, since the
 * platform builds an activity through its no-argument constructor. Every instance field except
 * viewCache is assigned in onCreate. Each later read of those fields checks for null and throws an
 * uninitialized-property exception, so onCreate has to complete before onStart or any observer
 * callback runs.
 */
public final class EnterActivity extends TranslucentAppCompatActivity {
    /**
     * Constant 0, assigned once in the static initializer when the class is loaded; being public,
     * static and final, it can be read without an instance.
     */
    public static final int DEFAULT_ID;
    /**
     * Source of the dispatcher phone number that decides whether the dispatcher-call button on the
     * failure card is visible. It is assigned from the Persistence singleton in onCreate and read
     * by the error observer, which throws if the field is still null.
     */
    public ServiceInfoProvider serviceInfoProvider;
    /**
     * Turns ErrorKind values into the text shown on the failure card. It is taken from the
     * dependency component's provider in onCreate and read only inside the error observer, where
     * each branch checks it for null before use.
     */
    public ResourcesManager resourcesManager;
    /**
     * The screen's view model, obtained through a ViewModelProvider keyed on this activity, so the
     * same instance, with its initStarted flag and its LiveData, survives configuration changes.
     * onStart reads it three times and checks it for null each time before subscribing or starting
     * initialization.
     */
    public EnterViewModel enterViewModel;
    /**
     * Lazily created map from a view id to the View found for it, used only by findCachedView. It
     * is raw-typed, so keys are boxed Integer ids and callers cast each value to the concrete
     * widget type they expect.
     */
    public HashMap viewCache;
    /**
     * Factory for this screen's view models. It is used in onCreate to build EnterViewModel and
     * later handed unchanged to EnterPhoneAndPassFragment through its passwordVMFactory field when
     * the EnterPhone command arrives, so both are built by the same component's factory.
     */
    public ViewModelProvider.Factory viewModelFactory;

    static {
        DEFAULT_ID = 0;
    }

    /**
     * Gives the first attached fragment that implements BackPressHandler full control of the back
     * press; the default activity behaviour runs only when no such fragment is attached.
     */
    @Override
    public void onBackPressed() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
        // Walks the fragments currently added to the activity's own fragment manager; fragments
        // nested as children inside them are not visited. With no fragments attached the loop ends
        // at once and handler stays null.
        Iterator<Fragment> iterator = fragmentManager.getFragments().iterator();
        EnterActivity.BackPressHandler handler;
        // Linear search that stops at the first match, so if several attached fragments implement
        // the interface, only the earliest one in the list receives the event and the rest never
        // see it.
        while (true) {
            if (!iterator.hasNext()) {
                handler = null;
                break;
            }
            Fragment fragment = iterator.next();
            if (fragment instanceof EnterActivity.BackPressHandler) {
                handler = (EnterActivity.BackPressHandler) fragment;
                break;
            }
        }
        // When a handler exists, super.onBackPressed is not called, so the activity neither
        // finishes nor pops its back stack unless the handler's own code does so.
        if (handler != null) {
            handler.handleBack();
        } else {
            // With no handler the normal activity back behaviour applies: the fragment back stack
            // is popped if it has entries, and otherwise the activity finishes.
            super.onBackPressed();
        }
    }

    /**
     * Wires dependencies, creates the view model and sizes the failure logo. It does not observe
     * anything or start background work; both are left to onStart, which depends on the fields
     * assigned here.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findCachedView call, because those lookups go through
        // findViewById on this content; a lookup made earlier would return null.
        setContentView(telsanix.global_sev.R.layout.activity_enter);
        // Reaches the application-wide dependency component through the root scope. The cast to
        // AuthorizedComponentImpl fails with a ClassCastException if the component is of any other
        // type, which would stop the screen from opening.
        AuthorizedComponentImpl component = (AuthorizedComponentImpl) ResourcesManager
                .getDaggerDelegate(ResourcesManager.getRootScope()).applicationComponent;
        // The factory is kept in a field and not just in a local, because the EnterPhone
        // navigation branch needs it again later to configure the phone-and-password fragment.
        this.viewModelFactory = component.viewModelProvider.get();
        component.getPhoneMasksDefault();
        // The service info comes from the Persistence singleton directly, not from the component,
        // so it reflects whatever state that singleton holds when the screen is created.
        serviceInfoProvider = Persistence.instance;
        resourcesManager = component.resourcesManagerProvider.get();
        ViewModelProvider.Factory factory = this.viewModelFactory;
        // This check guards the field that was just assigned.
        // throwUninitializedPropertyAccessException always throws, so the throw null after it is
        // never reached and exists only to satisfy the compiler's flow analysis.
        if (factory == null) {
            Intrinsics.throwUninitializedPropertyAccessException("entervmfactory");
            throw null;
        }
        // A ViewModelProvider bound to this activity returns the existing EnterViewModel after a
        // rotation instead of creating a new one, which is what lets the initStarted flag prevent
        // a second initialization run.
        ViewModel viewModel = new ViewModelProvider(this, factory).get(EnterViewModel.class);
        Intrinsics.checkNotNullExpressionValue(viewModel, "ViewModelProvider(this, \u2026terViewModel::class.java]");
        enterViewModel = (EnterViewModel) viewModel;
        // Logo size depends on the build flavor; only the matching branch takes effect.
        if (Intrinsics.areEqual("global", "liner")) {
            // The branch fetches the failure logo through the view cache; the non-null check
            // throws if the layout has no view with that id, which fails onCreate.
            ImageView view = (ImageView) findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo);
            Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_logo");
            // This branch uses the same 196 dp for both sizes, so the logo is square. f stays a
            // float so that the product with density keeps its fraction until the conversion
            // below.
            float f = 196;
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // Converts dp to pixels by multiplying by the screen density: with density 2.0, 196 ×
            // 2.0 gives 392.0 pixels. The result is boxed as a Float for the conversion ladder.
            Float f1 = resources.getDisplayMetrics().density * f;
            // The ladder below chooses a conversion by comparing the requested type, Integer, with
            // each primitive class in turn. Integer and int share one Kotlin class, so the first
            // comparison matches and the value is converted with intValue.
            KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
            Class<Integer> intClass = int.class;
            Number number;
            if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(intClass))) {
                // intValue truncates toward zero rather than rounding: with density 1.33, 196 ×
                // 1.33 = 260.68 and the logo receives 260 pixels, not 261.
                number = f1.intValue();
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(double.class))) {
                number = (Integer) (Object) Double.valueOf(f1.doubleValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(f1.floatValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(f1.longValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(short.class))) {
                number = (Integer) (Object) Short.valueOf(f1.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                    // Reached only when the requested class matches none of the six numeric types
                    // checked above; the exception message carries both the value being converted
                    // and the requested class.
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f1).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number = (Integer) (Object) Byte.valueOf(f1.byteValue());
            }
            // First pixel size passed to applyLayoutParams, unboxed to a plain int.
            int intValue = number.intValue();
            Resources resources1 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
            // The second pixel size is computed the same way from the same 196 dp with the factors
            // in the other order, which yields the same product, so both arguments are equal in
            // this branch.
            Float f2 = f * resources1.getDisplayMetrics().density;
            KClass targetClass1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number1;
            if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(intClass))) {
                number1 = f2.intValue();
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(double.class))) {
                number1 = (Integer) (Object) Double.valueOf(f2.doubleValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(float.class))) {
                number1 = (Integer) (Object) Float.valueOf(f2.floatValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(long.class))) {
                number1 = (Integer) (Object) Long.valueOf(f2.longValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(short.class))) {
                number1 = (Integer) (Object) Short.valueOf(f2.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f2).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number1 = (Integer) (Object) Byte.valueOf(f2.byteValue());
            }
            // Hands both pixel sizes to applyLayoutParams in that order; which dimension of the
            // view each value sets is decided inside that method.
            ResourcesManager.applyLayoutParams(view, intValue, number1.intValue());
        }
        // Same procedure as the branch above with 180 dp for both sizes; with density 3.0 each
        // size becomes 540 pixels.
        if (Intrinsics.areEqual("global", "partner")) {
            ImageView view = (ImageView) findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo);
            Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_logo");
            float f = 180;
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Float f1 = resources.getDisplayMetrics().density * f;
            KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
            Class<Integer> intClass = int.class;
            Number number;
            if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(intClass))) {
                number = f1.intValue();
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(double.class))) {
                number = (Integer) (Object) Double.valueOf(f1.doubleValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(f1.floatValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(f1.longValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(short.class))) {
                number = (Integer) (Object) Short.valueOf(f1.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f1).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number = (Integer) (Object) Byte.valueOf(f1.byteValue());
            }
            int intValue = number.intValue();
            Resources resources1 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
            Float f2 = f * resources1.getDisplayMetrics().density;
            KClass targetClass1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number1;
            if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(intClass))) {
                number1 = f2.intValue();
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(double.class))) {
                number1 = (Integer) (Object) Double.valueOf(f2.doubleValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(float.class))) {
                number1 = (Integer) (Object) Float.valueOf(f2.floatValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(long.class))) {
                number1 = (Integer) (Object) Long.valueOf(f2.longValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(short.class))) {
                number1 = (Integer) (Object) Short.valueOf(f2.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f2).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number1 = (Integer) (Object) Byte.valueOf(f2.byteValue());
            }
            ResourcesManager.applyLayoutParams(view, intValue, number1.intValue());
        }
        // This branch makes the logo non-square: 288 dp for the first size and 144 dp for the
        // second, for example 576 and 288 pixels at density 2.0.
        if (Intrinsics.areEqual("global", "souz")) {
            ImageView view = (ImageView) findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo);
            Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_logo");
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Float f = 288 * resources.getDisplayMetrics().density;
            KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
            Class<Integer> intClass = int.class;
            Number number;
            if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(intClass))) {
                number = f.intValue();
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(double.class))) {
                number = (Integer) (Object) Double.valueOf(f.doubleValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(f.floatValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(f.longValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(short.class))) {
                number = (Integer) (Object) Short.valueOf(f.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number = (Integer) (Object) Byte.valueOf(f.byteValue());
            }
            int intValue = number.intValue();
            Resources resources1 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
            Float f1 = 144 * resources1.getDisplayMetrics().density;
            KClass targetClass1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number1;
            if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(intClass))) {
                number1 = f1.intValue();
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(double.class))) {
                number1 = (Integer) (Object) Double.valueOf(f1.doubleValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(float.class))) {
                number1 = (Integer) (Object) Float.valueOf(f1.floatValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(long.class))) {
                number1 = (Integer) (Object) Long.valueOf(f1.longValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(short.class))) {
                number1 = (Integer) (Object) Short.valueOf(f1.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f1).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number1 = (Integer) (Object) Byte.valueOf(f1.byteValue());
            }
            ResourcesManager.applyLayoutParams(view, intValue, number1.intValue());
        }
        // Both literals are equal here, so this is the branch that runs: 216 dp for the first size
        // and 144 dp for the second. At density 2.625 they become 567 and 378 pixels, and at
        // density 1.5 they become 324 and 216.
        if (Intrinsics.areEqual("global", "global")) {
            ImageView view = (ImageView) findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo);
            Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_logo");
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            // With density 1.33, 216 × 1.33 = 287.28, and the int conversion below keeps 287; the
            // fraction is dropped, not rounded.
            Float f = 216 * resources.getDisplayMetrics().density;
            KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
            Class<Integer> intClass = int.class;
            Number number;
            if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(intClass))) {
                number = f.intValue();
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(double.class))) {
                number = (Integer) (Object) Double.valueOf(f.doubleValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(f.floatValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(f.longValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(short.class))) {
                number = (Integer) (Object) Short.valueOf(f.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number = (Integer) (Object) Byte.valueOf(f.byteValue());
            }
            int intValue = number.intValue();
            Resources resources1 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
            // The second size uses 144 dp; at density 1.33 the product 191.52 is truncated to 191
            // pixels.
            Float f1 = 144 * resources1.getDisplayMetrics().density;
            KClass targetClass1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number1;
            if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(intClass))) {
                number1 = f1.intValue();
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(double.class))) {
                number1 = (Integer) (Object) Double.valueOf(f1.doubleValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(float.class))) {
                number1 = (Integer) (Object) Float.valueOf(f1.floatValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(long.class))) {
                number1 = (Integer) (Object) Long.valueOf(f1.longValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(short.class))) {
                number1 = (Integer) (Object) Short.valueOf(f1.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f1).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number1 = (Integer) (Object) Byte.valueOf(f1.byteValue());
            }
            // These are the sizes applied at runtime; changing the 216 and 144 constants in this
            // branch resizes the failure logo on screen.
            ResourcesManager.applyLayoutParams(view, intValue, number1.intValue());
        }
        // Another branch with 216 by 144 dp, the same sizes as the branch that runs above.
        if (Intrinsics.areEqual("global", "ambulance")) {
            ImageView view = (ImageView) findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo);
            Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_logo");
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Float f = 216 * resources.getDisplayMetrics().density;
            KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
            Class<Integer> intClass = int.class;
            Number number;
            if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(intClass))) {
                number = f.intValue();
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(double.class))) {
                number = (Integer) (Object) Double.valueOf(f.doubleValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(f.floatValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(f.longValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(short.class))) {
                number = (Integer) (Object) Short.valueOf(f.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number = (Integer) (Object) Byte.valueOf(f.byteValue());
            }
            int intValue = number.intValue();
            Resources resources1 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
            Float f1 = 144 * resources1.getDisplayMetrics().density;
            KClass targetClass1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number1;
            if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(intClass))) {
                number1 = f1.intValue();
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(double.class))) {
                number1 = (Integer) (Object) Double.valueOf(f1.doubleValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(float.class))) {
                number1 = (Integer) (Object) Float.valueOf(f1.floatValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(long.class))) {
                number1 = (Integer) (Object) Long.valueOf(f1.longValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(short.class))) {
                number1 = (Integer) (Object) Short.valueOf(f1.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f1).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number1 = (Integer) (Object) Byte.valueOf(f1.byteValue());
            }
            ResourcesManager.applyLayoutParams(view, intValue, number1.intValue());
        }
        // Also 216 by 144 dp, matching the two branches before it.
        if (Intrinsics.areEqual("global", "flash")) {
            ImageView view = (ImageView) findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo);
            Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_logo");
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Float f = 216 * resources.getDisplayMetrics().density;
            KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
            Class<Integer> intClass = int.class;
            Number number;
            if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(intClass))) {
                number = f.intValue();
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(double.class))) {
                number = (Integer) (Object) Double.valueOf(f.doubleValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(f.floatValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(f.longValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(short.class))) {
                number = (Integer) (Object) Short.valueOf(f.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number = (Integer) (Object) Byte.valueOf(f.byteValue());
            }
            int intValue = number.intValue();
            Resources resources1 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
            Float f1 = 144 * resources1.getDisplayMetrics().density;
            KClass targetClass1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number1;
            if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(intClass))) {
                number1 = f1.intValue();
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(double.class))) {
                number1 = (Integer) (Object) Double.valueOf(f1.doubleValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(float.class))) {
                number1 = (Integer) (Object) Float.valueOf(f1.floatValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(long.class))) {
                number1 = (Integer) (Object) Long.valueOf(f1.longValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(short.class))) {
                number1 = (Integer) (Object) Short.valueOf(f1.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f1).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number1 = (Integer) (Object) Byte.valueOf(f1.byteValue());
            }
            ResourcesManager.applyLayoutParams(view, intValue, number1.intValue());
        }
        // 240 dp on both sides, giving a square logo of 480 by 480 pixels at density 2.0.
        if (Intrinsics.areEqual("global", "taxi455")) {
            ImageView view = (ImageView) findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo);
            Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_logo");
            float f = 240;
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Float f1 = resources.getDisplayMetrics().density * f;
            KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
            Class<Integer> intClass = int.class;
            Number number;
            if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(intClass))) {
                number = f1.intValue();
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(double.class))) {
                number = (Integer) (Object) Double.valueOf(f1.doubleValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(f1.floatValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(f1.longValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(short.class))) {
                number = (Integer) (Object) Short.valueOf(f1.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f1).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number = (Integer) (Object) Byte.valueOf(f1.byteValue());
            }
            int intValue = number.intValue();
            Resources resources1 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
            Float f2 = f * resources1.getDisplayMetrics().density;
            KClass targetClass1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number1;
            if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(intClass))) {
                number1 = f2.intValue();
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(double.class))) {
                number1 = (Integer) (Object) Double.valueOf(f2.doubleValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(float.class))) {
                number1 = (Integer) (Object) Float.valueOf(f2.floatValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(long.class))) {
                number1 = (Integer) (Object) Long.valueOf(f2.longValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(short.class))) {
                number1 = (Integer) (Object) Short.valueOf(f2.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f2).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number1 = (Integer) (Object) Byte.valueOf(f2.byteValue());
            }
            ResourcesManager.applyLayoutParams(view, intValue, number1.intValue());
        }
        // 216 dp on both sides, giving a square logo of 432 by 432 pixels at density 2.0.
        if (Intrinsics.areEqual("global", "tulpar")) {
            ImageView view = (ImageView) findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo);
            Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_logo");
            float f = 216;
            Resources resources = getResources();
            Intrinsics.checkNotNullExpressionValue(resources, "resources");
            Float f1 = resources.getDisplayMetrics().density * f;
            KClass targetClass = Reflection.getOrCreateKotlinClass(Integer.class);
            Class<Integer> intClass = int.class;
            Number number;
            if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(intClass))) {
                number = f1.intValue();
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(double.class))) {
                number = (Integer) (Object) Double.valueOf(f1.doubleValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(float.class))) {
                number = (Integer) (Object) Float.valueOf(f1.floatValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(long.class))) {
                number = (Integer) (Object) Long.valueOf(f1.longValue());
            } else if (Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(short.class))) {
                number = (Integer) (Object) Short.valueOf(f1.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f1).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number = (Integer) (Object) Byte.valueOf(f1.byteValue());
            }
            int intValue = number.intValue();
            Resources resources1 = getResources();
            Intrinsics.checkNotNullExpressionValue(resources1, "resources");
            Float f2 = f * resources1.getDisplayMetrics().density;
            KClass targetClass1 = Reflection.getOrCreateKotlinClass(Integer.class);
            Number number1;
            if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(intClass))) {
                number1 = f2.intValue();
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(double.class))) {
                number1 = (Integer) (Object) Double.valueOf(f2.doubleValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(float.class))) {
                number1 = (Integer) (Object) Float.valueOf(f2.floatValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(long.class))) {
                number1 = (Integer) (Object) Long.valueOf(f2.longValue());
            } else if (Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(short.class))) {
                number1 = (Integer) (Object) Short.valueOf(f2.shortValue());
            } else {
                if (!Intrinsics.areEqual(targetClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
                    StringBuilder builder = new StringBuilder().append("Can not perform specific number convert. Value: ").append(f2).append(". Class: ");
                    String description = builder.append(Reflection.getOrCreateKotlinClass(Integer.class)).toString();
                    throw new TypeCastException(description);
                }
                number1 = (Integer) (Object) Byte.valueOf(f2.byteValue());
            }
            ResourcesManager.applyLayoutParams(view, intValue, number1.intValue());
        }
    }

    /**
     * Subscribes to the view model's navigation and error streams and starts initialization.
     * Because onStart runs on every start, not only the first, the initStarted guard at the end is
     * what keeps the initialization coroutine from being launched more than once.
     */
    @Override
    public void onStart() {
        super.onStart();
        EnterViewModel viewModel = enterViewModel;
        if (viewModel == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterViewModel");
            throw null;
        }
        // LiveData delivers to this observer only while the activity is at least started, and
        // hands over its latest value when the observer becomes active, so a command posted while
        // the screen was stopped still arrives afterwards.
        LiveData navigations = viewModel.navigations;
        // Local function-reference class: it extends FunctionReferenceImpl so the activity travels
        // as its receiver, and it implements Function1 so the FunctionConsumer2 wrapper can call
        // it with each emitted command.
        final class NavigationObserver extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object o) {
                // Casts the raw LiveData value to NavCommand; a value of any other type throws
                // ClassCastException, and the parameter check right after it throws on null.
                EnterViewModel.NavCommand command = (EnterViewModel.NavCommand) o;
                Intrinsics.checkNotNullParameter(command, "p1");
                EnterActivity activity = (EnterActivity) this.receiver;
                // Finish closes the activity without opening any other screen.
                if (command instanceof EnterViewModel.NavCommand.Finish) {
                    activity.finish();
                } else if (command instanceof EnterViewModel.NavCommand.ChooseService) {
                    ServiceChooseFragment.Companion companion = ServiceChooseFragment.Companion;
                    EnterViewModel.NavCommand.ChooseService chooseService = (EnterViewModel.NavCommand.ChooseService) command;
                    // Builds the service chooser from the command's service list, deep link and
                    // current service id, targeting the same container that the phone screen uses,
                    // so only one of them occupies it at a time.
                    ServiceChooseFragment fragment = ServiceChooseFragment.Companion.newInstance(companion,
                            chooseService.services, chooseService.deepLink, chooseService.currentServiceId, false,
                            telsanix.global_sev.R.id.enter_activity_container, 8);
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // Places the chooser in enter_activity_container under the tag
                    // ServiceChooseFragment; the three boolean flags are passed to showFragment as
                    // given.
                    ResourcesManager.showFragment(fragment, fragmentManager, "ServiceChooseFragment",
                            telsanix.global_sev.R.id.enter_activity_container, false, false, true);
                } else if (command instanceof EnterViewModel.NavCommand.EnterPhone) {
                    // The factory must be present before the fragment is shown; if onCreate never
                    // stored it, this branch throws instead of opening the phone screen.
                    ViewModelProvider.Factory factory = activity.viewModelFactory;
                    if (factory == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("entervmfactory");
                        throw null;
                    }
                    EnterPhoneAndPassFragment fragment = new EnterPhoneAndPassFragment();
                    // Set directly on the new fragment before it is attached, so the fragment can
                    // build its own view model with the activity's factory once it is created.
                    fragment.passwordVMFactory = factory;
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "supportFragmentManager");
                    // The tag is taken from EnterPhoneFragment's class name while the fragment
                    // shown is an EnterPhoneAndPassFragment, so code that looks this fragment up
                    // by tag has to use the EnterPhoneFragment name.
                    String simpleName = EnterPhoneFragment.class.getSimpleName();
                    Intrinsics.checkNotNullExpressionValue(simpleName, "EnterPhoneFragment::class.java.simpleName");
                    ResourcesManager.showFragment(fragment, fragmentManager, simpleName,
                            telsanix.global_sev.R.id.enter_activity_container, false, false, true);
                } else if (command instanceof EnterViewModel.NavCommand.Authorized) {
                    // Opens the authorized screen and forwards the launch intent's data URI to it,
                    // so a deep link that started this flow reaches AuthorizedActivity; if the
                    // launch intent had no URI, null is forwarded.
                    Intent intent = new Intent(activity, AuthorizedActivity.class);
                    Intent currentIntent = activity.getIntent();
                    Intrinsics.checkNotNullExpressionValue(currentIntent, "this.intent");
                    intent.setData(currentIntent.getData());
                    activity.startActivity(intent);
                    // Finishing right after starting the next activity removes the entry screen,
                    // so pressing back in the authorized screen does not return here.
                    activity.finish();
                }
                // Commands of any other type fall through all branches and are ignored; Unit is
                // returned because a Function1 must return a value.
                return Unit.INSTANCE;
            }

            /**
             * Arity 1 with this activity as receiver; the name and signature strings only describe
             * the reference and do not affect dispatch, since invoke is overridden above.
             */
            public NavigationObserver(EnterActivity activity) {
                super(1, activity, EnterActivity.class, "observeNavigations",
                        "observeNavigations(Luptaxi/all/ui/registration/EnterViewModel$NavCommand;)V", 0);
            }
        }
        NavigationObserver navigationObserver = new NavigationObserver(this);
        // FunctionConsumer2 adapts the Function1 to the observer that observe expects, and binding
        // to this activity's lifecycle stops delivery while stopped and removes the observer when
        // the activity is destroyed.
        navigations.observe(this, new FunctionConsumer2(navigationObserver));
        EnterViewModel viewModel1 = enterViewModel;
        if (viewModel1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterViewModel");
            throw null;
        }
        // Emits the current IError, or null once the problem is gone; each emission redraws the
        // whole failure block from scratch.
        LiveData errors = viewModel1.errors;
        final class ErrorObserver extends FunctionReferenceImpl implements Function1 {
            @Override
            public Object invoke(Object o) {
                // The value is cast without a null check, because null is a meaningful emission
                // here: it hides the failure card.
                IError error = (IError) o;
                EnterActivity activity = (EnterActivity) this.receiver;
                // Card and logo visibility follow the error alone: both show for any non-null
                // error and both hide when the error is null.
                ResourcesManager.setVisible((CardView) activity.findCachedView(telsanix.global_sev.R.id.init_connect_fail_card_view), error != null);
                ResourcesManager.setVisible((ImageView) activity.findCachedView(telsanix.global_sev.R.id.init_connect_fail_logo), error != null);
                MaterialButton button = (MaterialButton) activity.findCachedView(telsanix.global_sev.R.id.init_connect_fail_dispatcher_call);
                // The dispatcher phone is read on every emission, null ones included, and a
                // missing provider throws here before any text is set.
                ServiceInfoProvider provider = activity.serviceInfoProvider;
                if (provider == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("serviceInfoProvider");
                    throw null;
                }
                // The dispatcher-call button is visible only when the dispatcher phone string is
                // non-empty. Its click listener is then replaced on every emission with variant 0
                // of EnterActivityClickListener, bound to this activity.
                ResourcesManager.setVisible(button, provider.getDispatcherPhone().length() > 0);
                ((MaterialButton) activity.findCachedView(telsanix.global_sev.R.id.init_connect_fail_dispatcher_call))
                        .setOnClickListener(new EnterActivityClickListener(0, activity));
                // Message text and the retry listener are updated only for a non-null error; on
                // null the card is hidden and simply keeps its last text.
                if (error != null) {
                    String message;
                    // Each known error type maps to a message: ErrorKind values are translated
                    // directly, while connection states are mapped onto fixed ErrorKind values
                    // first.
                    if (error instanceof ErrorKind) {
                        ResourcesManager manager = activity.resourcesManager;
                        if (manager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                            throw null;
                        }
                        message = manager.getErrorText((ErrorKind) error);
                    } else if (error instanceof ConnectionState.ConnectionStateBase.DisconnectedState) {
                        ResourcesManager manager = activity.resourcesManager;
                        if (manager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                            throw null;
                        }
                        message = manager.getErrorText(ErrorKind.CONNECTION_ERROR);
                    } else if (error instanceof ConnectionState.ConnectionStateBase.ConnectingState) {
                        ResourcesManager manager = activity.resourcesManager;
                        if (manager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                            throw null;
                        }
                        message = manager.getErrorText(ErrorKind.SERVER_TIMEOUT_ERROR);
                    } else if (error instanceof ConnectionState.ConnectionStateBase.ErrorState) {
                        ResourcesManager manager = activity.resourcesManager;
                        if (manager == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("resourcesManager");
                            throw null;
                        }
                        String text = manager.getErrorText(ErrorKind.UNEXPECTED_ERROR);
                        ConnectionState.ConnectionStateBase.ErrorState unexpected = (ConnectionState.ConnectionStateBase.ErrorState) error;
                        // errorCode derives the number from the error wrapped in the state, and
                        // String.valueOf turns it into text for the second line.
                        String code = String.valueOf(ResourcesManager.errorCode(unexpected.error));
                        // The endpoint is the ip and port from the state's params joined by a
                        // colon, so ip H with port 8080 gives H:8080.
                        String endpoint = unexpected.params.ip + ":" + unexpected.params.port;
                        message = text + "\n" + code + "\n" + endpoint;
                    } else {
                        // Any other IError type yields an empty message, so the card is shown with
                        // no text.
                        message = "";
                    }
                    TextView view = (TextView) activity.findCachedView(telsanix.global_sev.R.id.init_connect_fail_text);
                    Intrinsics.checkNotNullExpressionValue(view, "init_connect_fail_text");
                    // Writes the message; the retry button then receives listener variant 1, which
                    // is attached only when an error is present.
                    view.setText(message);
                    ((MaterialButton) activity.findCachedView(telsanix.global_sev.R.id.init_connect_fail_repeat))
                            .setOnClickListener(new EnterActivityClickListener(1, activity));
                }
                // Unit is returned because the Function1 contract requires a value.
                return Unit.INSTANCE;
            }

            /**
             * Arity 1 with this activity as receiver, built the same way as the navigation
             * observer.
             */
            public ErrorObserver(EnterActivity activity) {
                super(1, activity, EnterActivity.class, "observeErrors",
                        "observeErrors(Luptaxi/all/business_logic/app_scope/IError;)V", 0);
            }
        }
        ErrorObserver errorObserver = new ErrorObserver(this);
        // Bound to this activity's lifecycle, like the navigation observer, so errors are drawn
        // only while the screen is at least started.
        errors.observe(this, new FunctionConsumer2(errorObserver));
        EnterViewModel viewModel2 = enterViewModel;
        if (viewModel2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("enterViewModel");
            throw null;
        }
        // Reads the launch intent's data URI, which is null when the activity was started without
        // one; it becomes the deep-link input of the initialization coroutine.
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "intent");
        Uri data = intent.getData();
        // Initialization is started only once per view model.
        if (!viewModel2.initStarted) {
            // The flag is set before launching, on the main thread where onStart runs, so a later
            // onStart that arrives before the coroutine finishes still sees it set and does not
            // start a second run.
            viewModel2.initStarted = true;
            // Runs EnterInitCoroutine in viewModelScope with default start, so it is scheduled
            // immediately, keeps running across activity restarts and is cancelled when the view
            // model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    new EnterInitCoroutine(viewModel2, data, null));
        }
    }

    // Looks up views by id and caches them.
    public View findCachedView(int id) {
        // The map is created on first use, so nothing is allocated until a view is looked up.
        if (viewCache == null) {
            viewCache = new HashMap<>();
        }
        // The int id is boxed to an Integer key for the lookup.
        View view = (View) viewCache.get(id);
        // A null entry, whether the id was never looked up or an earlier lookup found nothing,
        // triggers a fresh findViewById, so a view that appears later can still be found.
        if (view == null) {
            view = findViewById(id);
            // Found views stay referenced for the activity's lifetime; the map is not cleared
            // anywhere in this class, so it holds whatever views existed when each id was first
            // found.
            viewCache.put(id, view);
        }
        return view;
    }

    /**
     * Implemented by fragments that handle the back button themselves; onBackPressed calls
     * handleBack on the first such fragment and then skips the default behaviour.
     */
    public interface BackPressHandler {
        void handleBack();
    }
}
