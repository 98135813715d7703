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

/** Fragment для подтверждения мобильного платежа кодом из SMS */
public final class MobilePaymentConfirmFragment extends BaseBottomSheetFragment {

  /**
   * Set by injection in onViewCreated. ConfirmClickListener throws if it is still null when the
   * confirm button is tapped.
   */
  public PaymentViewModel interactor;

  public Persistence prefManager;

  public MobilePaymentConfirmFragment() {}

  public static final int DEFAULT_INDEX;

  static {
    DEFAULT_INDEX = 0;
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    j92.e(view, "view");
    super.onViewCreated(view, savedInstanceState);
    // A tap outside the sheet does not close it while the SMS code is being entered.
    this.dismissOnOutsideTap = false;
    // Must run before prefManager is read below. Without it prefManager stays null and the else
    // branch throws.
    ViewUtils.Companion.getDaggerDelegate(ViewUtils.Companion.getSharedApplication())
        .component()
        .inject(this);
    TextView title = (TextView) this.findCachedViewById(R.id.mobile_payment_title);
    j92.d(title, "mobile_payment_title");
    Object[] titleArgs = new Object[1];
    Persistence prefManager = this.prefManager;
    if (prefManager != null) {
      titleArgs[0] = prefManager.getPhone();
      String titleText = this.Q(R.string.register_enter_password_from_sms, titleArgs);
      title.setText(titleText);
      LinearLayout mobilePaymentConfirmRoot =
          (LinearLayout) this.findCachedViewById(R.id.mobile_payment_confirm_root);
      j92.d(mobilePaymentConfirmRoot, "mobile_payment_confirm_root");
      // This is a color resource id, not an ARGB value.
      Integer backgroundColor = R.color.colorLightBackground;

      // Радиус скругления 6dp, приведённый к Float обобщённой конвертацией чисел
      Resources resources = ViewUtils.Companion.getSharedApplication().getResources();
      j92.d(resources, "resources");
      // For example, a density of 2.0 gives 6 * 2.0 = 12 px.
      Float radius = resources.getDisplayMetrics().density * 6.0F;
      // The target class is Float, so the value passes through unchanged. For example, 12.0F stays
      // 12.0F.
      ha2 radiusClass = s92.a(Float.class);
      Class<Integer> intClass = int.class;
      Number radiusNumber;
      if (j92.a(radiusClass, s92.a(intClass))) {
        radiusNumber = (Float) (Object) Integer.valueOf(radius.intValue());
      } else if (j92.a(radiusClass, s92.a(double.class))) {
        radiusNumber = (Float) (Object) Double.valueOf(radius.doubleValue());
      } else if (j92.a(radiusClass, s92.a(float.class))) {
        radiusNumber = radius.floatValue();
      } else if (j92.a(radiusClass, s92.a(long.class))) {
        radiusNumber = (Float) (Object) Long.valueOf(radius.longValue());
      } else if (j92.a(radiusClass, s92.a(short.class))) {
        radiusNumber = (Float) (Object) Short.valueOf(radius.shortValue());
      } else {
        if (!j92.a(radiusClass, s92.a(byte.class))) {
          StringBuilder message =
              yl.q("Can not perform specific number convert. Value: ", radius, ". Class: ");
          String messageText = yl.l((d92) s92.a(Float.class), message);
          throw new TypeCastException(messageText);
        }
        radiusNumber = (Float) (Object) Byte.valueOf(radius.byteValue());
      }
      float firstCornerRadius = radiusNumber.floatValue();
      Resources resources1 = ViewUtils.Companion.getSharedApplication().getResources();
      j92.d(resources1, "resources");
      // Same 6dp conversion, repeated for the second corner.
      Float radius1 = resources1.getDisplayMetrics().density * 6.0F;
      ha2 radiusClass1 = s92.a(Float.class);
      Number radiusNumber1;
      if (j92.a(radiusClass1, s92.a(intClass))) {
        radiusNumber1 = (Float) (Object) Integer.valueOf(radius1.intValue());
      } else if (j92.a(radiusClass1, s92.a(double.class))) {
        radiusNumber1 = (Float) (Object) Double.valueOf(radius1.doubleValue());
      } else if (j92.a(radiusClass1, s92.a(float.class))) {
        radiusNumber1 = radius1.floatValue();
      } else if (j92.a(radiusClass1, s92.a(long.class))) {
        radiusNumber1 = (Float) (Object) Long.valueOf(radius1.longValue());
      } else if (j92.a(radiusClass1, s92.a(short.class))) {
        radiusNumber1 = (Float) (Object) Short.valueOf(radius1.shortValue());
      } else {
        if (!j92.a(radiusClass1, s92.a(byte.class))) {
          StringBuilder message =
              yl.q("Can not perform specific number convert. Value: ", radius1, ". Class: ");
          String messageText = yl.l((d92) s92.a(Float.class), message);
          throw new TypeCastException(messageText);
        }
        radiusNumber1 = (Float) (Object) Byte.valueOf(radius1.byteValue());
      }
      float secondCornerRadius = radiusNumber1.floatValue();
      // Only the first two radii are rounded; the other two corners are square.
      DrawableSpec.CornerRadii cornerRadiusSpecs =
          new DrawableSpec.CornerRadii(firstCornerRadius, secondCornerRadius, 0.0F, 0.0F, 12);
      DrawableSpec.RoundedShapeSpec shapeSpec =
          new DrawableSpec.RoundedShapeSpec(backgroundColor, null, cornerRadiusSpecs,
              null, null, 26);
      mobilePaymentConfirmRoot.setBackground(shapeSpec.toDrawable());
      PinView pinView = (PinView) this.findCachedViewById(R.id.mobile_payment_pin_view);
      j92.d(pinView, "mobile_payment_pin_view");
      // The confirm button is enabled only when exactly 4 characters are entered. Any other length
      // disables it, and a null Editable leaves it unchanged.
      pinView.addTextChangedListener(new TextWatcher() {
        @Override
        public void afterTextChanged(Editable sequence) {
          if (sequence != null) {
            if (sequence.length() == 4) {
              MobilePaymentConfirmFragment fragment = MobilePaymentConfirmFragment.this;
              int defaultIndex = MobilePaymentConfirmFragment.DEFAULT_INDEX;
              rd activity = fragment.y();
              // With no activity the button keeps its current state.
              if (activity != null) {
                j92.d(activity, "activity ?: return");
                MaterialButton button = (MaterialButton) fragment.findCachedViewById(R.id.mobile_payment_confirm);
                if (button != null) {
                  button.setBackgroundTintList(x9.c(activity, R.color.colorPrimaryDark));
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
      // The Order comes from the "okey" argument. Without arguments or an order, the confirm
      // button gets no click listener and tapping it does nothing.
      Bundle arguments = this.l_2;
      if (arguments != null) {
        Order order = (Order) arguments.getParcelable("okey");
        if (order != null) {
          MaterialButton confirm = (MaterialButton) this.findCachedViewById(R.id.mobile_payment_confirm);
          confirm.setOnClickListener(new ConfirmClickListener(order, this));
        }
      }

      ((PinView) this.findCachedViewById(R.id.mobile_payment_pin_view)).requestFocus();
    } else {
      // Reached only when injection did not set prefManager. The fragment then throws instead of
      // showing the sheet.
      j92.k("prefManager");
      throw null;
    }
  }

  @Override
  public int getLayoutResId() {
    return R.layout.fragment_mobile_payment_confirmation;
  }

  /**
   * Drops cached view lookups so views from an earlier view hierarchy are not returned.
   */
  @Override
  public void loadData() {
    HashMap cache = this.viewCache;
    if (cache != null) {
      cache.clear();
    }
  }

  /**
   * The view cache is always cleared after the superclass handling.
   */
  @Override
  public void j0() {
    super.j0();
    this.loadData();
  }

  /**
   * Tints the confirm button with the disabled color and disables it. Does nothing when there is
   * no activity.
   */
  public static final void disableConfirmButton(MobilePaymentConfirmFragment fragment) {
    rd activity = fragment.y();
    if (activity != null) {
      j92.d(activity, "activity ?: return");
      MaterialButton button = (MaterialButton) fragment.findCachedViewById(R.id.mobile_payment_confirm);
      if (button != null) {
        button.setBackgroundTintList(x9.c(activity, R.color.colorDisabled));
      }

      button = (MaterialButton) fragment.findCachedViewById(R.id.mobile_payment_confirm);
      if (button != null) {
        button.setEnabled(false);
      }
    }
  }

  public HashMap viewCache;

  /**
   * Creates the cache on first use. Returns null without caching while K is null.
   */
  public View findCachedViewById(int viewId) {
    if (this.viewCache == null) {
      this.viewCache = new HashMap<>();
    }

    View view = (View) this.viewCache.get(viewId);
    if (view == null) {
      View rootView = this.K;
      if (rootView == null) {
        return null;
      }

      view = rootView.findViewById(viewId);
      // A view that is not found is stored as null, so the next call searches again.
      this.viewCache.put(viewId, view);
    }

    return view;
  }
}
