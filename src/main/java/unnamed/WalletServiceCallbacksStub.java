/*
 * Abstract base that hands vn0 one fixed interface name string.
 */
package unnamed;

public abstract class WalletServiceCallbacksStub extends vn0 implements lo0 {

    public WalletServiceCallbacksStub() {
        super("com.google.android.gms.wallet.internal.IWalletServiceCallbacks");
    }
}
