/*
 * Provider that reads all four dependencies on every get and returns a new iz on API 21 and above,
 * or a new ez below it.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

public final class StorageModuleFactory implements k62 {
    public final k62<Context> contextProvider;
    public final k62<zz> configProvider;
    public final k62<kz> storeProvider;
    public final k62<z00> connectorProvider;

    public StorageModuleFactory(k62<Context> contextProvider, k62<zz> configProvider, k62<kz> storeProvider, k62<z00> connectorProvider) {
        this.contextProvider = contextProvider;
        this.configProvider = configProvider;
        this.storeProvider = storeProvider;
        this.connectorProvider = connectorProvider;
    }

    @Override
    public Object get() {
        Context context = contextProvider.get();
        zz config = configProvider.get();
        kz store = storeProvider.get();
        z00 connector = connectorProvider.get();
        // connectorProvider is queried on every call, but only the pre-API-21 ez branch uses its
        // value; iz gets only the context, config and store.
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP ? new iz(context,
                config, store) : new ez(context,
                config, connector, store);
    }
}
