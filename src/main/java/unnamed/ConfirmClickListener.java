package unnamed;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import com.chaos.view.PinView;

import telsanix.global_sev.R;

/**
 * Слушатель клика на кнопку подтверждения мобильного платежа
 */
public final class ConfirmClickListener implements View.OnClickListener {
  @Override
  public final void onClick(View it) {
    // Disabled before sending, so further taps cannot resubmit the code. It is re-enabled only
    // when the PIN text changes back to 4 characters.
    MobilePaymentConfirmFragment.disableConfirmButton(this.fragment);
    MobilePaymentConfirmFragment fragment = this.fragment;
    PaymentViewModel interactor = fragment.interactor;
    if (interactor != null) {
      AppCompatEditText pinView = (PinView) fragment.findCachedViewById(R.id.mobile_payment_pin_view);
      j92.d(pinView, "mobile_payment_pin_view");
      String pin = String.valueOf(pinView.getText());
      Order order = this.order;
      j92.d(order, "b");
      interactor.confirmPayment(pin, order);
    } else {
      // Thrown when injection never set the interactor on the fragment.
      j92.k("interactor");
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
