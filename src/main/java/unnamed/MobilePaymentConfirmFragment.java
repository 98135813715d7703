/*
 * Shows a bottom sheet where the user types a four-character SMS code to confirm a mobile payment.
 * onViewCreated injects dependencies, puts the saved phone into the title, gives the root a
 * background with two rounded corners, and adds a text watcher that enables the confirm button
 * only at length 4. If the arguments carry an order under "okey", the button gets a
 * ConfirmClickListener, which calls back into disableConfirmButton and the interactor. View
 * lookups go through a per-fragment cache that is cleared when the view is destroyed.
 */
package unnamed;

import android.content.res.Resources;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.google.android.material.button.MaterialButton;

import java.util.HashMap;

import kotlin.TypeCastException;

import telsanix.global_sev.R;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;
import kotlin.jvm.internal.ClassReference;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;

/** Fragment для подтверждения мобильного платежа кодом из SMS */
public final class MobilePaymentConfirmFragment extends BaseBottomSheetFragment {

  /**
   * Read directly by ConfirmClickListener on each tap; a null value there throws Kotlin's
   * uninitialized-property exception.
   */
  public PaymentViewModel interactor;

  /**
   * Supplies the phone shown in the title; if it is still null in onViewCreated, that method
   * throws.
   */
  public Persistence prefManager;

