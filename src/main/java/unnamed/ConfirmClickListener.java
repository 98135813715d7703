/*
 * Handles a tap on the mobile payment confirm button. It first disables the button through the
 * fragment's static helper, then reads the typed code from the fragment's pin view and passes it
 * with the stored order to the fragment's interactor. The order and fragment are fixed when the
 * listener is built.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.chaos.view.PinView;

import telsanix.global_sev.R;
import kotlin.jvm.internal.Intrinsics;

/**
 * Слушатель клика на кнопку подтверждения мобильного платежа
 */
public final class ConfirmClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    // Disabling comes first, so the button stays disabled while the request runs. The fragment's
    // text watcher only enables it again once the code length changes back to 4.
    MobilePaymentConfirmFragment.disableConfirmButton(this.fragment);
    MobilePaymentConfirmFragment fragment = this.fragment;
    PaymentViewModel interactor = fragment.interactor;
    if (interactor != null) {
      AppCompatEditText pinView = (PinView) fragment.findCachedViewById(R.id.mobile_payment_pin_view);
      Intrinsics.checkNotNullExpressionValue(pinView, "mobile_payment_pin_view");
      // String.valueOf turns a null text into the string "null" instead of failing.
      String pin = String.valueOf(pinView.getText());
      Order order = this.order;
      Intrinsics.checkNotNullExpressionValue(order, "b");
      interactor.confirmPayment(pin, order);
    } else {
      // An unset interactor ends here with Kotlin's uninitialized-property exception. The
      // following throw is never reached because that call always throws.
      Intrinsics.throwUninitializedPropertyAccessException("interactor");
      throw null;
    }
  }

  public ConfirmClickListener(Order order, MobilePaymentConfirmFragment fragment) {
    this.order = order;
    this.fragment = fragment;
  }

  public final Order order;

  public final MobilePaymentConfirmFragment fragment;
}
