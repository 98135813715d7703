// Stand-in for the Google Pay client (play-services-wallet, not served), under the name the code
// gives it: it reports Google Pay ready on this device (so the firm's Google Pay method can be
// chosen), and answers each payment request unpaid (a failed GooglePayResult). Only a test's own
// call to answerPaid makes the next request come back paid, with the payment data it gives.
package unnamed

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class GooglePayService {
    private val ready = MutableLiveData<Boolean>(true)
    private val results = MutableLiveData<GooglePayResult>()
    private var paidAnswer: String? = null

    fun readyState(): LiveData<Boolean>? = ready

    /** The answers to the payment requests, in order. */
    fun results(): LiveData<GooglePayResult> = results

    fun requestPayment(request: PaymentDataRequest) {
        val paid = paidAnswer
        paidAnswer = null
        results.postValue(
            if (paid == null) GooglePayResult(false, null)
            else GooglePayResult(true, GooglePayResult.PaymentData(paid))
        )
    }

    /** For tests only: the next request is answered paid with this payment data (JSON). */
    fun answerPaid(paymentDataJson: String) {
        paidAnswer = paymentDataJson
    }
}
