package unnamed;

import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.common.api.Status;

/**
 * Loads payment data for a payment data request.
 */
public final class PaymentDataTask extends TaskApiCall {
    /**
     * Builder instance for getting payment data.
     */
    public final TaskApiCall.Builder builder;

    /**
     * Create a task for getting payment data.
     *
     * @param paymentBuilder  holds the payment data request
     * @param unused          features passed on to the base call
     * @param supportWarnings flag passed on to the base call
     */
    public PaymentDataTask(TaskApiCall.Builder paymentBuilder, NameVersionInfo[] unused,
                           boolean supportWarnings) {
        // Features and the warnings flag go to the base call unchanged.
        super(unused, supportWarnings, null);
        builder = paymentBuilder;
    }

    @Override
    public final void execute(Api.AnyClient client, TaskCompletionSource taskCompletionSource) {
        PaymentDataRequest request = builder.executor.request;
        WalletClientImpl impl = (WalletClientImpl) client;
        Bundle arguments = impl.createBundle();
        // Asks for the payment result in auto-resolvable form.
        arguments.putBoolean("com.google.android.gms.wallet.EXTRA_USING_AUTO_RESOLVABLE_RESULT", true);
        // The callback completes taskCompletionSource, both on success and on the failure path
        // below.
        PaymentDataCallback callback = new PaymentDataCallback(taskCompletionSource);
        try {
            ((WalletService) impl.getService()).loadPaymentData(request, arguments, callback);
        } catch (RemoteException e) {
            Log.e("WalletClientImpl", "RemoteException getting payment data", e);
            // A RemoteException is reported through the callback, so the task still completes
            // instead of hanging.
            callback.onFailure(Status.m, null, Bundle.EMPTY);
        }
    }

}