  public MobilePaymentConfirmFragment() {}

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    Intrinsics.checkNotNullParameter(view, "view");
    super.onViewCreated(view, savedInstanceState);
    this.setDismissOnOutsideTap(false);
    // Injection has to run before prefManager is read below; without it, the null check fails and
    // the method throws.
    ResourcesManager.getDaggerDelegate(ResourcesManager.getSharedApplication())
        .component()
        .inject(this);
    TextView title = (TextView) this.findCachedViewById(R.id.mobile_payment_title);
    Intrinsics.checkNotNullExpressionValue(title, "mobile_payment_title");
    Object[] titleArgs = new Object[1];
    Persistence prefManager = this.prefManager;
    if (prefManager != null) {
      titleArgs[0] = prefManager.getPhone();
      // The saved phone is the only format argument of the title string.
      String titleText = this.getString(R.string.register_enter_password_from_sms, titleArgs);
      title.setText(titleText);
      LinearLayout mobilePaymentConfirmRoot =
          (LinearLayout) this.findCachedViewById(R.id.mobile_payment_confirm_root);
      Intrinsics.checkNotNullExpressionValue(mobilePaymentConfirmRoot, "mobile_payment_confirm_root");
      Integer backgroundColor = R.color.colorLightBackground;

      // Радиус скругления 6dp, приведённый к Float обобщённой конвертацией чисел
      Resources resources = ResourcesManager.getSharedApplication().getResources();
      Intrinsics.checkNotNullExpressionValue(resources, "resources");
      // Converts dp to pixels: with density 2.0 the radius is 12 px, and with 3.0 it is 18 px.
      Float radius = resources.getDisplayMetrics().density * 6.0F;
      KClass radiusClass = Reflection.getOrCreateKotlinClass(Float.class);
      Class<Integer> intClass = int.class;
      Number radiusNumber;
      // Kotlin class references for Float and float compare equal, so for this Float value the
      // float branch is taken and the value passes through unchanged.
      if (Intrinsics.areEqual(radiusClass, Reflection.getOrCreateKotlinClass(intClass))) {
        radiusNumber = (Float) (Object) Integer.valueOf(radius.intValue());
      } else if (Intrinsics.areEqual(radiusClass, Reflection.getOrCreateKotlinClass(double.class))) {
        radiusNumber = (Float) (Object) Double.valueOf(radius.doubleValue());
      } else if (Intrinsics.areEqual(radiusClass, Reflection.getOrCreateKotlinClass(float.class))) {
        radiusNumber = radius.floatValue();
      } else if (Intrinsics.areEqual(radiusClass, Reflection.getOrCreateKotlinClass(long.class))) {
        radiusNumber = (Float) (Object) Long.valueOf(radius.longValue());
      } else if (Intrinsics.areEqual(radiusClass, Reflection.getOrCreateKotlinClass(short.class))) {
        radiusNumber = (Float) (Object) Short.valueOf(radius.shortValue());
      } else {
        if (!Intrinsics.areEqual(radiusClass, Reflection.getOrCreateKotlinClass(byte.class))) {
          StringBuilder message =
              new StringBuilder("Can not perform specific number convert. Value: ").append(radius).append(". Class: ");
          String messageText = message.append(((ClassReference) Reflection.getOrCreateKotlinClass(Float.class)).getQualifiedName()).toString();
          throw new TypeCastException(messageText);
        }
        radiusNumber = (Float) (Object) Byte.valueOf(radius.byteValue());
      }
      float firstCornerRadius = radiusNumber.floatValue();
      Resources resources1 = ResourcesManager.getSharedApplication().getResources();
      Intrinsics.checkNotNullExpressionValue(resources1, "resources");
      // The same 6 dp conversion repeated for the second radius, so both radii get the same value.
      Float radius1 = resources1.getDisplayMetrics().density * 6.0F;
      KClass radiusClass1 = Reflection.getOrCreateKotlinClass(Float.class);
      Number radiusNumber1;
      if (Intrinsics.areEqual(radiusClass1, Reflection.getOrCreateKotlinClass(intClass))) {
        radiusNumber1 = (Float) (Object) Integer.valueOf(radius1.intValue());
      } else if (Intrinsics.areEqual(radiusClass1, Reflection.getOrCreateKotlinClass(double.class))) {
        radiusNumber1 = (Float) (Object) Double.valueOf(radius1.doubleValue());
      } else if (Intrinsics.areEqual(radiusClass1, Reflection.getOrCreateKotlinClass(float.class))) {
        radiusNumber1 = radius1.floatValue();
      } else if (Intrinsics.areEqual(radiusClass1, Reflection.getOrCreateKotlinClass(long.class))) {
        radiusNumber1 = (Float) (Object) Long.valueOf(radius1.longValue());
      } else if (Intrinsics.areEqual(radiusClass1, Reflection.getOrCreateKotlinClass(short.class))) {
        radiusNumber1 = (Float) (Object) Short.valueOf(radius1.shortValue());
      } else {
        if (!Intrinsics.areEqual(radiusClass1, Reflection.getOrCreateKotlinClass(byte.class))) {
          StringBuilder message =
              new StringBuilder("Can not perform specific number convert. Value: ").append(radius1).append(". Class: ");
          String messageText = message.append(((ClassReference) Reflection.getOrCreateKotlinClass(Float.class)).getQualifiedName()).toString();
          throw new TypeCastException(messageText);
        }
        radiusNumber1 = (Float) (Object) Byte.valueOf(radius1.byteValue());
      }
      float secondCornerRadius = radiusNumber1.floatValue();
      // The first two radii get 6 dp and the other two get 0.
      DrawableSpec.CornerRadii cornerRadiusSpecs =
          new DrawableSpec.CornerRadii(firstCornerRadius, secondCornerRadius, 0.0F, 0.0F, 12);
      DrawableSpec.RoundedShapeSpec shapeSpec =
          new DrawableSpec.RoundedShapeSpec(backgroundColor, null, cornerRadiusSpecs,
              null, null, 26);
      mobilePaymentConfirmRoot.setBackground(shapeSpec.toDrawable());
      PinView pinView = (PinView) this.findCachedViewById(R.id.mobile_payment_pin_view);
      Intrinsics.checkNotNullExpressionValue(pinView, "mobile_payment_pin_view");
      // The button follows the code length: typing the fourth character enables it and tints it
      // primary dark. Any other length, for example deleting back to 3, disables it and tints it
      // grey. A null editable changes nothing.
      pinView.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable sequence) {
          if (sequence != null) {
            if (sequence.length() == 4) {
              MobilePaymentConfirmFragment fragment = MobilePaymentConfirmFragment.this;
              int defaultIndex = MobilePaymentConfirmFragment.DEFAULT_INDEX;
              FragmentActivity activity = fragment.getActivity();
              // Without an activity there is no context for the color list, so the button is left
              // as it is.
              if (activity != null) {
                Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
                MaterialButton button = (MaterialButton) fragment.findCachedViewById(R.id.mobile_payment_confirm);
                // The button lookup returns null once the fragment has no view, so each use is
                // checked.
                if (button != null) {
                  button.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.colorPrimaryDark));
                }
                MaterialButton button1 = (MaterialButton) fragment.findCachedViewById(R.id.mobile_payment_confirm);
                if (button1 != null) {
                  button1.setEnabled(true);
                }
              }
            } else {
              MobilePaymentConfirmFragment.disableConfirmButton(MobilePaymentConfirmFragment.this);
            }
          }
        }

        @Override
        public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence sequence, int start, int before, int count) {}
      });
      Bundle arguments = this.getArguments();
      if (arguments != null) {
        // If the arguments or the "okey" order are missing, the confirm button gets no click
        // listener.
        Order order = (Order) arguments.getParcelable("okey");
        if (order != null) {
          MaterialButton confirm = (MaterialButton) this.findCachedViewById(R.id.mobile_payment_confirm);
          confirm.setOnClickListener(new ConfirmClickListener(order, this));
        }
      }

      ((PinView) this.findCachedViewById(R.id.mobile_payment_pin_view)).requestFocus();
    } else {
      // Reached only when prefManager is null; this call always throws, so the next line never
      // runs.
      Intrinsics.throwUninitializedPropertyAccessException("prefManager");
      throw null;
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_mobile_payment_confirmation;
  }

  @Override
  public void loadData() {
    // Despite the name, this only empties the view cache, so that a later view is looked up afresh
    // instead of through views of a destroyed one.
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    // Runs after the view is torn down, so cached references to the old views are dropped.
    this.loadData();
  }

  /**
   * Greys out and disables the confirm button. It is called by ConfirmClickListener before sending
   * and by the text watcher for any length other than 4. Without an activity, it does nothing.
   */
  public static final void disableConfirmButton(MobilePaymentConfirmFragment fragment) {
    FragmentActivity activity = fragment.getActivity();
    if (activity != null) {
      Intrinsics.checkNotNullExpressionValue(activity, "activity ?: return");
      MaterialButton button = (MaterialButton) fragment.findCachedViewById(R.id.mobile_payment_confirm);
      if (button != null) {
        button.setBackgroundTintList(ContextCompat.getColorStateList(activity, R.color.colorDisabled));
      }

      // The second lookup is served from the cache and returns the same view as the first.
      button = (MaterialButton) fragment.findCachedViewById(R.id.mobile_payment_confirm);
      if (button != null) {
        button.setEnabled(false);
      }
    }
  }

  /**
   * Maps view ids to views. It is created on first lookup and cleared by loadData.
   */
  public HashMap viewCache;

  /**
   * Returns the cached view for the id. On a miss it searches the fragment's root view and stores
   * the result. It returns null when the fragment has no view, that is, before the view exists or
   * after it is destroyed.
   */
  public View findCachedViewById(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View) this.viewCache.get(viewId);
    if (view == null) {
      View rootView = this.getView();
      if (rootView == null) {
        return null;
      }

      view = rootView.findViewById(viewId);
      // A null result is stored too, but get also returns null for it, so the next call searches
      // the root view again.
      this.viewCache.put(viewId, view);
    }

    return view;
  }
}
