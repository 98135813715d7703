/*
 * Binder interface with a result callback taking a Bundle and timestamp, plus a version getter.
 */
package unnamed;

import android.os.Bundle;
import android.os.IInterface;

public interface WalletService extends IInterface {

    void onWalletResult(String adapterName, String responseTime, Bundle bundleData, long timestamp);

    int getVersion();
}
